package com.lannonia;

/**
 * Particle paths of ConfettiController: DEFAULT keeps them still, OPTION_0 to OPTION_7 are the
 * eight moving directions.
 */
public final class ModeIds {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int SEVENTH = 7;
    public static final int EIGHTH = 8;
    public static final int NINTH = 9;
    public static final int DEFAULT = FIRST;
    public static final int OPTION_0 = SECOND;
    public static final int OPTION_1 = THIRD;
    public static final int OPTION_2 = FOURTH;
    public static final int OPTION_3 = FIFTH;
    public static final int OPTION_4 = SIXTH;
    public static final int OPTION_5 = SEVENTH;
    public static final int OPTION_6 = EIGHTH;
    public static final int OPTION_7 = NINTH;
    private static final int[] ALL_MODES = {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH};

    private ModeIds() {
    }

    public static int[] values() {
        return ALL_MODES.clone();
    }
}
