/*
 * Writes and reads a mobile number in the user table of the SQLite database from DatabaseHelper.
 * open must be called before insertMobileNumber or getMobileNumber, since both use the database
 * field it sets. close releases the helper's connection.
 */
package com.example.shopping99;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class UserDatabaseAdapter {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;

    public UserDatabaseAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void insertMobileNumber(String mobileNumber) {
        ContentValues values = new ContentValues();
        values.put("mobile", mobileNumber);
        database.insert("user", null, values);
    }

    public String getMobileNumber() {
        String[] columns = {"mobile"};
        // No selection or ordering is given, so every row is returned in the order the database
        // chooses.
        Cursor cursor = database.query("user", columns, null, null, null, null, null);
        String mobileNumber = null;
        if (cursor != null) {
            // Only the first row is read, and the method returns null when the table is empty.
            if (cursor.moveToFirst()) {
                mobileNumber = cursor.getString(cursor.getColumnIndex("mobile"));
            }
            cursor.close();
        }
        return mobileNumber;
    }
}
