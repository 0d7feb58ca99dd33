package com.badlogic.gdx.f.a.a;

/** Stand-in for libGDX's MoveToAction (shrunk name f.a.a.e): moves its actor to (endX, endY). */
public class e extends com.badlogic.gdx.f.a.a_2.Temporal {
    public float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = actor.f;
        startY = actor.g_3;
    }

    @Override
    protected void update(float percent) {
        actor.a(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
