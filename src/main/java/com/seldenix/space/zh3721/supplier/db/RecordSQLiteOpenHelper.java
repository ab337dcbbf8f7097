/*
 * Opens the local SQLite file temp.db at version 1 and, only when it is first created, builds two
 * tables of the same shape, records1 and records2, each with an autoincrementing integer id and a
 * name column.
 */
package com.seldenix.space.zh3721.supplier.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static String name ="temp.db";//创建数据库的名称
    private static Integer version = 1;//数据库版本号


    public RecordSQLiteOpenHelper(Context context) {

        //四个参数，上下文、数据库名字、游标工厂、版本号
        super(context,name,null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //数据库首次创建时建表
        db.execSQL("create table records1(id integer primary key autoincrement,name varchar(200))");
        db.execSQL("create table records2(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * Empty, so raising the version runs no migration and leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
