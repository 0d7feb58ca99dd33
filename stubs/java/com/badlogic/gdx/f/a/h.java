package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d Stage (shrunk name f.a.h): a root group that acts and "draws"
 * (draws are only counted).
 */
public class h {
    public final e root = new e();
    public final Viewport b = new Viewport();
    /** Number of a() draw calls, and how many actors the last one drew. */
    public int draws;
    public int lastDrawn;

    /** Clears the root's children and actions. */
    public void d() {
        root.b();
        root.a();
    }

    /** Unfocuses (nothing holds focus here): drops the root's actions. */
    public void b() {
        root.a();
    }

    /** Adds an actor to the root. */
    public void a(b_2 actor) {
        root.b(actor);
    }

    /** Acts every actor by delta seconds. */
    public void a(float delta) {
        root.act(delta);
    }

    /** Draws the stage. */
    public void a() {
        draws++;
        lastDrawn = root.draw();
    }

    /** Stand-in for libGDX's Viewport: world size and screen size. */
    public static final class Viewport {
        public float worldWidth, worldHeight;
        public int screenWidth, screenHeight;

        public void a(float worldWidth, float worldHeight) {
            this.worldWidth = worldWidth;
            this.worldHeight = worldHeight;
        }

        /** Update to a screen size. */
        public void a(int screenWidth, int screenHeight) {
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
        }
    }
}
