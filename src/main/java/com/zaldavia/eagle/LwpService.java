/*
 * Creates each wallpaper engine, resets EagleWallpaperRenderer.lastTouchTime to now and keeps the
 * newest engine in the static engine field. engines has a main slot 0 and a preview slot 1, which
 * WallpaperEngine fills.
 */
package com.zaldavia.eagle;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LwpService extends AndroidLiveWallpaperService {
    public static final CallbackHolder callbackHolder = new CallbackHolder();
    public static WallpaperEngine engine;
    public static WallpaperEngine[] engines = new WallpaperEngine[2];

    @Override
    public WallpaperService.Engine onCreateEngine() {
        EagleWallpaperRenderer.lastTouchTime = System.currentTimeMillis();
        engine = new WallpaperEngine(this);
        return engine;
    }
}
