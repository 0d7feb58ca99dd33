package com.google.android.gms.plus;

import java.util.ArrayList;

/** Stand-in for Play services' Plus: only PlusOptions, which com.google.android.gms.plus.PlusClientBuilder reads. */
public final class Plus {
    private Plus() {
    }

    public static final class PlusOptions {
        /** The activity types the session asks for. */
        final ArrayList<String> b = new ArrayList<String>();

        PlusOptions(byte unused) {
        }
    }
}
