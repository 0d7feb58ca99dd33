package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's InterstitialAd: no network, nothing drawn. loadAd reports "loaded" on the main
 * looper to whichever listener is set by then; show() counts a loaded ad as shown (static shownCount).
 */
public final class InterstitialAd {
    public static int shownCount;
    public String adUnitId;
    public boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails and sends no request; onAdLoaded comes on a later main-looper turn, and show()
     * draws nothing.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad once; without one it does nothing, like the real one. */
    public void show() {
        if (loaded) {
            loaded = false;
            shownCount++;
        }
    }
}
