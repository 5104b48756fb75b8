/*
 * Stores app content rows (category, subcategory, type, head, description, url) in one SQLite
 * table, through a nested SQLiteOpenHelper that creates the table on first open and drops and
 * recreates it when the version changes. Callers must call open() before any query, because mDb is
 * set only there, and close() releases the helper. Rows are added with addData and rewritten by
 * _id with UpdateData. fetchDataByType returns a live cursor placed on the first row. The list
 * methods go through the private fetchAllData into getArrayListFromCursor, which copies each row
 * into an AppDataUpdatesPojo and closes the cursor.
 */
package com.valtebex.ayurvedicdoctor.aastha.dataa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class AppDataDBAdapter {
    /**
     * Raising this makes the helper call onUpgrade on the next open, which deletes every stored
     * row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "AppDataDBAdapter";
    private static final String DATABASE_NAME = "db_app_data";
    private static final String SQLITE_TABLE = "app_data";
    /**
     * Autoincrement primary key; getDataValue, UpdateData and deleteOneData address rows by this
     * value.
     */
    private static final String KEY_POST_ROWID = "_id";
    private static final String KEY_POST_CATEGORY = "catname";
    private static final String KEY_POST_SUB_CAT_NAME = "subcatname";
    private static final String KEY_POST_TYPE = "type";
    private static final String KEY_POST_HEAD = "head";
    private static final String KEY_POST_DESC = "desc";
    private static final String KEY_POST_URL = "url";
    /**
     * Both stay null until open() runs; every method except close and deleteAllData uses mDb
     * without a null check.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    /**
     * catname and subcatname are NOT NULL, so addData with null for either fails and insert
     * returns -1; "if not exists" keeps a repeated create harmless.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists "
            + SQLITE_TABLE
            + " (" +
            KEY_POST_ROWID
            + " integer PRIMARY KEY autoincrement," +
            KEY_POST_CATEGORY
            + " text not null," +
            KEY_POST_SUB_CAT_NAME
            + " text not null," +
            KEY_POST_TYPE
            + " text," +
            KEY_POST_HEAD
            + " text," +
            KEY_POST_DESC
            + " text," +
            KEY_POST_URL
            + " text" +
            ")";
    private final Context mCtx;

    /**
     * onCreate runs only when the database file has no schema yet, so a changed DATABASE_CREATE
     * reaches existing installs only through a version bump.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // The table is dropped rather than migrated, so all content must be loaded again after
            // an upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }
    public AppDataDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        // getWritableDatabase creates the file and runs onCreate on first use, and throws if the
        // database cannot be opened.
        mDb = mDbHelper.getWritableDatabase();
    }

    public void close() {
        // The null check lets close be called even when open() never ran.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public void insertSomeData(){
    }

    public boolean CheckIsDataPresent(int fieldValue) {
        Log.i(getClass().getName(), " CheckIsDataPresent  fieldValue= " + fieldValue);
        // The number is joined into the SQL unquoted; because subcatname has text affinity, 5 is
        // compared as the text "5", so a row with subcatname "5" makes this return true.
        String count = "Select " + KEY_POST_SUB_CAT_NAME + " from " + SQLITE_TABLE + " where " + KEY_POST_SUB_CAT_NAME + " = " + fieldValue;
        Cursor mcursor;
        mcursor = mDb.rawQuery(count, null);
        // Any matching row counts; the cursor is closed on both branches before returning.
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

    public String getDataValue(int fieldValue) {
        Log.i(getClass().getName(), " CheckIsDataPresent  fieldValue= " + fieldValue);
        String value = "";
        // Here the number is bound as the text of _id, e.g. 3 becomes "3". try-with-resources
        // closes the cursor, and "" is returned when no row has that id.
        try (Cursor cursor = mDb.rawQuery("SELECT " + KEY_POST_SUB_CAT_NAME + " FROM " + SQLITE_TABLE + " WHERE " + KEY_POST_ROWID + " =?", new String[]{"" + fieldValue})) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex(KEY_POST_SUB_CAT_NAME));
            }
        }
        return value;
    }





    /**
     * Overwrites all six content columns of the row whose _id equals rowId and returns the number
     * of rows changed, so 0 means no such row.
     */
    public int UpdateData(String rowId, String fieldCatName, String fieldSubCatName, String fieldType, String fieldHead, String fieldDesc, String fieldURL) {
        Log.i(getClass().getName(), "---------- UpdateData data id = " + rowId);
        int status = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_POST_CATEGORY, fieldCatName);
        initialValues.put(KEY_POST_SUB_CAT_NAME, fieldSubCatName);
        initialValues.put(KEY_POST_TYPE, fieldType);
        initialValues.put(KEY_POST_HEAD, fieldHead);
        initialValues.put(KEY_POST_DESC, fieldDesc);
        initialValues.put(KEY_POST_URL, fieldURL);
        status = mDb.update(SQLITE_TABLE, initialValues,
                KEY_POST_ROWID + " = ?", new String[]{String.valueOf(rowId)});
        return status;
    }

    /**
     * Returns the new _id, or -1 when SQLite rejects the row, for example when catname or
     * subcatname is null.
     */
    public long addData(String fieldCatName, String fieldSubCatName, String fieldType, String fieldHead, String fieldDesc, String fieldURL) {
        Log.i(TAG, "---------- addData() started ------------");
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_POST_CATEGORY, fieldCatName);
        initialValues.put(KEY_POST_SUB_CAT_NAME, fieldSubCatName);
        initialValues.put(KEY_POST_TYPE, fieldType);
        initialValues.put(KEY_POST_HEAD, fieldHead);
        initialValues.put(KEY_POST_DESC, fieldDesc);
        initialValues.put(KEY_POST_URL, fieldURL);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    /**
     * Returns true only when at least one row was removed, so an empty table and an adapter that
     * was never opened both give false.
     */
    public boolean deleteAllData() {
        int doneDelete = 0;
        if (mDb != null) {
            Log.i(TAG, "---------- mDB is not null ------------");
            doneDelete = mDb.delete(SQLITE_TABLE, null, null);
            Log.w(TAG, " -- size : " + Integer.toString(doneDelete));
        } else {
            Log.i(TAG, "---------- mDB is null ------------");
        }
        return doneDelete > 0;
    }

    /**
     * rowID is joined into the where clause as an integer; true means a row with that _id existed
     * and was removed.
     */
    public boolean deleteOneData(int rowID) {
        int doneDelete = 0;
        doneDelete = mDb.delete(SQLITE_TABLE, KEY_POST_ROWID + " = "
                + rowID, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * Filters on the type column. An empty type returns every row. Otherwise it
     * matches any type containing the text: "oil" matches "hair oil". % and _ inside type also act
     * as wildcards. DISTINCT merges identical rows. A null type throws. The cursor starts on the
     * first row and the caller must close it.
     */
    public Cursor fetchDataByType(String type) throws SQLException {
        Log.i(TAG, "----------type : " + type);
        Cursor mCursor = null;
        if (type.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_POST_CATEGORY, KEY_POST_SUB_CAT_NAME, KEY_POST_TYPE, KEY_POST_HEAD, KEY_POST_DESC, KEY_POST_URL},
                    null, null, null, null, null);
        } else {
            // Neither branch selects _id, so this cursor cannot be passed to
            // getArrayListFromCursor, whose lookup of _id would throw.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_POST_CATEGORY, KEY_POST_SUB_CAT_NAME, KEY_POST_TYPE, KEY_POST_HEAD, KEY_POST_DESC, KEY_POST_URL},
                    KEY_POST_TYPE + " like ?", new String[]{"%" + type + "%"}, null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * All rows, ordered by catname descending, as a list; the cursor is closed inside the helper.
     */
    public ArrayList<AppDataUpdatesPojo> getAllDataInArrayList() {
        Cursor cursor = fetchAllData(null);
        Log.e("-----------", "  getFileList Cursor size" + cursor.getCount());
        return getArrayListFromCursor(cursor);
    }

    /**
     * Unlike fetchDataByType this matches type exactly, so "oil" does not return "hair oil"; a
     * null type returns every row.
     */
    public ArrayList<AppDataUpdatesPojo> getFilteredDataInArrayList(String type) {
        Cursor cursor = fetchAllData(type);
        Log.e("-----------", "  getFileList Cursor size" + cursor.getCount());
        return getArrayListFromCursor(cursor);
    }

    /**
     * The cursor must hold all seven columns including _id, or getColumnIndexOrThrow throws
     * IllegalArgumentException. The cursor is closed here, so the caller must not use it
     * afterwards.
     */
    private ArrayList<AppDataUpdatesPojo> getArrayListFromCursor(Cursor cursor) {
        ArrayList<AppDataUpdatesPojo> resultList = new ArrayList<>();
        Log.e("-----------", "  getFileList Cursor size" + cursor.getCount());
        // Rewinds so copying starts at the first row whatever the cursor's earlier position.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Runs getCount times, advancing once per row, so a 3-row cursor gives 3 pojos in
            // cursor order.
            for (int i = 0; i < cursor.getCount(); i++) {
                Log.e("------------", "------------ getFileList in loop -------");
                AppDataUpdatesPojo dbPojo = new AppDataUpdatesPojo();
                dbPojo.setRowId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_ROWID)));
                dbPojo.setCatname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_CATEGORY)));
                dbPojo.setSubcatname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_SUB_CAT_NAME)));
                dbPojo.setType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_TYPE)));
                dbPojo.setHead(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_HEAD)));
                dbPojo.setDesc(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_DESC)));
                dbPojo.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POST_URL)));
                resultList.add(dbPojo);
                cursor.moveToNext();
                Log.e("-----------", "  getFileList in loop  resultList.add(dbPojo); ");
            }
        }
        cursor.close();
        Log.e("-----------", "  getFileList Cursor size" + resultList.size());
        return resultList;

    }

    /**
     * Sorted by catname descending. A null type gives every row, any other only the rows of that
     * type. The cursor is placed on the first row before it is returned.
     */
    private Cursor fetchAllData(String type) {
        // All seven columns, _id included, are selected, which is what getArrayListFromCursor
        // needs.
        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{
                        KEY_POST_ROWID,
                        KEY_POST_CATEGORY,
                        KEY_POST_SUB_CAT_NAME,
                        KEY_POST_TYPE,
                        KEY_POST_HEAD,
                        KEY_POST_DESC,
                        KEY_POST_URL},
                type == null ? null : KEY_POST_TYPE + " = ?", type == null ? null : new String[]{type},
                null, null, KEY_POST_CATEGORY + " DESC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

}
