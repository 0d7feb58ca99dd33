package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Mesh (shrunk name graphics.i): keeps its vertices and counts renders. */
public class i {
    public final aa[] attributes;
    public float[] vertices = new float[0];
    public short[] indices = new short[0];
    /** How many times a(shader, primitive) was called, and the last primitive. */
    public int renders;
    public int lastPrimitive = -1;
    public com.badlogic.gdx.graphics.glutils.r lastShader;
    public boolean disposed;

    /**
     * isStatic, maxVertices and maxIndices are ignored, while libGDX's Mesh sizes its buffers by
     * them and so caps the vertex and index counts.
     */
    public i(boolean isStatic, int maxVertices, int maxIndices, aa... attributes) {
        this.attributes = attributes;
    }

    /** Sets the vertices (copied). */
    public i a(float[] vertices) {
        this.vertices = vertices.clone();
        return this;
    }

    /** Sets the indices (copied). */
    public i a(short[] indices) {
        this.indices = indices.clone();
        return this;
    }

    /** Renders with a shader and a primitive type (4 = triangles). */
    public void a(com.badlogic.gdx.graphics.glutils.r shader, int primitive) {
        renders++;
        lastPrimitive = primitive;
        lastShader = shader;
    }

    public void c() {
        disposed = true;
    }
}
