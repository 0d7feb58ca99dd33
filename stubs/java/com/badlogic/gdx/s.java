package com.badlogic.gdx;

import java.io.InputStream;

/** Stand-in for libGDX's Net.HttpResponse (shrunk name s): status and body stream. */
public class s {
    private final Status status;
    private final InputStream body;

    public s(int statusCode, InputStream body) {
        this.status = new Status(statusCode);
        this.body = body;
    }

    /** The body stream (may be null when the server sent none). */
    public InputStream a() {
        return body;
    }

    /** The status. */
    public Status b() {
        return status;
    }

    /** Stand-in for libGDX's HttpStatus: the status code in a. */
    public static final class Status {
        public final int a;

        public Status(int code) {
            a = code;
        }
    }
}
