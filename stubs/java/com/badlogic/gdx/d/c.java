package com.badlogic.gdx.d;

/** Stand-in for libGDX's GestureListener (shrunk name d.c), as far as the app listens. */
public interface c {
    /** Touch down at x, y. */
    boolean a(float x, float y);

    /** Dragged to x, y. */
    boolean b(float x, float y);

    /** Lifted after a drag, at x. */
    boolean a(float x);
}
