package com.badlogic.gdx.a.a;

/** Stand-in for libGDX's TextureLoader.TextureParameter (shrunk name a.a.y). */
public class y {
    /** Minification filter. */
    public com.badlogic.gdx.graphics.t f = com.badlogic.gdx.graphics.t.Nearest;
    /** Magnification filter. */
    public com.badlogic.gdx.graphics.t g = com.badlogic.gdx.graphics.t.Nearest;
}
