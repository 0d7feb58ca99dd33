/*
 * Int constants 1 to 7 that identify the frame-rate channels. TILT has the same value as PARALLAX,
 * so it uses the same channel. values returns a new copy of the seven keys, and SettingKeyMap uses
 * it to size its table.
 */
package com.lannonia;

/**
 * Frame-rate channels of FrameTiming, named after the setting that drives each one (in the order
 * loadSettings sets them).
 */
public final class SettingKey {
    public static final int SCROLL = 1;
    public static final int PARALLAX = 2;
    public static final int SLIDESHOW = 3;
    public static final int RIPPLE = 4;
    public static final int AUTO_COLOR = 5;
    public static final int PARTICLE = 6;
    public static final int EFFECT = 7;
    public static final int TILT = PARALLAX;
    private static final int[] ALL_KEYS = {SCROLL, PARALLAX, SLIDESHOW, RIPPLE, AUTO_COLOR, PARTICLE, EFFECT};

    private SettingKey() {
    }

    public static int[] values() {
        return ALL_KEYS.clone();
    }
}
