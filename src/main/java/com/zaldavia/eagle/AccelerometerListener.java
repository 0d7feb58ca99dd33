package com.zaldavia.eagle;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.lannonia.FrameTiming;
import com.lannonia.SettingKey;

final class AccelerometerListener implements SensorEventListener {
    final EagleWallpaperRenderer renderer;

    AccelerometerListener(EagleWallpaperRenderer eagleWallpaperRenderer) {
        this.renderer = eagleWallpaperRenderer;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // The raw values are stored even when parallax is off.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            EagleWallpaperRenderer.gravityX = sensorEvent.values[0];
            EagleWallpaperRenderer.gravityY = sensorEvent.values[1];
            if (this.renderer.parallaxEnabled) {
                // TILT turns on when either axis exceeds 1.0 and turns off once both are at or
                // below it; tilted keeps this to one call per crossing. Turning off also requires
                // saving.
                if (EagleWallpaperRenderer.gravityX > 1.0f || EagleWallpaperRenderer.gravityY > 1.0f) {
                    if (!this.renderer.tilted) {
                        FrameTiming.adjustChannel(SettingKey.TILT, true);
                        this.renderer.tilted = true;
                    }
                } else if (this.renderer.tilted) {
                    this.renderer.tilted = false;
                    if (this.renderer.saving) {
                        FrameTiming.adjustChannel(SettingKey.TILT, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
