/*
 * Opens or creates the SQLite database file named SQLite at schema version 1. On first creation it
 * builds one address table with an autoincrement id, a deleteid integer and text columns for
 * address, longitude and latitude. The utils package has a class of the same simple name that
 * opens loginDB instead, so the import decides which file is used.
 */
package com.hz.bluecollar.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDBUtil extends SQLiteOpenHelper {

    public static final String NAME = "SQLite";
    public static final int VERSION = 1;

    public SQLiteDBUtil(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table address(id integer");
        sb.append(" primary key autoincrement,");
        sb.append("deleteid int,");
        sb.append("Address varchar,");
        sb.append("longitude varchar,");
        sb.append("latitude varchar)");
        db.execSQL(sb.toString());

    }

    /**
     * Empty, so a higher VERSION would keep the existing table layout as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
