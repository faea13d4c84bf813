/*
 * Keeps search history in one SQLite table. insert appends a row, query reads every row back as a
 * KeyWordBean with the newest first, and delete empties the table but keeps it.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史, 存在 SQLite 表 keyword 里; 新的在前。
 */
public class SQLKeyWord extends SQLiteOpenHelper {
    private static final String DB_NAME = "keyword.db";
    private static final String TABLE = "keyword";

    public SQLKeyWord(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT, search_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of schema version discards all saved history and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insert(KeyWordBean bean) {
        ContentValues values = new ContentValues();
        values.put("keyword", bean.getKeyword());
        values.put("search_id", bean.getSearch_id());
        // There is no duplicate check, so searching the same keyword twice stores two rows and
        // query returns both.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 全部历史, 最近搜索的在前。
     */
    public List<KeyWordBean> query() {
        List<KeyWordBean> list = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so descending _id puts the latest insert first;
        // getString(0) and getString(1) follow this projection order.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"keyword", "search_id"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                KeyWordBean bean = new KeyWordBean();
                bean.setKeyword(cursor.getString(0));
                bean.setSearch_id(cursor.getString(1));
                list.add(bean);
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return list;
    }

    /**
     * 清空历史。
     */
    public void delete() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
