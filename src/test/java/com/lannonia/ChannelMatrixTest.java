/*
 * Checks ChannelMatrix.matrixFor against matrices built separately from a slot table. It tests
 * fixed channel orders first, then the animated blend driven by the frame delta. The phases in
 * ChannelMatrix are static, so they are reset by reflection to keep results independent of test
 * order.
 */
package com.lannonia;

import static org.junit.Assert.*;

import com.badlogic.gdx.Graphics;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;

public class ChannelMatrixTest {
    /** Channel (0 R, 1 G, 2 B) per slot, per order. */
    static final String SLOTS = "012021102120201210";

    /**
     * Builds the expected matrix in the flat val layout. For slot s, the channel taken from SLOTS
     * goes at index 4*channel + s as 1, or as -1 when inverted, and inversion also puts 1 at 4*s +
     * 3. Example: order 0 without inversion gives 1 at indices 0, 5, 10 and 15.
     */
    static float[] fixed(int order, boolean inv) {
        float[] m = new float[16];
        m[15] = 1;
        for (int s = 0; s < 3; s++) {
            m[4 * (SLOTS.charAt(3 * order + s) - '0') + s] = inv ? -1 : 1;
            m[4 * s + 3] = inv ? 1 : 0;
        }
        return m;
    }

    @After
    public void resetPhases() throws Exception {
        // phase1 to phase3 are private static fields, so they are set back to 0 through reflection
        // after every test.
        for (int n = 1; n <= 3; n++) {
            Field f = ChannelMatrix.class.getDeclaredField("phase" + n);
            f.setAccessible(true);
            f.setFloat(null, 0);
        }
    }

    /** Orders 0..5 put each channel's axis in its slot, others act as 0; inversion negates and shifts by 1. */
    @Test
    public void fixedOrders() {
        for (int o = -1; o <= 6; o++) {
            for (boolean inv : new boolean[] {false, true}) {
                assertArrayEquals(fixed(o < 0 || o > 5 ? 0 : o, inv), ChannelMatrix.matrixFor(o, inv, false).val, 0);
            }
        }
    }

    /** Animated: blends order 0 to 3 to 4 to 0 by delta/8.3 a call; the resetting call keeps the matrix. */
    @Test
    public void animatedCycle() throws Exception {
        Graphics g = new Graphics();
        // Every call sees the same delta of 4.98, so each step below has the same size, q, which
        // works out to 0.6.
        g.deltaTime = 4.98f;
        com.badlogic.gdx.g.b = g;
        float q = 4.98f / 8.3f;
        // Expected step c blends fixed(from[c]) toward fixed(to[c]) by p[c]. A value of 0 marks
        // the start of a leg and q marks one step into it; together the steps trace order 0 to 3,
        // then 3 to 4, then 4 back to 0.
        int[] from = {0, 0, 3, 3, 4, 4, 4, 0}, to = {3, 3, 4, 4, 0, 0, 0, 3};
        float[] p = {0, q, 0, q, 0, q, q, 0};
        for (boolean inv : new boolean[] {false, true}) {
            resetPhases();
            for (int c = 0; c < 8; c++) {
                float[] a = fixed(from[c], inv), b = fixed(to[c], inv);
                for (int k = 0; k < 16; k++) {
                    a[k] += (b[k] - a[k]) * p[c];
                }
                // The order argument 0 has no effect in animated mode, and each inversion run
                // starts again from cleared phases.
                assertArrayEquals(a, ChannelMatrix.matrixFor(0, inv, true).val, 1e-5f);
            }
        }
        // The same static matrix object is returned on every call, so a result kept across calls
        // changes with the next call.
        assertSame(ChannelMatrix.matrix, ChannelMatrix.matrixFor(0, true, true));
    }
}
