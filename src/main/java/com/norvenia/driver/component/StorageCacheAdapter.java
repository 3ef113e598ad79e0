/*
 * Lets Hawk store data through the a_2 instance. put converts each value to a String and get
 * returns the stored String, while contains, delete, count and deleteAll pass straight through to
 * a_2.
 */
package com.norvenia.driver.component;

import com.orhanobut.hawk.Storage;

import j.a.a.a_2;

/**
 * 将键值存储适配为缓存框架的存储接口，值统一以字符串保存
 */
class StorageCacheAdapter implements Storage {

    final a_2 storage;

    final ApplicationController app;

    StorageCacheAdapter(ApplicationController app, a_2 storage) {
        this.app = app;
        this.storage = storage;
    }

    @Override
    public <T> boolean put(String key, T value) {
        // A null key throws. A null value is stored as the text "null" by String.valueOf.
        if (key == null) {
            throw new NullPointerException("key should not be null");
        } else {
            return storage.a(key, String.valueOf(value));
        }
    }

    @Override
    public boolean contains(String key) {
        return storage.contains(key);
    }

    @Override
    public long count() {
        // The count comes from the size of the full map returned by getAll().
        return storage.getAll().size();
    }

    @Override
    public boolean delete(String key) {
        return storage.remove(key);
    }

    @Override
    public <T> T get(String key) {
        try {
            // The cast to T is unchecked, so a caller expecting a non-String type gets a
            // ClassCastException where it uses the result. A b_2 thrown by getString is printed
            // and turned into a null return.
            return (T) storage.getString(key);
        } catch (j.a.a.a.b_2 e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean deleteAll() {
        return storage.clear();
    }
}
