/*
 * Stores a flat list of names in one SQLite table and returns them as single-key maps, oldest
 * first. insert appends, update renames by exact match, and delete empties the table. No
 * uniqueness rule applies, so the same name can appear several times.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名字表 seek 的增删改查; 每行以 NAME 为键放进 Map。
 */
public class SeekSQL extends SQLiteOpenHelper {
    public static final String NAME = "name";
    private static final String TABLE = "seek";

    public SeekSQL(Context context) {
        super(context, "seek.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every stored name and starts again with an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insert(String name) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 删除全部。
     */
    public void delete() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * 把名为 oldname 的行改名为 newname。
     */
    public void update(String oldname, String newname) {
        ContentValues values = new ContentValues();
        values.put(NAME, newname);
        // Renames every row whose name exactly equals oldname, so duplicates all change together;
        // a name that is not present changes nothing.
        getWritableDatabase().update(TABLE, values, NAME + " = ?", new String[]{oldname});
    }

    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Ascending _id gives insertion order; each map holds only the NAME key with the stored
        // text.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{NAME}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<>();
                map.put(NAME, cursor.getString(0));
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
