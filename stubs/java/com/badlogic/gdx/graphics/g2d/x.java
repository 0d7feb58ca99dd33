package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's SpriteBatch (shrunk name g2d.x). Draws nothing: it keeps the blend
 * function and counts begin calls and sprites drawn.
 */
public class x {
    /** The camera whose viewport a(w, h) sets. */
    public final Camera h = new Camera();
    public boolean drawing;
    public int begins;
    /** Sprites drawn between begin and end, over the batch's life. */
    public int sprites;
    public int blendSrc = 770, blendDst = 771;

    /** Begins a batch. */
    public void a() {
        drawing = true;
        begins++;
    }

    /** Ends a batch. */
    public void b() {
        drawing = false;
    }

    /** Sets the blend function (GL factors). */
    public void a(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    /** Stand-in for the batch's orthographic camera: its viewport size. */
    public static final class Camera {
        public float width, height;

        public void a(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
