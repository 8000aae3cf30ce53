/*
 * Robolectric tests of SqliteOpenHelper's tag store. It has two tables: noteTags holds tag names,
 * and noteCompositeTags links tag ids to note ids. Tests add tags with addTagInDb, look them up
 * with checkTag, list a note's tags with getAllTagById, and remove single links or whole tags.
 * Link counts are read straight from noteCompositeTags through links. Robolectric gives each test
 * a fresh application, so each test starts from an empty database.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanletec.mynotes.model.DiaryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

/** The tag rules of SqliteOpenHelper: names are one ignoring case, links are per note; ids are milliseconds. */
@RunWith(RobolectricTestRunner.class)
public class SqliteOpenHelperTagTest {
    /**
     * A new helper is built for each test instance inside that test's fresh application, so no
     * rows carry over between tests.
     */
    SqliteOpenHelper db = new SqliteOpenHelper(RuntimeEnvironment.getApplication());

    int links(String where, Object... args) {
        // rawQuery binds only String arguments, so each id is passed as its decimal text.
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++)
            a[i] = String.valueOf(args[i]);
        try (Cursor c = db.getReadableDatabase().rawQuery("select count(*) from noteCompositeTags where " + where, a)) {
            // count(*) always yields exactly one row, so moveToFirst needs no check.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Tag ids are the current millisecond, so two new tags need two. */
    long newTag(String name, long noteId) throws InterruptedException {
        Thread.sleep(2);
        // Called with id -1 and flag false, which the first test shows creates the name and links
        // it to noteId. Linking to an existing tag passes its id and true.
        return db.addTagInDb(name, -1, noteId, false);
    }

    @Test
    public void newTagIsStoredAndLinkedAndFoundInAnyCaseThenOnlyLinked() throws Exception {
        // checkTag returns -1 when no name matches. Matching is on the whole name and ignores
        // case, as the lookups that follow show.
        assertEquals(-1, db.checkTag("Work"));
        long work = newTag("Work", 1);
        assertEquals(work, db.checkTag("Work"));
        assertEquals(work, db.checkTag("wORK"));
        assertEquals(-1, db.checkTag("Wor"));
        assertEquals(1, db.getAllTag().size());
        assertEquals(1, links("TAG_ID = ? AND NOTE_ID = ?", work, 1));

        // Both calls link note 2 to the existing tag. Neither adds a second name, and together
        // they add only one link, since the tag ends with two links: one for note 1 and one for
        // note 2. The stored spelling stays "Work".
        db.addTagInDb("work", db.checkTag("work"), 2, true);
        db.addTagInDb("Work", work, 2, true);
        assertEquals(1, db.getAllTag().size());
        assertEquals("Work", db.getAllTag().get(0).getTagName());
        assertEquals(2, links("TAG_ID = ?", work));
        assertEquals(asList("Work"), db.getAllTagById(2));
    }

    @Test
    public void noteListsOnlyItsLinkedTagsAndUnlinkingTouchesOneLink() throws Exception {
        long work = newTag("Work", 1);
        long home = newTag("Home", 1);
        db.addTagInDb("Work", work, 2, true);
        newTag("Later", 3);
        assertEquals(new HashSet<>(asList("Work", "Home")), new HashSet<>(db.getAllTagById(1)));
        assertEquals(asList("Work"), db.getAllTagById(2));
        // A note with no links gives an empty list, not null.
        assertEquals(asList(), db.getAllTagById(4));

        // This removes only the (tag, note) link and returns true when the link existed. The tag
        // name stays, as checkTag shows below.
        assertTrue(db.deleteTagInDb(work, 1));
        assertEquals(asList("Home"), db.getAllTagById(1));
        assertEquals(asList("Work"), db.getAllTagById(2));
        assertEquals(work, db.checkTag("Work"));
        assertFalse(db.deleteTagInDb(work, 1));
        // The result is false when the tag exists but was never linked to that note.
        assertFalse(db.deleteTagInDb(home, 2));
    }

    @Test
    public void deleteTagAllRemovesTheTagAndEveryLinkOfItOnly() throws Exception {
        long work = newTag("Work", 1);
        long home = newTag("Home", 1);
        db.addTagInDb("Work", work, 2, true);
        // The return is 1, not the tag's two links, and every link of that tag goes. A second call
        // finds nothing and returns 0.
        assertEquals(1, db.deleteTagAll(work));
        assertEquals(-1, db.checkTag("Work"));
        assertEquals(0, links("TAG_ID = ?", work));
        assertEquals(asList("Home"), db.getAllTagById(1));
        assertEquals(asList(), db.getAllTagById(2));
        assertEquals(home, db.checkTag("home"));
        assertEquals(0, db.deleteTagAll(work));
    }

    // A millisecond id is past an int's range.
    @Test
    public void linkCountTagDeleteAndImageLookupTakeMillisecondIds() throws Exception {
        // Current milliseconds exceed 10^12, far above Integer.MAX_VALUE (2147483647), so any int
        // cast inside these queries would miss the row.
        long note = System.currentTimeMillis();
        long work = newTag("Work", note);
        // checkTagInCompo counts this tag's links, and deleteTagInFromMain removes the name row,
        // returning 1.
        assertEquals(1, db.checkTagInCompo(work));
        assertEquals(1, db.deleteTagInFromMain(work));
        assertEquals(-1, db.checkTag("Work"));

        ContentValues image = new ContentValues();
        image.put(TableItems.DIARY_TABLE_ID, note);
        image.put(TableItems.DIARY_TABLE_REF_IMAGEPATH, "/media/a.png");
        db.addAllImage(image);
        DiaryData data = new DiaryData();
        db.getAllImageByID(data, note);
        assertEquals(1, data.getImageCount());
        assertEquals("/media/a.png", data.getImagePath());
    }
}
