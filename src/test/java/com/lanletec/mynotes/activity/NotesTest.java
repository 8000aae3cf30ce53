/*
 * Exercises the note list and the editor through their real views, with notes stored through the
 * content provider and checked both on screen and in the database. The helpers start the app with
 * seeded notes, open the editor from a row or the add button, and deliver the editor's result back
 * to the list. Intents pass through a Parcel on the way, so the activities receive copies just as
 * they would across processes. The tests cover saving while typing, dropping empty notes, deletion
 * from the editor and from a multi-select, sorting, search and date filters, colours, the info
 * sheet and sharing.
 */
package com.lanletec.mynotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.utills.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The note list and the editor, driven from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    // Intents cross a process boundary on a device: pass them as parcels, so the editor gets a copy.
    static Intent copy(Intent intent) {
        // Writing and then reading the same Parcel gives a separate Intent with the same contents.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start before reading; otherwise createFromParcel would read from the end
        // of the written data.
        p.setDataPosition(0);
        Intent c = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // Without the app's class loader, DiaryData extras could not be unparcelled from the copy.
        c.setExtrasClassLoader(DiaryData.class.getClassLoader());
        return c;
    }

    static MainActivity start(String... notes) {
        // Constants.appPrefs outlives a test: drop a tag or date filter stored by an earlier one.
        Constants.appPrefs.setPrefTagSerachString("");
        Constants.appPrefs.setPrefDateSerachString("");
        MainActivity main = StartApp.launch();
        // Arguments come in title/body pairs, so an odd count throws on notes[i + 1]; for example,
        // ("A", "x", "B", "y") adds two notes, A first.
        for (int i = 0; i < notes.length; i += 2)
            StartApp.addNote(main, notes[i], notes[i + 1]);
        return main;
    }

    static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.recyclerView);
    }

    static View row(MainActivity main, int pos) {
        // Works only for a position that is laid out; otherwise the view holder is null and this
        // throws.
        return grid(main).findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<String> rows(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid(main).getAdapter().getItemCount(); i++)
            out.add(Ui.texts(row(main, i)).get(0));
        return out;
    }

    static Cursor query(String sql, Object id) {
        // Binds the id as the single argument; the caller must close the cursor.
        return new SqliteOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id)});
    }

    static List<String> db() {
        List<String> out = new ArrayList<>();
        // Rows are sorted by NOTE_ID, so this gives the stored order, and each entry reads
        // "title|body".
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(RequestProvider.CONTENT_URI, null, null, null, "NOTE_ID")) {
            while (c.moveToNext())
                out.add(c.getString(c.getColumnIndex("TITLE")) + "|" + c.getString(c.getColumnIndex("BODY")));
        }
        return out;
    }

    static EditViewActivity open(MainActivity main, int pos) {
        row(main, pos).findViewById(R.id.itemClickLayout).performClick();
        // The row click starts the editor without a result request; the copied intent is then
        // opened as the editor.
        return Ui.open(copy(shadowOf(main).getNextStartedActivity()));
    }

    static void back(MainActivity main, EditViewActivity editor) {
        editor.onBackPressed();
        Ui.settle();
        // Back alone only finishes the editor; the list sees the outcome only once the result is
        // delivered.
        result(main, editor);
    }

    static void result(MainActivity main, EditViewActivity editor) {
        Intent result = shadowOf(editor).getResultIntent();
        // Pairs the editor's result code and copied data with the list's pending request; a null
        // result intent stays null.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), result == null ? null : copy(result));
        Ui.settle();
    }

    static EditViewActivity add(MainActivity main) {
        main.findViewById(R.id.addNew).performClick();
        return Ui.open(copy(shadowOf(main).getNextStartedActivity()));
    }

    static String entries(MainActivity main) {
        return main.activityMainBinding.totalEntry.getText().toString();
    }

    static void menu(EditViewActivity editor, int id) {
        // Calls the handler directly with the toolbar's menu item rather than clicking a view.
        editor.onOptionsItemSelected(editor.binding.toolbar.getMenu().findItem(id));
        Ui.settle();
    }

    static void confirm() {
        // The OK button of whatever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        Ui.settle();
    }

    // Long-press the first title, tap the others, delete, confirm; waits for the progress dialog.
    static ProgressDialog deleteSelected(MainActivity main, String... titles) {
        for (int i = 0; i < titles.length; i++) {
            // Each title is looked up again in the rows as currently shown, so the list's actual
            // order decides which row is touched.
            View v = row(main, rows(main).indexOf(titles[i])).findViewById(R.id.itemClickLayout);
            // The first long press starts the selection mode, and later taps add rows to the
            // selection.
            if (i == 0)
                v.performLongClick();
            else
                v.performClick();
            Ui.settle();
        }
        // The delete action is taken from the adapter's action-mode menu, which exists only while
        // rows are selected.
        MenuBuilder menu = (MenuBuilder) ((HomeFragment) main.fragment).adapter.actionMode.getMenu();
        menu.performItemAction(menu.findItem(R.id.action_delete), 0);
        Ui.settle();
        confirm();
        // After the confirmation, the latest dialog must be the progress dialog, or the cast
        // fails.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Waits until the deletion dismisses the dialog, so its final counts can be read.
        Ui.settle(() -> !progress.isShowing());
        return progress;
    }

    static void search(MainActivity main, String text) {
        SearchView view = (SearchView) main.activityMainBinding.includedToolbar.toolBar.getMenu().findItem(R.id.menu_search).getActionView();
        // Types into the SearchView's own text field, as the keyboard would.
        StartApp.type(view.findViewById(R.id.search_src_text), text);
    }

    // Gallery button, then the system picker returns a new file.
    static void addImage(EditViewActivity editor) throws Exception {
        // An empty temporary file is enough, since only its arrival is checked.
        File file = File.createTempFile("photo", ".png");
        new FileOutputStream(file).close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.binding.galleryPicker.performClick();
        // Takes the next plain started intent off its queue so it is not left over for a later
        // look.
        shadowOf(editor).getNextStartedActivity();
        // Returns the file as the single data Uri of the result, not as ClipData.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The wait assumes the note had no image before this call.
        Ui.settle(() -> editor.diaryData.getImageCount() == 1);
    }

    // The cover image's card, the first view in the row's column.
    static View cover(View row) {
        // Depends on the card's nesting: card, its first child, that child's first child, then the
        // first view there.
        return ((ViewGroup) ((ViewGroup) ((CardView) row.findViewById(R.id.cardView)).getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    static void addTag(EditViewActivity editor, String tag) {
        // The tag input is taken as the second child of the tag view.
        EditText input = (EditText) editor.binding.tagLayout.editTagView.getChildAt(1);
        StartApp.type(input, tag);
        // The Done action is what commits the typed tag.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.settle();
    }

    @Test
    public void listShowsTheStoredNotesNewestFirst() throws Exception {
        MainActivity main = start();
        // With nothing stored, the empty-list message shows and the count reads 0.
        assertTrue(main.findViewById(R.id.defaultMsglayout).isShown());
        assertEquals("0 entries", entries(main));
        StartApp.addNote(main, "Groceries", "milk\neggs\nbread");
        StartApp.addNote(main, "Trip", "pack bags");
        // Trip was added last and is listed first, so position 1 is Groceries.
        EditViewActivity editor = open(main, 1);
        menu(editor, R.id.checklist);
        for (int i = 0; i < 2; i++) {
            // Position 1 is clicked on each pass, because the item checked there is expected to
            // leave this list, letting the next one move up; the row later shows "bread" unchecked
            // and "2 checked items".
            editor.binding.uncheckRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemCheck).performClick();
            Ui.settle();
        }
        addImage(editor);
        addTag(editor, "home");
        back(main, editor);

        // Relaunching checks what was persisted rather than what the first activity still holds.
        MainActivity again = StartApp.launch();
        assertEquals(Arrays.asList("Trip", "Groceries"), rows(again));
        assertFalse(again.findViewById(R.id.defaultMsglayout).isShown());
        assertEquals("2 entries", entries(again));
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", Locale.ENGLISH);
        DiaryData trip = HomeFragment.diaryDataList.get(0), groceries = HomeFragment.diaryDataList.get(1);
        assertEquals(Arrays.asList("Trip", "pack bags", format.format(trip.getTimestamp())), Ui.texts(row(again, 0)));
        // A checklist row lists its unchecked items and counts the checked ones.
        assertEquals(Arrays.asList("Groceries", "bread", "2 checked items", format.format(groceries.getTimestamp())), Ui.texts(row(again, 1)));
        // Only Groceries got an image, so only its row shows a cover.
        assertTrue(cover(row(again, 1)).isShown());
        assertFalse(cover(row(again, 0)).isShown());
        assertTrue(groceries.getImagePath().startsWith(new File(ApplicationBase.getRootPath(), "media").getPath()));
        assertEquals("home", again.listTags.get(0).getTagName());
    }

    @Test
    public void addButtonOpensTheEditorThatSavesAsYouType() {
        MainActivity main = start("Groceries", "milk");
        List<Uri> notified = new ArrayList<>();
        // Records each changed Uri, so the test can check which note the provider announced.
        main.getContentResolver().registerContentObserver(RequestProvider.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                notified.add(uri);
            }
        });
        EditViewActivity editor = add(main);
        assertEquals(Constants.MAIN_ACTIVITY_ADD_CODE, editor.getIntent().getIntExtra("Status", 0));
        StartApp.type(editor.binding.titleET, "Ideas");
        // Typing a title alone already stores a row, with an empty body.
        assertEquals(Arrays.asList("Groceries|milk", "Ideas|"), db());
        // The first change announced is the new note's own Uri, that is, the content Uri with its
        // id appended.
        assertEquals(ContentUris.withAppendedId(RequestProvider.CONTENT_URI, editor.diaryData.getId()), notified.get(0));
        StartApp.type(editor.binding.bodyET, "a notes app");
        assertEquals(Arrays.asList("Groceries|milk", "Ideas|a notes app"), db());
        back(main, editor);
        assertEquals(Arrays.asList("Ideas", "Groceries"), rows(main));
        assertEquals("a notes app", Ui.texts(row(main, 0)).get(1));
        assertEquals("2 entries", entries(main));
    }

    // Title typed and erased, body typed and erased: nothing kept; a titled note whose body is erased stays.
    @Test
    public void onlyANoteLeftWithEmptyTitleAndBodyIsDropped() {
        // The empty pair seeds a note with neither title nor body, which is expected not to be
        // stored.
        MainActivity main = start("Groceries", "milk", "", "");
        // Pass 0 types and erases a title, pass 1 does the same with a body, and pass 2 titles the
        // note "Trip" before erasing its body; only Trip should remain.
        for (int i = 0; i < 3; i++) {
            EditViewActivity editor = add(main);
            if (i == 2)
                StartApp.type(editor.binding.titleET, "Trip");
            EditText field = i == 0 ? editor.binding.titleET : editor.binding.bodyET;
            StartApp.type(field, "x");
            StartApp.type(field, "");
            back(main, editor);
        }
        assertEquals(Arrays.asList("Groceries|milk", "Trip|"), db());
        assertEquals(Arrays.asList("Trip", "Groceries"), rows(main));
        assertEquals("2 entries", entries(main));
    }

    @Test
    public void tappingARowEditsTheNoteInPlace() {
        MainActivity main = start("Groceries", "milk", "Ideas", "a notes app");
        // Groceries was added first, so it sits at position 1.
        EditViewActivity editor = open(main, 1);
        assertEquals(Constants.MAIN_ACTIVITY_UPDATE_CODE, editor.getIntent().getIntExtra("Status", 0));
        assertEquals("Groceries", editor.binding.titleET.getText().toString());
        assertEquals("milk", editor.binding.bodyET.getText().toString());
        assertTrue(editor.binding.modifiedDateLayout.addNewForCheckList.getText().toString().startsWith("Last Modified : Today at "));
        StartApp.type(editor.binding.titleET, "Shopping");
        StartApp.type(editor.binding.bodyET, "milk, eggs");
        back(main, editor);
        // Edits do not move a row: the list stays in creation order, with Ideas still first.
        assertEquals(Arrays.asList("Ideas", "Shopping"), rows(main));
        assertEquals("milk, eggs", Ui.texts(row(main, 1)).get(1));
        assertEquals(Arrays.asList("Shopping|milk, eggs", "Ideas|a notes app"), db());
        assertEquals("2 entries", entries(main));
    }

    @Test
    public void deleteInTheEditorRemovesTheNoteItsTagsAndImages() throws Exception {
        MainActivity main = start("Groceries", "milk", "Ideas", "a notes app");
        EditViewActivity editor = open(main, 1);
        addTag(editor, "home");
        addImage(editor);
        long id = editor.diaryData.getId();
        File stored = new File(editor.diaryData.getImagePath());
        assertTrue(stored.exists());
        menu(editor, R.id.deleteEntry);
        // Cancelling the dialog must leave the editor open.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelAction).performClick();
        assertFalse(editor.isFinishing());
        menu(editor, R.id.deleteEntry);
        confirm();
        assertTrue(editor.isFinishing());
        result(main, editor);
        assertEquals(Arrays.asList("Ideas"), rows(main));
        assertEquals(Arrays.asList("Ideas|a notes app"), db());
        assertEquals("1 entries", entries(main));
        // Neither the tag links nor the image rows of the deleted note may remain.
        for (String table : new String[]{"noteCompositeTags", "noteImageData"})
            try (Cursor c = query("SELECT * FROM " + table + " WHERE NOTE_ID=?", id)) {
                assertEquals(0, c.getCount());
            }
        assertFalse(stored.exists());
    }

    @Test
    public void selectedNotesAreDeletedWithACountingProgressDialog() {
        MainActivity main = start("A", "milk", "B", "bread", "C", "milk", "D", "tea");
        // Four notes, with D the newest; B and D are selected by title.
        ProgressDialog progress = deleteSelected(main, "B", "D");
        // The progress dialog counts one step per note: maximum 2 and 2 done.
        assertEquals(2, progress.getMax());
        assertEquals(2, progress.getProgress());
        assertEquals(Arrays.asList("C", "A"), rows(main));
        assertEquals(Arrays.asList("A|milk", "C|milk"), db());
        assertEquals("2 entries", entries(main));
        // Selection mode ends once the deletion is done.
        assertNull(((HomeFragment) main.fragment).adapter.actionMode);
    }

    // An add while filtering shifts the full list; the selection must still name the right notes.
    @Test
    public void filteredDeleteAfterAnAddRemovesTheSelectedNotes() {
        MainActivity main = start("A", "milk", "B", "bread", "C", "milk", "D", "tea");
        // The milk filter shows C and A; the note added next also matches and appears above them.
        search(main, "milk");
        StartApp.addNote(main, "E", "more milk");
        assertEquals(Arrays.asList("E", "C", "A"), rows(main));
        // Both selected notes are found by title in the filtered list.
        deleteSelected(main, "C", "A");
        assertEquals(Arrays.asList("E"), rows(main));
        // B and D did not match the filter, so they must survive.
        assertEquals(Arrays.asList("B|bread", "D|tea", "E|more milk"), db());
    }

    @Test
    public void sortMenuOrdersByCreatedOrModified() {
        MainActivity main = start("Groceries", "milk", "Ideas", "a notes app", "Trip", "bags");
        // Position 2 is Groceries, the oldest note.
        EditViewActivity editor = open(main, 2);
        StartApp.type(editor.binding.bodyET, "milk, eggs");
        back(main, editor);
        assertEquals(Arrays.asList("Trip", "Ideas", "Groceries"), rows(main));
        Menu menu = main.activityMainBinding.includedToolbar.toolBar.getMenu();
        menu.performIdentifierAction(R.id.sortByModified, 0);
        Ui.settle();
        // Groceries was edited last, so it leads when sorting by modification time.
        assertEquals(Arrays.asList("Groceries", "Trip", "Ideas"), rows(main));
        assertTrue(menu.findItem(R.id.sortByModified).isChecked());
        menu.performIdentifierAction(R.id.sortByCreated, 0);
        Ui.settle();
        assertEquals(Arrays.asList("Trip", "Ideas", "Groceries"), rows(main));
    }

    @Test
    public void searchFiltersTitleAndBodyIgnoringCase() {
        MainActivity main = start("Groceries", "milk, eggs", "Milk run", "shop", "Trip", "bags");
        search(main, "MILK");
        assertEquals(Arrays.asList("Milk run", "Groceries"), rows(main));
        search(main, "");
        assertEquals(Arrays.asList("Trip", "Milk run", "Groceries"), rows(main));
    }

    // The drawer calendar hands a tapped day over as the date filter.
    @Test
    public void dateFilterShowsTheNotesLastModifiedThatDay() {
        start("Groceries", "milk", "Ideas", "a notes app");
        // Moves Groceries' TIME back two days of milliseconds, so only Ideas was modified today.
        new SqliteOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE noteData SET TIME = TIME - 2 * 86400000 WHERE TITLE = ?", new Object[]{"Groceries"});
        // Restarting without notes reloads the list with the shifted time.
        MainActivity main = start();
        String today = Constants.SIMPLE_DATE_FORMAT.format(new Date());
        main.setDrawerItemClick("", today);
        Ui.settle();
        assertEquals(Arrays.asList("Ideas"), rows(main));
        assertEquals("Date: " + today, ((android.widget.TextView) main.findViewById(R.id.searchString)).getText().toString());
        // Empty arguments clear the filter, and both notes show again.
        main.setDrawerItemClick("", "");
        Ui.settle();
        assertEquals(Arrays.asList("Ideas", "Groceries"), rows(main));
    }

    @Test
    public void colourPickedInTheEditorIsStoredAndShownOnTheRow() {
        MainActivity main = start("Groceries", "milk", "Ideas", "a notes app");
        EditViewActivity editor = open(main, 1);
        editor.binding.colorPicker.performClick();
        Ui.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView swatches = dialog.findViewById(R.id.colorview);
        // The colour dialog is expected to offer 16 swatches.
        assertEquals(16, swatches.getChildCount());
        // Swatch 4 is tapped, and the checks that follow expect colour 5, stored as COLOR 5.
        swatches.getChildAt(4).findViewById(R.id.view).performClick();
        Ui.settle();
        assertFalse(dialog.isShowing());
        int colour = editor.getResources().getColor(R.color.entry_ui_color5);
        assertEquals(colour, ((ColorDrawable) editor.binding.coordinatorLayout.getBackground()).getColor());
        try (Cursor c = query("SELECT COLOR FROM noteData WHERE NOTE_ID=?", editor.diaryData.getId())) {
            c.moveToFirst();
            assertEquals(5, c.getInt(0));
        }
        back(main, editor);
        assertEquals(colour, ((CardView) row(main, 1).findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
        // An untouched note is expected to show colour 16 on its card.
        assertEquals(editor.getResources().getColor(R.color.entry_ui_color16), ((CardView) row(main, 0).findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void infoSheetShowsEditedAndCreated() {
        MainActivity main = start("Groceries", "milk");
        EditViewActivity editor = open(main, 0);
        editor.binding.info.performClick();
        Ui.settle();
        List<String> texts = Ui.texts(ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheet));
        assertEquals(2, texts.size());
        assertTrue(texts.get(0), texts.get(0).startsWith("Edited: Last Modified : Today at "));
        // The test formats the note id as a date, so it expects the id to be the creation time in
        // milliseconds.
        assertEquals("Created at: " + new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", Locale.ENGLISH).format(editor.diaryData.getId()), texts.get(1));
    }

    @Test
    public void shareSendsTitleAndBody() {
        MainActivity main = start("Groceries", "milk, eggs");
        EditViewActivity editor = open(main, 0);
        menu(editor, R.id.shareNote);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Groceries", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Title : Groceries\n\nmilk, eggs", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
