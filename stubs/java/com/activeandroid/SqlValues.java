// Part of the ActiveAndroid stand-in: converts between Java field values and SQLite values.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

final class SqlValues {
    private SqlValues() {
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Byte) {
            values.put(column, (Byte) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            // Any other object is stored as its toString() text in this stub, whereas
            // ActiveAndroid stores a Model reference as that row's id and first applies any
            // registered type serializer.
            values.put(column, value.toString());
        }
    }

    /** Reads one column of the cursor's current row into the field, converted to its type. */
    static void read(Object target, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                field.set(target, null);
            }
            return;
        }
        if (t == int.class || t == Integer.class) {
            field.set(target, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            field.set(target, cursor.getLong(index));
        } else if (t == short.class || t == Short.class) {
            field.set(target, cursor.getShort(index));
        } else if (t == byte.class || t == Byte.class) {
            field.set(target, (byte) cursor.getInt(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(target, cursor.getInt(index) != 0);
        } else if (t == float.class || t == Float.class) {
            field.set(target, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(target, cursor.getDouble(index));
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            if (!s.isEmpty()) {
                field.set(target, s.charAt(0));
            }
        } else if (t == byte[].class) {
            field.set(target, cursor.getBlob(index));
        } else if (t == String.class) {
            // Field types not matched above, such as enums or Model references, are left unset in
            // this stub, while ActiveAndroid reads enums back by name and Model fields by their
            // row id.
            field.set(target, cursor.getString(index));
        }
    }
}
