package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Stand-in for libGDX's Json (shrunk name utils.n): fills a new object's fields from a JSON
 * object's keys. Handles String, int, long, float, double and boolean fields; keys without a
 * field are skipped.
 */
public class n {
    /** A new type (no-argument constructor, any access) filled from json. */
    public <T> T a(Class<T> type, String json) {
        try {
            JSONObject object = new JSONObject(json);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Field field = field(type, key);
                // A key with no matching instance field is skipped, where libGDX's Json by default
                // throws a SerializationException unless ignoreUnknownFields is set.
                if (field == null || object.isNull(key)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> kind = field.getType();
                if (kind == String.class) {
                    field.set(result, object.getString(key));
                } else if (kind == int.class || kind == Integer.class) {
                    field.set(result, object.getInt(key));
                } else if (kind == long.class || kind == Long.class) {
                    field.set(result, object.getLong(key));
                } else if (kind == float.class || kind == Float.class) {
                    field.set(result, (float) object.getDouble(key));
                } else if (kind == double.class || kind == Double.class) {
                    field.set(result, object.getDouble(key));
                } else if (kind == boolean.class || kind == Boolean.class) {
                    field.set(result, object.getBoolean(key));
                } else {
                    // Other field types, such as enums, nested objects, arrays and collections,
                    // throw here, though libGDX's Json reads them.
                    throw new IllegalArgumentException("Unsupported field type: " + field);
                }
            }
            return result;
        } catch (Exception ex) {
            throw new RuntimeException("Error reading " + type.getName() + " from JSON", ex);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> at = type; at != null && at != Object.class; at = at.getSuperclass()) {
            try {
                Field field = at.getDeclaredField(name);
                int modifiers = field.getModifiers();
                return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) ? null : field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
