/*
 * Filled once at class load: the entry at each StoreType value minus one holds the case number
 * StoreUrls switches on, so GOOGLE_PLAY_DEFAULT maps to 3.
 */
package com.quametor;

/** Map to help switches on store types. */
final class StoreTypeMap {
    /** array to map a store type to a switch case value. */
    static final int[] ordinalMap =
        new int[StoreType.values().length]; 

    static {
        // Each entry is set in its own try, so an error for one constant leaves the others set; an
        // entry never set stays 0, which matches no case and yields null in StoreUrls.
        try {
            ordinalMap[StoreType.GOOGLE_PLAY - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.GOOGLE_PLAY_ALTERNATE - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.GOOGLE_PLAY_DEFAULT - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.SAMSUNG - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.SAMSUNG_US - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.AMAZON - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.GOOGLE_PLAY_VIDEO - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[StoreType.PACKAGE_ONLY - 1] = 8;
        } catch (NoSuchFieldError e) {}  
    }
}
