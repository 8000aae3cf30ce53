/*
 * Keeps a note app's data in one local SQLite file with tables for notes, checklist body items,
 * image paths, tags, and the links between tags and notes. Each data method gets the writable
 * database, runs one query or change and then usually closes it, so the methods share no state
 * except the database file. New notes, images, body items and tags take System.currentTimeMillis()
 * as their id, and a new note also uses it as its time. getAllNote builds DiaryData objects by
 * joining notes with their images and tag names. deleteNote also removes the note's links, images,
 * body items and image files. attachDB restores from a backup file in the temp directory and then
 * starts GetData to reload.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanletec.mynotes.Async.GetData;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.BodyItemModel;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SqliteOpenHelper extends SQLiteOpenHelper {
    /**
     * Public because attachDB looks for a backup file with this same name in the temp directory.
     */
    public static final String DATABASE_NAME = "diaryDataDatabase.db";

    private static final String TAG = "SettingsProvider";
    /**
     * This is the version the helper passes to super and writes into the databaseVersion table;
     * TableItems.DATABASE_VERSION is not used here.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Kept for attachDB, which casts it to Activity to start GetData, so the helper must be built
     * with an Activity when a restore is run.
     */
    private Context mContext;

    public SqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet. Ids are declared TEXT but
        // are written as millisecond longs, and the readers turn them back with Long.parseLong.
        db.execSQL("CREATE TABLE IF NOT EXISTS noteData ("
                + "NOTE_ID TEXT PRIMARY KEY,"
                + "TIME NUMERIC,"
                + "TITLE TEXT,"
                + "BODY TEXT,"
                + "BODY_DISPLAY_STATUS INTEGER,"
                + "COLOR INTEGER )"
        );
        // One row per checklist line, keyed by the pair of item id and note id; ITEM_RANK gives
        // the display order and STATUS gives the checked state.
        db.execSQL("CREATE TABLE IF NOT EXISTS noteDataBody ("
                + "ITEM_ID TEXT ,"
                + "NOTE_ID TEXT,"
                + "ITEM TEXT,"
                + "ITEM_RANK INTEGER,"
                + "STATUS INTEGER,"
                + "PRIMARY KEY(ITEM_ID,NOTE_ID));"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS noteImageData ("
                + "IMAGE_ID TEXT PRIMARY KEY,"
                + "NOTE_ID TEXT,"
                + "IMAGE_PATH TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + "noteTags"
                + "(TAG_ID TEXT PRIMARY KEY,"
                + "TAG_NAME TEXT);");
        // The composite key stops the same tag being linked twice to one note; a duplicate
        // db.insert returns -1 instead of throwing.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + "noteCompositeTags"
                + "(TAG_ID TEXT ,"
                + "NOTE_ID TEXT ,"
                + "PRIMARY KEY(TAG_ID,NOTE_ID));");
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + "databaseVersion"
                + "(DATABASE_VERSION_NAME INTEGER );");
        // Uses the db handed to onCreate, because calling getWritableDatabase from inside onCreate
        // would open the database recursively and fail.
        insertDataBaseVersion(DATABASE_VERSION, db);
    }

    /**
     * onUpgrade is empty, so raising DATABASE_VERSION would leave the existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns true when any image row points at path. When none does, the file at path is deleted
     * from disk, so calling this with an unreferenced path removes that file.
     */
    public boolean checkImagePath(String path) {
        boolean isImagePath = false;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return false;
        Cursor cursor = db.rawQuery("select * from noteImageData" + " where " + "IMAGE_PATH" + "=?", new String[]{String.valueOf(path)});
        Log.i(TAG, "checkAndReturnImagePath: " + cursor.getCount());
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            isImagePath = true;
        } else {
            File file = new File(path);
            if (file.exists())
                file.delete();
        }
        cursor.close();
        db.close();
        return isImagePath;
    }

    /**
     * Collects IMAGE_PATH values from noteImageData that match the caller's where clause, so the
     * clause may only name columns of that table, such as NOTE_ID. The database is left open
     * because deleteNote keeps using the same cached handle after this call.
     */
    private ArrayList<String> checkAndReturnImagePath(String where, String[] arg) {
        ArrayList<String> imagePath = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return imagePath;
        Cursor cursor = db.rawQuery("select " + TableItems.DIARY_TABLE_REF_IMAGEPATH + " from " + "noteImageData" + " where " + where, arg);
        if (cursor.moveToFirst()) {
            do {
                imagePath.add(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_REF_IMAGEPATH)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imagePath;
    }

    // dbType 0 merges the attached database into the current one, any other value replaces the current data
    public void attachDB(int dbType, CProgressDialog mProgress) {
        SQLiteDatabase db = this.getWritableDatabase();
        // ATTACH cannot run inside a transaction, so it comes before beginTransaction. Both files
        // must have the same column order, because every copy below uses SELECT *. noteDataBody
        // and databaseVersion are not copied in either branch.
        String sql = String.format("ATTACH DATABASE '%s' AS encryptedDiaryData;", AppConstant.getTempFileDir() + File.separator + SqliteOpenHelper.DATABASE_NAME);
        db.execSQL(sql);
        // One transaction, so a backup without these tables leaves the current data as it was.
        db.beginTransaction();
        try {
            if (dbType == Constants.merge_Status) {
                // REPLACE overwrites local rows whose primary key also appears in the backup and
                // keeps all other local rows. For example, local notes 1 and 2 plus backup notes 2
                // and 3 give notes 1, 2 (from the backup) and 3.
                sql = "REPLACE INTO noteData SELECT * FROM encryptedDiaryData.noteData;";
                db.execSQL(sql);
                sql = "REPLACE INTO noteImageData SELECT * FROM encryptedDiaryData.noteImageData;";
                db.execSQL(sql);
                sql = "REPLACE INTO noteTags SELECT * FROM encryptedDiaryData.noteTags;";
                db.execSQL(sql);
                sql = "REPLACE INTO noteCompositeTags SELECT * FROM encryptedDiaryData.noteCompositeTags;";
                db.execSQL(sql);
            } else {
                // Local rows are cleared first, so the plain INSERTs below only fail if the
                // attached file holds duplicate keys or lacks a table; the rollback restores them.
                sql = "DELETE FROM noteData";
                db.execSQL(sql);
                sql = "DELETE FROM noteImageData";
                db.execSQL(sql);
                sql = "DELETE FROM noteTags";
                db.execSQL(sql);
                sql = "DELETE FROM noteCompositeTags";
                db.execSQL(sql);
                sql = "INSERT INTO noteData SELECT * FROM encryptedDiaryData.noteData;";
                db.execSQL(sql);
                sql = "INSERT INTO noteImageData SELECT * FROM encryptedDiaryData.noteImageData;";
                db.execSQL(sql);
                sql = "INSERT INTO noteTags SELECT * FROM encryptedDiaryData.noteTags;";
                db.execSQL(sql);
                sql = "INSERT INTO noteCompositeTags SELECT * FROM encryptedDiaryData.noteCompositeTags;";
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Detach before starting GetData so the reload reads only the main database, and
            // after a failure too, so that the next restore can attach again.
            sql = "DETACH DATABASE encryptedDiaryData;";
            db.execSQL(sql);
        }
        // Runs only after the finally block completes without throwing. A context that is not an
        // Activity throws ClassCastException here.
        new GetData((Activity) mContext, mProgress).execute();
    }

    /**
     * Returns null when no database is available. The inner query groups the images of each note,
     * taking the smallest path as the cover and the row count as imgCount. The outer left join
     * adds the note's tag names joined with commas, and ifnull turns a note with no tags into ''.
     * For example, a note with images a.jpg and b.jpg and the tags Work and Home gives image_path
     * "a.jpg", imgCount 2 and tags such as "Work,Home". group_concat fixes no order.
     */
    public ArrayList<DiaryData> getAllNote() {
        ArrayList<DiaryData> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        String selectQuery = "SELECT t.*,ifnull(c.tags,'') tags FROM (" + "\n" +
                "select m.*,min(s.image_path)image_path,count(s.IMAGE_ID) imgCount from noteData m" + "\n" +
                "left join noteImageData s on m.NOTE_ID = s.NOTE_ID" + "\n" +
                "group by m.NOTE_ID" + "\n" +
                ") t" + "\n" +
                "LEFT JOIN (" + "\n" +
                "select group_concat(m.TAG_NAME) tags,NOTE_ID from noteCompositeTags s" + "\n" +
                "left join noteTags m on m.TAG_ID = s.TAG_ID" + "\n" +
                "group by note_id" + "\n" +
                ") c on c.note_id = t.note_id ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DiaryData data = new DiaryData();
                // NOTE_ID must hold a numeric string, or parseLong throws NumberFormatException.
                data.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_ID))));
                data.setTimestamp(cursor.getLong(cursor.getColumnIndex(TableItems.DIARY_TABLE_TIME)));
                // TITLE must be non-null, because trim is called on it directly.
                data.setTitle(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_TITLE)).trim());
                String body = cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_BODY));
                if (body == null)
                    body = "";
                data.setBody(body);
                int status = cursor.getInt(cursor.getColumnIndex(TableItems.DIARY_TABLE_BODY_DISPLAY_STATUS));
                data.setDisplay_status(status);
                // Display status 1 means BODY holds a checklist. Unchecked items come before the
                // marker "$separate$" and checked items after it, split on the whole "|uncheck|"
                // and "|check|". For example, "a|uncheck|b$separate$c|check|d" gives unchecked
                // ["a","b"] and a checked count of 2.
                if (status == Constants.check_list_status) {
                    String separator = "$separate$";
                    String[] bodyArray = StringUtils.splitByWholeSeparatorPreserveAllTokens(data.getBody(), separator);
                    if (bodyArray.length >= 1 && bodyArray[0] != null) {
                        String uncheckedPart = bodyArray[0];
                        String equalString = "|uncheck|";
                        String[] unCheck = StringUtils.splitByWholeSeparatorPreserveAllTokens(uncheckedPart, equalString);
                        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(unCheck));
                        data.setBodyItemArrayList(arrayList);
                    }
                    if (bodyArray.length >= 2 && bodyArray[1] != null) {
                        String checkedPart = bodyArray[1];
                        String equalString = "|check|";
                        String[] checkArray = StringUtils.splitByWholeSeparatorPreserveAllTokens(checkedPart, equalString);
                        List<String> arrayList = Arrays.asList(checkArray);
                        data.setCheckItemCount(arrayList.size());
                    }
                }
                data.setColor(cursor.getInt(cursor.getColumnIndex(TableItems.DIARY_TABLE_COLOR)));
                data.setImagePath(cursor.getString(cursor.getColumnIndex("image_path")));
                data.setImageCount(cursor.getInt(cursor.getColumnIndex("imgCount")));
                // The position starts at the first image only when the note has images; otherwise
                // it keeps DiaryData's default.
                if (data.getImageCount() > 0) {
                    data.setImageCurrentPos(1);
                }

                // column 8 holds the comma separated tag names
                String allTags = cursor.getString(8);
                // A note with no tags has '' here, and splitting that gives one empty string. The
                // length check therefore always passes, and such a note gets a one-element list
                // holding "".
                String[] tagList = allTags.split(",");
                if (tagList.length > 0) {
                    data.setTagList(new ArrayList<>(Arrays.asList(tagList)));
                }
                // Every note loaded here starts with status 0.
                data.setStatus(0);
                dataList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataList;
    }

    /**
     * Sets the image count and the first row's path on data only when the note has image rows;
     * otherwise data is left unchanged. Any exception is printed and swallowed.
     */
    public void getAllImageByID(DiaryData data, long id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null)
                return;
            Cursor cursor = db.rawQuery("SELECT * FROM "
                    + "noteImageData"
                    + " WHERE "
                    + TableItems.DIARY_TABLE_ID + " =? ", new String[]{String.valueOf(id)});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                data.setImageCount(cursor.getCount());
                if (cursor.getCount() > 0) {
                    data.setImagePath(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_REF_IMAGEPATH)));
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at most one string, and only when status is 0. group_concat always yields one row,
     * so a note with no items adds a null entry to the list.
     */
    public ArrayList<String> getBodyItemByString(long id, int status) {
        ArrayList<String> bodyArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return bodyArrayList;
        // Item texts are joined with "\b\n" into one string, in rank order: the subquery orders the
        // rows, as an ORDER BY after group_concat does not. The id is numeric and is concatenated
        // directly into the query.
        String selectQuery = "SELECT group_concat(" + TableItems.DIARY_ITEM + ",'" + "\b\n" + "')"
                + " from (select " + TableItems.DIARY_ITEM + " from " + "noteDataBody"
                + " where " + TableItems.DIARY_TABLE_ID + " = " + id
                + " ORDER BY " + TableItems.DIARY_ITEM_RANK + ")";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            String body = cursor.getString(0);
            if (status == 0) {
                Log.i(TAG, "getAllNote: " + body);
                bodyArrayList.add(body);
            }
        }
        cursor.close();
        db.close();
        return bodyArrayList;
    }

    /**
     * Returns null only when no database is available. Otherwise both keys 0 and 1 are always
     * present, each holding a list in ITEM_RANK order that may be empty.
     */
    public HashMap<Integer, ArrayList<BodyItemModel>> getAllBodyItems(long id, int displayState) {
        HashMap<Integer, ArrayList<BodyItemModel>> hashMap = new HashMap<>();
        ArrayList<BodyItemModel> bodyArrayList = new ArrayList<>();
        ArrayList<BodyItemModel> bodyArrayList1 = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        String selectQuery = "select * from noteDataBody where NOTE_ID =? order by " + TableItems.DIARY_ITEM_RANK;
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                BodyItemModel model = new BodyItemModel();
                model.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_BODY_ITEM_ID))));
                model.setNote_id(Long.parseLong(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_ID))));
                model.setItem(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_ITEM)));
                model.setRank(cursor.getInt(cursor.getColumnIndex(TableItems.DIARY_ITEM_RANK)));
                model.setStatus(cursor.getInt(cursor.getColumnIndex(TableItems.DIARY_BODY_STATUS)));
                model.setCursorVisible(false);
                model.setDisplayStatus(displayState);
                // Items with status 1 use view type 3 and go under key 1. All others use view type 1
                // and go under key 0.
                if (model.getStatus() == 1) {
                    model.setViewType(3);
                    bodyArrayList1.add(model);
                } else {
                    model.setViewType(1);
                    bodyArrayList.add(model);
                }
            } while (cursor.moveToNext());
        }
        hashMap.put(1, bodyArrayList1);
        hashMap.put(0, bodyArrayList);
        cursor.close();
        db.close();
        return hashMap;
    }

    /**
     * Tags whose name is null are skipped. Returns null only when no database is available.
     */
    public ArrayList<TagModel> getAllTag() {
        ArrayList<TagModel> tagList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        String selectQuery = "select * from noteTags";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                TagModel data = new TagModel();
                data.setTagId(Long.parseLong(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_TAG_ID))));
                data.setTagName(cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_TAG_NAME)));
                if (cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_TAG_NAME)) != null)
                    tagList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tagList;
    }

    /**
     * The name match ignores case, so "work" finds a tag stored as "Work". Returns that tag's id,
     * or -1 when there is no match or no database.
     */
    public long checkTag(String tagName) {
        long tagId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return tagId;
        String selectQuery = "select " + TableItems.DIARY_TABLE_TAG_ID + " from " + TableItems.DIARY_NOTE_TAG_TABLE_NAME
                + " where " + TableItems.DIARY_TABLE_TAG_NAME + " =? COLLATE NOCASE";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tagName});
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(TableItems.DIARY_TABLE_TAG_ID));
            tagId = Long.parseLong(id);
        }
        cursor.close();
        db.close();
        return tagId;
    }

    /**
     * Counts how many notes use this tag. -1 means no database, and 0 means the tag has no links.
     */
    public int checkTagInCompo(long id) {
        int total = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return total;
        String selectQuery = "select count(*) from noteCompositeTags where " + TableItems.DIARY_TABLE_TAG_ID + " =?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return total;
    }

    /**
     * Removes only the row in noteTags; any links in noteCompositeTags stay. Returns the number of
     * tag rows deleted.
     */
    public int deleteTagInFromMain(long id) {
        int total = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return total;
        total = db.delete(TableItems.DIARY_NOTE_TAG_TABLE_NAME, TableItems.DIARY_TABLE_TAG_ID + "=?", new String[]{String.valueOf(id)});
        db.close();
        return total;
    }

    /**
     * Removes one tag-to-note link and returns true only if a row was removed.
     */
    public boolean deleteTagInDb(long tagId, long id) {
        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return false;
        int total = db.delete(TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME, TableItems.DIARY_TABLE_TAG_ID + "=? AND " + TableItems.DIARY_TABLE_ID + "=?", new String[]{String.valueOf(tagId), String.valueOf(id)});
        if (total > 0)
            result = true;
        db.close();
        return result;
    }

    /**
     * Deletes the tag's links first and then the tag row itself. Returns the number of tag rows
     * deleted, usually 0 or 1, or -1 when there is no database.
     */
    public int deleteTagAll(long tagId) {
        int total = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return total;
        db.delete(TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME, TableItems.DIARY_TABLE_TAG_ID + "=?", new String[]{String.valueOf(tagId)});
        total = db.delete(TableItems.DIARY_NOTE_TAG_TABLE_NAME, TableItems.DIARY_TABLE_TAG_ID + "=?", new String[]{String.valueOf(tagId)});
        db.close();
        return total;
    }

    /**
     * The WHERE condition on m makes the left join act as an inner join, so only names of tags
     * linked to this note are returned.
     */
    public ArrayList<String> getAllTagById(long id) {
        ArrayList<String> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        String selectQuery = "select s." + TableItems.DIARY_TABLE_TAG_NAME + " from " +
                TableItems.DIARY_NOTE_TAG_TABLE_NAME + " s left join " + TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME +
                " m where s." + TableItems.DIARY_TABLE_TAG_ID + " = m." + TableItems.DIARY_TABLE_TAG_ID +
                " and m." + TableItems.DIARY_TABLE_ID + " = ?;";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                dataList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataList;
    }

    // check == false creates a new tag and links it, otherwise links the existing tagId to the note
    public long addTagInDb(String tagName, long tagId, long noteId, boolean check) {
        // Both branches return the timestamp taken in this call. In the linking branch that value
        // is not the tagId that was passed in.
        long item_id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return item_id;
        item_id = System.currentTimeMillis();
        if (check == false) {
            ContentValues values = new ContentValues();
            values.put(TableItems.DIARY_TABLE_TAG_ID, item_id);
            values.put(TableItems.DIARY_TABLE_TAG_NAME, tagName);
            db.insert(TableItems.DIARY_NOTE_TAG_TABLE_NAME, null, values);
            ContentValues linkValues = new ContentValues();
            linkValues.put(TableItems.DIARY_TABLE_TAG_ID, item_id);
            linkValues.put(TableItems.DIARY_TABLE_ID, noteId);
            db.insert(TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME, null, linkValues);
        } else {
            ContentValues values = new ContentValues();
            values.put(TableItems.DIARY_TABLE_TAG_ID, tagId);
            values.put(TableItems.DIARY_TABLE_ID, noteId);
            db.insert(TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME, null, values);
        }
        db.close();
        return item_id;
    }

    /**
     * The same millisecond value becomes both NOTE_ID and TIME, so a new note's id equals its
     * creation time. These two keys are added to the caller's ContentValues, and any TIME already
     * there is overwritten. Returns -1 if the insert fails.
     */
    public long addNoteInDb(ContentValues values) {
        long item_id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return item_id;
        item_id = System.currentTimeMillis();
        values.put(TableItems.DIARY_TABLE_ID, item_id);
        values.put(TableItems.DIARY_TABLE_TIME, item_id);
        long id = db.insert(TableItems.DIARY_NOTE_TABLE_NAME, null, values);
        if (id == -1) {
            db.close();
            return -1;
        }
        db.close();
        return item_id;
    }

    /**
     * values must already hold NOTE_ID and IMAGE_PATH. Two images added in the same millisecond
     * get the same IMAGE_ID, so the second insert returns -1.
     */
    public long addAllImage(ContentValues values) {
        long imageId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return imageId;
        imageId = System.currentTimeMillis();
        values.put(TableItems.DIARY_TABLE_REF_IMAGE_ID, imageId);
        long id = db.insert(TableItems.DIARY_IMAGES_TABLE_NAME, null, values);
        if (id == -1) {
            db.close();
            return -1;
        }
        return imageId;
    }

    /**
     * Builds note columns without NOTE_ID, for use with updateNoteInDb or addNoteInDb; the latter
     * replaces TIME with the creation time. The database is opened only so the method can return
     * null when it is unavailable.
     */
    public ContentValues dataContentValue(DiaryData diaryData) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        ContentValues values = new ContentValues();
        values.put(TableItems.DIARY_TABLE_TIME, diaryData.getTimestamp());
        values.put(TableItems.DIARY_TABLE_TITLE, diaryData.getTitle());
        values.put(TableItems.DIARY_TABLE_BODY, diaryData.getBody());
        values.put(TableItems.DIARY_TABLE_BODY_DISPLAY_STATUS, diaryData.getDisplay_status());
        values.put(TableItems.DIARY_TABLE_COLOR, diaryData.getColor());
        db.close();
        return values;
    }


    /**
     * Deletes image rows matched by the caller's clause on noteImageData and returns the number
     * deleted. The files on disk are left as they are.
     */
    public int deleteImageById(String where, String[] arg) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        int count = db.delete(TableItems.DIARY_IMAGES_TABLE_NAME, where, arg);
        db.close();
        return count;
    }


    /**
     * The same where clause is run against all four tables, so it must only name a column that
     * every one of them has, such as NOTE_ID. Image paths are read first, because their rows are
     * gone after the delete. Links, images, body items and files are removed, and the database is
     * closed, only when exactly one note row was deleted.
     */
    public int deleteNote(String where, String[] arg) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        ArrayList<String> imagesPaths = checkAndReturnImagePath(where, arg);
        int numDeleted = db.delete(TableItems.DIARY_NOTE_TABLE_NAME, where, arg);
        if (numDeleted == 1) {
            db.delete(TableItems.DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME, where, arg);
            int deletedImages = db.delete(TableItems.DIARY_IMAGES_TABLE_NAME, where, arg);
            db.delete(TableItems.DIARY_BODY_TABLE_NAME, where, arg);
            if (deletedImages > 0 && imagesPaths.size() > 0) {
                for (String path : imagesPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            db.close();
        }
        return numDeleted;
    }


    public int updateNoteInDb(long id, ContentValues values, String where, String[] arg) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        // Rows are chosen only by where and arg, and the method returns the number of rows
        // changed.
        int rows = db.update(TableItems.DIARY_NOTE_TABLE_NAME, values, where, arg);
        db.close();
        Log.i(TAG, "updateNoteInDb: " + rows);
        return rows;
    }

    /**
     * The ITEM column is compared ignoring case and stored as text. Any other column, such as
     * ITEM_RANK or STATUS, expects an Integer, and a different type throws ClassCastException at
     * the cast. Rows are matched by ITEM_ID alone, with no check on NOTE_ID.
     */
    public int updateAnyOfBodyText(String columnName, Object data, long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        ContentValues values = new ContentValues();
        if (columnName.equalsIgnoreCase(TableItems.DIARY_ITEM)) {
            values.put(columnName, String.valueOf(data));
        } else {
            values.put(columnName, (int) data);
        }
        int rows = db.update(TableItems.DIARY_BODY_TABLE_NAME, values, TableItems.DIARY_BODY_ITEM_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
        return rows;
    }

    /**
     * Deletes by ITEM_ID alone and returns the number of rows removed.
     */
    public int deleteBodyText(long item_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        int rows = db.delete(TableItems.DIARY_BODY_TABLE_NAME, TableItems.DIARY_BODY_ITEM_ID + " =?", new String[]{String.valueOf(item_id)});
        return rows;
    }

    private void insertDataBaseVersion(int version, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put(TableItems.DATABASE_VERSION_TABLE_NAME, version);
        db.insert(TableItems.DATABASE_VERSION_TABLE, null, values);
    }

    /**
     * The new item's ITEM_ID is the current millisecond, and its rank and status are copied from
     * the model. Returns that id, or -1 if the insert fails.
     */
    public long addBodyText(long noteId, BodyItemModel bodyItemModel) {
        long insertId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return insertId;
        ContentValues values = new ContentValues();
        insertId = System.currentTimeMillis();
        values.put(TableItems.DIARY_BODY_ITEM_ID, insertId);
        values.put(TableItems.DIARY_TABLE_ID, noteId);
        values.put(TableItems.DIARY_ITEM, bodyItemModel.getItem());
        values.put(TableItems.DIARY_ITEM_RANK, bodyItemModel.getRank());
        values.put(TableItems.DIARY_BODY_STATUS, bodyItemModel.getStatus());
        long id = db.insert(TableItems.DIARY_BODY_TABLE_NAME, null, values);
        if (id == -1) {
            db.close();
            return -1;
        }
        db.close();
        return insertId;
    }

    public ArrayList<Date> getDateListByMonthAndYear(int month, int year) {
        ArrayList<Date> dates = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return null;
        String monthVal = String.valueOf(month);
        // strftime('%m') yields two digits, so months 1 to 9 are padded to match; for example,
        // month 3 becomes "03".
        if (month <= 9) {
            monthVal = "0" + month;
        }
        // TIME is in milliseconds, so it is divided by 1000 for 'unixepoch' and read in local
        // time. Grouping by day of month gives one row for each day that has at least one note,
        // and the TIME taken for that day comes from any one of its rows. The count is not read.
        String selectQuery = "select time,count(*) " + " from " + TableItems.DIARY_NOTE_TABLE_NAME + "\n"
                + "where strftime('%m', date(time/1000,'unixepoch','localtime')) =? " + "and " + " strftime('%Y', date(time/1000,'unixepoch','localtime')) =?" + " group by strftime('%d', date(time/1000,'unixepoch','localtime'))";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{monthVal, String.valueOf(year)});
        if (cursor.moveToFirst()) {
            do {
                Date date = new Date();
                date.setTime(cursor.getLong(cursor.getColumnIndex(TableItems.DIARY_TABLE_TIME)));
                dates.add(date);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dates;
    }

}
