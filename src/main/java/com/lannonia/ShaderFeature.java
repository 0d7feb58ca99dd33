/*
 * Three int constants for the shader steps, with TEXTURE_BLEND and BRIGHTNESS as other names for
 * BLEND and LIGHT. values returns a new copy of the three distinct ones.
 */
package com.lannonia;

/**
 * Steps that ShaderSource.addEffect appends to the background fragment shader.
 */
public final class ShaderFeature {
    public static final int BLEND = 1;
    public static final int COLOR_MATRIX = 2;
    public static final int LIGHT = 3;
    public static final int TEXTURE_BLEND = BLEND;
    public static final int BRIGHTNESS = LIGHT;
    private static final int[] ALL_FEATURES = {BLEND, COLOR_MATRIX, LIGHT};

    private ShaderFeature() {
    }

    public static int[] values() {
        return ALL_FEATURES.clone();
    }
}
