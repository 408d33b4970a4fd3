/*
 * Turns objects into JSON and parses JSON arrays into typed lists, all through one shared Gson
 * instance.
 */
package com.lornevio.teacher_xia.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** JSON through one shared Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson2(Object value) {
        return GSON.toJson(value);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> type) {
        // The List type is built at runtime from the element class, so Gson creates elements of
        // that class rather than generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
