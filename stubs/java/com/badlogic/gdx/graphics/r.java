package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's Texture (shrunk name graphics.r). Reads the image's real size through
 * the handle's stream; nothing is uploaded, binds and filters are only kept.
 */
public class r {
    /** The asset manager given to a(a.f), kept as libGDX keeps it for managed textures. */
    public static com.badlogic.gdx.a.f assetManager;

    public final com.badlogic.gdx.c.a file;
    private final int width;
    private final int height;
    /** Last texture unit this texture was bound to, -1 before any bind. */
    public int boundUnit = -1;
    public t minFilter = t.Nearest;
    public t magFilter = t.Nearest;
    public boolean disposed;

    /** Reads the image size; throws a RuntimeException when the file is missing or no image. */
    public r(com.badlogic.gdx.c.a file) {
        this.file = file;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = file.b();
        if (in == null) {
            throw new RuntimeException("Couldn't load texture: " + file);
        }
        // Reads the bytes first, as libGDX does, so the stream's position (an offset) is kept.
        try {
            BitmapFactory.decodeStream(new ByteArrayInputStream(readAll(in)), null, bounds);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture: " + file, e);
        }
        // No type means no image (Robolectric's legacy decoder still makes up a 100x100 size).
        if (bounds.outMimeType == null || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new RuntimeException("Not an image: " + file);
        }
        this.width = bounds.outWidth;
        this.height = bounds.outHeight;
    }

    /** An empty texture of the given size (a frame buffer's colour texture). */
    public r(int width, int height) {
        this.file = null;
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int b() {
        return width;
    }

    /** Height in pixels. */
    public int d() {
        return height;
    }

    /** Binds to a texture unit. */
    public void a(int unit) {
        boundUnit = unit;
    }

    /** Sets the minification and magnification filters. */
    public void b(t min, t mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void c() {
        disposed = true;
    }

    public static void a(com.badlogic.gdx.a.f manager) {
        assetManager = manager;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
