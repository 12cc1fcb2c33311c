/*
 * Opens the database file burypoints.db at schema version 1 and, the first time it is used,
 * creates the single burypoints table with four text columns.
 */
package com.brarerio.android.vgbox.domain.bury_point;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 统计埋点本地存储数据库
 */

public class BuryPointSQLiteHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "burypoints";

    public BuryPointSQLiteHelper(Context context) {
        super(context, TABLE_NAME+".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // These column names must match EntryKeys, which the data source uses both for inserts and
        // for looking up columns when reading.
        sqLiteDatabase.execSQL("create table burypoints(functionId text, createdate text, orgid text, uid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * json数据封装类对应的数据库存储键
     */
    public static class EntryKeys{
        public static final String FUNCTIONID = "functionId";
        public static final String CREATEDATE = "createdate";
        public static final String ORGID = "orgid";
        public static final String UID = "uid";
    }
}
