/*
 * Opens or creates the loginDB database at version 1. On first creation it makes two tables,
 * address and lishi, each with an autoincrement id and a name column; age is text in address and
 * an integer in lishi.
 */
package com.hz.bluecollar.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDBUtil extends SQLiteOpenHelper {
    public static final String NAME="loginDB";
    public static final int VERSION=1;


    public SQLiteDBUtil(Context context) {
        super(context,NAME,null,VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        StringBuilder sb = new StringBuilder();
        sb.append("create table address(id integer");
        sb.append(" primary key autoincrement,");
        sb.append("name varchar,");
        sb.append("age varchar)");

        sqLiteDatabase.execSQL(sb.toString());
        // Empties the builder so the second statement does not begin with the first one's text.
        sb.delete(0,sb.length());

        sb.append("create table lishi(id integer");
        sb.append(" primary key autoincrement,");
        sb.append("name varchar,");
        sb.append("age integer)");
        sqLiteDatabase.execSQL(sb.toString());
    }

    /**
     * Empty, so raising VERSION leaves both tables as first created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
