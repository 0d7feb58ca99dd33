/*
 * Builds two lookup arrays that turn an EffectTypes or ModeIds int constant into a small case
 * number. The constant minus one picks the slot, and the stored values count up from 1 in the
 * order written here. Slots never assigned keep 0. Each assignment has its own try, so a
 * NoSuchFieldError for one constant leaves the others filled.
 */
package com.lannonia;

// Switch-case lookup tables for the EffectTypes and ModeIds constants.
final class EnumOrdinalMap {
    static final int[] effectTypeOrdinals = new int[EffectTypes.values().length];
    static final int[] modeIdOrdinals = new int[ModeIds.values().length];

    static {
        try {
            // The four effect types map to 1 through 4.
            effectTypeOrdinals[EffectTypes.FIRST - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            effectTypeOrdinals[EffectTypes.SECOND - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            effectTypeOrdinals[EffectTypes.THIRD - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            effectTypeOrdinals[EffectTypes.FOURTH - 1] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            // The nine direction modes map to 1 through 9; a switch on any other slot sees 0 and
            // takes its default.
            modeIdOrdinals[ModeIds.STILL - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.DOWN - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.UP - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.RIGHT - 1] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.LEFT - 1] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.UP_RIGHT - 1] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.UP_LEFT - 1] = 7;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.DOWN_RIGHT - 1] = 8;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            modeIdOrdinals[ModeIds.DOWN_LEFT - 1] = 9;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
