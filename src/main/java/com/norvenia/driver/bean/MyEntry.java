/*
 * Base for Parcelable beans that print and parcel themselves by reflection over their declared
 * fields. toString walks the class chain and appends a name:value pair for each non-static field.
 * writeToParcel passes this object to readObject, which writes each non-static field declared
 * directly on the runtime class, sorted by name. writeObject reads values back in that same sorted
 * order, so a subclass's creator must call it with a new instance of the same class to match the
 * written layout.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

abstract class MyEntry implements Parcelable {

    /**
     * Sorting by name gives one fixed field order for both writing and reading, since
     * getDeclaredFields guarantees no order; fields named "b" and "a" are handled as a then b.
     */
    protected static Comparator<Field> mComparator = new Comparator<Field>() {
        @Override
        public int compare(Field o1, Field o2) {
            if (o1.getName().compareTo(o2.getName()) > 0) return 1;
            else if (o1.getName().compareTo(o2.getName()) < 0) return -1;
            return 0;
        }
    };

    public MyEntry() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        string(sb, getClass());
        // Removes the trailing comma; with no fields sb is just "{", length 1, so nothing is
        // removed and the result is "{}".
        if (sb.length() > 1) sb.deleteCharAt(sb.length() - 1);
        sb.append("}");
        return sb.toString();
    }

    private void string(StringBuffer sb, Class clazz) {
        // Recursing first puts superclass fields before the subclass's own fields.
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class)
            string(sb, clazz.getSuperclass());
        try {
            Field[] field = clazz.getDeclaredFields();
            for (Field f : field) {
                if (Modifier.toString(f.getModifiers()).contains("static")) continue;
                // The previous accessibility is saved so it can be restored after the read.
                boolean flag = f.isAccessible();
                f.setAccessible(true);
                sb.append(f.getName());
                sb.append(":");
                // Concatenating with "" turns a null field into the text "null".
                sb.append(f.get(this) + "");
                sb.append(",");
                f.setAccessible(flag);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        readObject(dest, this);
    }

    // Fills the non-static fields of o from the parcel, in field-name order.
    protected static void writeObject(Parcel source, Object o) {
        Field[] field = o.getClass().getDeclaredFields();
        Arrays.sort(field, mComparator);
        try {
            for (Field f : field) {
                if (Modifier.toString(f.getModifiers()).contains("static")) continue;
                boolean flag = f.isAccessible();
                f.setAccessible(true);
                // Each readValue consumes the next written value, so the count and order of fields
                // must match what readObject wrote.
                f.set(o, source.readValue(o.getClass().getClassLoader()));
                f.setAccessible(flag);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Writes the non-static fields of o to the parcel, in field-name order.
    protected void readObject(Parcel dest, Object o) {
        Field[] field = o.getClass().getDeclaredFields();
        Arrays.sort(field, mComparator);
        try {
            for (Field f : field) {
                if (Modifier.toString(f.getModifiers()).contains("static")) continue;
                boolean flag = f.isAccessible();
                f.setAccessible(true);
                dest.writeValue(f.get(o));
                f.setAccessible(flag);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
