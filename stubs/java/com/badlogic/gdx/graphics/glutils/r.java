package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for libGDX's ShaderProgram (shrunk name glutils.r). Nothing is compiled: locations
 * come from the attributes and uniforms the sources declare, and uniform values are kept by name.
 */
public class r {
    /** Pedantic: setting a uniform by a name the sources don't declare throws. */
    public static boolean a = true;
    /** The program between a() and b(), or null. */
    public static r current;

    private static final Pattern DECLARATION = Pattern.compile("\\b(attribute|uniform)\\s+(?:(?:lowp|mediump|highp)\\s+)?\\w+\\s+(\\w+)");

    public final String vertexSource;
    public final String fragmentSource;
    private final List<String> attributes = new ArrayList<>();
    private final List<String> uniformNames = new ArrayList<>();
    /** Uniform values by name: Integer, Float, or float[16] (a copy of the matrix). */
    public final Map<String, Object> uniforms = new HashMap<>();
    public boolean disposed;

    public r(String vertex, String fragment) {
        this.vertexSource = vertex;
        this.fragmentSource = fragment;
        Matcher m = DECLARATION.matcher(vertex + "\n" + fragment);
        while (m.find()) {
            List<String> names = m.group(1).equals("attribute") ? attributes : uniformNames;
            if (!names.contains(m.group(2))) {
                names.add(m.group(2));
            }
        }
    }

    /** Begin: makes this the current program. */
    public void a() {
        current = this;
    }

    /** End. */
    public static void b() {
        current = null;
    }

    /** Attribute location, -1 when not declared. */
    public int b(String name) {
        return attributes.indexOf(name);
    }

    /** Uniform location, -1 when not declared. */
    public int c(String name) {
        return uniformNames.indexOf(name);
    }

    public void a(String name, Matrix4 matrix) {
        put(name, matrix.val.clone());
    }

    public void a(String name, int value) {
        put(name, value);
    }

    public void a(int location, float value) {
        put(location, value);
    }

    public void a(int location, int value) {
        put(location, value);
    }

    public void a(int location, Matrix4 matrix) {
        put(location, matrix.val.clone());
    }

    public void c() {
        disposed = true;
    }

    private void put(String name, Object value) {
        if (c(name) < 0) {
            if (a) {
                throw new IllegalArgumentException("no uniform with name '" + name + "' in shader");
            }
            return;
        }
        uniforms.put(name, value);
    }

    private void put(int location, Object value) {
        if (location >= 0 && location < uniformNames.size()) {
            uniforms.put(uniformNames.get(location), value);
        }
    }
}
