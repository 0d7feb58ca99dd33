package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's VertexAttribute (shrunk name graphics.aa). */
public class aa {
    public final int usage;
    public final int components;
    public final String alias;

    public aa(int usage, int components, String alias) {
        this.usage = usage;
        this.components = components;
        this.alias = alias;
    }

    /** Texture coordinates for a unit (usage 16, two components, "a_texCoord" + unit). */
    public static aa a(int unit) {
        return new aa(16, 2, "a_texCoord" + unit);
    }
}
