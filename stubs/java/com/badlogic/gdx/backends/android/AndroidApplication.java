package com.badlogic.gdx.backends.android;

import android.app.Activity;

import com.badlogic.gdx.c_2;

/** Stand-in for libGDX's AndroidApplication: an Activity that hosts a listener in a SurfaceView. */
public class AndroidApplication extends Activity {
    /** The graphics made by a(c_2, c); its field b is the render view. */
    public AndroidGraphics a;

    /** Initialize: shows the render view and runs listener on it (null: nothing runs). */
    public void a(c_2 listener, c config) {
        // The config is ignored, whereas libGDX's initialize builds its GL surface and input from
        // it.
        a = new AndroidGraphics(this, listener, true);
        a.makeCurrent();
        setContentView(a.b);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (a != null) {
            a.resume();
        }
    }

    @Override
    protected void onPause() {
        if (a != null) {
            a.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (a != null) {
            a.destroy();
        }
        super.onDestroy();
    }
}
