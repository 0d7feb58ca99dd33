/*
 * Gives each ShaderFeature int constant a case number from 1 to 3 for addEffect's switch. The slot
 * is the constant minus one; slots never assigned keep 0 and match no case.
 */
package com.lannonia;

// Switch-case lookup table for the ShaderFeature constants.
final class EffectOrdinalMap {
    static final int[] ordinalMap = new int[ShaderFeature.values().length];

    static {
        try {
            ordinalMap[ShaderFeature.BLEND - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[ShaderFeature.COLOR_MATRIX - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[ShaderFeature.LIGHT - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
