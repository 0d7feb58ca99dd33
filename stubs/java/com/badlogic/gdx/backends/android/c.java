package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's AndroidApplicationConfiguration (shrunk name backends.android.c):
 * colour bits a b c d and switches h j q r. Nothing is drawn, so the stand-in only keeps them.
 */
public class c {
    public int a = 5;
    public int b = 6;
    public int c = 5;
    public int d = 0;
    public boolean h = true;
    public boolean j = true;
    public boolean q = true;
    public boolean r = true;
}
