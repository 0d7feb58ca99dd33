package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Pixmap.Format (shrunk name graphics.o). */
public enum o {
    /**
     * Only RGBA8888; libGDX's Pixmap.Format has more.
     */
    RGBA8888
}
