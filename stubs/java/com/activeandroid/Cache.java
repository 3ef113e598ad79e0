// Stand-in for ActiveAndroid's Cache: keeps the TableInfo of each Model class and creates its
// table the first time the class is seen.
package com.activeandroid;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private Cache() {
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = TABLES.get(type);
        if (info == null) {
            info = new TableInfo(type);
            ActiveAndroid.getDatabase().execSQL(info.createTableSql());
            TABLES.put(type, info);
        }
        return info;
    }

    static synchronized void clear() {
        TABLES.clear();
    }
}
