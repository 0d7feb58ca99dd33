package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector3 (shrunk name aj): x, y, z as a, b, c. */
public class aj {
    public float a;
    public float b;
    public float c;

    public aj() {
    }

    public aj(float x, float y, float z) {
        a(x, y, z);
    }

    /** Sets x, y, z. */
    public aj a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }

    /** Adds x, y, z. */
    public aj b(float x, float y, float z) {
        return a(a + x, b + y, c + z);
    }
}
