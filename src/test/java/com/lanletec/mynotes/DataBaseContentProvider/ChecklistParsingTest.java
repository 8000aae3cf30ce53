package com.lanletec.mynotes.DataBaseContentProvider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.lanletec.mynotes.model.DiaryData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** getAllNote's reading of checklist bodies: the list row's items and checked count. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistParsingTest {

    @Test
    public void getAllNoteParsesChecklistBodies() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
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
        for (DiaryData d : new SqliteOpenHelper(ctx).getAllNote())
            got.put(d.getTitle(), d.getBodyItemArrayList() + " " + d.getCheckItemCount());
        assertEquals("[a, b] 2", got.get("a"));
        assertEquals("[] 0", got.get("empty"));
        assertEquals(Arrays.asList("check", "", "x|y $5") + " 1", got.get("words"));
        assertEquals("[] 1", got.get("checked only"));
        assertEquals("[] 0", got.get("plain"));
    }
}
