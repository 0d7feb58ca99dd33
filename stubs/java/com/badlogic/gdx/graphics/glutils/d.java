package com.badlogic.gdx.graphics.glutils;

/** Stand-in for libGDX's FrameBuffer (shrunk name glutils.d): an offscreen target, drawn into by nothing. */
public class d {
    /** The frame buffer between b() and d(), or null. */
    public static d current;

    public final com.badlogic.gdx.graphics.o format;
    private final com.badlogic.gdx.graphics.r colorTexture;
    public boolean disposed;
    /** glClear calls made while it was bound. */
    public int clears;

    public d(com.badlogic.gdx.graphics.o format, int width, int height) {
        this.format = format;
        this.colorTexture = new com.badlogic.gdx.graphics.r(width, height);
    }

    /** Begin: drawing goes here. */
    public void b() {
        current = this;
    }

    /** End: drawing goes to the screen again. */
    public static void d() {
        current = null;
    }

    /** Its colour texture. */
    public com.badlogic.gdx.graphics.r e() {
        return colorTexture;
    }

    public void c() {
        disposed = true;
        colorTexture.c();
    }
}
