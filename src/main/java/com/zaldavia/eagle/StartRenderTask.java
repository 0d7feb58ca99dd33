package com.zaldavia.eagle;

import com.lannonia.ConfettiController;
import com.lannonia.FrameTiming;
import com.lannonia.SettingKey;

final class StartRenderTask implements Runnable {
    final EagleWallpaperRenderer renderer;

    StartRenderTask(EagleWallpaperRenderer eagleWallpaperRenderer) {
        this.renderer = eagleWallpaperRenderer;
    }

    @Override
    public final void run() {
        // Confetti is always enabled; RENDER_START is adjusted only in power-saving mode.
        ConfettiController.enabled = true;
        if (this.renderer.saving) {
            FrameTiming.adjustChannel(SettingKey.RENDER_START, false);
        }
    }
}
