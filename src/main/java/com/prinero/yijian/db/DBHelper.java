/*
 * Opens the app's SQLite database file through SQLiteOpenHelper and creates its single log table
 * the first time the file is made; no other schema exists at version 1.
 */
package com.prinero.yijian.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description: 数据库管理类
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "YI_JIAN.db";
    /**
     * onCreate only runs when the database file does not exist yet, so an existing install changes
     * schema only when this number is raised, which makes Android call onUpgrade.
     */
    private static final int DB_VERSION = 1;

    /**
     * _id is an autoincrementing integer key; curTime, TAG and logData are all TEXT, so the time
     * is stored as a string and SQLite does not parse it.
     */
    private static final String CREATE_LOG =
            "create table log (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "curTime TEXT, "
                    + "TAG TEXT, "
                    + "logData TEXT)";

    /**
     * 构造方法
     */
    public DBHelper(Context context) {
        // 参数依次为：上下文、数据库名称、CursorFactory（为 null）、数据库版本号
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 数据库第一次创建的时候调用
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建日志表
        db.execSQL(CREATE_LOG);

    }

    /**
     * 数据库版本号更新时被调用
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
