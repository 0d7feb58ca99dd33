package com.badlogic.gdx.f.a.b;

/** Stand-in for libGDX's scene2d Image (shrunk name f.a.b.b): an actor sized from its image. */
public class b extends com.badlogic.gdx.f.a.b_2 {
    public final com.badlogic.gdx.graphics.r texture;

    public b(com.badlogic.gdx.graphics.g2d.af region) {
        texture = region.texture;
        h_3 = region.width;
        i = region.height;
    }

    public b(com.badlogic.gdx.graphics.r texture) {
        this.texture = texture;
        h_3 = texture.b();
        i = texture.d();
    }
}
