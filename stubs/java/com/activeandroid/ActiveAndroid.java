// Stand-in for ActiveAndroid's entry class: opens the app's SQLite database (android.database.sqlite)
// and wraps its transactions. Tables are made per Model class by Cache.getTableInfo.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
    static final String DEFAULT_DATABASE_NAME = "Application.db";

    private static DatabaseHelper helper;
    private static Context helperContext;

    private ActiveAndroid() {
    }

    /** databaseName null gives the default file name. A new application instance reopens the database. */
    public static synchronized void initialize(Context context, String databaseName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null && helperContext == app) {
            return;
        }
        dispose();
        helper = new DatabaseHelper(app, databaseName != null ? databaseName : DEFAULT_DATABASE_NAME);
        helperContext = app;
    }

    /** Called by services that may run before the application has initialized the database. */
    public static void initializeTableInfo(Context context) {
        initialize(context, null);
    }

    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
            helper = null;
            helperContext = null;
        }
        Cache.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created when their Model class is first used.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
