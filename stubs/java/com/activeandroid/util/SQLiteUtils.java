// Stand-in for ActiveAndroid's SQLiteUtils: turns the rows of a cursor into Model objects.
package com.activeandroid.util;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.ModelReader;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteUtils {
    private SQLiteUtils() {
    }

    /** One object a row, made through the class's no-argument constructor. A null cursor gives an empty list. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> processCursor(Class<? extends Model> type, Cursor cursor) {
        List<T> entities = new ArrayList<>();
        if (cursor == null) {
            return entities;
        }
        if (cursor.moveToFirst()) {
            do {
                entities.add((T) ModelReader.read(type, cursor));
            } while (cursor.moveToNext());
        }
        return entities;
    }
}
