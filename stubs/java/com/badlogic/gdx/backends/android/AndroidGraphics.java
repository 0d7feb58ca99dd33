/*
 * Frames run as Handler posts on the main looper, so they advance only when that looper runs,
 * whereas libGDX renders on its GLSurfaceView's GL thread. Touches likewise reach the processor at
 * once on the caller's thread, where libGDX queues them for the next frame.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.o;

/**
 * Stand-in for libGDX's AndroidGraphics with the rest of one Android host (input, files, audio,
 * GL): runs an application listener through create, resize, resume and frames, and hands it
 * touches. Frames run on the main looper every ~16 ms while resumed; nothing is drawn. With a
 * null listener nothing runs.
 */
public class AndroidGraphics extends Graphics {
    static final long FRAME_MS = 16;

    /** The render view (activity and dream), or null (wallpaper). */
    public final SurfaceView b;
    public final c_2 listener;
    public final Audio audio = new Audio();
    public final Input input = new Input();
    public final Files files;
    public final GL20 gl = new GL20();
    /** Whether the listener's a() (create) ran. */
    public boolean created;
    /** Whether frames run (resumed). */
    public boolean running;
    /** Frames drawn, i.e. calls of the listener's b(). */
    public int frames;
    private long lastFrameTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;

    /** A host for listener; with withView it makes a SurfaceView whose surface and touches it follows. */
    public AndroidGraphics(Context context, c_2 listener, boolean withView) {
        this.listener = listener;
        this.files = new Files(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.b = withView ? new SurfaceView(context) : null;
        if (b != null) {
            b.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    sizeChanged(width, height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            b.setOnTouchListener((view, event) -> touch(event));
        }
    }

    /** Points the Gdx statics at this host. */
    public void makeCurrent() {
        com.badlogic.gdx.g.b = this;
        com.badlogic.gdx.g.c = audio;
        com.badlogic.gdx.g.d = input;
        com.badlogic.gdx.g.e = files;
        com.badlogic.gdx.g.g = gl;
    }

    /** The surface has a size: create once, then resize. */
    public void sizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        if (listener == null) {
            return;
        }
        makeCurrent();
        if (!created) {
            created = true;
            listener.a();
        }
        listener.a_(width, height);
        if (running) {
            schedule();
        }
    }

    /** Resume: the listener's c(), then a resize, then frames. */
    public void resume() {
        running = true;
        if (listener == null || !created) {
            return;
        }
        makeCurrent();
        listener.c();
        listener.a_(width, height);
        schedule();
    }

    /** Pause: frames stop. */
    public void pause() {
        // Only frames stop and no listener method is called, whereas libGDX calls the application
        // listener's pause() when the app pauses.
        running = false;
        handler.removeCallbacks(frame);
    }

    /** Stops frames and disposes of the listener. */
    public void destroy() {
        pause();
        if (listener != null && created) {
            makeCurrent();
            listener.d();
            created = false;
        }
    }

    private void schedule() {
        lastFrameTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    private void frame() {
        if (!running || !created) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrameTime) / 1000.0f;
        lastFrameTime = now;
        makeCurrent();
        listener.b();
        frames++;
        handler.postDelayed(frame, FRAME_MS);
    }

    /** Hands a touch to the input processor: down, move (drag) and up. */
    public boolean touch(MotionEvent event) {
        o processor = input.processor;
        if (listener == null || !created || processor == null) {
            return false;
        }
        makeCurrent();
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        // Only first-pointer down and up are handled, and moves report only the pointer at
        // getActionIndex(). Other pointers' down and up fall to default, unlike libGDX's
        // multi-touch handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                processor.a(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                processor.a(x, y, pointer);
                break;
            case MotionEvent.ACTION_UP:
                processor.b(x, y, pointer, 0);
                break;
            default:
                break;
        }
        return true;
    }
}
