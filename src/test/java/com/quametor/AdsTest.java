/*
 * Checks the store URL helpers and AdManager's ad flow. Loaded ads reach their container or screen
 * only after the main looper runs queued work, and showRandomAd chooses the ad kind from its
 * AdStyle.
 */
package com.quametor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.appbrain.h_2;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /** The store URLs of the configured store; openStoreLink opens the developer page. */
    @Test
    public void storeUrlsAndOpenStoreLink() {
        String dev = "https://play.google.com/store/apps/developer?id=DemoWorks";
        // The developer page ignores the package passed in, while the detail and product URLs
        // embed it.
        assertEquals(dev, StoreUrls.getDeveloperUrl("x.y"));
        assertEquals("https://play.google.com/store/apps/details?id=x.y", StoreUrls.getDetailUrl("x.y"));
        assertEquals("https://play.google.com/store/apps/details?id=x.y", StoreUrls.getProductUrl("x.y"));
        assertEquals("http://www.examplestudio.example/apps/demoworks/onlineapp.json", StoreUrls.getOnlineAppJsonUrl());
        AdManager.openStoreLink(act, "x.y");
        // openStoreLink opens the developer page, not the package's detail page.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(dev, i.getDataString());
    }

    /** A loaded banner is put in its container; a loaded interstitial is shown. */
    @Test
    public void bannerAndInterstitialReachTheirListeners() {
        LinearLayout c = new LinearLayout(act);
        AdManager m = new AdManager(act);
        m.loadBanner(c);
        // Nothing is attached synchronously; the banner becomes the container's first child only
        // after idling.
        assertEquals(0, c.getChildCount());
        ShadowLooper.idleMainLooper();
        assertSame(m.bannerView, c.getChildAt(0));
        // The show counters are static, so they are zeroed before counting.
        InterstitialAd.shownCount = 0;
        AdManager.loadInterstitial();
        AdManager.loadInterstitialIfChance(0, 1);
        // The interstitial is due with range 0..1 but counts only once the looper has run.
        assertEquals(0, InterstitialAd.shownCount);
        ShadowLooper.idleMainLooper();
        assertEquals(1, InterstitialAd.shownCount);
    }

    /** showRandomAd: APP_BRAIN shows AppBrain, ADMOB an interstitial, a chance outside (min,max) nothing. */
    @Test
    public void randomAd() {
        new AdManager(act);
        AdManager.loadInterstitial();
        InterstitialAd.shownCount = 0;
        h_2.shownCount = 0;
        AdManager.showRandomAd(act, AdStyle.APP_BRAIN, 0, 1);
        assertEquals(1, h_2.shownCount);
        AdManager.showRandomAd(act, AdStyle.ADMOB, 0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, InterstitialAd.shownCount);
        // With the range 1..2 neither kind shows, so both counters stay at 1.
        AdManager.showRandomAd(act, AdStyle.APP_BRAIN, 1, 2);
        AdManager.showRandomAd(act, AdStyle.ADMOB, 1, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, h_2.shownCount);
        assertEquals(1, InterstitialAd.shownCount);
    }
}
