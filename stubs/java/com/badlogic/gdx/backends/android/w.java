package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Stand-in for libGDX's AndroidLiveWallpaperService.AndroidWallpaperEngine (shrunk name
 * backends.android.w): passes surface, visibility and touches to its service's host.
 */
public class w extends WallpaperService.Engine {
    final AndroidLiveWallpaperService service;

    public w(AndroidLiveWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);
        setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        if (!service.started) {
            service.started = true;
            service.a();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        if (service.graphics != null) {
            service.graphics.sizeChanged(width, height);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            a();
        } else {
            b();
        }
    }

    /** Resume: the listener's c() and a resize, then frames. */
    public void a() {
        if (service.graphics != null) {
            service.graphics.resume();
        }
    }

    /** Pause: frames stop. */
    public void b() {
        if (service.graphics != null) {
            service.graphics.pause();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (service.graphics != null) {
            service.graphics.touch(event);
        }
    }

}
