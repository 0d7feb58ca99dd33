/*
 * Starts one home-screen engine through Wallpapers.start() and checks each wallpaper job against
 * what the stubs and the renderer's public fields record: texture paths and units, shader sources
 * and uniforms, warp grid cells, sound plays, sensor listeners, particle moves, draw calls and
 * buffer clears. Settings go into the default SharedPreferences and take effect through reload().
 * Timed states are reached by setting fields such as animTime or rippleTimer directly.
 */
package com.zaldavia.eagle;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.badlogic.gdx.GL20;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.f.a.a.e;
import com.badlogic.gdx.f.a.b.b;
import com.lannonia.ChannelMatrix;
import com.lannonia.ConfettiController;
import com.lannonia.FrameTiming;
import com.lannonia.SettingKey;
import com.quametor.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The live wallpaper's jobs, on a running 1080x1920 home-screen engine. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /** Applies changed settings to the running renderer, as the app does. */
    private static void reload() {
        ActivitySetting.settingsChanged = true;
        Hosts.show(LwpService.engines[0], false);
        Hosts.show(LwpService.engines[0], true);
    }

    /**
     * The wallpaper host has no view (AndroidGraphics.b is null there), so touches enter through
     * the engine's onTouchEvent.
     */
    private static void touch(int action, float x, float y) {
        LwpService.engines[0].onTouchEvent(Hosts.touch(action, x, y));
    }

    private static float uniform(com.badlogic.gdx.graphics.glutils.r shader, String name) {
        return (Float) shader.uniforms.get(name);
    }

    /** Backgrounds load fitted and centred; the selection, releasing the old set; the slideshow crossfade and switch. */
    @Test
    public void backgrounds() {
        EagleWallpaperRenderer r = Wallpapers.start();
        Hosts.run(50);
        assertEquals("texture/a0.jpg", r.textures.images[0].file.path);
        // The image is shown at 1920 by 1920 to fill the screen's height, and centring it on the
        // 1080 px width puts the group at -(1920 - 1080) / 2 = -420.
        assertEquals(1920, r.textures.displayWidth, 0);
        assertEquals(1920, r.textures.displayHeight, 0);
        assertEquals(-420, r.backgroundGroup.f, 0);
        assertEquals(0, r.backgroundGroup.g_3, 0);
        assertSame(r.shader, r.backgroundMesh.lastShader);
        assertEquals(0, r.textures.images[0].boundUnit);

        com.badlogic.gdx.graphics.r first = r.textures.images[0];
        // Whatever order the HashSet gives, a2.jpg becomes image 0 and a5.jpg image 1 once frames
        // have loaded them, one track each.
        prefs().putStringSet("settings_bg_multiselect_key", new HashSet<>(Arrays.asList("5", "2"))).commit();
        reload();
        assertTrue(first.disposed);
        assertEquals("texture/a5.jpg", r.textures.get(1).file.path);
        Hosts.run(50);
        assertEquals(2, r.trackCount);
        assertEquals("texture/a2.jpg", r.textures.images[0].file.path);
        assertEquals("texture/a5.jpg", r.textures.images[1].file.path);
        // These checks expect u_alpha to follow animTime, held between 0.001 and 0.999: 0.001
        // first, animTime itself at 0.5, and 0.999 at 2. Each check compares after the run,
        // because frames keep advancing animTime.
        assertEquals(0.001f, uniform(r.shader, "u_alpha"), 0);
        r.animTime = 0.5f;
        Hosts.run(50);
        assertEquals(r.animTime, uniform(r.shader, "u_alpha"), 0);
        r.animTime = 2;
        Hosts.run(50);
        assertEquals(0.999f, uniform(r.shader, "u_alpha"), 0);
        // At 5 the switch comes, which 2 did not bring: background 5 becomes current, the units
        // swap so that images[1] is on unit 0, and animTime restarts near zero.
        r.animTime = 5;
        Hosts.run(50);
        assertEquals(5, r.currentTexture);
        assertEquals(0, r.textures.images[1].boundUnit);
        assertEquals(1, r.textures.images[0].boundUnit);
        assertTrue(r.animTime < 0.1f);
    }

    /** Colour order, invert, brightness and auto colour reach the background shader. */
    @Test
    public void colourReachesShader() {
        EagleWallpaperRenderer r = Wallpapers.start();
        assertFalse(r.shader.fragmentSource.contains("u_mat4") || r.shader.fragmentSource.contains("u_light"));
        prefs().putString("settings_color_select_key", "3").putBoolean("settings_invert_color_key", true)
                .putInt("settings_Brightness_key", 15).commit();
        reload();
        Hosts.run(50);
        assertTrue(r.shader.fragmentSource.contains("uniform mat4 u_mat4;"));
        assertTrue(r.shader.fragmentSource.contains("uniform float u_light;"));
        assertArrayEquals(ChannelMatrix.matrixFor(3, true, false).val, (float[]) r.shader.uniforms.get("u_mat4"), 0);
        assertEquals(1.25f, uniform(r.shader, "u_light"), 1e-6);

        prefs().putBoolean("settings_auto_color_key", true).commit();
        reload();
        Hosts.run(50);
        float[] before = (float[]) r.shader.uniforms.get("u_mat4");
        Hosts.run(50);
        assertFalse(Arrays.equals(before, (float[]) r.shader.uniforms.get("u_mat4")));
    }

    /**
     * Sums magnitudes from both grid buffers, so movement of either sign in either buffer counts,
     * and 0 means the cell is still.
     */
    private static float wave(EagleWallpaperRenderer r, int column, int row) {
        return Math.abs(r.warpGrid.previous[column][row]) + Math.abs(r.warpGrid.current[column][row]);
    }

    /** Ripples from touch, drag past 2.3% of the long side and the six-second timer; the chosen sound. */
    @Test
    public void ripples() {
        EagleWallpaperRenderer r = Wallpapers.start();
        // 55 cells on 1920 px: (384, 768) is cell (11, 22)
        touch(ACTION_DOWN, 384, 768);
        assertEquals(-60, r.warpGrid.previous[11][22], 0);
        assertEquals(-42.43f, r.warpGrid.previous[12][22], 0.01);
        // The drag threshold is 2.3% of 1920, which is 44.16 px. A 44 px move (to 428) is below it
        // and changes nothing. A 45 px move (to 429, column 12, since 429 / 34.9 is about 12.3)
        // starts a new ripple there at -60.
        touch(ACTION_MOVE, 428, 768);
        assertEquals(-42.43f, r.warpGrid.previous[12][22], 0.01);
        touch(ACTION_MOVE, 429, 768);
        assertEquals(-60, r.warpGrid.previous[12][22], 0);
        Hosts.run(200);
        assertNotEquals(0, r.warpGrid.blended[16][22], 0);

        // With nextFloat() fixed at 0.9, the timed ripple always lands in the same place, which
        // the test expects at cell (28, 50).
        r.random = new Random() {
            @Override
            public float nextFloat() {
                return 0.9f;
            }
        };
        assertEquals(0, wave(r, 28, 50), 0);
        r.rippleTimer = 6;
        Hosts.run(20);
        assertTrue(r.rippleTimer < 0.1f);
        assertTrue(wave(r, 28, 50) > 1);

        // Plays build up over the loop, because sounds keeps the objects read before it. One play
        // for every s below k therefore means option k plays only sound k - 1, and option 0 plays
        // none. At k = 3, dropSound1 and dropSound2 keep their single plays from k = 1 and k = 2.
        c[] sounds = {r.dropSound1, r.dropSound2, r.panSound};
        for (int k = 0; k < 4; k++) {
            prefs().putString("settings_ripple_sound_select", "" + k).commit();
            reload();
            touch(ACTION_DOWN, 100, 100);
            for (int s = 0; s < 3; s++) {
                assertEquals(k > s ? 1 : 0, sounds[s].plays);
            }
        }
    }

    private static void tilt(SensorManager manager, Sensor sensor, float x) {
        shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, 0, 0}).build());
    }

    /** Parallax zooms and follows the accelerometer; tilt turns its channel on, off only when saving. */
    @Test
    public void parallax() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(sensor);
        prefs().putBoolean("settings_parallax_key", true).putBoolean("settings_saving_key", true).commit();
        EagleWallpaperRenderer r = Wallpapers.start();
        int tilt = SettingKey.TILT - 1;
        // A 1.15 zoom makes the display width 1920 x 1.15 = 2208.
        assertEquals(1.15f, r.scale, 0);
        assertEquals(2208, r.textures.displayWidth, 0.01);
        assertTrue(shadowOf(manager).hasListener(r.sensorListener, sensor));
        assertEquals(-45, FrameTiming.channelLevels[tilt]);

        tilt(manager, sensor, 3);
        assertEquals(45, FrameTiming.channelLevels[tilt]);
        Hosts.run(300);
        assertTrue(r.particleGroup.f < r.backgroundGroup.f - 10);
        assertTrue(r.currentOffsetX > 0);
        // With saving on, a tilt of 0.5 brings the level back to -45; with saving off, tilting to
        // 3 and back to 0 leaves it at 45.
        tilt(manager, sensor, 0.5f);
        assertEquals(-45, FrameTiming.channelLevels[tilt]);
        r.saving = false;
        tilt(manager, sensor, 3);
        tilt(manager, sensor, 0);
        assertEquals(45, FrameTiming.channelLevels[tilt]);
    }

    private static e moveTo(b particle) {
        for (Object action : particle.actions) {
            if (action instanceof e) {
                return (e) action;
            }
        }
        return null;
    }

    private static b touchLast(EagleWallpaperRenderer r) {
        // x is the group's f plus the particle's f and half its h_3, then 40 px more. y takes the
        // group's and the particle's g_3 and half of i from 1920, because touch y counts from the
        // top.
        b p = r.particleEmitter.particles[r.particleEmitter.particles.length - 1];
        touch(ACTION_DOWN, r.particleGroup.f + p.f + p.h_3 / 2 + 40, 1920 - r.particleGroup.g_3 - p.g_3 - p.i / 2);
        return p;
    }

    /** Each path option moves the particles its way; a touch pushes them only with particle touch on. */
    @Test
    public void particles() {
        EagleWallpaperRenderer r = Wallpapers.start();
        assertEquals(222 / 255f, r.particleEmitter.particles[0].o.g, 1e-6);
        // dx[k] and dy[k] give the expected sign of movement on f and g_3 for path option k; a 0
        // leaves that axis unchecked, since its product is then 0.
        int[] dx = {0, 0, 1, -1, 1, -1, 1, -1};
        int[] dy = {-1, 1, 0, 0, 1, 1, -1, -1};
        for (int k = 0; k < 8; k++) {
            prefs().putString("settings_particle_path_key", "" + k).commit();
            reload();
            b[] p = r.particleEmitter.particles;
            float[] x = new float[p.length];
            float[] y = new float[p.length];
            for (int i = 0; i < p.length; i++) {
                x[i] = p[i].f;
                y[i] = p[i].g_3;
            }
            Hosts.run(100);
            int moved = 0;
            for (int i = 0; i < p.length; i++) {
                float mx = (p[i].f - x[i]) * dx[k];
                float my = (p[i].g_3 - y[i]) * dy[k];
                // Counts a particle that moved against neither sign and moved at all. For k = 6, f
                // +3 and g_3 -2 give mx 3 and my 2, so that particle is counted.
                moved += mx >= 0 && my >= 0 && mx + my > 0 ? 1 : 0;
            }
            assertTrue("path " + k, moved > p.length * 0.8);
        }

        b p = touchLast(r);
        e push = moveTo(p);
        // The push ends at ConfettiController's target less half of h_3 and of i, more than 100 px
        // left of the particle, away from the touch on its right.
        assertTrue(ConfettiController.inRange);
        assertEquals(ConfettiController.targetX - p.h_3 / 2, push.endX, 0);
        assertEquals(ConfettiController.targetY - p.i / 2, push.endY, 0);
        assertTrue(push.endX < p.f - 100);

        prefs().putBoolean("settings_particle_touch_key", false).commit();
        reload();
        assertNull(moveTo(touchLast(r)));
    }

    /** Touches wipe the fog: dots drawn into the mask, cleared each frame, and fading, fog alpha falling; none with fog off. */
    @Test
    public void fogWipedByTouch() {
        EagleWallpaperRenderer r = Wallpapers.start();
        AndroidGraphics host = Wallpapers.service.graphics;
        GL20 gl = host.gl;
        touch(ACTION_DOWN, 540, 960);
        touch(ACTION_MOVE, 600, 960);
        assertEquals(2, r.touchPoints.size());
        Hosts.run(50);
        assertEquals(0, gl.lastDrawMode);
        assertEquals(2, gl.lastDrawCount);
        // Here c falls 0.001 per frame, half FoggyScreen's rate: after 30 frames the first point
        // reads 0.97.
        assertEquals(1 - 0.001f * host.frames, r.touchPoints.peekFirst().c, 1e-5);
        assertEquals(host.frames, r.maskBuffer.clears);
        // Fog alpha starts at 0.618 and loses 0.016 / 6 per frame: after 30 frames it is 0.618 -
        // 0.08 = 0.538.
        assertEquals(0.618f - host.frames * 0.016f / 6, uniform(r.fogShader, "u_alpha"), 1e-4);
        assertSame(r.fogShader, r.foregroundMesh.lastShader);
        // With strength and the first point's c near zero, alpha must stop at 0 rather than go
        // negative, and the faded point is dropped, leaving one.
        r.fogStrength = 0.001f;
        r.touchPoints.peekFirst().c = 0.0005f;
        Hosts.run(50);
        assertEquals(0, uniform(r.fogShader, "u_alpha"), 0);
        assertEquals(1, r.touchPoints.size());

        prefs().putBoolean("settings_fg_key", false).commit();
        reload();
        // With fog off, a touch adds no point to the one left over, and frames add no draw call or
        // foreground render.
        int draws = gl.drawArraysCalls;
        int renders = r.foregroundMesh.renders;
        touch(ACTION_DOWN, 100, 100);
        Hosts.run(50);
        assertEquals(1, r.touchPoints.size());
        assertEquals(draws, gl.drawArraysCalls);
        assertEquals(renders, r.foregroundMesh.renders);
    }
}
