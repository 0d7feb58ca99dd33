package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's ParticleEffectPool (shrunk name g2d.h): hands out started copies of a
 * template effect and takes them back for reuse.
 */
public class h {
    public final g template;
    public final ArrayList<i> free = new ArrayList<>();
    /** Effects handed out, newly made, and given back. */
    public int obtained, created, freed;

    public h(g template) {
        this.template = template;
    }

    /** A started effect, reused when one has been freed. */
    public i b() {
        i effect;
        if (free.isEmpty()) {
            effect = new i(template, this);
            created++;
        } else {
            effect = free.remove(free.size() - 1);
        }
        effect.start();
        obtained++;
        return effect;
    }

    /** Gives an effect back. */
    public void a(i effect) {
        free.add(effect);
        freed++;
    }
}
