// Stand-in for ActiveAndroid's TableInfo: the table name and the field-to-column map of one Model
// class, read by reflection from its @Table and @Column annotations (superclass fields included).
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    public static final String ID_NAME = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<Field, String> columnNames = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        // The walk stops at Model, so Model's own id field never enters the column map and
        // getFields leaves it out; ActiveAndroid's TableInfo also maps that id field to the Id
        // column.
        for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                columnNames.put(field, column.name().isEmpty() ? field.getName() : column.name());
            }
        }
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public List<Field> getFields() {
        return Collections.unmodifiableList(new ArrayList<>(columnNames.keySet()));
    }

    /** The column of a field, or null when the field is not a column of this table. */
    public String getColumnName(Field field) {
        return columnNames.get(field);
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID_NAME).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> entry : columnNames.entrySet()) {
            Column column = entry.getKey().getAnnotation(Column.class);
            sql.append(", ").append(entry.getValue()).append(' ').append(SqlValues.sqlType(entry.getKey().getType()));
            if (column.unique()) {
                sql.append(" UNIQUE");
            }
            if (column.notNull()) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(')').toString();
    }
}
