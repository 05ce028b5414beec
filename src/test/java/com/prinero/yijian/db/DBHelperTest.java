/*
 * Writes two rows into the log table through one DBHelper and closes that database. It then reads
 * the rows back through a second helper, ordered by _id, to show that the rows persist across
 * helpers and keep their insertion order.
 */
package com.prinero.yijian.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The log table keeps the rows written to it, in the order written, across helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void logTableStoresAndReadsRows() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String data : new String[]{"连接跑步机", "开始跑步"}) {
            ContentValues values = new ContentValues();
            values.put("curTime", "2020-5-1-8:0:0");
            values.put("TAG", "Treadmill");
            values.put("logData", data);
            db.insert("log", null, values);
        }
        db.close();

        Cursor c = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("log", new String[]{"TAG", "logData"}, null, null, null, null, "_id");
        assertEquals(2, c.getCount());
        c.moveToLast();
        assertEquals("Treadmill", c.getString(0));
        assertEquals("开始跑步", c.getString(1));
        c.close();
    }
}
