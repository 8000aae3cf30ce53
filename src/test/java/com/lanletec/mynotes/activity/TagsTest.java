/*
 * Robolectric tests that drive the launched app by clicks and typing, then check the outcome both
 * in the views and with direct SQL counts on the noteTags and noteCompositeTags tables. Each test
 * starts from a fresh MainActivity, with the app's preference and tag-list statics rebuilt first.
 * A note is made by clicking add, typing a title, adding each tag through the tag input's Done
 * action, pressing back, and handing the editor's result to main. Drawer checks open the drawer
 * without animation, expand the tags section, and find a tag row by its visible text. After each
 * action the tests call Ui.settle before reading views.
 */
package com.lanletec.mynotes.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.EditTag;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tags in the editor and the drawer's tag filter, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {
    MainActivity main;
    /**
     * Opened in start on main's context, it is used to query directly what the UI stored.
     */
    SqliteOpenHelper db;

    @Before
    public void start() {
        // App statics outlive one test's application here; in the app they live as long as it.
        Constants.appPrefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Reset before launch so tags from an earlier test are not in the shared list; the first
        // test expects exactly 2 entries in it.
        DiaryDataSingaltons.setTagDataList(new ArrayList<>());
        main = StartApp.launch();
        db = new SqliteOpenHelper(main);
    }

    /**
     * Takes the editor that the add click started from main and types only the title; callers add
     * tags afterwards.
     */
    EditViewActivity newNote(String title) {
        main.findViewById(R.id.addNew).performClick();
        EditViewActivity editor = Ui.next(main);
        StartApp.type(editor.findViewById(R.id.titleET), title);
        return editor;
    }

    static AutoCompleteTextView input(EditViewActivity editor) {
        // Child 1 of the EditTag view is the text input, and child 0 holds the chip row that
        // chipRow digs out.
        return (AutoCompleteTextView) ((EditTag) editor.findViewById(R.id.editTagView)).getChildAt(1);
    }

    /** Types a tag and presses Done. */
    static void tag(EditViewActivity editor, String text) {
        StartApp.type(input(editor), text);
        // The Done action turns the typed text into a chip; blank text adds none, as the first
        // test shows with three spaces.
        input(editor).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.settle();
    }

    /** The chip row: each chip holds its name and its delete mark. */
    static ViewGroup chipRow(EditViewActivity editor) {
        return (ViewGroup) ((ViewGroup) ((EditTag) editor.findViewById(R.id.editTagView)).getChildAt(0)).getChildAt(0);
    }

    static List<String> chips(EditViewActivity editor) {
        ViewGroup row = chipRow(editor);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++)
            out.add(((TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(0)).getText().toString());
        return out;
    }

    void close(EditViewActivity editor) {
        // Back comes first so the editor saves and sets its result; returnResult then passes that
        // result to main.
        editor.onBackPressed();
        Ui.settle();
        Ui.returnResult(main, editor);
        // HomeFragment hands new tags to the drawer 100 ms after event code 2.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    void note(String title, String... tags) {
        EditViewActivity editor = newNote(title);
        for (String t : tags)
            tag(editor, t);
        close(editor);
    }

    /**
     * Each argument is bound in its String.valueOf form, so a long tag id of 3 is bound as "3".
     * The result is column 0 of the first row, which for a count(*) query is the count. The cursor
     * is closed by the try.
     */
    int count(String sql, Object... args) {
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++)
            a[i] = String.valueOf(args[i]);
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, a)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Returns the drawer list's first row, which is the tags section with its own nested list of
     * tags.
     */
    View drawerTags() {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        Ui.settle();
        return ((RecyclerView) main.findViewById(R.id.drawerRecyclerView)).getChildAt(0);
    }

    View tagRow(String name) {
        // The section's nested list carries the same id as the drawer's list; searching from the
        // section row finds the nested one.
        RecyclerView rows = drawerTags().findViewById(R.id.drawerRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (Ui.texts(rows.getChildAt(i)).contains(name))
                return rows.getChildAt(i);
        // Also fires when the section is collapsed or the name is absent, so callers expand the
        // section first.
        throw new AssertionError("no drawer tag " + name);
    }

    List<String> shown() {
        // Gathers every text under the main container, so the filter header such as "Tag: Work"
        // appears along with note titles.
        return Ui.texts(main.findViewById(R.id.container));
    }

    void search(String text) {
        ((SearchView) main.activityMainBinding.includedToolbar.toolBar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(text, false);
        Ui.settle();
    }

    @Test
    public void editorStoresNewTagsLinksExistingOnesAndSuggests() {
        EditViewActivity a = newNote("Groceries");
        tag(a, "Work");
        // Three spaces must give no chip, as the next assertion shows.
        tag(a, "   ");
        tag(a, "Home");
        assertEquals(asList("Work", "Home"), chips(a));
        close(a);
        // One row per distinct tag: Work and Home.
        assertEquals(2, count("select count(*) from noteTags"));

        EditViewActivity b = newNote("Ideas");
        // Differs from Work only in case; the unchanged count of 2 shows it links to the existing
        // tag, yet the chip keeps the typed spelling.
        tag(b, "WORK");
        AutoCompleteTextView in = input(b);
        // "om" occurs in Home but not in Work, so the wait ends when Home is the one suggestion,
        // and clicking its view adds it as a chip.
        StartApp.type(in, "om");
        Ui.settle(() -> in.getAdapter().getCount() == 1);
        in.getAdapter().getView(0, null, (ViewGroup) in.getParent()).performClick();
        Ui.settle();
        assertEquals(asList("WORK", "Home"), chips(b));
        close(b);
        assertEquals(2, count("select count(*) from noteTags"));
        // Groceries has 2 links and Ideas 2, giving 4.
        assertEquals(4, count("select count(*) from noteCompositeTags"));
        // The names come back as stored, Work rather than WORK.
        assertEquals(new HashSet<>(asList("Work", "Home")), new HashSet<>(db.getAllTagById(b.rowId)));
        assertEquals(2, DiaryDataSingaltons.getTagDataList().size());
    }

    @Test
    public void removingAChipUnlinksTheTagFromTheNote() {
        note("Groceries", "Work", "Home");
        drawerTags().findViewById(R.id.itemClickLayout).performClick();
        // The Home filter is set so that removing Home from Groceries later takes it out of the
        // list.
        tagRow("Home").findViewById(R.id.topPanel).performClick();
        Ui.settle();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.itemClickLayout).performClick();
        EditViewActivity editor = Ui.next(main);
        assertEquals(asList("Work", "Home"), chips(editor));
        ((ViewGroup) chipRow(editor).getChildAt(1)).getChildAt(1).performClick();
        Ui.settle();
        assertEquals(asList("Work"), chips(editor));
        // The link is gone from the database while the editor is still open.
        assertEquals(asList("Work"), db.getAllTagById(editor.rowId));
        // Only the link is removed; the Home tag row stays.
        assertEquals(2, count("select count(*) from noteTags"));
        close(editor);
        assertFalse(shown().contains("Groceries"));
    }

    @Test
    public void drawerTagsSectionShowsNewTagsAndExpandsAndCollapses() {
        View section = drawerTags();
        // With no tags yet, the section shows no title.
        assertFalse(Ui.texts(section).contains(main.getString(R.string.drawer_tags)));
        note("Groceries", "Work");
        note("Ideas", "Home");
        section = drawerTags();
        View tags = section.findViewById(R.id.drawerRecyclerView);
        // Collapsed, the section shows only its title.
        assertEquals(asList(main.getString(R.string.drawer_tags)), Ui.texts(section));
        section.findViewById(R.id.itemClickLayout).performClick();
        Ui.settle();
        assertEquals(asList("Work", "Home"), Ui.texts(tags));
        // A second click on the same layout collapses what the first expanded.
        section.findViewById(R.id.itemClickLayout).performClick();
        Ui.settle();
        assertFalse(tags.isShown());
    }

    @Test
    public void drawerTagFiltersTheListUnderTextSearchAndClears() {
        note("Groceries", "Work", "Home");
        // Lower-case work links to the existing Work tag, so the Work filter lists Ideas too.
        note("Ideas", "work");
        note("Plain");
        drawerTags().findViewById(R.id.itemClickLayout).performClick();
        tagRow("Work").findViewById(R.id.topPanel).performClick();
        Ui.settle();
        List<String> list = shown();
        // Trimmed because the header text carries trailing tabs, as the search assertion below
        // shows.
        assertEquals("Tag: Work", list.get(0).trim());
        assertTrue(list.containsAll(asList("Groceries", "Ideas")));
        assertFalse(list.contains("Plain"));
        // The text search narrows the list within the tag filter: Groceries stays, Ideas goes.
        search("gro");
        assertTrue(shown().containsAll(asList("Tag: Work\t\t\t", "Groceries")));
        assertFalse(shown().contains("Ideas"));
        search("");
        // Clicking the active tag again clears the filter and hides the header.
        tagRow("Work").findViewById(R.id.topPanel).performClick();
        Ui.settle();
        assertTrue(shown().containsAll(asList("Groceries", "Ideas", "Plain")));
        assertFalse(main.findViewById(R.id.searchStringLayout).isShown());

        tagRow("Home").findViewById(R.id.topPanel).performClick();
        Ui.settle();
        assertFalse(shown().contains("Ideas"));
        // Clicking the header also clears the filter and empties the stored tag search string.
        main.findViewById(R.id.searchStringLayout).performClick();
        Ui.settle();
        assertTrue(shown().containsAll(asList("Groceries", "Ideas", "Plain")));
        assertFalse(main.findViewById(R.id.searchStringLayout).isShown());
        assertEquals("", new AppPreferences(main).getPrefTagSerachString());
    }

    @Test
    public void deletingATagFromTheDrawerRemovesItsLinksAndResetsTheFilter() {
        note("Groceries", "Work", "Home");
        note("Ideas", "Work");
        drawerTags().findViewById(R.id.itemClickLayout).performClick();
        tagRow("Work").findViewById(R.id.topPanel).performClick();
        Ui.settle();
        // The id is read first, since checkTag gives -1 once the tag is gone.
        long work = db.checkTag("Work");
        tagRow("Work").findViewById(R.id.delete).performClick();
        Ui.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancelAction).performClick();
        // Cancel leaves both Work links in place.
        assertEquals(2, count("select count(*) from noteCompositeTags where TAG_ID = ?", work));
        tagRow("Work").findViewById(R.id.delete).performClick();
        Ui.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        Ui.settle();
        assertEquals(-1, db.checkTag("Work"));
        assertEquals(0, count("select count(*) from noteCompositeTags where TAG_ID = ?", work));
        // Only the Home link of Groceries remains.
        assertEquals(1, count("select count(*) from noteCompositeTags"));
        assertEquals(asList("Home"), Ui.texts(drawerTags().findViewById(R.id.drawerRecyclerView)));
        // The active Work filter is dropped with the tag, so both notes show again.
        assertFalse(main.findViewById(R.id.searchStringLayout).isShown());
        assertTrue(shown().containsAll(asList("Groceries", "Ideas")));
    }
}
