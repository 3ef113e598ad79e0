// Stand-in for ActiveAndroid's query.From: the table, WHERE (values passed as parameters),
// ORDER BY and LIMIT of a Select or Delete, run on the ActiveAndroid database.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (values != null) {
            for (Object v : values) {
                args.add(v);
            }
        }
        return this;
    }

    public From and(String clause, Object... values) {
        return where(clause, values);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    private String[] argArray() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object a = args.get(i);
            if (a instanceof Boolean) {
                out[i] = ((Boolean) a) ? "1" : "0";
            } else if (a instanceof Model) {
                out[i] = String.valueOf(((Model) a).getId());
            } else {
                out[i] = a == null ? null : a.toString();
            }
        }
        return out;
    }

    /** Rows for a Select; for a Delete the rows are removed and an empty list is returned. */
    public <T extends Model> List<T> execute() {
        TableInfo info = Cache.getTableInfo(type);
        String selection = where.length() > 0 ? where.toString() : null;
        if (delete) {
            ActiveAndroid.getDatabase().delete(info.getTableName(), selection, argArray());
            return new ArrayList<>();
        }
        Cursor cursor = ActiveAndroid.getDatabase().query(info.getTableName(), null, selection,
                argArray(), null, null, orderBy, limit);
        try {
            return SQLiteUtils.processCursor(type, cursor);
        } finally {
            cursor.close();
        }
    }

    public <T extends Model> T executeSingle() {
        if (!delete) {
            limit = "1";
        }
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
