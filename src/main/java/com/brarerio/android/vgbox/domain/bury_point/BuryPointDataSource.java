/*
 * Stores tracking-point records in the local SQLite table created by BuryPointSQLiteHelper and
 * reads them back. Single and batch inserts write the same four columns, the loader turns every
 * row into a BuryPointData, and the delete wipes the whole table. All methods open the database
 * through the one helper and block on disk work, so they are marked for worker threads.
 * BuryPointManager calls them from its single background executor.
 */
package com.brarerio.android.vgbox.domain.bury_point;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.brarerio.android.vgbox.bean.BuryPointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点数据源实现
 */

public class BuryPointDataSource implements IBuryPointDataSource {

    private BuryPointSQLiteHelper helper;

    public BuryPointDataSource(@NonNull final Context context) {
        helper = new BuryPointSQLiteHelper(context);
    }

    @WorkerThread
    @Override
    public void deleteAllDataInDB() {
        // Removes every row, since there is no WHERE clause. The table name is written out here
        // and must stay equal to TABLE_NAME.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from burypoints");
    }

    @WorkerThread
    @Override
    public void insertData(BuryPointData data) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The 1 is only the initial capacity; the map grows to hold all four columns.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(BuryPointSQLiteHelper.EntryKeys.ORGID, data.orgid);
        contentValues.put(BuryPointSQLiteHelper.EntryKeys.CREATEDATE, data.createdate);
        contentValues.put(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID, data.functionId);
        contentValues.put(BuryPointSQLiteHelper.EntryKeys.UID, data.uid);
        db.insert(BuryPointSQLiteHelper.TABLE_NAME, null, contentValues);
    }

    @WorkerThread
    @Override
    public void insertDatas(List<BuryPointData> datas) {
        // A one-element list skips the transaction and goes through insertData. An empty list
        // falls through, opens a transaction, inserts nothing and commits.
        if (datas.size() == 1){
            insertData(datas.get(0));
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction around the loop commits all rows together instead of once per insert.
        // The rows become durable when endTransaction runs after setTransactionSuccessful.
        db.beginTransaction();
        {
            for (BuryPointData data : datas) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(BuryPointSQLiteHelper.EntryKeys.ORGID, data.orgid);
                contentValues.put(BuryPointSQLiteHelper.EntryKeys.CREATEDATE, data.createdate);
                contentValues.put(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID, data.functionId);
                contentValues.put(BuryPointSQLiteHelper.EntryKeys.UID, data.uid);
                db.insert(BuryPointSQLiteHelper.TABLE_NAME, null, contentValues);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @WorkerThread
    @Override
    public List<BuryPointData> loadAllDataFromDB() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from burypoints", null);
        List<BuryPointData> datas = new ArrayList<>();
        // Column indexes are looked up once by the EntryKeys names, so the column order in the
        // table does not matter. A name absent from the table would give -1.
        int orgidIndex = cursor.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.ORGID);
        int createdateIndex = cursor.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.CREATEDATE);
        int functionIdIndex = cursor.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID);
        int uidIndex = cursor.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.UID);
        // The cursor starts before the first row, so moveToNext visits every row. An empty table
        // yields an empty list, never null.
        while (cursor.moveToNext()){
            BuryPointData data = new BuryPointData();
            data.orgid = cursor.getString(orgidIndex);
            data.createdate = cursor.getString(createdateIndex);
            data.functionId = cursor.getString(functionIdIndex);
            data.uid = cursor.getString(uidIndex);
            datas.add(data);
        }
        cursor.close();
        return datas;
    }
}
