// Stand-in for ActiveAndroid's content.ContentProvider: serves the ActiveAndroid tables at
// content://<authority>/<table>[/<id>] (the path the app's ProviderDao builds from the lower-cased
// class name; SQLite table names ignore case). A table not made yet reads as empty.
package com.activeandroid.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;

import java.util.List;
import java.util.regex.Pattern;

public class ContentProvider extends android.content.ContentProvider {
    private static final Pattern TABLE_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getContext(), null);
        return true;
    }

    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Any name shaped like an SQL identifier is served in this stub, with no check that it
        // belongs to a Model class; ActiveAndroid's provider matches only the tables of its
        // registered Model classes.
        if (segments.isEmpty() || !TABLE_NAME.matcher(segments.get(0)).matches()) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.get(0);
    }

    /** The row id of content://authority/table/id, or null for the whole table. */
    private static String rowId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(1) : null;
    }

    private static boolean exists(SQLiteDatabase db, String table) {
        return DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=? COLLATE NOCASE",
                new String[]{table}) > 0;
    }

    private static String withId(String selection, String id) {
        if (id == null) {
            return selection;
        }
        return selection == null ? "Id=" + Long.parseLong(id) : "(" + selection + ") AND Id=" + Long.parseLong(id);
    }

    @Override
    public String getType(Uri uri) {
        String kind = rowId(uri) == null ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return kind + uri.getAuthority() + "." + table(uri).toLowerCase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (!exists(db, table)) {
            return new MatrixCursor(projection != null ? projection : new String[0]);
        }
        Cursor cursor = db.query(table, projection, withId(selection, rowId(uri)), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = ActiveAndroid.getDatabase().insert(table, null, values);
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (!exists(db, table)) {
            return 0;
        }
        int count = db.update(table, values, withId(selection, rowId(uri)), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (!exists(db, table)) {
            return 0;
        }
        int count = db.delete(table, withId(selection, rowId(uri)), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
