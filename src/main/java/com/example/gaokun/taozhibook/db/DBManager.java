/*
 * Lazily creates one xUtils DbUtils for the app's database file and hands the same object to every
 * caller.
 */
package com.example.gaokun.taozhibook.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * 数据库管理：整个应用使用同一个数据库
 */
public class DBManager {

    private static final String DB_NAME = "taozhibook.db";

    private static DBManager instance;

    private DbUtils dbUtils;

    private DBManager(Context context) {
        // The application context is used so the singleton does not keep the Activity that first
        // asked for it. Later calls ignore their context argument.
        dbUtils = DbUtils.create(context.getApplicationContext(), DB_NAME);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public DbUtils getDefaultDbUtils() {
        return dbUtils;
    }
}
