package com.badlogic.gdx;

/** Stand-in for libGDX's Net.HttpRequest (shrunk name r): method, URL b and timeout d in ms. */
public class r {
    public final String method;
    /** URL. */
    public String b;
    /** Connect and read timeout in ms (0: none). */
    public int d;

    public r(String method) {
        this.method = method;
    }
}
