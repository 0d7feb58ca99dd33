package com.badlogic.gdx.f.a;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Actor (shrunk name f.a.b_2): position, size, origin, scale,
 * rotation, colour and a list of actions run by act. Draws nothing.
 */
public class b_2 {
    /** x, y */
    public float f, g_3;
    /** width, height */
    public float h_3, i;
    /** origin x, y */
    public float j_2, k;
    /** scale x, y */
    public float l = 1f, m = 1f;
    public float rotation;
    public final Color o = new Color();
    public final ArrayList<a_2> actions = new ArrayList<>();

    /** Sets the position. */
    public void a(float x, float y) {
        f = x;
        g_3 = y;
    }

    /** Adds an action. */
    public void a(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** Clears the actions. */
    public void a() {
        actions.clear();
    }

    /** Runs every action by delta seconds and drops the finished ones. */
    public void act(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            a_2 action = actions.get(n);
            if (action.act(delta)) {
                int at = actions.indexOf(action);
                if (at >= 0) {
                    actions.remove(at);
                    if (at <= n) {
                        n--;
                    }
                }
            }
        }
    }

    /** "Draws" the actor: returns how many actors were drawn. */
    public int draw() {
        return 1;
    }

    /** Stand-in for libGDX's Color: r g b a, set by a(r, g, b, a). */
    public static final class Color {
        public float r = 1f, g = 1f, b = 1f, a = 1f;

        public void a(float r, float g, float b, float a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
        }
    }
}
