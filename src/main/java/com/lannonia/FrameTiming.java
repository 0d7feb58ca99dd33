/*
 * Keeps seven channel levels and derives one shared frame interval in milliseconds from the
 * largest of them. adjustChannel writes into the slot that SettingKeyMap selects, then recomputes
 * frameInterval.
 */
package com.lannonia;

public final class FrameTiming {
    public static long frameInterval = 16L;
    public static int[] channelLevels = new int[]{10, 10, 10, 10, 10, 10, 10};

    private static void setChannel(int channel, int level) {
        // The slot receives plus or minus one times a fixed per-channel factor, replacing its old
        // value rather than adding to it. Channels whose map entry is 0 change nothing.
        switch (SettingKeyMap.ordinalMap[channel - 1]) {
            case 1:
                channelLevels[0] = level * 50;
                return;
            case 2:
                channelLevels[1] = level * 45;
                return;
            case 3:
                channelLevels[2] = level * 15;
                return;
            case 4:
                channelLevels[3] = level * 45;
                return;
            case 5:
                channelLevels[4] = level * 10;
                return;
            case 6:
                channelLevels[5] = level * 40;
                return;
            case 7:
                channelLevels[6] = level * 30;
                return;
            default:
        }
    }

    public static void adjustChannel(int channel, boolean increase) {
        if (increase) {
            setChannel(channel, 1);
        } else {
            setChannel(channel, -1);
        }

        // Starting at 10 keeps the divisor at least 10, so the interval is at most 100 and never
        // divides by zero. Example: one slot set to 50 gives 1000 / 50 = 20.
        int max = 10;
        for (int level : channelLevels) {
            if (level > max) {
                max = level;
            }
        }
        frameInterval = 1000 / max;
    }
}
