/*
 * Runs the whole wallpaper through the Hosts and Wallpapers helpers. Preferences are committed
 * first, Wallpapers.start builds a renderer from them, touches go to the engine in slot 0, and
 * Hosts.run advances time so that actions finish. Most checks read static state shared across
 * packages, FrameTiming's channel levels and ConfettiController's scroll fields, so each result
 * depends on every earlier call in the same test.
 */
package com.zaldavia.eagle;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.lannonia.ConfettiController;
import com.lannonia.FrameTiming;
import com.quametor.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    static SharedPreferences.Editor prefs() {
        // Edits apply only when committed, and they must come before Wallpapers.start reads them.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    static void touch(int action, float x, float y) {
        LwpService.engines[0].onTouchEvent(Hosts.touch(action, x, y));
    }

    /** A drag obtains an effect and turns the EFFECT channel on; it ends, goes back to the pool, channel off. */
    @Test
    public void dragEffectsStartAndEnd() {
        prefs().putBoolean("settings_effect_key", true).commit();
        EagleWallpaperRenderer r = Wallpapers.start();
        for (int n = 0; n < 2; n++) {
            touch(ACTION_DOWN, 500, 900);
            touch(ACTION_MOVE, 560, 960);
            assertEquals(1, r.effects.b);
            // Index 6 is the EFFECT channel with factor 30, so a drag turns it from -30 to 30.
            assertEquals(30, FrameTiming.channelLevels[6]);
            Hosts.run(1600);
            assertEquals(0, r.effects.b);
            assertEquals(n + 1, r.effectPool.freed);
            assertEquals(-30, FrameTiming.channelLevels[6]);
        }
        // freed counts returns to the pool; created stays 1, so the second drag reused the pooled
        // effect.
        assertEquals(1, r.effectPool.created);
    }

    /** A fling past 4% of the short side moves the background a step, then ScrollDoneRunnable; a short one does nothing. */
    @Test
    public void flingPagesThenScrollDone() {
        prefs().putBoolean("settings_saving_key", true).commit();
        EagleWallpaperRenderer r = Wallpapers.start();
        Hosts.run(100);
        float x = r.backgroundGroup.f;
        touch(ACTION_DOWN, 200, 900);
        // With power saving, scroll starts off at -50, and a touch turns it on until the scroll
        // finishes.
        assertEquals(50, FrameTiming.channelLevels[0]);
        touch(ACTION_MOVE, 450, 900);
        touch(ACTION_UP, 700, 900);
        // The 500 px fling passes 4% of the 1080 short side, so the step is 210, and scrolling
        // stays disabled while the background moves.
        assertEquals(210, ConfettiController.scrollOffset);
        assertFalse(ConfettiController.scrollEnabled);
        Hosts.run(1000);
        assertEquals(x + 210, r.backgroundGroup.f, 0.01f);
        assertTrue(ConfettiController.scrollEnabled);
        assertEquals(-50, FrameTiming.channelLevels[0]);
        touch(ACTION_DOWN, 200, 900);
        touch(ACTION_MOVE, 220, 900);
        // A 43 px fling is under 43.2, so nothing is queued and page stays at 1 from the first
        // fling.
        touch(ACTION_UP, 243, 900);
        assertTrue(r.backgroundGroup.actions.isEmpty());
        assertEquals(1, ConfettiController.page);
    }

    /** Default frame-rate channels; power saving turns scroll, parallax, ripple and effect off. */
    @Test
    public void frameRateChannelsAndPowerSaving() {
        Wallpapers.start();
        assertArrayEquals(new int[]{50, -45, 15, 45, -10, 40, -30}, FrameTiming.channelLevels);
        // The top default level is 50, so the interval is 1000 / 50 = 20.
        assertEquals(20, FrameTiming.frameInterval);
        prefs().putBoolean("settings_saving_key", true).putBoolean("settings_parallax_key", true)
                .putBoolean("settings_effect_key", true).commit();
        Wallpapers.start();
        // Power saving overrides the parallax and effect keys: indexes 0 and 3 go negative, and
        // the top level of 40 gives 1000 / 40 = 25.
        assertArrayEquals(new int[]{-50, -45, 15, -45, -10, 40, -30}, FrameTiming.channelLevels);
        assertEquals(25, FrameTiming.frameInterval);
    }

    /** A picked image is saved by the settings screen and becomes the only background; without it the bundled ones load. */
    @Test
    public void localImageAsBackground() throws Exception {
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        ShadowContentResolver.registerProviderInternal("pics", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The single-row cursor holds the JPEG's path, whatever column was requested.
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[]{jpg.getPath()});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ActivitySetting a = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        TwoStatePreference p = (TwoStatePreference) a.findPreference("settings_localimage_key");
        p.performClick(a.getPreferenceScreen());
        assertTrue(p.isChecked());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(ActivitySetting.PICK_IMAGE, pick.requestCode);
        ActivitySetting.settingsChanged = false;
        // Delivering the picked Uri makes the screen save the image as xxoo_p0.jpg and mark
        // settingsChanged.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        File saved = new File(a.getFilesDir(), "xxoo_p0.jpg");
        assertTrue(saved.exists());
        assertTrue(ActivitySetting.settingsChanged);
        EagleWallpaperRenderer r = Wallpapers.start();
        assertEquals(saved.getPath(), r.textures.images[0].file.path);
        assertEquals(1, r.trackCount);
        assertEquals(300, r.textures.imageWidth);
        assertEquals(200, r.textures.imageHeight);
        // The 300x200 image is drawn 1920 high, so it is 1920 * 300 / 200 = 2880 wide.
        assertEquals(2880, r.textures.displayWidth, 0.01f);
        assertTrue(saved.delete());
        r = Wallpapers.start();
        assertEquals("texture/a0.jpg", r.textures.images[0].file.path);
        assertEquals(1920, r.textures.displayWidth, 0.01f);
    }

    /** Hide/show pause and resume frames and the accelerometer; settings applied on resume; a preview over home, then home again. */
    @Test
    public void engineSlotsPauseResume() {
        EagleWallpaperRenderer r = Wallpapers.start();
        WallpaperEngine home = LwpService.engines[0];
        AndroidGraphics host = Wallpapers.service.graphics;
        SensorManager sm = r.sensorManager;
        prefs().putBoolean("settings_parallax_key", true).commit();
        // Forces the resume path to reapply settings, after which it must clear the flag.
        ActivitySetting.settingsChanged = true;
        Hosts.show(home, false);
        Hosts.show(home, true);
        assertTrue(r.parallaxEnabled);
        assertFalse(ActivitySetting.settingsChanged);
        Hosts.show(home, false);
        assertTrue(shadowOf(sm).hasListener(r.sensorListener));
        // The first hide kept the accelerometer listener; zeroing lastTouchTime lets the next hide
        // remove it.
        EagleWallpaperRenderer.lastTouchTime = 0;
        Hosts.show(home, true);
        Hosts.show(home, false);
        assertFalse(shadowOf(sm).hasListener(r.sensorListener));
        int frames = host.frames;
        Hosts.run(200);
        // No frames are drawn while the only engine is hidden.
        assertEquals(frames, host.frames);
        Hosts.show(home, true);
        assertTrue(shadowOf(sm).hasListener(r.sensorListener));
        Hosts.run(200);
        assertTrue(host.frames > frames);
        // A 720x1280 preview takes slot 1, and the step becomes 140, two thirds of 210, just as
        // 720 is two thirds of 1080.
        WallpaperEngine preview = Hosts.engine(Wallpapers.service, true, 720, 1280);
        assertSame(home, LwpService.engines[0]);
        assertSame(preview, LwpService.engines[1]);
        assertEquals(140, ConfettiController.scrollOffset);
        Hosts.show(home, false);
        frames = host.frames;
        Hosts.run(200);
        // Frames continue while the preview is visible, even with home hidden.
        assertTrue(host.frames > frames);
        Hosts.show(preview, false);
        Hosts.show(home, true);
        // Showing home again restores its step of 210 and its own display width.
        assertEquals(210, ConfettiController.scrollOffset);
        assertEquals(2208, r.textures.displayWidth, 0.01f);
    }
}
