/*
 * Singleton store keyed by PrefKey. put writes an object as Gson JSON and writes its runtime class
 * name under a second key. get reads both keys and rebuilds the object as that class. The two keys
 * must stay in step, because if either one is missing get returns null.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 按 PrefKey 保存对象：值以 json 存入 SharedPreferences，同时记下它的类名，读取时按该类还原。
 */
public class PreferenceStore {
    private static final String PREFS_NAME = "PreferenceStore";
    private static final String TYPE_SUFFIX = "#type";
    private static volatile PreferenceStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PreferenceStore(Context context) {
        // The application context is kept, so the singleton does not hold on to whichever activity
        // created it.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        // Double-checked locking. Because instance is volatile, a thread that sees it non-null
        // also sees the fully built object.
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存对象，null 时删除该键
     */
    public void put(PrefKey key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            // Both the value key and its "#type" companion are removed, for example GROUBLE_CONFIG
            // and GROUBLE_CONFIG#type.
            editor.remove(key.name()).remove(key.name() + TYPE_SUFFIX);
        } else {
            editor.putString(key.name(), gson.toJson(value))
                    .putString(key.name() + TYPE_SUFFIX, value.getClass().getName());
        }
        // apply writes to disk in the background, while the in-memory preferences update at once.
        editor.apply();
    }

    public void putBoolean(PrefKey key, Boolean value) {
        put(key, value);
    }

    /**
     * 读取保存的对象，没有或无法还原时返回 null
     */
    public Object get(PrefKey key) {
        String json = prefs.getString(key.name(), null);
        String type = prefs.getString(key.name() + TYPE_SUFFIX, null);
        if (json == null || type == null) {
            return null;
        }
        try {
            // The class comes from the stored name, so a renamed or removed class fails here and
            // returns null. Generic contents come back as Gson's default types, for example a
            // number inside a HashMap comes back as a Double.
            return gson.fromJson(json, Class.forName(type));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getObject(PrefKey key) {
        return get(key);
    }
}
