/*
 * Runs the wallpaper renderer as a daydream. On attach it calls b() on the main engine, and on the
 * preview engine when that is visible. WallpaperEngine.b() sends onPause to the shared listener.
 * It then configures the dream. When dreaming stops, it sets ActivitySetting.dreamStopped and
 * calls a() on the same engines, which sends onResume.
 */
package com.zaldavia.eagle;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.quametor.ActivitySetting;
import com.badlogic.gdx.backends.android.AndroidDaydream;
import com.badlogic.gdx.backends.android.c;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Daydream extends AndroidDaydream {

    @Override
    public void onAttachedToWindow() {
        if (LwpService.engines != null) {
            if (LwpService.engines[0] != null) {
                LwpService.engines[0].b();
            }
            // The preview engine is used only while it is visible, both here and when dreaming
            // stops.
            if (LwpService.engines[1] != null && LwpService.engines[1].isVisible()) {
                LwpService.engines[1].b();
            }
        }
        super.onAttachedToWindow();

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        c cfg = new c();
        cfg.j = false;
        cfg.h = false;
        cfg.q = false;
        // The preference "daydream_key" defaults to true, which makes the dream non-interactive;
        // only a stored false lets it take touches.
        setInteractive(!sharedPreferences.getBoolean("daydream_key", true));
        setFullscreen(true);

        // Render only when running under the original package name
        String pkgCheck = this.getPackageName().substring(13);
        // For the package name com.zaldavia.eagle, substring(13) yields "eagle"; a name
        // shorter than 13 characters throws StringIndexOutOfBoundsException.
        if (pkgCheck.equals("eagle")) {
            a(new EagleWallpaperRenderer(this), cfg);
        } else {
            // Under any other package name no renderer is given, so the dream is configured but
            // draws nothing from EagleWallpaperRenderer.
            a(null, cfg);
        }
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        ActivitySetting.dreamStopped = true;
        if (LwpService.engines != null) {
            if (LwpService.engines[0] != null) {
                LwpService.engines[0].a();
            }
            if (LwpService.engines[1] != null && LwpService.engines[1].isVisible()) {
                LwpService.engines[1].a();
            }
        }
    }
}
