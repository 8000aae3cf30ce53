/*
 * End-to-end Robolectric tests of local backup and restore, driven through the UI. Notes are added
 * in the editor and Settings is opened from the drawer. Backup, restore, share and delete are
 * reached through preference rows, the restore list and its row menus. Helpers find views by the
 * text they show and wait on database rows, dialogs or toasts through Ui.settle, then read zip
 * files and database rows directly. The tests check which entries a backup holds, how the restore
 * list sorts, how merge and replace change notes, tags and images, and that a zip without a
 * database leaves the notes unchanged.
 */
package com.lanletec.mynotes.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.OpenableColumns;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Local backup and restore, run from the drawer's Settings. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * The launched main screen. Helpers open child screens from it and hand their results back to
     * it.
     */
    MainActivity main;
    /**
     * The backup folder that every listed zip lives in. getLocalFileDir creates it.
     */
    File dir;

    @Before
    public void setUp() {
        // Granted up front so backup does not stop at a permission request. The last test denies
        // them again to reach that path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        main = StartApp.launch();
        dir = new File(AppConstant.getLocalFileDir());
    }

    /** Editor: title, body, a tag typed in, an image picked from the gallery. */
    void addNote(String title, String body, String tag, String image) throws Exception {
        main.findViewById(R.id.addNew).performClick();
        EditViewActivity ed = Ui.next(main);
        StartApp.type(ed.findViewById(R.id.titleET), title);
        StartApp.type(ed.findViewById(R.id.bodyET), body);
        // The tag field has no id here, so it is taken as the first AutoCompleteTextView inside
        // the tag layout.
        AutoCompleteTextView input = find(ed.findViewById(R.id.tagLayout), AutoCompleteTextView.class).get(0);
        input.requestFocus();
        input.setText(tag);
        // Focused first, then sent the keyboard's done action, to add the typed tag.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        File picked = new File(ed.getCacheDir(), image);
        // Written to the editor's cache directory and returned below as a file URI, the way a
        // gallery pick result would arrive.
        FileUtils.writeStringToFile(picked, "png " + image, "UTF-8");
        ed.findViewById(R.id.galleryPicker).performClick();
        Intent pick = shadowOf(ed).getNextStartedActivityForResult().intent;
        // A start for result is also queued as a plain start, so that entry is drained here and
        // later Ui.next calls do not pick up the gallery intent.
        shadowOf(ed).getNextStartedActivity();
        shadowOf(ed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waits until one stored image path ends with the picked file's name, meaning the editor
        // has recorded its copy in noteImageData.
        Ui.settle(() -> rows("select IMAGE_PATH from noteImageData where IMAGE_PATH like '%_" + image + "'").size() == 1);
        close(ed);
    }

    void close(EditViewActivity ed) {
        // Going back from the editor saves the note. returnResult then delivers the editor's
        // result to main so its grid catches up.
        ed.onBackPressed();
        Ui.settle();
        Ui.returnResult(main, ed);
    }

    /** Opens the note titled title from the grid. */
    EditViewActivity open(String title) {
        // Clicks every grid item whose texts include title, then opens the activity main started.
        for (View v : children(main.findViewById(R.id.recyclerView)))
            if (Ui.texts(v).contains(title))
                v.findViewById(R.id.itemClickLayout).performClick();
        return Ui.next(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> find(View v, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // Depth-first with the parent before its children, so get(0) is the first match in layout
        // order.
        if (cls.isInstance(v))
            out.add((T) v);
        for (View c : children(v))
            out.addAll(find(c, cls));
        return out;
    }

    static List<View> children(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.add(((ViewGroup) v).getChildAt(i));
        return out;
    }

    static List<String> rows(SQLiteDatabase db, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext())
                out.add(c.getString(0));
        }
        // Sorted so assertions do not depend on the order of query rows.
        Collections.sort(out);
        return out;
    }

    List<String> rows(String sql) {
        // A new helper for each call reads the same database file the app writes.
        return rows(new SqliteOpenHelper(main).getReadableDatabase(), sql);
    }

    static void click(View list, String text) {
        for (View v : children(list))
            if (Ui.texts(v).contains(text)) {
                // ListView rows need performItemClick to reach the list's OnItemClickListener.
                // Rows of other containers take a plain click.
                if (list instanceof ListView)
                    ((ListView) list).performItemClick(v, ((ListView) list).getPositionForView(v), 0);
                else
                    v.performClick();
                Ui.settle();
                return;
            }
        fail(text + " not in " + Ui.texts(list));
    }

    /** Drawer, Settings. */
    PreferenceActivity settings() {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        Ui.settle();
        // Settings is found by its drawer label, so this follows the current string resource.
        click(main.findViewById(R.id.drawerRecyclerView), main.getString(R.string.drawer_settings));
        return Ui.next(main);
    }

    static void pref(PreferenceActivity pref, String key) {
        // Preferences show as rows of the fragment's ListView. The row whose key matches is
        // clicked the way a user tap would be.
        PreferenceFragment f = (PreferenceFragment) pref.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = f.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                // The view can be null because the click is routed by position. i is passed as
                // both the position and the id.
                list.performItemClick(null, i, i);
                Ui.settle();
                return;
            }
        fail(key);
    }

    /** "backup": waits for the progress dialog to close, returns the newest zip. */
    File backup(PreferenceActivity pref) {
        pref(pref, "backup");
        // The wait ends once the latest dialog has closed, and the next line checks it was the
        // backup's progress dialog.
        Ui.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(pref.getString(R.string.export_successfully), ShadowToast.getTextOfLatestToast());
        File[] files = dir.listFiles();
        // Sorted newest first by last-modified time, so files[0] is the zip just written.
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        return files[0];
    }

    RestoreActivity recovery(PreferenceActivity pref) {
        pref(pref, "recovery");
        return Ui.next(pref);
    }

    /** Two backups a day apart: returns {newer, older}. */
    File[] twoBackups(PreferenceActivity pref) {
        File older = backup(pref);
        // Moved back one day (86,400,000 ms) so the two zips sort apart by time.
        older.setLastModified(older.lastModified() - 86400_000L);
        String name = older.getName();
        // Zip names change only once per second, so this waits until the next backup would get a
        // new name rather than overwrite the first.
        Ui.settle(() -> !new File(AppConstant.getLocalZipFilePath()).getName().equals(name));
        return new File[]{backup(pref), older};
    }

    static List<List<String>> shown(RestoreActivity r) {
        List<List<String>> out = new ArrayList<>();
        // One list of shown texts per restore row: the file name, the formatted date and the size,
        // in the same shape that row builds.
        for (View v : children(r.binding.listFiles))
            out.add(Ui.texts(v));
        return out;
    }

    static List<String> row(File f) {
        // The size is whole kilobytes rounded down, so a 2,600-byte file shows as 2KB.
        return Arrays.asList(f.getName(), AppConstant.getFormattedDate(f.lastModified(), Constants.FILE_DATE_FORMAT), f.length() / 1024 + "KB");
    }

    static void menu(RestoreActivity r, int id) {
        // Goes through onOptionsItemSelected with the real menu item, as a toolbar tap would.
        r.onOptionsItemSelected(shadowOf(r).getOptionsMenu().findItem(id));
        Ui.settle();
    }

    /** A row's "more" popup, then its item titled title. */
    static void rowMenu(RestoreActivity r, int row, int title) {
        children(r.binding.listFiles).get(row).findViewById(R.id.more).performClick();
        Ui.settle();
        // The row's popup is a separate window. The last view the window manager holds is the one
        // just shown, and its ListView carries the entries.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(r.getWindowManager())).getViews();
        click(find(windows.get(windows.size() - 1), ListView.class).get(0), r.getString(title));
    }

    @Test
    public void backupZipsDatabaseAndUsedMedia() throws Exception {
        addNote("Groceries", "milk, eggs", "home", "cat.png");
        addNote("Ideas", "a notes app", "work", "dog.png");
        // A media file that no note references, written before the backup runs.
        File orphan = new File(ApplicationBase.getRootPath(), "media/old.png");
        FileUtils.writeStringToFile(orphan, "no note uses this", "UTF-8");
        File zip = backup(settings());
        assertTrue(zip.getName().endsWith(".zip"));
        TreeSet<String> entries = new TreeSet<>();
        // The database entry is copied out to a file because SQLite needs a path to open it.
        File db = new File(main.getCacheDir(), "zipped.db");
        try (ZipFile z = new ZipFile(zip)) {
            Collections.list(z.entries()).forEach(e -> entries.add(e.getName()));
            try (InputStream in = z.getInputStream(z.getEntry("databases/" + SqliteOpenHelper.DATABASE_NAME))) {
                FileUtils.copyInputStreamToFile(in, db);
            }
        }
        TreeSet<String> expected = new TreeSet<>();
        expected.add("databases/" + SqliteOpenHelper.DATABASE_NAME);
        for (String path : rows("select IMAGE_PATH from noteImageData"))
            expected.add("media/" + new File(path).getName());
        assertEquals(expected, entries);
        // Three entries: the database plus the two note images, with no entry for the orphan.
        assertEquals(3, expected.size());
        // Running the backup also deleted the media file that no note uses.
        assertFalse(orphan.exists());
        SQLiteDatabase zipped = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(Arrays.asList("Groceries", "Ideas"), rows(zipped, "select TITLE from noteData"));
        assertEquals(Arrays.asList("home", "work"), rows(zipped, "select TAG_NAME from noteTags"));
        zipped.close();
    }

    @Test
    public void restoreListSortsAndAbout() {
        PreferenceActivity pref = settings();
        // Before any backup the list is empty and the default message shows.
        RestoreActivity empty = recovery(pref);
        assertTrue(shown(empty).isEmpty());
        assertTrue(empty.binding.defaultMessage.isShown());
        empty.finish();
        File[] b = twoBackups(pref);
        RestoreActivity r = recovery(pref);
        assertFalse(r.binding.defaultMessage.isShown());
        // The list opens newest first.
        assertEquals(Arrays.asList(row(b[0]), row(b[1])), shown(r));
        menu(r, R.id.sortDateOldest);
        assertEquals(Arrays.asList(row(b[1]), row(b[0])), shown(r));
        menu(r, R.id.sortDateNewest);
        assertEquals(Arrays.asList(row(b[0]), row(b[1])), shown(r));
        menu(r, R.id.about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(about.getWindow().getDecorView()).contains(r.getString(R.string.about_message_restore)));
        about.findViewById(R.id.okAction).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void shareAndDeleteBackup() throws Exception {
        PreferenceActivity pref = settings();
        File[] b = twoBackups(pref);
        RestoreActivity r = recovery(pref);
        // Row 1 is the older zip, since the list is newest first.
        rowMenu(r, 1, R.string.menu_share);
        Intent chooser = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority. Querying it returns
        // the zip's name and byte size.
        assertEquals("com.lanletec.mynotes.provider", uri.getAuthority());
        try (Cursor c = r.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(b[1].getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(b[1].length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        rowMenu(r, 0, R.string.menu_delete);
        // Cancel leaves the file in place. Only ok deletes it, refreshes the list and shows the
        // success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelAction).performClick();
        assertTrue(b[0].exists());
        rowMenu(r, 0, R.string.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        Ui.settle();
        assertFalse(b[0].exists());
        assertTrue(b[1].exists());
        assertEquals(Collections.singletonList(row(b[1])), shown(r));
        assertEquals(r.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the backup's row, then merge or replace; waits for the note list to show n notes. */
    void restore(RestoreActivity r, File zip, int button, int n) {
        click(r.binding.listFiles, zip.getName());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The main screen's entry counter marks completion, since the import can finish after the
        // click returns. The trailing settle lets the grid redraw.
        Ui.settle(() -> main.activityMainBinding.totalEntry.getText().toString().equals(n + " entries"));
        assertEquals(r.getString(R.string.import_successfully), ShadowToast.getTextOfLatestToast());
        Ui.settle();
    }

    /** Titles in the note grid, each with whether its image shows. */
    List<String> grid() {
        List<String> out = new ArrayList<>();
        for (View v : children(main.findViewById(R.id.recyclerView)))
            out.add(Ui.texts(v).get(0) + (find(v, ImageView.class).get(0).getDrawable() instanceof BitmapDrawable ? "+image" : ""));
        Collections.sort(out);
        return out;
    }

    @Test
    public void restoreMergesOrReplaces() throws Exception {
        addNote("Groceries", "milk, eggs", "home", "cat.png");
        addNote("Ideas", "a notes app", "work", "dog.png");
        PreferenceActivity pref = settings();
        File zip = backup(pref);
        List<String> images = rows("select IMAGE_PATH from noteImageData");
        EditViewActivity ed = open("Groceries");
        StartApp.type(ed.findViewById(R.id.titleET), "Groceries list");
        close(ed);
        ed = open("Ideas");
        // Delete goes through the toolbar's menu item and then a confirmation dialog.
        ed.onOptionsItemSelected(ed.binding.toolbar.getMenu().findItem(R.id.deleteEntry));
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        Ui.settle();
        Ui.returnResult(main, ed);
        // Deleting the note also removed its image file from disk.
        assertFalse(new File(images.get(1)).exists());
        addNote("Later", "after backup", "shop", "bird.png");
        assertEquals(Arrays.asList("Groceries list+image", "Later+image"), grid());

        RestoreActivity r = recovery(pref);
        // Merge gives three notes. The backup's Groceries title overwrites the edit, Ideas comes
        // back with its image file restored, and Later stays.
        restore(r, zip, R.id.mergeAction, 3);
        assertEquals(Arrays.asList("Groceries", "Ideas", "Later"), rows("select TITLE from noteData"));
        assertEquals(Arrays.asList("home", "shop", "work"), rows("select TAG_NAME from noteTags"));
        assertEquals(Arrays.asList("Groceries+image", "Ideas+image", "Later+image"), grid());
        assertTrue(new File(images.get(1)).exists());

        // Replace, run from the same screen, leaves exactly the backup. Later and its shop tag are
        // gone, the image paths equal the backed-up ones, and each note links to its own tag.
        restore(r, zip, R.id.deleteAction, 2);
        assertEquals(Arrays.asList("Groceries", "Ideas"), rows("select TITLE from noteData"));
        assertEquals(Arrays.asList("home", "work"), rows("select TAG_NAME from noteTags"));
        assertEquals(images, rows("select IMAGE_PATH from noteImageData"));
        assertEquals(Arrays.asList("Groceries:home", "Ideas:work"), rows("select TITLE || ':' || TAG_NAME"
                + " from noteCompositeTags join noteData using (NOTE_ID) join noteTags using (TAG_ID)"));
        assertEquals(Arrays.asList("Groceries+image", "Ideas+image"), grid());
    }

    // A zip holding no database: the replace fails, says so, and keeps the notes.
    @Test
    public void restoreWithoutADatabaseFailsAndKeepsTheNotes() throws Exception {
        addNote("Groceries", "milk, eggs", "home", "cat.png");
        PreferenceActivity pref = settings();
        File good = backup(pref);
        File mediaOnly = new File(dir, "media_only.zip");
        // A valid zip that holds only a media entry and no databases/ entry.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(mediaOnly))) {
            out.putNextEntry(new ZipEntry("media/x.png"));
            out.write(1);
        }
        addNote("Later", "after backup", "shop", "bird.png");
        RestoreActivity r = recovery(pref);
        click(r.binding.listFiles, mediaOnly.getName());
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteAction).performClick();
        // Waits for the failure toast. Notes added both before and after the good backup must
        // remain.
        Ui.settle(() -> r.getString(R.string.failed_to_import).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("Groceries", "Later"), rows("select TITLE from noteData"));
        // The good zip still replaces afterwards, so the failed attempt left restore usable.
        restore(r, good, R.id.deleteAction, 1);
        assertEquals(Arrays.asList("Groceries"), rows("select TITLE from noteData"));
    }

    // Back from the security screen, backup still asks from the settings screen on show.
    @Test
    public void backupAfterTheSecurityScreenAsksFromTheSettingsScreen() {
        // Denied so that backup has to ask for these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        Ui.settle();
        click(main.findViewById(R.id.drawerRecyclerView), main.getString(R.string.drawer_settings));
        // Built by hand from main's started intent so the test holds the controller and can pause,
        // stop, restart and resume the settings screen.
        ActivityController<PreferenceActivity> settings = Robolectric.buildActivity(PreferenceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PreferenceActivity pref = settings.get();
        pref(pref, "security");
        PreferenceActivity security = Ui.next(pref);
        // Settings is stopped, security is finished, then settings restarts, as when the user
        // backs out of the security screen.
        settings.pause().stop();
        security.finish();
        settings.restart().resume();
        pref(pref, "backup");
        // The permission request must come from the restarted settings activity with RC_PERM.
        assertEquals(Constants.RC_PERM, shadowOf(pref).getLastRequestedPermission().requestCode);
    }
}
