/*
 * Int constants numbered 1 to 9 for the particle path modes. values returns them in declaration
 * order, STILL first, as a new copy on every call, so changing the result never alters ALL_MODES.
 */
package com.lannonia;

/**
 * Particle paths of ConfettiController: STILL keeps them in place, the others are the eight moving
 * directions, in the order of the direction setting's options 0 to 7.
 */
public final class ModeIds {
    public static final int STILL = 1;
    /**
     * Direction option n maps to constant n + 2, so option 0 is DOWN and option 7 is DOWN_LEFT.
     */
    public static final int DOWN = 2;
    public static final int UP = 3;
    public static final int RIGHT = 4;
    public static final int LEFT = 5;
    public static final int UP_RIGHT = 6;
    public static final int UP_LEFT = 7;
    public static final int DOWN_RIGHT = 8;
    public static final int DOWN_LEFT = 9;
    private static final int[] ALL_MODES = {STILL, DOWN, UP, RIGHT, LEFT, UP_RIGHT, UP_LEFT, DOWN_RIGHT, DOWN_LEFT};

    private ModeIds() {
    }

    public static int[] values() {
        return ALL_MODES.clone();
    }
}
