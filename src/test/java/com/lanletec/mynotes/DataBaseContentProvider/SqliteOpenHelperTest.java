/*
 * Robolectric tests of SqliteOpenHelper.attachDB, which loads a backup database from the temp
 * folder into the live one. setUp writes notes 1 and 2, snapshots four tables and copies the
 * database file to the temp folder as the backup. It then edits the live copy so the two differ:
 * note 1 and tag 10 are renamed, note 2 is removed and note 3 is added. Each test calls attachDB
 * with a shown progress dialog and waits for the MessageEvent delivered over EventBus. It then
 * compares the reloaded titles and table contents with the expected merge or replace result.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletec.mynotes.Event.MessageEvent;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** attachDB: merge (0) and replace (1) of a backup database in the temp folder. */
@RunWith(RobolectricTestRunner.class)
public class SqliteOpenHelperTest {

    /**
     * The tables are snapshotted in this order, so backup.get(i) is the dump of TABLES[i].
     */
    static final String[] TABLES = {"noteData", "noteTags", "noteCompositeTags", "noteImageData"};
    SqliteOpenHelper helper;
    CProgressDialog dialog;
    /**
     * This stays null until attachDB's reload event arrives, and attach polls for it.
     */
    MessageEvent reload;
    List<List<String>> backup = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        reload = event;
    }

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new SqliteOpenHelper(activity);
        // Registered so onEvent receives the reload. EventBus.getDefault is process-wide, so
        // tearDown must unregister, or earlier test instances would stay subscribed.
        EventBus.getDefault().register(this);
        // The backup: notes 1 and 2, each with a tag and an image.
        SQLiteDatabase db = helper.getWritableDatabase();
        note(db, 1, "a", 10, "home", 100);
        note(db, 2, "b", 20, "work", 200);
        for (String t : TABLES)
            backup.add(dump(db, t));
        // The helper is closed before copying so the file on disk holds every write made so far.
        helper.close();
        FileUtils.copyFile(activity.getDatabasePath(SqliteOpenHelper.DATABASE_NAME),
                new File(AppConstant.getTempFileDir(), SqliteOpenHelper.DATABASE_NAME));
        // Since then: note 1 and its tag renamed, note 2 deleted, note 3 added.
        db = helper.getWritableDatabase();
        db.execSQL("UPDATE noteData SET TITLE = ? WHERE NOTE_ID = ?", new Object[]{"a2", 1});
        db.execSQL("UPDATE noteTags SET TAG_NAME = ? WHERE TAG_ID = ?", new Object[]{"house", 10});
        for (String t : TABLES)
            if (!t.equals("noteTags"))
                db.delete(t, "NOTE_ID = ?", new String[]{"2"});
        note(db, 3, "c", 30, "shop", 300);
        helper.close();
        // Shown so attach can check that attachDB dismisses it.
        dialog = new CProgressDialog(activity);
        dialog.showDialog();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static void note(SQLiteDatabase db, long id, String title, long tag, String tagName, long image) {
        // Positional inserts: noteData takes six values, with the note id in both of the first two
        // columns and 0 in the last two.
        db.execSQL("INSERT INTO noteData VALUES (?,?,?,?,?,?)", new Object[]{id, id, title, "body " + title, 0, 0});
        db.execSQL("INSERT INTO noteTags VALUES (?,?)", new Object[]{tag, tagName});
        db.execSQL("INSERT INTO noteCompositeTags VALUES (?,?)", new Object[]{tag, id});
        db.execSQL("INSERT INTO noteImageData VALUES (?,?,?)", new Object[]{image, id, "/media/" + image + ".png"});
    }

    /**
     * Each row becomes its columns' text joined by ":", and the rows are sorted, so comparisons
     * ignore row order and column names.
     */
    static List<String> dump(SQLiteDatabase db, String table) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    row.append(i == 0 ? "" : ":").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        Collections.sort(rows);
        return rows;
    }

    /** attachDB, then the reload it starts: returns the note titles it delivers. */
    List<String> attach(int type) {
        // The reload can arrive after attachDB returns. settle runs the main looper until the
        // event is in, or fails after 10 seconds.
        helper.attachDB(type, dialog);
        Ui.settle(() -> reload != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<String> titles = new ArrayList<>();
        for (DiaryData d : reload.getDiaryDataList())
            titles.add(d.getTitle());
        Collections.sort(titles);
        return titles;
    }

    List<String> now(String table) {
        return dump(helper.getReadableDatabase(), table);
    }

    @Test
    public void mergeKeepsCurrentAndAddsOrOverwritesFromBackup() {
        // In a merge, backup rows win on matching ids, so note 1 is back to "a" and tag 10 to
        // "home". Rows only in the backup return (note 2 with its link and image), and rows only
        // in the live database stay (note 3).
        assertEquals(Arrays.asList("a", "b", "c"), attach(Constants.merge_Status));
        assertEquals(Arrays.asList("1:1:a:body a:0:0", "2:2:b:body b:0:0", "3:3:c:body c:0:0"), now("noteData"));
        assertEquals(Arrays.asList("10:home", "20:work", "30:shop"), now("noteTags"));
        assertEquals(Arrays.asList("10:1", "20:2", "30:3"), now("noteCompositeTags"));
        assertEquals(Arrays.asList("100:1:/media/100.png", "200:2:/media/200.png", "300:3:/media/300.png"), now("noteImageData"));
    }

    @Test
    public void replaceLeavesExactlyTheBackup() {
        // In a replace, every table ends equal, row for row, to the snapshot taken before the
        // edits, so note 3 and its rows are gone.
        assertEquals(Arrays.asList("a", "b"), attach(Constants.delete_Status));
        for (int i = 0; i < TABLES.length; i++)
            assertEquals(TABLES[i], backup.get(i), now(TABLES[i]));
    }
}
