// Stand-in for TodayStepCounter's TodayStepDBHelper (com.today.step.lib): the SQLite table of day/step that the
// step counter (a sensor service, not rebuilt) writes with insert() and the app reads with getQueryAll().
package com.today.step.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class TodayStepDBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "TodayStepData";

    private TodayStepDBHelper(Context context) {
        super(context, "TodayStepDB.db", null, 1);
    }

    public static TodayStepDBHelper factory(Context context) {
        return new TodayStepDBHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, today TEXT, step INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insert(TodayStepData data) {
        ContentValues values = new ContentValues();
        values.put("today", data.getToday());
        values.put("step", data.getStep());
        getWritableDatabase().insert(TABLE, null, values);
        close();
    }

    /** 按写入先后返回全部记录 */
    public synchronized List<TodayStepData> getQueryAll() {
        List<TodayStepData> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"today", "step"}, null, null, null, null, "_id");
        try {
            while (c.moveToNext()) list.add(new TodayStepData(c.getString(0), c.getLong(1)));
        } finally {
            c.close();
            close();
        }
        return list;
    }
}
