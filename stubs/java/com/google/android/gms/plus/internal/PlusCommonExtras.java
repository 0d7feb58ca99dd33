package com.google.android.gms.plus.internal;

/** Stand-in for Play services' PlusCommonExtras: an empty extras holder. */
public final class PlusCommonExtras {
}
