package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's PooledEffect (shrunk name g2d.i): an effect that knows its pool b. */
public class i extends g {
    public final h b;

    /** A copy of template's emitters, owned by pool. */
    public i(g template, h pool) {
        b = pool;
        for (j emitter : template.a) {
            a.a(new j(emitter));
        }
    }
}
