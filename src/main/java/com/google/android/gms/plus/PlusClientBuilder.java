/*
 * The factory the client API calls to create the Plus client. From the client settings and
 * optional PlusOptions it builds a PlusSession, then wraps that session, with the context, looper
 * and connection callbacks, in a zze client.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.zza;
import com.google.android.gms.common.api.Api.zzb;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zznh;
import com.google.android.gms.plus.Plus.PlusOptions;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

/**
 * It keeps no fields, so one instance can build any number of clients.
 */
final class PlusClientBuilder extends zza {
    PlusClientBuilder() {
    }

    @Override
    public final zzb zza(Context context, Looper looper, zzf settings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is optional; when none is given, a default PlusOptions built with the
        // byte constructor is used, so the field read below is never read from null.
        PlusOptions plusOptions = (PlusOptions) obj;
        if (plusOptions == null) {
            plusOptions = new PlusOptions((byte) 0);
        }
        // The account name comes from the client settings, the app's package name fills both
        // package slots, and the second string array is always empty.
        return new zze(context, looper, settings, new PlusSession(settings.zzqq().name, zznh.zzc(settings.zzqt()), (String[]) plusOptions.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getPriority() {
        // The priority is a fixed value that no input changes.
        return 2;
    }
}
