/*
 * Getters return settable fields, whereas libGDX's backend derives these values from the surface,
 * the display and the frame clock.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Graphics (reached as g.b): surface size, frame delta, density. */
public class Graphics {
    public int width;
    public int height;
    /** Seconds between the last two frames. */
    public float deltaTime;
    public float density = 1.0f;

    /** Width in pixels. */
    public int a() {
        return width;
    }

    /** Height in pixels. */
    public int b() {
        return height;
    }

    /** Seconds since the previous frame. */
    public float e() {
        return deltaTime;
    }

    /** Display density (1 at 160 dpi). */
    public float f() {
        return density;
    }
}
