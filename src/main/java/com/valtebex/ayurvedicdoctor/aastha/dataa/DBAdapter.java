/*
 * Keeps downloaded posts (post id, date, link, title, content, header image) in a table of its own
 * SQLite database. The constructor opens the database at once, so methods work right after
 * construction, and close() releases it. The post's own id text is the key for existence checks,
 * updates and deletes, while _id is the local autoincrement key read by getDataValue.
 * getFileArrayList reads every row through fetchAllData into DataaPojo objects and closes the
 * cursor. fetchDataByPostId instead hands back an open cursor that the caller owns.
 */
package com.valtebex.ayurvedicdoctor.aastha.dataa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valtebex.ayurvedicdoctor.DataaPojo;

import java.util.ArrayList;

public class DBAdapter {
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "DBAdapter";
    private static final String DATABASE_NAME = "health";
    private static final String SQLITE_TABLE = "f3json";

    /**
     * Public so callers can read columns by name from the cursor returned by fetchDataByPostId.
     */
    public static final String ROW_ID = "_id";
    public static final String POST_ID = "id";
    public static final String POST_DATE = "date";
    public static final String POST_LINK = "link";
    public static final String POST_TITLE = "title";
    public static final String POST_CONTENT = "content";
    public static final String POST_HEADER = "header_image";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * id, date, title and content are NOT NULL, so addData with null for any of them returns -1;
     * id has no unique constraint, so duplicate post ids are possible.
     */
    static final String DATABASE_CREATE_QUERY = "CREATE TABLE if not exists "
            + SQLITE_TABLE
            + " (" +
            ROW_ID
            + " integer PRIMARY KEY autoincrement," +
            POST_ID
            + " text not null," +
            POST_DATE
            + " text not null," +
            POST_LINK
            + " text," +
            POST_TITLE
            + " text not null," +
            POST_CONTENT
            + " text not null," +
            POST_HEADER
            + " text );";

    private final Context mCtx;

    /**
     * Same pattern as the other adapter: create on first open, drop and recreate on any version
     * change.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, "post adapter - " + DATABASE_CREATE_QUERY);
            db.execSQL(DATABASE_CREATE_QUERY);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Dropping the table loses every stored post; they must be fetched and added again.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

    public DBAdapter(Context ctx) {
        this.mCtx = ctx;
        // Opening here means a database that cannot be opened makes the constructor throw.
        open();
    }

    void open() throws SQLException {
        Log.i("-----", "---------- DataDbAdapter open() -----------");
        mDbHelper = new DatabaseHelper(mCtx);
        // A second call replaces mDbHelper and mDb with a fresh helper and connection.
        mDb = mDbHelper.getWritableDatabase();
    }

    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * The id is bound as a parameter. A null argument goes through String.valueOf(Object) and
     * becomes the text "null", so it looks for a post whose id is literally "null".
     */
    public boolean CheckIsDataPresent(String fieldValue) {
        Log.i(getClass().getName(), " CheckIsDataPresent fieldValue= " + fieldValue);
        String count = "Select " + POST_DATE + " from " + SQLITE_TABLE + " where " + POST_ID + " = ?";
        Cursor mcursor = mDb.rawQuery(count, new String[]{String.valueOf(fieldValue)});
        if (mcursor.getCount() > 0) {
            Log.i(getClass().getName(), "for fieldValue=" + fieldValue + ", CheckIsDataPresent = false ");
            mcursor.close();
            return true;
        } else {
            mcursor.close();
            Log.i(getClass().getName(), " CheckIsDataPresent = true ");
            return false;
        }
    }

    /**
     * Looks up the post id by _id and returns "" when no row has that id.
     */
    public String getDataValue(int fieldValue) {
        Log.i(getClass().getName(), " -------- CheckIsDataPresent fieldValue= " + fieldValue);
        String value = "";
        Cursor cursor = mDb.rawQuery("SELECT " + POST_ID + " FROM " + SQLITE_TABLE + " WHERE " + ROW_ID + " =?", new String[]{"" + fieldValue});
        // The finally block closes the cursor even if reading the column throws.
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex(POST_ID));
            }
        } finally {
            cursor.close();
        }
        return value;
    }

    /**
     * Rows are matched by post id, not _id, and every row carrying that id is rewritten; the
     * return value counts them, so 0 means the post is not stored.
     */
    public int UpdateData(String fieldID, String fieldDate, String fieldLink, String fieldTitle, String fieldContent, String fieldHeaderImage) {
        Log.i(getClass().getName(), "--------- CheckIsDataPresent  postID= " + fieldID);
        int status = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(POST_ID, fieldID);
        initialValues.put(POST_DATE, fieldDate);
        initialValues.put(POST_LINK, fieldLink);
        initialValues.put(POST_TITLE, fieldTitle);
        initialValues.put(POST_CONTENT, fieldContent);
        initialValues.put(POST_HEADER, fieldHeaderImage);
        status = mDb.update(SQLITE_TABLE, initialValues,
                POST_ID + " = ?", new String[]{String.valueOf(fieldID)});
        return status;

    }

    /**
     * Nothing stops a second row with the same post id; CheckIsDataPresent or UpdateData returning
     * 0 is how a caller can tell the post is new. Returns the new _id, or -1 on failure.
     */
    public long addData(String fieldID, String fieldDate, String fieldLink, String fieldTitle, String fieldContent, String fieldHeaderImage) {
        Log.i(getClass().getName(), "-------------- addData postID= " + fieldDate);
        ContentValues initialValues = new ContentValues();
        initialValues.put(POST_ID, fieldID);
        initialValues.put(POST_DATE, fieldDate);
        initialValues.put(POST_LINK, fieldLink);
        initialValues.put(POST_TITLE, fieldTitle);
        initialValues.put(POST_CONTENT, fieldContent);
        initialValues.put(POST_HEADER, fieldHeaderImage);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    public boolean deleteAllData() {
        int doneDelete;
        // A null where clause deletes every row; the result is true only when something was
        // removed.
        doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    public boolean deleteOneData(String postID) {
        int doneDelete;
        // Removes every row with that post id, so duplicates go together.
        doneDelete = mDb.delete(SQLITE_TABLE, POST_ID + " = ?",
                new String[]{String.valueOf(postID)});
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * Returns null, not an empty cursor, when postId is empty, so callers must check for null. A
     * null postId throws. The id column is not selected. A non-null cursor starts on the first
     * row and the caller must close it.
     */
    public Cursor fetchDataByPostId(String postId) throws SQLException {
        Log.i(TAG, "---------- postId - " + postId);
        Cursor mCursor = null;
        if (postId.length() > 0) {
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{ROW_ID, POST_DATE, POST_LINK, POST_TITLE, POST_CONTENT, POST_HEADER},
                    POST_ID + " = ?", new String[]{postId}, null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * The rows arrive in whatever order SQLite returns them, since fetchAllData has no ORDER BY;
     * the cursor is closed before the list is returned.
     */
    public ArrayList<DataaPojo> getFileArrayList() {
        Log.i("-----", "---------- getFileList() in db -----------");
        Cursor cursor = fetchAllData();
        Log.i("-----", "---------- cursor in getFileList() db - " + cursor);
        ArrayList<DataaPojo> resultList = new ArrayList<>();
        Log.e("-----------", "  getFileList Cursor size" + cursor.getCount());
        // Rewinds so the loop starts at the first row.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // One DataaPojo per row: the loop copies the current row, then advances, getCount
            // times.
            for (int i = 0; i < cursor.getCount(); i++) {
                Log.e("------------", "-------- getFileList in loop --------");
                DataaPojo dbPojo = new DataaPojo();
                dbPojo.setDb_row_id(cursor.getString(cursor.getColumnIndexOrThrow(ROW_ID)));
                dbPojo.setPost_id(cursor.getString(cursor.getColumnIndexOrThrow(POST_ID)));
                dbPojo.setDate(cursor.getString(cursor.getColumnIndexOrThrow(POST_DATE)));
                dbPojo.setLink(cursor.getString(cursor.getColumnIndexOrThrow(POST_LINK)));
                dbPojo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(POST_TITLE)));
                dbPojo.setContent(cursor.getString(cursor.getColumnIndexOrThrow(POST_CONTENT)));
                dbPojo.setHeader_image(cursor.getString(cursor.getColumnIndexOrThrow(POST_HEADER)));
                resultList.add(dbPojo);
                cursor.moveToNext();
                Log.e("-----------", "---------- getFileList in loop  resultList.add(dbPojo); ---------");
            }
        }
        cursor.close();
        Log.e("-----------", "  getFileList Cursor size" + resultList.size());
        return resultList;

    }

    private Cursor fetchAllData() {
        Log.i("-----", "---------- fetchAllData() in db -----------");
        // Selects all seven columns, so each getColumnIndexOrThrow lookup in getFileArrayList
        // finds its column.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{
                ROW_ID,
                POST_ID,
                POST_DATE,
                POST_LINK,
                POST_TITLE,
                POST_CONTENT,
                POST_HEADER
        }, null, null, null, null, null);
        Log.i("-----", "---------- mCursor in fetchAllData() -----------" + mCursor);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


    public void insertSomeData() {
    }

}
