package com.lannonia;

/**
 * Frame-rate channels of FrameTiming, named after the setting that drives each one (in the order
 * loadSettings sets them).
 */
public final class SettingKey {
    public static final int CHANNEL_0 = 1;
    public static final int CHANNEL_1 = 2;
    public static final int CHANNEL_2 = 3;
    public static final int CHANNEL_3 = 4;
    public static final int CHANNEL_4 = 5;
    public static final int CHANNEL_5 = 6;
    public static final int CHANNEL_6 = 7;
    public static final int SCROLL = CHANNEL_0;
    public static final int PARALLAX = CHANNEL_1;
    public static final int SLIDESHOW = CHANNEL_2;
    public static final int RIPPLE = CHANNEL_3;
    public static final int AUTO_COLOR = CHANNEL_4;
    public static final int PARTICLE = CHANNEL_5;
    public static final int EFFECT = CHANNEL_6;
    public static final int TILT = PARALLAX;
    public static final int RENDER_START = SCROLL;
    private static final int[] ALL_KEYS = {CHANNEL_0, CHANNEL_1, CHANNEL_2, CHANNEL_3, CHANNEL_4, CHANNEL_5, CHANNEL_6};

    private SettingKey() {
    }

    public static int[] values() {
        return ALL_KEYS.clone();
    }
}
