/*
 * Wraps one shared Gson instance. The Type overload serves generic targets such as lists, the
 * Class overload serves plain classes, and mapToJson is toJson for a string map.
 */
package com.norvenia.driver.utilsnew;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson 的简单封装（注意类型参数在前）
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(Type type, String json) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(Class<T> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String mapToJson(Map<String, String> map) {
        return GSON.toJson(map);
    }
}
