/*
 * Only sounds can be made here; libGDX's Audio also makes music, audio devices and recorders.
 */
package com.badlogic.gdx;

/** Stand-in for libGDX's Audio (reached as g.c): makes sounds, which only count their plays. */
public class Audio {
    /** New sound for a file. */
    public com.badlogic.gdx.b.c a(com.badlogic.gdx.c.a file) {
        return new com.badlogic.gdx.b.c(file);
    }
}
