/*
 * When its surface is created, it files LwpService.engine into engines slot 1 for a preview and
 * slot 0 otherwise. a() runs the base a() and then sends onResume to the shared listener. b()
 * sends onPause before the base b(). The listener therefore hears of a pause before the base does,
 * and of a resume after it.
 */
package com.zaldavia.eagle;

import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.w;

final class WallpaperEngine extends w {
    final LwpService service;

    WallpaperEngine(LwpService lwpService) {
        super(lwpService);
        this.service = lwpService;
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        if (isPreview()) {
            LwpService.engines[1] = LwpService.engine;
        } else {
            LwpService.engines[0] = LwpService.engine;
        }
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
    }

    @Override
    public final void a() {
        super.a();
        if (LwpService.callbackHolder.listener != null) {
            LwpService.callbackHolder.listener.onResume();
        }
    }

    @Override
    public final void b() {
        if (LwpService.callbackHolder.listener != null) {
            LwpService.callbackHolder.listener.onPause();
        }
        super.b();
    }
}
