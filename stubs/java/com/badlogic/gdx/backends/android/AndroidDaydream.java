package com.badlogic.gdx.backends.android;

import android.service.dreams.DreamService;

import com.badlogic.gdx.c_2;

/** Stand-in for libGDX's AndroidDaydream: a DreamService that hosts a listener in a SurfaceView. */
public class AndroidDaydream extends DreamService {
    /** The host made by a(c_2, c); its field b is the render view. */
    public AndroidGraphics graphics;

    /** Initialize: shows the render view and runs listener on it (null: nothing runs). */
    public void a(c_2 listener, c config) {
        // The config is ignored, whereas libGDX's AndroidDaydream builds its GL surface and input
        // from it.
        graphics = new AndroidGraphics(this, listener, true);
        graphics.makeCurrent();
        setContentView(graphics.b);
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        if (graphics != null) {
            graphics.resume();
        }
    }

    @Override
    public void onDreamingStopped() {
        if (graphics != null) {
            graphics.pause();
        }
        super.onDreamingStopped();
    }

    @Override
    public void onDetachedFromWindow() {
        if (graphics != null) {
            graphics.destroy();
        }
        super.onDetachedFromWindow();
    }
}
