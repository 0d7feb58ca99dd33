/*
 * A Robolectric shadow for WallpaperService.Engine that answers isPreview and isVisible from two
 * plain fields. Hosts writes these fields through Shadow.extract before it calls the engine's
 * callbacks.
 */
package com.zaldavia.eagle;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The wallpaper system's part that Robolectric lacks: it never attaches an engine, so whether the
 * engine is a preview and whether it is visible are set here by the host (Hosts).
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
    boolean preview;
    boolean visible;

    @Implementation
    protected boolean isPreview() {
        return preview;
    }

    @Implementation
    protected boolean isVisible() {
        return visible;
    }
}
