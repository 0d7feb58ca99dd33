/*
 * A runnable that holds one renderer and, when run, ends a scroll by changing static state in
 * ConfettiController and FrameTiming. The renderer is read only for its saving flag.
 */
package com.zaldavia.eagle;

import com.lannonia.ConfettiController;
import com.lannonia.FrameTiming;
import com.lannonia.SettingKey;

final class ScrollDoneRunnable implements Runnable {
    final EagleWallpaperRenderer renderer;

    ScrollDoneRunnable(EagleWallpaperRenderer eagleWallpaperRenderer) {
        this.renderer = eagleWallpaperRenderer;
    }

    @Override
    public final void run() {
        // Flings are allowed again; the scroll channel is turned off only in power-saving mode.
        ConfettiController.scrollEnabled = true;
        if (this.renderer.saving) {
            FrameTiming.adjustChannel(SettingKey.SCROLL, false);
        }
    }
}
