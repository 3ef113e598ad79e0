/*
 * Turns a bean's non-null fields into a string-valued map by reflection, keyed by field name or by
 * a ParamsName annotation's value, and keeps that map for toString. Only the runtime class's own
 * fields and its direct superclass's fields are read, in that order.
 */
package com.norvenia.driver.bean;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BaseBean {
    /**
     * Replaced on each toMap call that finds fields; until then it is null and toString returns
     * "null".
     */
    private Map<String, Object> params;

    /**
     * 把类中的字段转为map
     *
     * @return
     */
    public Map<String, Object> toMap() {
        //获取继承父类
        Class<?> superclass = getClass().getSuperclass();
        //获取本类字段
        Field[] superFields = getClass().getDeclaredFields();
        //获取父类字段
        Field[] subFields = superclass.getDeclaredFields();

        // Fields are taken from the runtime class itself and its direct superclass. If there are
        // none, an immutable empty map is returned and params is left as it was.
        if (superFields == null || superFields.length == 0) {
            return Collections.emptyMap();
        }
        params = new HashMap<>();
        try {
            for (Field field : superFields) {
                field.setAccessible(true);
                // Null fields get no key; primitives are boxed and never null, so an int field
                // holding 0 still becomes "0".
                if (field.get(this) == null) {
                    continue;
                }
                ParamsName n = field.getAnnotation(ParamsName.class);
                String key = n == null ? field.getName() : n.value();
                if (field.get(this) != null) {
                    params.put(key, String.valueOf(field.get(this)));
                } else {
                    params.put(key, "null");
                }
            }
            //父类字段后写入，会覆盖同名的值
            for (Field field : subFields) {
                field.setAccessible(true);
                // Skipping fields declared by BaseBean keeps params itself out of the map when
                // BaseBean is the direct superclass.
                if (field.get(this) == null || field.getDeclaringClass() == BaseBean.class) {
                    continue;
                }
                ParamsName n = field.getAnnotation(ParamsName.class);
                String key = n == null ? field.getName() : n.value();

                if (field.get(this) != null) {
                    params.put(key, String.valueOf(field.get(this)));
                } else {
                    params.put(key, "null");
                }
            }
        } catch (IllegalAccessException e) {
            // The map filled so far is still returned, so an access failure gives a partial result
            // rather than an exception.
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String toString() {
        if (params == null) {
            return "null";
        } else {
            return params.toString();
        }
    }
}
