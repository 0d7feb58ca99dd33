package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

/** Stand-in for Play services' Plus client (shrunk name zze): it does not connect, it only holds its session. */
public final class zze implements Api.zzb {
    public final PlusSession session;

    public zze(Context context, Looper looper, zzf settings, PlusSession session,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The context, looper, settings and callbacks are ignored, and nothing connects.
        this.session = session;
    }
}
