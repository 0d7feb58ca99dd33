package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Texture.TextureFilter (shrunk name graphics.t). */
public enum t {
    /**
     * Only two filters; the mipmap filters are absent.
     */
    Nearest, Linear
}
