package com.badlogic.gdx.e;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for libGDX's Android net client (shrunk name e.b): sends each request with
 * HttpURLConnection on its own background thread and hands the response to the listener.
 * On a connection failure the listener is not called (the shrunk listener has no failed()).
 */
public class b {
    /** Requests sent, finished (answered or failed), and failed, over the process. */
    public static final AtomicInteger sent = new AtomicInteger();
    public static final AtomicInteger finished = new AtomicInteger();
    public static final AtomicInteger failed = new AtomicInteger();

    /** Sends request in the background; listener gets the response there. */
    public void a(com.badlogic.gdx.r request, com.badlogic.gdx.t listener) {
        sent.incrementAndGet();
        Thread thread = new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.b).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(request.d);
                connection.setReadTimeout(request.d);
                int code = connection.getResponseCode();
                InputStream body;
                try {
                    body = connection.getInputStream();
                } catch (IOException error) {
                    body = connection.getErrorStream();
                }
                listener.a(new com.badlogic.gdx.s(code, body));
            } catch (IOException | RuntimeException ex) {
                failed.incrementAndGet();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                finished.incrementAndGet();
            }
        }, "http-request");
        thread.setDaemon(true);
        thread.start();
    }
}
