/*
 * Exercises the static motion and gesture state of ConfettiController on a 1080x1920 host at
 * density 2. start fills the velocity bounds for a path option, animate attaches actions to the
 * emitter's particles, update wraps particles that left the area, and the gesture helpers set the
 * orientation, paging, drag and touch fields. All of these are static fields read through the
 * static import, so reset restores the values the tests rely on after every test, whatever order
 * they run in.
 */
package com.lannonia;

import static com.lannonia.ConfettiController.*;
import static org.junit.Assert.*;

import android.content.Context;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.f.a.b.b;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.r;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfettiControllerTest {
    ParticleEmitter em;

    @Before
    public void setUp() {
        Context c = RuntimeEnvironment.getApplication();
        AndroidGraphics host = new AndroidGraphics(c, null, false);
        host.width = 1080;
        host.height = 1920;
        host.density = 2;
        host.makeCurrent();
        em = new ParticleEmitter(new r(new OffsetFileHandle("item/item.png", c, 76)), new e());
        em.emit(3, 1);
    }

    @After
    public void reset() {
        // Without this, a test could start on the page or flags another test left behind; frame
        // goes back to 1, not 0.
        width = height = page = 0;
        scrollTriggered = inRange = false;
        frame = 1;
    }

    static void in(float v, float lo, float hi) {
        // Inclusive check with 0.01 slack at both ends for float rounding; the failure message is
        // the value itself.
        assertTrue(v + "", v >= lo - .01f && v <= hi + .01f);
    }

    /** F whole side, L 10% below, S 20% below (spread 2), H 10% above. */
    static void band(float v, char c, float s) {
        // Bounds for s = 1000: F gives 0..1000, H gives 1000..1100, L gives -100..0 and S gives
        // -200..0.
        in(v, c == 'F' ? 0 : c == 'H' ? s : c == 'L' ? -.1f * s : -.2f * s, c == 'F' ? s : c == 'H' ? 1.1f * s : 0);
    }

    /** Path options 0..7 set their velocity ranges (x density 2); other options keep particles still. */
    @Test
    public void startRanges() {
        // One row per path option as {vxMin, vxMax, vyMin, vyMax}, in the order start stores them,
        // so option 3 has vxMin -6 and vxMax -12.
        float[][] v = {{-6, 6, -6, -12}, {-6, 6, 6, 12}, {6, 12, -6, 6}, {-6, -12, -6, 6}, {6, 12, 6, 12},
                {-6, -12, 6, 12}, {6, 12, -6, -12}, {-6, -12, -6, -12}};
        // Running from -1 to 8 checks that both neighbours of the valid range leave all four
        // bounds at zero.
        for (int o = -1; o <= 8; o++) {
            start(em, o, EffectTypes.DEFAULT);
            assertArrayEquals(o < 0 || o > 7 ? new float[4] : v[o], new float[] {vxMin, vxMax, vyMin, vyMax}, 0);
        }
    }

    /** FIRST/SECOND spin, pulse, fade, drift; THIRD only rises at 10x; FOURTH pulses and fades in place. */
    @Test
    public void animateTypes() {
        int[] actions = {4, 4, 1, 2};
        // Each row is {min dx, max dx, min dy, max dy} over half a second; THIRD's 30..60 on y is
        // ten times the 3..6 of the first two types, and FOURTH must not move.
        float[][] moves = {{3, 6, 3, 6}, {3, 6, 3, 6}, {0, 0, 30, 60}, {0, 0, 0, 0}};
        for (int t = EffectTypes.FIRST; t <= EffectTypes.FOURTH; t++) {
            start(em, 4, t);
            animate(1000, 2000, 2);
            for (b p : em.particles) {
                assertEquals(actions[t - 1], p.actions.size());
                float x = p.f, y = p.g_3, s = p.l, a = p.o.a, rot = p.rotation;
                in(x, 0, 1000);
                in(y, 0, 2000);
                // Runs half a second of the attached actions, measured against the values read
                // just before.
                p.act(.5f);
                float[] m = moves[t - 1];
                in(p.f - x, m[0], m[1]);
                in(p.g_3 - y, m[2], m[3]);
                in(p.rotation - rot, -3, 3);
                assertEquals(t < 3, p.rotation != rot);
                assertEquals(t == 3, p.l == s);
                assertEquals(t == 3, p.o.a == a);
            }
        }
    }

    /** A particle that left re-enters at the opposite edge; only every 40th call unless CONTINUOUS. */
    @Test
    public void updateWrapAround() {
        float[][] exit = {{500, -5}, {500, 2005}, {1005, 500}, {-5, 500}, {1005, 500}, {-5, 500}, {500, -5}, {500, -5}};
        // Example, option 0: both particles sit at (500, -5), and "FHFH" wants x in 0..1000 and y
        // in 2000..2200, so leaving over the top brings a particle back beyond the far edge.
        String[] bands = {"FHFH", "FLFL", "LFLF", "HFHF", "SFFS", "HFFS", "SFFH", "HFFH"};
        start(em, 0, EffectTypes.CONTINUOUS);
        b[] p = em.particles;
        for (int o = 0; o < 8; o++) {
            p[0].a(exit[o][0], exit[o][1]);
            p[1].a(exit[o][0], exit[o][1]);
            // p[2] stays inside, and the check on its coordinate sum requires update to leave it
            // where it is.
            p[2].a(500, 500);
            update(true, em, 1000, 2000, 2, o);
            for (int k = 0; k < 4; k++) {
                band(k % 2 == 0 ? p[k / 2].f : p[k / 2].g_3, bands[o].charAt(k), k % 2 == 0 ? 1000 : 2000);
            }
            assertEquals(1000, p[2].f + p[2].g_3, 0);
        }
        start(em, 0, EffectTypes.FIRST);
        p[0].a(500, -5);
        // The first call passes false and the next 40 pass true; y is still -5 before each one, so
        // with FIRST only the 40th true call wraps the particle.
        for (int n = 0; n <= 40; n++) {
            assertEquals(-5, p[0].g_3, 0);
            update(n > 0, em, 1000, 2000, 2, 0);
        }
        band(p[0].g_3, 'H', 2000);
    }

    /** Portrait only when height > width; setPageCount; drag threshold 4%, page +-pages/2, scrollOffset sign; touch reach up to 1/5, none at distance 0. */
    @Test
    public void gestures() {
        int[] sizes = {1920, 1080, 1000, 1000, 1080, 1920};
        for (int n = 0; n < 6; n += 2) {
            // Only (1080, 1920) is portrait, a square counts as landscape, and longSide comes out
            // as 1920, 1000 and 1920.
            setScreenSize(sizes[n], sizes[n + 1]);
            assertEquals(n == 4, portrait);
            assertEquals(n != 4, landscape);
            assertEquals(n == 2 ? 1000 : 1920, longSide);
        }
        page = 3;
        setPageCount(400, 3000);
        assertEquals(4, scrollOffset);
        assertEquals(0, page);
        dragOrigin = 500;
        // A 43 px move stays under 4% of the 1080 short side (43.2), so no scroll is triggered.
        checkDrag(543, 5);
        assertFalse(scrollTriggered);
        // Left moves give -1, then -2, then stay at -2, because five pages allow 5 / 2 = 2 steps
        // each way; right moves climb to 2 and stop, and only the clamped calls leave
        // scrollTriggered false.
        int[] pages = {-1, -2, -2, -1, 0, 1, 2, 2};
        for (int n = 0; n < 8; n++) {
            checkDrag(n < 3 ? 456 : 544, 5);
            assertEquals(n != 2 && n != 7, scrollTriggered);
            assertEquals(pages[n], page);
            assertEquals(n < 3 ? -4 : 4, scrollOffset);
        }
        // The touch is 100 px from the point along (60, 80), inside a reach of 1080 / 5 = 216, so
        // the target is pushed out along that vector by pushScale.
        checkTouch(100, 200, 160, 280);
        assertTrue(inRange);
        in(pushScale * 100, 172.8f, 259.2f);
        assertEquals(160 + 60 * pushScale, targetX, 1e-3);
        assertEquals(280 + 80 * pushScale, targetY, 1e-3);
        // Exactly 216 px away is still in range, so the reach is inclusive; 217 px is out, and
        // distance 0 gives no direction.
        checkTouch(100, 200, 316, 200);
        assertTrue(inRange);
        checkTouch(100, 200, 100, 417);
        assertFalse(inRange);
        checkTouch(100, 200, 100, 200);
        assertFalse(inRange);
    }
}
