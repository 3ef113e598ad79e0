// Part of the ActiveAndroid stand-in: builds one Model object from a cursor row.
package com.activeandroid;

import android.database.Cursor;

import java.lang.reflect.Constructor;

public final class ModelReader {
    private ModelReader() {
    }

    public static Model read(Class<? extends Model> type, Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            model.loadFromCursor(Cache.getTableInfo(type), cursor);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + type.getName(), e);
        }
    }
}
