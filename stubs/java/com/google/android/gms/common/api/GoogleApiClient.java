package com.google.android.gms.common.api;

/** Stand-in for Play services' GoogleApiClient: only its two callback types, which com.google.android.gms.plus.PlusClientBuilder passes on. */
public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
