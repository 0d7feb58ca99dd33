/*
 * Only textures can be loaded, with no reference counts or unloading, both of which libGDX's
 * AssetManager keeps.
 */
package com.badlogic.gdx.a;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's AssetManager (shrunk name a.f): queues textures by path and loads them
 * through its resolver, one per a() step or all at once with b().
 */
public class f {
    private final com.badlogic.gdx.a.a.h resolver;
    /** Paths queued and not loaded yet, with their parameters. */
    public final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    /** Loaded assets by path, in load order. */
    public final Map<String, Object> loaded = new LinkedHashMap<>();

    public f(com.badlogic.gdx.a.a.h resolver) {
        this.resolver = resolver;
    }

    /** Queues a path for loading; only textures (graphics.r) are known. */
    public void a(String path, Class<?> type, com.badlogic.gdx.a.a.y params) {
        if (type != com.badlogic.gdx.graphics.r.class) {
            throw new IllegalArgumentException("No loader for type: " + type.getName());
        }
        for (Object[] task : queue) {
            if (task[0].equals(path)) {
                return;
            }
        }
        if (!loaded.containsKey(path)) {
            queue.add(new Object[]{path, params});
        }
    }

    /** Loads the next queued asset; true when nothing is left to load. */
    public boolean a() {
        // Each call loads one whole texture at once, where libGDX's update() spreads loading over
        // steps and a background thread.
        Object[] task = queue.poll();
        if (task != null) {
            String path = (String) task[0];
            com.badlogic.gdx.a.a.y params = (com.badlogic.gdx.a.a.y) task[1];
            com.badlogic.gdx.graphics.r texture = new com.badlogic.gdx.graphics.r(resolver.a(path));
            if (params != null) {
                texture.b(params.f, params.g);
            }
            loaded.put(path, texture);
        }
        return queue.isEmpty();
    }

    /** Loads everything queued; a file that can't be loaded throws a RuntimeException. */
    public void b() {
        while (!a()) {
        }
    }

    /** Whether the path is loaded. */
    public boolean c(String path) {
        return loaded.containsKey(path);
    }

    /** The loaded asset at path. */
    @SuppressWarnings("unchecked")
    public <T> T a(String path) {
        Object asset = loaded.get(path);
        if (asset == null) {
            throw new RuntimeException("Asset not loaded: " + path);
        }
        return (T) asset;
    }
}
