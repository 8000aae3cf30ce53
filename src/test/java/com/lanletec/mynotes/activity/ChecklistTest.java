/*
 * Drives checklist notes from start to finish under Robolectric. Each test launches MainActivity,
 * adds a note, opens it in EditViewActivity and switches checklist mode through its options menu.
 * It then acts on rows of the uncheck RecyclerView and checks the same state in three places: the
 * activity's bodyItemArrayList and checkedbodyItemArrayList, the BODY_DISPLAY_STATUS and BODY
 * columns read back through the content provider, and the note's row in the main list.
 * bodyFormatRoundTrip tests the stored encoding alone, on a bare activity.
 */
package com.lanletec.mynotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Checklist notes, driven from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

    /** Launch, type a plain note, open it from the list and pick "Checklist" in the editor menu. */
    static EditViewActivity checklist(MainActivity main, String title, String body) {
        StartApp.addNote(main, title, body);
        EditViewActivity ed = open(main, title);
        // The menu item carries the "Checklist" label only while the note is plain text. After the
        // switch, plainNoteBecomesChecklist expects the plain-text label on the same item.
        assertEquals(main.getString(R.string.edit_view_activity_checklist), ed.checklist.getTitle());
        ed.onOptionsItemSelected(ed.checklist);
        // Callers go straight on to look up rows by adapter position, so the switch is settled
        // here before the activity is returned.
        Ui.settle();
        return ed;
    }

    static EditViewActivity open(MainActivity main, String title) {
        ViewGroup list = main.findViewById(R.id.recyclerView);
        // Only attached children are scanned, so the note must be on screen. A row matches when
        // any of its texts equals the title exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(title)) {
                // The click goes to itemClickLayout, not the row view, and Ui.next then yields the
                // editor that this click started.
                list.getChildAt(i).findViewById(R.id.itemClickLayout).performClick();
                return Ui.next(main);
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /**
     * Adapter positions run as: title row at 0, then the unchecked items, then the add-item row,
     * then the checked items. findViewHolderForAdapterPosition gives null for a position that is
     * not laid out, so this fails on rows off screen.
     */
    static View row(EditViewActivity ed, int pos) {
        RecyclerView rv = ed.findViewById(R.id.uncheckRecyclerView);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tick(EditViewActivity ed, int pos) {
        // Clicking the checkbox moves the item between the unchecked and checked sections, so
        // positions of later rows shift after each call.
        row(ed, pos).findViewById(R.id.itemCheck).performClick();
        Ui.settle();
    }

    static void type(EditText field, String text) {
        // Focus is taken before the text is set, as a user typing into the field would.
        field.requestFocus();
        field.setText(text);
    }

    /** Display status and body as stored for the note with this title. */
    static String stored(MainActivity main, String title) {
        // Notes are looked up by title, so each test keeps its titles unique. A missing note fails
        // the moveToFirst assertion rather than returning an empty string.
        try (Cursor c = main.getContentResolver().query(RequestProvider.CONTENT_URI, null, "TITLE = ?", new String[]{title}, null)) {
            assertTrue(c.moveToFirst());
            // The result is the status and the body joined by a colon, for example
            // "1:milk|uncheck|eggs|uncheck|bread" for a checklist or "0:eggs\nmilk" for plain
            // text.
            return c.getInt(c.getColumnIndex("BODY_DISPLAY_STATUS")) + ":" + c.getString(c.getColumnIndex("BODY"));
        }
    }

    static List<String> listRow(MainActivity main, String title) {
        ViewGroup list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Ui.texts(list.getChildAt(i));
            if (texts.contains(title))
                return texts.subList(0, texts.size() - 1); // without the date
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void plainNoteBecomesChecklist() {
        MainActivity main = StartApp.launch();
        EditViewActivity ed = checklist(main, "Shopping", "milk\neggs\nbread");
        RecyclerView rv = ed.findViewById(R.id.uncheckRecyclerView);
        assertTrue(rv.isShown());
        assertFalse(ed.findViewById(R.id.bodyET).isShown());
        // Five adapter items (title, three items, add-item row) give four texts, because the
        // add-item row adds no text here.
        assertEquals(Arrays.asList("Shopping", "milk", "eggs", "bread"), Ui.texts(rv));
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(row(ed, 4).findViewById(R.id.addItemText).isShown());
        assertFalse(((CheckBox) row(ed, 2).findViewById(R.id.itemCheck)).isChecked());
        assertEquals(main.getString(R.string.edit_view_activity_plantext), ed.checklist.getTitle());
        // Status 1 marks a checklist, and unchecked items are joined with "|uncheck|".
        assertEquals("1:milk|uncheck|eggs|uncheck|bread", stored(main, "Shopping"));
        StartApp.leave(main, ed);
        assertEquals(Arrays.asList("Shopping", "milk", "eggs", "bread"), listRow(main, "Shopping"));
    }

    @Test
    public void checkAndUncheckItems() {
        MainActivity main = StartApp.launch();
        EditViewActivity ed = checklist(main, "Shopping", "milk\neggs\nbread");
        // Position 2 is eggs and position 1 is milk. Ticking appends to the checked list, so it
        // ends as eggs then milk.
        tick(ed, 2);
        tick(ed, 1);
        assertEquals(Arrays.asList("Shopping", "bread", ""), ed.bodyItemArrayList);
        assertEquals(Arrays.asList("eggs", "milk"), ed.checkedbodyItemArrayList);
        // With one unchecked item, the add-item row sits at 2, so position 3 is the first checked
        // item, eggs.
        assertTrue(((CheckBox) row(ed, 3).findViewById(R.id.itemCheck)).isChecked());
        // The unchecked part comes first, then "$separate$", then the checked items joined with
        // "|check|".
        assertEquals("1:bread$separate$eggs|check|milk", stored(main, "Shopping"));
        tick(ed, 3); // eggs back above the add-item row
        assertEquals(Arrays.asList("Shopping", "bread", "eggs", ""), ed.bodyItemArrayList);
        // Milk stays checked and is still shown in the section after the add-item row.
        assertEquals(Arrays.asList("Shopping", "bread", "eggs", "milk"), Ui.texts(ed.findViewById(R.id.uncheckRecyclerView)));
        assertFalse(((CheckBox) row(ed, 2).findViewById(R.id.itemCheck)).isChecked());
        assertEquals("1:bread|uncheck|eggs$separate$milk", stored(main, "Shopping"));
        StartApp.leave(main, ed);
        // The main list shows the unchecked items followed by a count of the checked ones.
        assertEquals(Arrays.asList("Shopping", "bread", "eggs", "1 checked items"), listRow(main, "Shopping"));
    }

    @Test
    public void addItemAndEditTitle() {
        MainActivity main = StartApp.launch();
        EditViewActivity ed = checklist(main, "Shopping", "milk\neggs");
        // With two items the add-item row is at position 3.
        EditText add = row(ed, 3).findViewById(R.id.addItemText);
        type(add, "butter");
        add.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        type(add, " ");
        add.onEditorAction(EditorInfo.IME_ACTION_NEXT); // a blank item is not added
        Ui.settle();
        // Position 0 holds the title field, so typing there renames the note, and it is then
        // stored under "Market".
        type(row(ed, 0).findViewById(R.id.titleItem), "Market");
        Ui.settle();
        assertEquals(Arrays.asList("Market", "milk", "eggs", "butter", ""), ed.bodyItemArrayList);
        assertEquals("1:milk|uncheck|eggs|uncheck|butter", stored(main, "Market"));
        StartApp.leave(main, ed);
        assertEquals(Arrays.asList("Market", "milk", "eggs", "butter"), listRow(main, "Market"));
    }

    static void touch(RecyclerView rv, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the event is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
        // Idling 20 ms after each event lets the drag handling run before the next event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void dragReordersItems() {
        MainActivity main = StartApp.launch();
        EditViewActivity ed = checklist(main, "Shopping", "milk\neggs\nbread");
        RecyclerView rv = ed.findViewById(R.id.uncheckRecyclerView);
        View milk = row(ed, 1), handle = milk.findViewById(R.id.dragHandle);
        // The point is the centre of the drag handle in RecyclerView coordinates: the handle
        // offsets are added to the row's top.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = milk.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 9; i++) // a quarter row a step, down past eggs and bread
            touch(rv, MotionEvent.ACTION_MOVE, x, y + i * milk.getHeight() / 4f);
        touch(rv, MotionEvent.ACTION_UP, x, y + 9 * milk.getHeight() / 4f);
        // A full second of idling lets the drop finish before the lists are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Shopping", "eggs", "bread", "milk", ""), ed.bodyItemArrayList);
        assertEquals(Arrays.asList("Shopping", "eggs", "bread", "milk"), Ui.texts(rv));
        assertEquals("1:eggs|uncheck|bread|uncheck|milk", stored(main, "Shopping"));
    }

    @Test
    public void checklistBackToPlainText() {
        MainActivity main = StartApp.launch();
        EditViewActivity ed = checklist(main, "Shopping", "milk\neggs\nbread");
        // Position 1 is milk, so one checked item makes switching back ask whether to delete it.
        tick(ed, 1);
        ed.onOptionsItemSelected(ed.checklist);
        Ui.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.delete_checked_item_message)));
        dialog.onBackPressed(); // the question must be answered
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelAction).performClick(); // keep
        Ui.settle();
        assertTrue(ed.findViewById(R.id.bodyET).isShown());
        // Keeping the checked items appends them after the unchecked ones as plain lines, giving
        // eggs, bread, milk.
        assertEquals("eggs\nbread\nmilk", ((EditText) ed.findViewById(R.id.bodyET)).getText().toString());
        assertEquals("0:eggs\nbread\nmilk", stored(main, "Shopping"));

        ed.onOptionsItemSelected(ed.checklist);
        Ui.settle();
        // Switching again turns the three lines into unchecked items, so position 2 is now bread.
        tick(ed, 2);
        ed.onOptionsItemSelected(ed.checklist);
        Ui.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick(); // delete
        Ui.settle();
        // Confirming deletes bread, leaving two lines stored with status 0.
        assertEquals("0:eggs\nmilk", stored(main, "Shopping"));

        ed.onOptionsItemSelected(ed.checklist);
        Ui.settle();
        dialog = ShadowDialog.getLatestDialog();
        ed.onOptionsItemSelected(ed.checklist); // nothing checked: no question
        Ui.settle();
        // No new dialog appears: the latest dialog is still the one from before this switch.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("0:eggs\nmilk", stored(main, "Shopping"));
        StartApp.leave(main, ed);
        // The plain body appears in the list row as a single text, newline included.
        assertEquals(Arrays.asList("Shopping", "eggs\nmilk"), listRow(main, "Shopping"));
    }

    @Test
    public void reopenSavedChecklists() {
        MainActivity main = StartApp.launch();
        main.findViewById(R.id.addNew).performClick(); // a checklist with a title only
        EditViewActivity empty = Ui.next(main);
        type(empty.findViewById(R.id.titleET), "Packing");
        empty.onOptionsItemSelected(empty.checklist);
        Ui.settle();
        StartApp.leave(main, empty);
        // A checklist with a title but no items is stored with status 1 and an empty body.
        assertEquals("1:", stored(main, "Packing"));
        // The items hold words and signs used in the stored form, such as "check", "separate", "$"
        // and "|", and they must survive saving and reopening.
        EditViewActivity ed = checklist(main, "Todo", "check email\nseparate whites\npay $5|day");
        tick(ed, 1);
        StartApp.leave(main, ed);
        assertEquals(Arrays.asList("Todo", "separate whites", "pay $5|day", "1 checked items"), listRow(main, "Todo"));

        ed = open(main, "Todo");
        assertEquals(Arrays.asList("Todo", "separate whites", "pay $5|day", ""), ed.bodyItemArrayList);
        assertEquals(Arrays.asList("check email"), ed.checkedbodyItemArrayList);
        assertEquals(Arrays.asList("Todo", "separate whites", "pay $5|day", "check email"), Ui.texts(ed.findViewById(R.id.uncheckRecyclerView)));
        StartApp.leave(main, ed);
        empty = open(main, "Packing");
        assertEquals(Arrays.asList("Packing", ""), empty.bodyItemArrayList);
        assertTrue(empty.checkedbodyItemArrayList.isEmpty());
        // The title row and the add-item row are the only two adapter items.
        assertEquals(2, ((RecyclerView) empty.findViewById(R.id.uncheckRecyclerView)).getAdapter().getItemCount());
    }

    /** bodyTextFromList writes the stored form; bodyTextToList reads it back, words and signs in items included. */
    @Test
    public void bodyFormatRoundTrip() {
        EditViewActivity ed = Robolectric.buildActivity(EditViewActivity.class).setup().get();
        List<String> items = Arrays.asList("T", "check email", "", "separate|$x", "");
        List<String> checked = Arrays.asList("paycheck", "uncheck");
        ed.bodyItemArrayList.addAll(items);
        ed.checkedbodyItemArrayList.addAll(checked);
        ed.bodyTextFromList();
        // The title at index 0 and the trailing add-item entry are left out. The empty middle item
        // shows up as nothing between two "|uncheck|" joins.
        assertEquals("check email|uncheck||uncheck|separate|$x$separate$paycheck|check|uncheck", ed.diaryData.getBody());
        assertEquals(2, ed.diaryData.getCheckItemCount());
        // Everything after the title is cleared so that reading back rebuilds the items from the
        // body alone.
        ed.bodyItemArrayList.subList(1, 5).clear();
        ed.checkedbodyItemArrayList.clear();
        ed.bodyTextToList();
        // Reading back adds no trailing add-item entry, so the expected list is the items without
        // their last element.
        assertEquals(items.subList(0, 4), ed.bodyItemArrayList);
        assertEquals(checked, ed.checkedbodyItemArrayList);

        // The add-item entry is put back so that writing skips it again.
        ed.bodyItemArrayList.add("");
        ed.checkedbodyItemArrayList.clear(); // nothing checked: no separator
        ed.bodyTextFromList();
        assertEquals("check email|uncheck||uncheck|separate|$x", ed.diaryData.getBody());
        // This leaves only the title and the add-item entry. The separator is still written before
        // the single checked item.
        ed.bodyItemArrayList.subList(1, 4).clear(); // only checked items
        ed.checkedbodyItemArrayList.add("c");
        ed.bodyTextFromList();
        assertEquals("$separate$c", ed.diaryData.getBody());
        // Removing the add-item entry leaves just the title; reading "$separate$c" then gives no
        // unchecked items and one checked item.
        ed.bodyItemArrayList.remove(1);
        ed.checkedbodyItemArrayList.clear();
        ed.bodyTextToList();
        assertEquals(Arrays.asList("T"), ed.bodyItemArrayList);
        assertEquals(Arrays.asList("c"), ed.checkedbodyItemArrayList);
    }
}
