package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONTokener;

/** Stand-in for libGDX's JsonReader (shrunk name utils.s): parses JSON text with org.json. */
public class s {
    /** Parses everything the reader holds; throws a RuntimeException on bad JSON. */
    public t a(Reader reader) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            for (int read; (read = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, read);
            }
            return new t(null, new JSONTokener(text.toString()).nextValue());
        } catch (IOException | JSONException ex) {
            // A plain RuntimeException, where libGDX's JsonReader throws SerializationException,
            // its subclass.
            throw new RuntimeException("Error parsing JSON", ex);
        }
    }
}
