package com.zaldavia.eagle;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.c;

public class FoggyScreen extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c cfg = new c();
        cfg.b = 8;
        cfg.a = 8;
        cfg.c = 8;
        cfg.d = 8;
        cfg.r = false;
        cfg.j = false;
        cfg.h = false;
        // Render only when running under the original package name
        String pkgCheck = this.getPackageName().substring(13);
        // The same suffix check as Daydream, where substring(13) throws on a package name under 13
        // characters.
        if (pkgCheck.equals("eagle")) {
            a(new FogRenderer(this, this), cfg);
            // The surface is made translucent only when the view is a SurfaceView, so
            // FogRenderer's zero-alpha clear can show through.
            if (this.a.b instanceof SurfaceView) {
                SurfaceView glView = (SurfaceView) this.a.b;
                glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            }
        } else {
            a(null, cfg);
        }
    }
}
