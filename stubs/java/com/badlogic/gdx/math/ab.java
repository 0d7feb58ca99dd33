package com.badlogic.gdx.math;

import java.util.Random;

/** Stand-in for libGDX's MathUtils (shrunk name ab): random numbers. */
public final class ab {
    /**
     * java.util.Random here, while libGDX's MathUtils uses RandomXS128.
     */
    public static final Random random = new Random();

    /** A random float from min (inclusive) to max (exclusive). */
    public static float a(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** A random int from 0 to n, both inclusive. */
    public static int a(int n) {
        return random.nextInt(n + 1);
    }
}
