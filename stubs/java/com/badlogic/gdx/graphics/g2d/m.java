package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's ParticleEmitter.Particle (shrunk name g2d.m), a sprite: position,
 * velocity (px per second) and remaining life in ms.
 */
public class m {
    public final com.badlogic.gdx.graphics.r texture;
    public float x, y;
    public float velocityX, velocityY;
    public int life;
    public int currentLife;

    public m(com.badlogic.gdx.graphics.r texture) {
        this.texture = texture;
    }

    /** Draws the sprite into the batch (counted there). */
    public void a(x batch) {
        batch.sprites++;
    }

    /** Moves the sprite. */
    public void b(float dx, float dy) {
        x += dx;
        y += dy;
    }
}
