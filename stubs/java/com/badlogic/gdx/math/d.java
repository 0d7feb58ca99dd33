package com.badlogic.gdx.math;

/** Stand-in for libGDX's Interpolation (shrunk name d): maps progress 0..1 to 0..1. */
public abstract class d {
    /** Fade: the smooth-step curve 6t^5 - 15t^4 + 10t^3. */
    public static final d q = new d() {
        @Override
        public float apply(float t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }
    };

    public abstract float apply(float t);
}
