package com.appbrain;

import android.content.Context;

/**
 * Stand-in for AppBrain's SDK entry (shrunk name h_2): a(Context) initializes, a() gives the ads
 * instance, b(Context) "shows" an interstitial. No network, nothing drawn; initialized and
 * shownCount can be read back.
 */
public final class h_2 {
    public static boolean initialized;
    public static int shownCount;
    private static final h_2 INSTANCE = new h_2();

    private h_2() {
    }

    public static void a(Context context) {
        initialized = true;
    }

    public static h_2 a() {
        return INSTANCE;
    }

    public void b(Context context) {
        shownCount++;
    }
}
