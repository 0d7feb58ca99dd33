/*
 * Stands in for the Android system around the app's components under Robolectric, which never
 * attaches wallpaper engines or gives a dream service a window by itself. The wallpaper helpers
 * create the service and then drive a new engine through the callbacks a device would send, in
 * order: created, surface created, surface changed, shown. The engine's preview and visibility
 * answers are kept in ShadowWallpaperEngine. surface passes a size to every callback registered on
 * a SurfaceView's fake holder. run moves the main looper's clock forward so posted frame work
 * executes.
 */
package com.zaldavia.eagle;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the launcher and the tests, as Android would on a phone: attaches
 * wallpaper engines to a surface, gives a dream its window, reports surfaces and touches, and lets
 * host time pass so frames run.
 */
public final class Hosts {
    private Hosts() {
    }

    /** Creates the wallpaper service. */
    public static LiveWallpaper wallpaper() {
        return Robolectric.buildService(LiveWallpaper.class).create().get();
    }

    /** A new engine of the service on a width x height surface, made visible. */
    public static WallpaperEngine engine(LiveWallpaper service, boolean preview, int width, int height) {
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        ((ShadowWallpaperEngine) Shadow.extract(engine)).preview = preview;
        // Each engine gets its own fake holder. The callbacks follow the device order: the engine
        // is created, then its surface, then the surface gets its format and size, and only then
        // is it shown.
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        show(engine, true);
        return engine;
    }

    /** The system shows or hides the engine. */
    public static void show(WallpaperEngine engine, boolean visible) {
        ((ShadowWallpaperEngine) Shadow.extract(engine)).visible = visible;
        // The shadow flag is set first, so isVisible already returns the new value while
        // onVisibilityChanged runs.
        engine.onVisibilityChanged(visible);
    }

    /** The system attaches the dream to a window (Robolectric gives a DreamService none). */
    public static void attach(DreamService dream) throws Exception {
        // The window goes into DreamService's private mWindow field by reflection, because there
        // is no public way to set it.
        Field window = DreamService.class.getDeclaredField("mWindow");
        window.setAccessible(true);
        // The platform's internal PhoneWindow class is loaded by name and built for the dream's
        // context. It then gets the dream's window manager and its decor view is added there, so
        // the window holds a view that is attached.
        Window phoneWindow = (Window) Class.forName("com.android.internal.policy.PhoneWindow")
                .getConstructor(Context.class).newInstance(dream);
        WindowManager windowManager = (WindowManager) dream.getSystemService(Context.WINDOW_SERVICE);
        phoneWindow.setWindowManager(windowManager, null, "dream");
        windowManager.addView(phoneWindow.getDecorView(), phoneWindow.getAttributes());
        window.set(dream, phoneWindow);
        // onAttachedToWindow is called last, once the window is fully in place.
        dream.onAttachedToWindow();
    }

    /** The render view's surface gets its size. */
    public static void surface(SurfaceView view, int width, int height) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Every registered callback is told that the surface exists and then gets its RGBA_8888
        // size. With no callbacks registered, nothing happens.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    /** A touch event: MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP at x, y. */
    public static MotionEvent touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0, so every event made here looks like it
        // belongs to the same gesture start.
        return MotionEvent.obtain(0L, 0L, action, x, y, 0);
    }

    /** Lets host time pass, running the frames due in it. */
    public static void run(long millis) {
        // idleFor advances the paused main looper's clock by millis and runs every message due in
        // that span, which is how posted frames get drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
