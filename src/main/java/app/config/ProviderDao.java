/*
 * Maps ActiveAndroid Model classes onto tables reached through a content provider; each table URI
 * is the fixed prefix followed by the lowercased simple class name, e.g. GroupConfig becomes
 * "groupconfig". insert2 and update2 build ContentValues by reflection over the non-static
 * declared fields that TableInfo maps to columns. query2 turns cursor rows into model objects
 * through SQLiteUtils.processCursor and closes the cursor in every case. A single static lock,
 * shared by all tables, covers insert2, update2 and delete2 inside this process; query2 does not
 * take it.
 */
package app.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.util.Log;
import com.activeandroid.util.SQLiteUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ContentProvider DAO 使用ContentProvider进行增删改查操作的封装
 */
public class ProviderDao {
    public static String TAG = "e";
    /**
     * Provider authority prefix; the lowercased table name is appended as the last path segment.
     */
    final static String PROVIDER_URI_PREFIX = "content://com.norvenia.driver/";
    /**
     * One lock for every table, so writes to different tables also wait on each other.
     */
    static Lock lock = new ReentrantLock();

    /**
     * Returns null only for a null context, tableName or cls; exceptions from the resolver are not
     * caught and propagate after the cursor is closed. The element type T must agree with cls.
     */
    public static <T extends Model> List<T> query2(Context context, String tableName,
                                                   String[] projection, String selection,
                                                   String[] selectionArgs, String sortOrder,
                                                   Class<? extends Model> cls) {
        Cursor cursor = null;
        List<T> processCursor;
        try {
            // 1.读取参数
            if (context == null || tableName == null || cls == null) {
                Log.d(TAG, "查询的参数不正确");
                return null;
            }
            // 2.组装uri
            String tableName2Lower = tableName.toLowerCase(Locale.getDefault());
            Uri tableUri = Uri.parse(PROVIDER_URI_PREFIX + tableName2Lower);
            // 3.查询
            cursor = context.getContentResolver().query(tableUri, projection, selection,
                    selectionArgs, sortOrder);
            // 4.提取结果
            processCursor = SQLiteUtils.processCursor(cls, cursor);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return processCursor;
    }

    public static long insert2(Context context, Model entity) {
        ContentValues values;
        Uri insert;
        // 1.创建一个内容提供者操作对象
        // values：ContentValues对象,主要用来存放,所要封装的数据,其中键值对的键为表的列
        // 值,为需要插入或者修改的数据
        if (entity == null || context == null) {
            Log.d(TAG, "插入的参数不正确");
            return -1;
        }
        values = new ContentValues();
        String tableName = entity.getClass().getSimpleName();
        String tableName2Lower = tableName.toLowerCase(Locale.getDefault());
        Uri uri = Uri.parse(PROVIDER_URI_PREFIX + tableName2Lower);
        if (uri == null) {
            Log.d(TAG, "插入的uri为空");
            return -1;
        }
        // TableInfo is read before the lock is taken; only the field walk and the provider call
        // run under it.
        TableInfo tableInfo = Cache.getTableInfo(entity.getClass());
        try {
            lock.lock();
            // 2.给values对象封装数据
            Field[] declaredFields = entity.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                // 暴力反射 针对私有属性操作
                field.setAccessible(true);
                String string = Modifier.toString(field.getModifiers());
                // 判断是否是静态属性,如果是.不处理
                if (string.contains("static")) {
                    continue;
                }
                // 获取属性对应的列名
                String fieldName = tableInfo.getColumnName(field);
                if (fieldName != null) {
                    Class<?> typeClass = field.getType();
                    Object obj = field.get(entity);
                    // A null field value becomes an explicit SQL NULL; non-null values of types
                    // not listed below are left out of the row.
                    if (obj == null) {
                        values.putNull(fieldName);
                    } else if (typeClass.equals(Byte.class) || typeClass.equals(byte.class)) {
                        values.put(fieldName, (Byte) obj);
                    } else if (typeClass.equals(Short.class) || typeClass.equals(short.class)) {
                        values.put(fieldName, (Short) obj);
                    } else if (typeClass.equals(Integer.class) || typeClass.equals(int.class)) {
                        values.put(fieldName, (Integer) obj);
                    } else if (typeClass.equals(Long.class) || typeClass.equals(long.class)) {
                        values.put(fieldName, (Long) obj);
                    } else if (typeClass.equals(Float.class) || typeClass.equals(float.class)) {
                        values.put(fieldName, (Float) obj);
                    } else if (typeClass.equals(Double.class) || typeClass.equals(double.class)) {
                        values.put(fieldName, (Double) obj);
                    } else if (typeClass.equals(Boolean.class) || typeClass.equals(boolean.class)) {
                        values.put(fieldName, (Boolean) obj);
                    } else if (typeClass.equals(Character.class) || typeClass.equals(char.class)) {
                        values.put(fieldName, obj.toString());
                    } else if (typeClass.equals(String.class)) {
                        values.put(fieldName, obj.toString());
                    } else if (typeClass.equals(Byte[].class) || typeClass.equals(byte[].class)) {
                        values.put(fieldName, (byte[]) obj);
                    }
                }
            }
            insert = context.getContentResolver().insert(uri, values);
            if (insert == null)
                return -1;
            // Observers of the table URI are notified only after a successful insert.
            context.getContentResolver().notifyChange(uri, null);
            // 从返回的uri中取出新记录的id
            String[] split = insert.toString().split("/");
            // The id is the last path segment of the returned URI, e.g. ".../groupconfig/12" gives
            // 12; a non-numeric segment throws and is turned into -1 by the catch.
            return Long.valueOf(split[split.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Writes every mapped field of a handled type, nulls included, to all rows matching the
     * selection. Errors are printed and swallowed. Unlike insert2, no change notification is sent.
     */
    public static void update2(Context context, Model entity, String selection,
                               String[] selectionArgs) {
        // Null arguments are only logged. The row count that the provider returns is discarded, so
        // callers cannot tell whether any row matched.
        if (entity != null && context != null) {
            ContentValues values = new ContentValues();
            String tableName = entity.getClass().getSimpleName();
            String tableName2Lower = tableName.toLowerCase(Locale.getDefault());
            Uri uri = Uri.parse(PROVIDER_URI_PREFIX + tableName2Lower);
            try {
                lock.lock();
                // 2.给values对象封装数据
                Class<? extends Model> forName = entity.getClass();
                TableInfo tableInfo = Cache.getTableInfo(entity.getClass());
                Field[] declaredFields = forName.getDeclaredFields();
                for (Field field : declaredFields) {
                    // 暴力反射 针对私有属性操作
                    field.setAccessible(true);
                    // 判断是否是静态属性,如果是.不处理
                    String string = Modifier.toString(field.getModifiers());
                    if (string.contains("static")) {
                        continue;
                    }
                    // A null column name means the field is not persisted, so no value is added.
                    String fieldName = tableInfo.getColumnName(field);
                    if (fieldName != null) {
                        Class<?> typeClass = field.getType();
                        Object obj = field.get(entity);
                        if (obj == null) {
                            values.putNull(fieldName);
                        } else if (typeClass.equals(Byte.class) || typeClass.equals(byte.class)) {
                            values.put(fieldName, (Byte) obj);
                        } else if (typeClass.equals(Short.class) || typeClass.equals(short.class)) {
                            values.put(fieldName, (Short) obj);
                        } else if (typeClass.equals(Integer.class) || typeClass.equals(int.class)) {
                            values.put(fieldName, (Integer) obj);
                        } else if (typeClass.equals(Long.class) || typeClass.equals(long.class)) {
                            values.put(fieldName, (Long) obj);
                        } else if (typeClass.equals(Float.class) || typeClass.equals(float.class)) {
                            values.put(fieldName, (Float) obj);
                        } else if (typeClass.equals(Double.class) || typeClass.equals(double.class)) {
                            values.put(fieldName, (Double) obj);
                        } else if (typeClass.equals(Boolean.class) || typeClass.equals(boolean.class)) {
                            values.put(fieldName, (Boolean) obj);
                        } else if (typeClass.equals(Character.class) || typeClass.equals(char.class)) {
                            values.put(fieldName, obj.toString());
                        } else if (typeClass.equals(String.class)) {
                            values.put(fieldName, obj.toString());
                        } else if (typeClass.equals(Byte[].class) || typeClass.equals(byte[].class)) {
                            values.put(fieldName, (byte[]) obj);
                        } else {
                            // Other types keep their stored value, as insert2 leaves them out
                            continue;
                        }
                    }
                }
                // 3.操作
                context.getContentResolver().update(uri, values, selection, selectionArgs);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        } else
            Log.d(TAG, "更新的参数不正确");
    }

    /**
     * 删除表中符合条件的数据
     *
     * @param context
     * @param tableName
     * @param whereClause
     * @param whereArgs
     */
    public static void delete2(Context context, String tableName, String whereClause,
                               String[] whereArgs) {
        // Unlike insert2 and update2 there is no catch, so a failure in the provider propagates to
        // the caller after the lock is released.
        if (tableName != null && context != null) {
            try {
                lock.lock();
                String tableName2Lower = tableName.toLowerCase(Locale.getDefault());
                // Table names are lowercased the same way as in query2, so callers may pass the
                // simple class name unchanged.
                Uri uri = Uri.parse(PROVIDER_URI_PREFIX + tableName2Lower);
                context.getContentResolver().delete(uri, whereClause, whereArgs);
            } finally {
                lock.unlock();
            }
        } else
            Log.d(TAG, "删除的参数不正确");
    }
}
