/*
 * Runs the daydream and FoggyScreen on the stub hosts. The daydream must draw with its own
 * renderer while the live wallpaper host stays paused, then restart the wallpaper's frames when it
 * stops. FoggyScreen turns touches into points that its FogRenderer draws and fades.
 */
package com.zaldavia.eagle;

import android.preference.PreferenceManager;

import com.badlogic.gdx.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.aj;
import com.quametor.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The daydream renders with its own renderer, pauses the wallpaper while dreaming, resumes it after; interactive per daydream_key. */
    @Test
    public void daydream() throws Exception {
        EagleWallpaperRenderer wallpaper = Wallpapers.start();
        AndroidGraphics wp = Wallpapers.service.graphics;
        Daydream d = Robolectric.buildService(Daydream.class).create().get();
        Hosts.attach(d);
        assertFalse(wp.running);
        assertFalse(d.isInteractive());
        // Sizing the view comes first: the stub host creates its listener only on a size change,
        // and resume() in onDreamingStarted returns early until then.
        Hosts.surface(d.graphics.b, 1080, 1920);
        d.onDreamingStarted();
        int frames = wp.frames;
        Hosts.run(300);
        // An unchanged count shows the wallpaper drew nothing during the run.
        assertEquals(frames, wp.frames);
        assertTrue(d.graphics.frames > 5);
        assertTrue(d.graphics.listener instanceof EagleWallpaperRenderer);
        assertNotSame(wallpaper, d.graphics.listener);
        d.onDreamingStopped();
        assertTrue(ActivitySetting.dreamStopped);
        assertTrue(wp.running);
        Hosts.run(100);
        assertTrue(wp.frames > frames);
        // With daydream_key false, the next daydream built is interactive; the first one, built
        // without the key, was not.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("daydream_key", false).commit();
        d = Robolectric.buildService(Daydream.class).create().get();
        Hosts.attach(d);
        assertTrue(d.isInteractive());
    }

    /** Touches wipe the fog: a touch adds a point, a drag only past a quarter of pointSize; frames clear the buffer and draw them as they fade. */
    @Test
    public void foggyScreenWipedByTouch() {
        FoggyScreen fog = Robolectric.buildActivity(FoggyScreen.class).setup().get();
        Hosts.surface(fog.a.b, 1080, 1920);
        FogRenderer r = (FogRenderer) fog.a.listener;
        fog.a.b.dispatchTouchEvent(Hosts.touch(ACTION_DOWN, 300, 400));
        assertEquals(1, r.touchPoints.size());
        // A MOVE at the DOWN spot still adds a point; of the two later moves only the second adds
        // one.
        fog.a.b.dispatchTouchEvent(Hosts.touch(ACTION_MOVE, 300, 400));
        assertEquals(2, r.touchPoints.size());
        fog.a.b.dispatchTouchEvent(Hosts.touch(ACTION_MOVE, 340, 440));
        assertEquals(2, r.touchPoints.size());
        fog.a.b.dispatchTouchEvent(Hosts.touch(ACTION_MOVE, 342, 400));
        assertEquals(3, r.touchPoints.size());
        Hosts.run(200);
        GL20 gl = fog.a.gl;
        // Mode 0 is GL_POINTS, drawn with one vertex per point.
        assertEquals(0, gl.lastDrawMode);
        assertEquals(3, gl.lastDrawCount);
        assertTrue(fog.a.frames > 5);
        // c starts at 1 and falls 0.002 per frame, so after 20 frames the first point reads 0.96.
        assertEquals(1 - 0.002f * fog.a.frames, r.touchPoints.getFirst().c, 1e-4f);
        assertEquals(fog.a.frames, r.frameBuffer.clears);
    }
}
