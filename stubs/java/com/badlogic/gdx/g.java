package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx statics (shrunk name g). The Android host that is about to draw or
 * handle input points these at its own objects first.
 */
public final class g {
    public static Graphics b;
    public static Audio c;
    public static Input d;
    public static Files e;
    public static GL20 g;
}
