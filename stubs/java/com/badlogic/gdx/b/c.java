/*
 * a() returns the play count, where libGDX's play() returns a sound instance id, or -1 on failure.
 */
package com.badlogic.gdx.b;

/** Stand-in for libGDX's Sound (shrunk name b.c): nothing is heard, plays are counted. */
public class c {
    public final com.badlogic.gdx.c.a file;
    /** How many times a() was called. */
    public int plays;

    public c(com.badlogic.gdx.c.a file) {
        this.file = file;
    }

    /** Plays the sound. */
    public long a() {
        plays++;
        return plays;
    }
}
