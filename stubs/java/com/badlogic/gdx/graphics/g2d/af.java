package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureRegion (shrunk name g2d.af): a texture and the size to show. */
public class af {
    public final com.badlogic.gdx.graphics.r texture;
    public int width, height;

    public af(com.badlogic.gdx.graphics.r texture) {
        this.texture = texture;
        width = texture.b();
        height = texture.d();
    }
}
