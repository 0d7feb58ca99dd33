/*
 * Plain int constants for the particle animation types, with DEFAULT and CONTINUOUS as other names
 * for FIRST and THIRD. values returns a new copy on each call, so callers cannot change the shared
 * array.
 */
package com.lannonia;

/**
 * Particle animation types of ConfettiController.animate.
 */
public final class EffectTypes {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int DEFAULT = FIRST;
    /**
     * The fast vertical type, repositioned every frame.
     */
    public static final int CONTINUOUS = THIRD;
    private static final int[] ALL_TYPES = {FIRST, SECOND, THIRD, FOURTH};

    private EffectTypes() {
    }

    public static int[] values() {
        return ALL_TYPES.clone();
    }
}
