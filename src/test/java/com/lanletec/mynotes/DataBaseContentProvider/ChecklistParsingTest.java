/*
 * Robolectric tests of how SqliteOpenHelper reads checklist notes. The first test inserts notes
 * through the content provider with checklist display on or off. For each title it checks the
 * parsed unchecked items and the checked count. The second test adds body item rows straight
 * through the helper and checks that they come back in rank order and grouped by status.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.lanletec.mynotes.model.BodyItemModel;
import com.lanletec.mynotes.model.DiaryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** getAllNote's reading of checklist bodies: the list row's items and checked count; body item rows. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistParsingTest {

    @Test
    public void getAllNoteParsesChecklistBodies() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        // The asserts fix this reading for display status 1. The text before "$separate$" is cut
        // at each literal "|uncheck|" into items, and the text after it counts checked pieces. So
        // "a|uncheck|b$separate$c|check|d" gives [a, b] and 2, and "$separate$c" gives [] and 1.
        // Status 0 gives no items and a count of 0 whatever the body.
        String[][] notes = {{"a", "1", "a|uncheck|b$separate$c|check|d"}, {"empty", "1", ""},
                {"words", "1", "check|uncheck||uncheck|x|y $5$separate$recheck"}, {"checked only", "1", "$separate$c"},
                {"plain", "0", "a|uncheck|b$separate$c"}};
        for (String[] n : notes) {
            ContentValues v = new ContentValues();
            v.put(TableItems.DIARY_TABLE_TITLE, n[0]);
            v.put(TableItems.DIARY_TABLE_BODY_DISPLAY_STATUS, Integer.parseInt(n[1]));
            v.put(TableItems.DIARY_TABLE_BODY, n[2]);
            ctx.getContentResolver().insert(RequestProvider.CONTENT_URI, v);
            Thread.sleep(2); // NOTE_ID is the insert millisecond
        }
        Map<String, String> got = new HashMap<>();
        // Results are keyed by title, so every title in notes must be unique.
        for (DiaryData d : new SqliteOpenHelper(ctx).getAllNote())
            got.put(d.getTitle(), d.getBodyItemArrayList() + " " + d.getCheckItemCount());
        assertEquals("[a, b] 2", got.get("a"));
        assertEquals("[] 0", got.get("empty"));
        // This case pins literal splitting. The empty piece between two "|uncheck|" separators is
        // kept, and the lone "|" and "$5" stay inside the last item instead of acting as
        // separators or patterns.
        assertEquals(Arrays.asList("check", "", "x|y $5") + " 1", got.get("words"));
        assertEquals("[] 1", got.get("checked only"));
        assertEquals("[] 0", got.get("plain"));
    }

    @Test
    public void bodyItemsComeBackInRankOrderByStatus() throws InterruptedException {
        SqliteOpenHelper db = new SqliteOpenHelper(RuntimeEnvironment.getApplication());
        long note = System.currentTimeMillis();
        // Rows are inserted out of rank order, with only d at status 1, so the reads below must
        // sort by rank and group by status rather than echo the insertion order.
        String[][] items = {{"c", "2", "0"}, {"a", "0", "0"}, {"d", "3", "1"}, {"b", "1", "0"}};
        for (String[] row : items) {
            BodyItemModel item = new BodyItemModel();
            item.setItem(row[0]);
            item.setRank(Integer.parseInt(row[1]));
            item.setStatus(Integer.parseInt(row[2]));
            db.addBodyText(note, item);
            Thread.sleep(2); // ITEM_ID is the insert millisecond
        }
        // This returns a single string, with items in rank order joined by a backspace character
        // followed by a newline.
        assertEquals(Arrays.asList("a\b\nb\b\nc\b\nd"), db.getBodyItemByString(note, 0));
        // Both status keys, 0 and 1, are present, and each list stays in rank order.
        HashMap<Integer, ArrayList<BodyItemModel>> byStatus = db.getAllBodyItems(note, 1);
        List<String> got = new ArrayList<>();
        for (int key = 0; key < 2; key++)
            for (BodyItemModel item : byStatus.get(key))
                got.add(key + ":" + item.getItem());
        assertEquals(Arrays.asList("0:a", "0:b", "0:c", "1:d"), got);
    }
}
