/*
 * Runs AdManager.showAppList against a local HTTP server and the activity's cache directory. serve
 * starts Python's http.server on port 8765 over stubs/appserver and waits until it accepts
 * connections. show points AppListLoader at that server and returns the titles shown. await waits
 * until b.finished catches up with b.sent. The tests compare these counters before and after each
 * call to tell whether the call fetched anything, so each step's cache state decides what the next
 * step sees.
 */
package com.quametor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.LinearLayout;

import com.badlogic.gdx.e.b;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    static final Set<String> LOCAL = set("Snowfall", "Spring Meadow", "Desert Dunes");
    static Process server;
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    LinearLayout l = new LinearLayout(act);

    @BeforeClass
    public static void serve() throws Exception {
        server = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1", "--directory", "stubs/appserver")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Retries every 50 ms and rethrows after the 202nd failed try, so a server that never
        // starts fails the class instead of hanging.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (IOException e) {
                if (i > 200) throw e;
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    Set<String> show(int mode) {
        // A static field, set before every call so fetches always go to the local server.
        AppListLoader.onlineUrl = "http://localhost:8765/onlineapp.json";
        AdManager.showAppList(act, l, mode);
        Set<String> t = new HashSet<>();
        for (int i = 0; i < l.getChildCount(); i++) {
            AppItemView v = (AppItemView) l.getChildAt(i);
            assertNotNull(v.icon);
            t.add(v.title);
        }
        return t;
    }

    static void await() throws InterruptedException {
        // Waits at most 500 * 20 ms; if requests are still outstanding, the assertion then fails.
        for (int i = 0; i < 500 && b.finished.get() < b.sent.get(); i++) Thread.sleep(20);
        assertEquals(b.sent.get(), b.finished.get());
    }

    /** Local list first (own app skipped), online list and icons fetched to the cache, then shown; a click opens the store. */
    @Test
    public void localThenOnlineListAndClickOpensStore() throws Exception {
        int sent = b.sent.get(), failed = b.failed.get();
        // With an empty cache, the local titles show at once while the online fetch starts.
        assertEquals(LOCAL, show(ListMode.MODE_SECOND));
        await();
        // Seven requests, the JSON and six icons, are all cached, as the loop below checks, and
        // none fail.
        assertEquals(sent + 7, b.sent.get());
        assertEquals(failed, b.failed.get());
        for (String n : "onlineapp.json forest.png city.png aurora.png blossom.png lighthouse.png waterfall.png".split(" "))
            assertTrue(n, new File(act.getCacheDir(), n).length() > 0);
        // The second call reads the JSON and icons from the cache and sends no request.
        assertEquals(set("Cherry Blossom", "Lighthouse", "Waterfall"), show(ListMode.MODE_SECOND));
        assertEquals(sent + 7, b.sent.get());
        AppItemView v = (AppItemView) l.getChildAt(0);
        assertEquals(48, v.icon.getIntrinsicWidth());
        v.performClick();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The expected link is built from the first row's title, so it holds for whichever online
        // title is first.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpaper."
                + v.title.replace("Cherry ", "").toLowerCase(), i.getDataString());
    }

    /** AppListLoader fallbacks: a stale cache gives the local list and a refetch, bad cached JSON the local list; MODE_FIRST shows 2; an unusable local list shows none. */
    @Test
    public void fallbacks() throws Exception {
        File json = new File(act.getCacheDir(), "onlineapp.json");
        Files.copy(new File("stubs/appserver/onlineapp.json").toPath(), json.toPath());
        // Backdates the cached JSON by 72001000 ms; the call still shows the local list, refetches
        // all seven files and rewrites the JSON.
        json.setLastModified(System.currentTimeMillis() - 72001000);
        int sent = b.sent.get();
        assertEquals(LOCAL, show(ListMode.MODE_SECOND));
        await();
        assertEquals(sent + 7, b.sent.get());
        assertTrue(System.currentTimeMillis() - json.lastModified() < 60000);

        // A fresh but unparsable cache falls back to the local list and starts no fetch, since
        // sent stays the same.
        Files.write(json.toPath(), "{bad".getBytes());
        assertEquals(LOCAL, show(ListMode.MODE_SECOND));
        assertEquals(sent + 7, b.sent.get());

        json.delete();
        // MODE_FIRST shows two titles from a set other than LOCAL; await lets the fetch it starts
        // finish.
        Set<String> first = show(ListMode.MODE_FIRST);
        assertEquals(2, first.size());
        assertTrue(set("Ocean Waves", "Autumn Leaves", "Night Sky").containsAll(first));
        await();

        json.delete();
        // Every raw resource now yields one app whose package is this app's own, so once it is
        // skipped no row remains.
        ContextWrapper ownOnly = new ContextWrapper(act) {
            @Override
            public Resources getResources() {
                Resources res = act.getResources();
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(("{\"marketurl\": \"m\", \"node\": {\"apps\": [{\"pkg\": \""
                                + act.getPackageName() + "\", \"title\": \"Eagle\", \"icon\": \"app_icon_eagle\"}]}}").getBytes());
                    }
                };
            }
        };
        AdManager.showAppList(ownOnly, l, ListMode.MODE_SECOND);
        assertEquals(0, l.getChildCount());
        await();
    }
}
