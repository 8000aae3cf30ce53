/*
 * Holds the table and column names shared with the SQL in SqliteOpenHelper. The values must match
 * the schema created in its onCreate, because queries built from these strings and the tables
 * created there refer to the same names.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

public class TableItems {

    public static final String DATABASE_VERSION_TABLE = "databaseVersion";
    /**
     * Despite its name, this is the only column of the databaseVersion table, written once by
     * insertDataBaseVersion.
     */
    public static final String DATABASE_VERSION_TABLE_NAME = "DATABASE_VERSION_NAME";

    /**
     * NOTE_ID is the column that ties body items, images and tag links to a note, and deleteNote
     * relies on it existing in each of those tables.
     */
    public static final String DIARY_TABLE_ID = "NOTE_ID";  //TEXT
    public static final String DIARY_TABLE_TIME = "TIME";   //NUMERIC
    public static final String DIARY_TABLE_TITLE = "TITLE"; //TEXT
    public static final String DIARY_TABLE_DATE = "DATE";
    public static final String DIARY_TABLE_BODY = "BODY";   //TEXT
    public static final String DIARY_TABLE_BODY_DISPLAY_STATUS = "BODY_DISPLAY_STATUS";   //INTEGER
    public static final String DIARY_TABLE_REF_IMAGE_ID = "IMAGE_ID"; //TEXT with id
    public static final String DIARY_TABLE_REF_IMAGEPATH = "IMAGE_PATH"; //TEXT with image path
    public static final String DIARY_TABLE_COLOR = "COLOR"; //INTEGER

    public static final String DIARY_NOTE_TABLE_NAME = "noteData";
    public static final String DIARY_TABLE_TAG_ID = "TAG_ID"; //TEXT for tag
    public static final String DIARY_TABLE_TAG_NAME = "TAG_NAME"; //TEXT for tag
    public static final String DIARY_NOTE_TAG_TABLE_NAME = "noteTags";
    public static final String DIARY_NOTE_TAG_COMPOSITE_TABLE_NAME = "noteCompositeTags";
    public static final String DIARY_TABLE_REF_IMAGE = "REFIMAGE";
    public static final String DIARY_TABLE_LOCATION = "LOCATION";

    public static final String DIARY_IMAGES_TABLE_NAME = "noteImageData";

    public static final String DIARY_BODY_TABLE_NAME = "noteDataBody";
    public static final String DIARY_BODY_ITEM_ID = "ITEM_ID";
    public static final String DIARY_BODY_STATUS = "STATUS";
    public static final String DIARY_ITEM = "ITEM";
    public static final String DIARY_ITEM_RANK = "ITEM_RANK";


    public static final String TAG = "SettingsProvider";
    /**
     * SqliteOpenHelper does not read this value; it opens the database with its own
     * DATABASE_VERSION of 1.
     */
    public static final int DATABASE_VERSION = 56;


}
