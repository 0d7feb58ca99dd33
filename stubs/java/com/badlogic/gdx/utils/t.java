package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for libGDX's JsonValue (shrunk name utils.t): one node of a parsed JSON tree, built
 * eagerly from org.json values. Objects and arrays hold children (first in f, count in j).
 */
public class t implements Iterable<t> {
    /** The name under its parent object, or null. */
    public final String name;
    /** The org.json value: JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    public final Object value;
    /** First child, or null. */
    public t f;
    /** Number of children. */
    public int j;
    private final ArrayList<t> children = new ArrayList<>();

    public t(String name, Object value) {
        this.name = name;
        this.value = value;
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.add(new t(key, object.opt(key)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int n = 0; n < array.length(); n++) {
                children.add(new t(null, array.opt(n)));
            }
        }
        j = children.size();
        f = j > 0 ? children.get(0) : null;
    }

    /** The child named name, or null. */
    public t a(String childName) {
        for (t child : children) {
            // Matches names case-sensitively, where libGDX's JsonValue.get ignores case.
            if (childName.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    /** The child at index, or null. */
    public t a(int index) {
        return index >= 0 && index < j ? children.get(index) : null;
    }

    /** The value as a string (null for a JSON null). */
    public String a() {
        return value == JSONObject.NULL ? null : String.valueOf(value);
    }

    @Override
    public Iterator<t> iterator() {
        return children.iterator();
    }

    /** JSON text for objects and arrays, the plain value otherwise. */
    @Override
    public String toString() {
        // Leaves out the name and gives org.json's text, while libGDX's JsonValue puts the name in
        // front.
        return String.valueOf(value);
    }
}
