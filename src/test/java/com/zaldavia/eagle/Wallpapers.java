/*
 * Puts the app's statics back to a new process's values, then starts a wallpaper through Hosts and
 * returns the renderer that the engine registered in LwpService.callbackHolder. start() calls
 * fresh() first, so values left by an earlier test do not reach the next one.
 */
package com.zaldavia.eagle;

import com.lannonia.ConfettiController;
import com.lannonia.FrameTiming;
import com.quametor.ActivitySetting;

import java.util.Arrays;

/** Starts the live wallpaper in a test, from the state a new process would have. */
final class Wallpapers {
    static LiveWallpaper service;

    private Wallpapers() {
    }

    /** Clears what an earlier test left in the app's statics. */
    static void fresh() {
        LwpService.engine = null;
        LwpService.engines = new WallpaperEngine[2];
        LwpService.callbackHolder.listener = null;
        ActivitySetting.settingsChanged = false;
        ActivitySetting.dreamStopped = false;
        // Every channel restarts at 10, so a value such as the parallax test's -45 is one the
        // renderer set.
        Arrays.fill(FrameTiming.channelLevels, 10);
        FrameTiming.frameInterval = 16L;
        ConfettiController.width = 0;
        ConfettiController.height = 0;
        ConfettiController.page = 0;
        ConfettiController.scrollEnabled = true;
        ConfettiController.scrollTriggered = false;
    }

    /** A home-screen engine on a 1080x1920 surface, visible; its renderer. */
    static EagleWallpaperRenderer start() {
        fresh();
        service = Hosts.wallpaper();
        Hosts.engine(service, false, 1080, 1920);
        return (EagleWallpaperRenderer) LwpService.callbackHolder.listener;
    }
}
