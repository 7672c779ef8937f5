package com.telmeria.parastatus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmeria.parastatus.model.Category;
import com.telmeria.parastatus.model.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The categories and statuses of the three sections, and the favourites of all of them; the
 * database is made from the script in assets once and kept from then on, favourites too.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "status.db";
    private static final String DB_SCRIPT = "status.sql";
    private Context mContext;
    private String script;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    /**
     * The script is read only when the database file is missing. Only then does
     * getWritableDatabase run onCreate, which needs it; otherwise script stays null and onCreate
     * is not called.
     */
    public void createDataBase() throws IOException {
        // The script is read only while there is no database; onCreate runs it.
        if (!mContext.getDatabasePath(DB_NAME).exists()) {
            try (Scanner scanner = new Scanner(mContext.getAssets().open(DB_SCRIPT), "UTF-8")) {
                // With the "\A" delimiter, next() returns the whole asset as one token; an empty
                // asset makes next() throw instead.
                script = scanner.useDelimiter("\\A").next();
            }
        }
        // Opening the database is what creates it from the script; it is closed at once, since
        // each query opens its own.
        getWritableDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements are split on a semicolon followed by "\n", so a script saved with "\r\n" line
        // ends would not split.
        for (String statement : script.split(";\n")) {
            db.execSQL(statement);
        }
    }

    /**
     * The version stays 1 and this is empty, so raising the version would change no table and keep
     * every favourite.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The table name is joined into the SQL text because SQLite binds only values, never names;
     * pass only known table names.
     */
    public ArrayList<Category> getCategory(String table) {
        ArrayList<Category> categories = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT id, category FROM " + table, null)) {
            while (cursor.moveToNext()) {
                categories.add(new Category(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return categories;
    }

    public ArrayList<Status> getStatus(String table, int catId) {
        // The first ? binds the table name as a value, so column 4 carries the source table, as
        // tableName does in the favourites table.
        return readStatuses("SELECT id, cat_id, status, favourite, ? FROM " + table + " WHERE cat_id = ?",
                table, String.valueOf(catId));
    }

    /**
     * Reads the favourites table, each row with the id and table of its source status.
     */
    public ArrayList<Status> getStatus(String table) {
        return readStatuses("SELECT status_id, cat_id, status, favourite, tableName FROM " + table);
    }

    private ArrayList<Status> readStatuses(String sql, String... args) {
        ArrayList<Status> statuses = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                statuses.add(new Status(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3),
                        cursor.getString(4)));
            }
        }
        return statuses;
    }

    /**
     * Writes the flag in values to the status in table, then adds values as a favourite row or, when
     * the status was a favourite before, deletes its favourite row. Returns whether the status was
     * written.
     */
    public boolean addToFavorite(int statusId, String table, ContentValues values, int isFavoriteBefore) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues flag = new ContentValues();
            flag.put("favourite", values.getAsInteger("favourite"));
            // Nothing matched the id, so the favourites table is left untouched.
            if (db.update(table, flag, "id = ?", new String[]{String.valueOf(statusId)}) == 0) {
                return false;
            }
            // Any value other than 0 takes the delete path.
            if (isFavoriteBefore == 0) {
                // values must hold the favourite table's columns; its favourite flag is inserted
                // too.
                db.insert("favourite", null, values);
            } else {
                // Ids repeat across section tables, so the row is matched on the table as well as
                // the id.
                db.delete("favourite", "status_id = ? AND tableName = ?", new String[]{String.valueOf(statusId), table});
            }
            return true;
        }
    }
}
