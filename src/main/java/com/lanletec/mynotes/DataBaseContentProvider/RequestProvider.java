/*
 * Exposes two SQLite tables, note rows and note image rows, to other components through content
 * URIs. A static UriMatcher maps each incoming URI to one of four codes: a whole table, or a table
 * plus a numeric id. The query, insert and update methods branch on that code. Writes go through
 * helper methods on SqliteOpenHelper, created in onCreate, and each successful write notifies the
 * content resolver so observers of the URI can reload.
 */
package com.lanletec.mynotes.DataBaseContentProvider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;

public class RequestProvider extends ContentProvider {

    public static final String PROVIDER_NAME = "com.lanletec.mynotes";
    public static final Uri CONTENT_URI = Uri.parse("content://" + PROVIDER_NAME + "/noteData");
    public static final Uri CONTENT_IMAGE_URI = Uri.parse("content://" + PROVIDER_NAME + "/noteImageData");


    /**
     * Match codes returned by uriMatcher; odd codes select a whole table, even codes a single row
     * by its trailing id.
     */
    private static final int GETNOTEDATA = 1;
    private static final int GETNOTEDATA_BYID = 2;
    private static final int GETNOTEImagedata = 3;
    private static final int GETNOTEImagedata_BYID = 4;


    private static final UriMatcher uriMatcher;


    static{
        // NO_MATCH is the code returned for the root and for any unregistered path, so such URIs
        // fall to the default branches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(PROVIDER_NAME, "noteData" , GETNOTEDATA);
        // The # wildcard only matches a numeric segment, so "noteData/abc" yields NO_MATCH.
        uriMatcher.addURI(PROVIDER_NAME, "noteData/#" , GETNOTEDATA_BYID);
        uriMatcher.addURI(PROVIDER_NAME, "noteImageData" , GETNOTEImagedata);
        uriMatcher.addURI(PROVIDER_NAME, "noteImageData/#" , GETNOTEImagedata_BYID);


    }

    SqliteOpenHelper mDbHelper;
    Uri uri= ContentUris.withAppendedId(CONTENT_URI,2);



    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The URI is only used for notification; which rows are deleted is decided by selection
        // and selectionArgs alone.
        int count = mDbHelper.deleteNote(selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (uriMatcher.match(uri)){

            // Only the two whole-table codes accept inserts; any other match falls out of the
            // switch and returns null.
            case GETNOTEImagedata:

                try{


                    long row = mDbHelper.addAllImage(values);

                    Uri _uri = ContentUris.withAppendedId(CONTENT_IMAGE_URI, row);
                    getContext().getContentResolver().notifyChange(_uri, null);
                    return _uri;

                }catch (Exception e){

                    // Any exception from the helper is swallowed and reported to the caller only
                    // as a null URI.
                    return null;
                }

            case GETNOTEDATA: try{
                long row = mDbHelper.addNoteInDb(values);

                uri = ContentUris.withAppendedId(CONTENT_URI, row);
                getContext().getContentResolver().notifyChange(uri, null);
                return uri;
            }
                catch(Exception e){
                    return null;
                }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The helper is created here, before any other call, because every other method
        // dereferences mDbHelper.
        mDbHelper = new SqliteOpenHelper(context);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {

            case GETNOTEDATA:
                qb.setTables("noteData");
                break;

            case GETNOTEDATA_BYID:
                qb.setTables("noteData");
                // The id filter is ANDed with any caller selection, so "noteData/5" with selection
                // "TITLE=?" returns only rows matching both.
                qb.appendWhere("NOTE_ID=" + uri.getLastPathSegment());
                break;

            case GETNOTEImagedata:
                qb.setTables("noteImageData");
                break;
            case GETNOTEImagedata_BYID:
                qb.setTables("noteImageData");
                qb.appendWhere("NOTE_ID=" + uri.getLastPathSegment());
                break;
            default:
                return null;
        }

        c = qb.query(mDbHelper.getReadableDatabase(),
                projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the cursor on the requested URI lets the notifyChange calls in the write
        // methods tell its observers to requery.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = -1;

        switch (uriMatcher.match(uri)) {

            case GETNOTEDATA_BYID: {

                // Path segment 0 is "noteData" and segment 1 is the numeric id guaranteed by the #
                // pattern; for any other URI, id stays -1 and is passed to the helper as is.
                id = Long.parseLong(uri.getPathSegments().get(1));


            }
        }


        int count = mDbHelper.updateNoteInDb(id, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
