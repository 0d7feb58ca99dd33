/*
 * The table is filled once, when the class loads. Each entry is written in its own try block, so a
 * constant that cannot be resolved leaves only its own slot at 0 while the others still fill.
 */
package com.lannonia;

// Switch-case lookup table for the SettingKey constants.
final class SettingKeyMap {
    /**
     * Indexed by constant minus 1. Cases 1 to 7 select channelLevels slots 0 to 6. A slot left at
     * 0 because its constant is missing falls to default in setChannel.
     */
    static final int[] ordinalMap = new int[SettingKey.values().length];

    static {
        try {
            // Example: SCROLL is 1, so slot 0 gets case 1.
            ordinalMap[SettingKey.SCROLL - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            // TILT has the same value as PARALLAX, so it also maps to case 2 and needs no entry of
            // its own.
            ordinalMap[SettingKey.PARALLAX - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.SLIDESHOW - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.RIPPLE - 1] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.AUTO_COLOR - 1] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.PARTICLE - 1] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.EFFECT - 1] = 7;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
