package com.badlogic.gdx.f.a;

import java.util.ArrayList;

/** Stand-in for libGDX's scene2d Group (shrunk name f.a.e): an actor holding child actors. */
public class e extends b_2 {
    public final ArrayList<b_2> children = new ArrayList<>();

    /** Removes every child. */
    public void b() {
        children.clear();
    }

    /** Adds a child. */
    public void b(b_2 actor) {
        children.add(actor);
    }

    /** Sets the size. */
    public void b(float width, float height) {
        h_3 = width;
        i = height;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (int n = 0; n < children.size(); n++) {
            children.get(n).act(delta);
        }
    }

    /** A group draws only its children. */
    @Override
    public int draw() {
        int drawn = 0;
        for (b_2 child : children) {
            drawn += child.draw();
        }
        return drawn;
    }
}
