package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzf;

/** Stand-in for Play services' Api: only the client builder (zza) and client (zzb) types that com.google.android.gms.plus.PlusClientBuilder uses. */
public final class Api {
    private Api() {
    }

    /** Builds an API's client. */
    public abstract static class zza {
        public abstract zzb zza(Context context, Looper looper, zzf settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);

        public abstract int getPriority();
    }

    /** An API's client. */
    public interface zzb {
    }
}
