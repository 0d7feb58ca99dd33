/*
 * Keeps the eight constructor values in public final fields, arrays stored as passed, with no
 * checks.
 */
package com.google.android.gms.plus.internal;

/** Stand-in for Play services' PlusSession: keeps the values it is built from, readable as fields. */
public final class PlusSession {
    public final String accountName;
    public final String[] scopes;
    public final String[] actions;
    public final String[] requiredFeatures;
    public final String packageNameForAuth;
    public final String callingPackageName;
    public final String applicationName;
    public final PlusCommonExtras extras;

    public PlusSession(String accountName, String[] scopes, String[] actions, String[] requiredFeatures,
            String packageNameForAuth, String callingPackageName, String applicationName, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.scopes = scopes;
        this.actions = actions;
        this.requiredFeatures = requiredFeatures;
        this.packageNameForAuth = packageNameForAuth;
        this.callingPackageName = callingPackageName;
        this.applicationName = applicationName;
        this.extras = extras;
    }
}
