package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Stand-in for libGDX's AndroidLiveWallpaperService.AndroidWallpaperEngine (shrunk name
 * backends.android.w): passes surface, visibility and touches to its service's host. It keeps the
 * size its surface last reported; made visible, it becomes the engine the host draws for.
 */
public class w extends WallpaperService.Engine {
    final AndroidLiveWallpaperService service;
    int width;
    int height;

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
        this.width = width;
        this.height = height;
        if (service.linked == null) {
            service.linked = this;
        }
        if (service.graphics != null && service.linked == this) {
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

    /** Resume: the host draws for this engine, resized to its surface; the listener's c() if paused, then frames. */
    public void a() {
        service.visible.add(this);
        if (service.graphics != null) {
            if (service.linked != this) {
                service.linked = this;
                service.graphics.sizeChanged(width, height);
            }
            if (!service.graphics.running) {
                service.graphics.resume();
            }
        }
    }

    /** Pause: frames stop once no engine of the service is visible. */
    public void b() {
        service.visible.remove(this);
        if (service.graphics != null && service.visible.isEmpty()) {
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
