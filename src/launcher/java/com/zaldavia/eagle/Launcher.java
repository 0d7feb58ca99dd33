/*
 * Runs the app's screens one after another inside a single Robolectric test and prints a short
 * report for each, using Hosts for the steps a device would perform. Each block builds a
 * component, gives it a surface or input, advances host time and then reads renderer and host
 * fields directly to build its line. The wallpaper service stays alive into the daydream block, so
 * that block can compare the wallpaper host's running flag during and after dreaming.
 */
package com.zaldavia.eagle;

import android.preference.PreferenceScreen;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.quametor.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the host. Starts the fog screen and the settings screen as activities,
 * the live wallpaper on a 1080x1920 surface with a touch and a drag, and the daydream, runs frames
 * for a few seconds of host time and prints one line per component with what it showed. Run it
 * with the README's start command (mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        FoggyScreen fog = Robolectric.buildActivity(FoggyScreen.class).setup().get();
        // The render view gets a sized surface before any touch or frame reaches it.
        Hosts.surface(fog.a.b, 1080, 1920);
        fog.a.b.dispatchTouchEvent(Hosts.touch(MotionEvent.ACTION_DOWN, 300, 400));
        fog.a.b.dispatchTouchEvent(Hosts.touch(MotionEvent.ACTION_MOVE, 600, 900));
        // One second of host time lets the posted frames run, and the frame count printed below
        // depends on it.
        Hosts.run(1000);
        FogRenderer fogRenderer = (FogRenderer) fog.a.listener;
        print("FoggyScreen", fog.a.frames + " frames, fog " + fogRenderer.texture.b() + "x" + fogRenderer.texture.d()
                + ", " + fogRenderer.touchPoints.size() + " wiped points");

        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // count gives the number of entries one level under the screen's top level, not the number
        // of top-level items.
        print("ActivitySetting", count(settings.getPreferenceScreen()) + " preferences listed");

        LiveWallpaper service = Hosts.wallpaper();
        // A non-preview engine on a 1080x1920 surface, already visible when it is returned.
        WallpaperEngine engine = Hosts.engine(service, false, 1080, 1920);
        // A full down, move, up drag starting at the surface centre. The renderer's touch point
        // list is read only after the frames below.
        engine.onTouchEvent(Hosts.touch(MotionEvent.ACTION_DOWN, 540, 960));
        engine.onTouchEvent(Hosts.touch(MotionEvent.ACTION_MOVE, 700, 1000));
        engine.onTouchEvent(Hosts.touch(MotionEvent.ACTION_UP, 700, 1000));
        Hosts.run(3000);
        EagleWallpaperRenderer renderer = (EagleWallpaperRenderer) service.graphics.listener;
        StringBuilder backgrounds = new StringBuilder();
        for (com.badlogic.gdx.graphics.r texture : renderer.textures.images) {
            // An empty texture slot prints as "-"; a filled slot prints the path of the file it
            // was loaded from.
            backgrounds.append(' ').append(texture == null ? "-" : texture.file.path);
        }
        print("LiveWallpaper", service.graphics.frames + " frames, backgrounds" + backgrounds + " shown at "
                + renderer.textures.displayWidth + "x" + renderer.textures.displayHeight + ", "
                + renderer.touchPoints.size() + " touch points, " + renderer.particleEmitter.particles.length
                + " particles, fade " + renderer.animTime);

        Daydream dream = Robolectric.buildService(Daydream.class).create().get();
        // The order matters: first the window, then the surface size for the dream's render view,
        // then dreaming starts.
        Hosts.attach(dream);
        AndroidGraphics dreamHost = dream.graphics;
        Hosts.surface(dreamHost.b, 1080, 1920);
        dream.onDreamingStarted();
        // The wallpaper's frame count is taken before the dream runs, so the report shows what the
        // wallpaper drew on its own.
        int wallpaperFrames = service.graphics.frames;
        Hosts.run(1000);
        // This is read while dreaming, before onDreamingStopped, so it tells whether the
        // wallpaper's host stopped running during the dream.
        boolean wallpaperPaused = !service.graphics.running;
        dream.onDreamingStopped();
        print("Daydream", dreamHost.frames + " frames, wallpaper paused while dreaming: " + wallpaperPaused
                + ", resumed after: " + service.graphics.running + " (wallpaper drew " + wallpaperFrames + " frames before)");
    }

    /**
     * Counts one level deep. A PreferenceGroup at the top adds its direct child count, a group
     * nested inside it counts as one, and any other preference counts as one. Example: two
     * categories of 3 and 4 items plus one loose preference give 8.
     */
    private static int count(PreferenceScreen screen) {
        int count = 0;
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            android.preference.Preference preference = screen.getPreference(i);
            count += preference instanceof android.preference.PreferenceGroup
                    ? ((android.preference.PreferenceGroup) preference).getPreferenceCount() : 1;
        }
        return count;
    }

    private static void print(String component, String shown) {
        System.out.println(component + ": " + shown);
    }
}
