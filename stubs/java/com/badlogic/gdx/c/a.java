package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's FileHandle (shrunk name c.a): a path that opens as a stream, either an
 * Android asset (when made with an AssetManager) or a plain file on disk.
 */
public class a {
    /** The path as given: asset-relative for assets, absolute or relative for files. */
    public final String path;
    private final AssetManager assets;

    public a(String path) {
        this(path, null);
    }

    /** An asset handle when assets is not null. */
    public a(String path, AssetManager assets) {
        this.path = path;
        this.assets = assets;
    }

    /** Opens the stream; null when the file cannot be opened. */
    public InputStream b() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(path);
        } catch (IOException e) {
            return null;
        }
    }

    /** A handle of the same kind for name inside this directory. */
    public a child(String name) {
        return new a(path.isEmpty() ? name : path + "/" + name, assets);
    }

    @Override
    public String toString() {
        return path;
    }
}
