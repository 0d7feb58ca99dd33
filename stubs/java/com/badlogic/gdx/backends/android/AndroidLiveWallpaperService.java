package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.c_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for libGDX's AndroidLiveWallpaperService: one listener for the service, shared by its
 * engines (w). The host draws for the engine last made visible, at that engine's size, and pauses
 * only when no engine is visible.
 */
public class AndroidLiveWallpaperService extends WallpaperService {
    /** The host made by a(c_2, c), or null before. */
    public AndroidGraphics graphics;
    /** Whether a() was called (the first engine got a surface). */
    boolean started;
    /** The engine the host draws for, and the engines that are visible (resumed). */
    w linked;
    final Set<w> visible = new HashSet<>();

    /** Called once, when the first engine gets a surface: subclasses create their listener here. */
    public void a() {
    }

    /** Initialize: this service runs listener (null: nothing runs). */
    public void a(c_2 listener, c config) {
        graphics = new AndroidGraphics(this, listener, false);
        graphics.makeCurrent();
    }

    @Override
    public Engine onCreateEngine() {
        return new w(this);
    }

    @Override
    public void onDestroy() {
        if (graphics != null) {
            graphics.destroy();
        }
        super.onDestroy();
    }
}
