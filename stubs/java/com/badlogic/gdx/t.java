package com.badlogic.gdx;

/** Stand-in for libGDX's Net.HttpResponseListener (shrunk name t), cut down to the response call. */
public interface t {
    /** Called on the request's background thread with the response. */
    void a(s response);
}
