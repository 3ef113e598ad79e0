// Stand-in for ActiveAndroid's Model: a row of the table named by the subclass's @Table, with the
// row id in the "Id" column. save() inserts or updates the row, delete() removes it.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public abstract class Model {
    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = new ContentValues();
        try {
            for (Field field : info.getFields()) {
                SqlValues.put(values, info.getColumnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = db.insert(info.getTableName(), null, values);
        } else {
            db.update(info.getTableName(), values, TableInfo.ID_NAME + "=?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = Cache.getTableInfo(getClass());
        ActiveAndroid.getDatabase().delete(info.getTableName(), TableInfo.ID_NAME + "=?",
                new String[]{mId.toString()});
    }

    /** Fills this object from the cursor's current row; columns missing from the cursor are left as they are. */
    final void loadFromCursor(TableInfo info, Cursor cursor) throws IllegalAccessException {
        int idIndex = cursor.getColumnIndex(TableInfo.ID_NAME);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        for (Field field : info.getFields()) {
            int index = cursor.getColumnIndex(info.getColumnName(field));
            if (index >= 0) {
                SqlValues.read(this, field, cursor, index);
            }
        }
    }
}
