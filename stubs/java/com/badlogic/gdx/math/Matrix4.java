package com.badlogic.gdx.math;

/** Stand-in for libGDX's Matrix4: sixteen floats, identity by default. */
public class Matrix4 {
    /** The values, in the order given to the constructor or a(float[]). */
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1.0f;
    }

    public Matrix4(float[] values) {
        a(values);
    }

    /** Sets the values from a 16-float array (copied). */
    public Matrix4 a(float[] values) {
        System.arraycopy(values, 0, val, 0, 16);
        return this;
    }
}
