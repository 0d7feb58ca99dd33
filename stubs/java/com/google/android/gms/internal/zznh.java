package com.google.android.gms.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** Stand-in for Play services' scope helper (shrunk name zznh): only zzc, which com.google.android.gms.plus.PlusClientBuilder calls. */
public final class zznh {
    private zznh() {
    }

    /** The scopes' URIs, in the set's order. */
    public static String[] zzc(Set<Scope> scopes) {
        String[] uris = new String[scopes.size()];
        int i = 0;
        for (Scope scope : scopes) {
            uris[i++] = scope.getScopeUri();
        }
        return uris;
    }
}
