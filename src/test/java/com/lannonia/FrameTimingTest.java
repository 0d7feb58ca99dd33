/*
 * Checks FrameTiming's static channel levels and the frame interval derived from them, first one
 * SettingKey at a time and then with all channels on; reset restores levels of 10 and an interval
 * of 16 because both are shared.
 */
package com.lannonia;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class FrameTimingTest {
    @After
    public void reset() {
        Arrays.fill(FrameTiming.channelLevels, 10);
        FrameTiming.frameInterval = 16;
    }

    /** Each channel's slot becomes +-its factor; interval = 1000/max level (floor 10), integer division. */
    @Test
    public void channelLevels() {
        int[] keys = SettingKey.values();
        // Example: at +50 the interval is 1000 / 50 = 20, and 15 gives 66 by integer division;
        // switched off, a level goes negative, so the floor of 10 applies and the interval is 100.
        int[] factor = {50, 45, 15, 45, 10, 40, 30};
        long[] interval = {20, 22, 66, 22, 100, 25, 33};
        for (int i = 0; i < 7; i++) {
            Arrays.fill(FrameTiming.channelLevels, 0);
            int[] want = new int[7];
            for (int sign : new int[] {1, -1}) {
                FrameTiming.adjustChannel(keys[i], sign > 0);
                want[i] = sign * factor[i];
                assertArrayEquals(want, FrameTiming.channelLevels);
                assertEquals(sign > 0 ? interval[i] : 100, FrameTiming.frameInterval);
            }
        }
        for (int k : keys) {
            FrameTiming.adjustChannel(k, true);
        }
        // With every channel on, switching SCROLL off leaves 45 as the top level, so the interval
        // is 1000 / 45 = 22.
        FrameTiming.adjustChannel(SettingKey.SCROLL, false);
        assertEquals(22, FrameTiming.frameInterval);
    }
}
