/*
 * Only the calls used here exist, unlike libGDX's GL20, which has the full OpenGL ES 2.0 set.
 */
package com.badlogic.gdx;

import java.nio.Buffer;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for libGDX's GL20 (reached as g.g): draws nothing, keeps what it is told. */
public class GL20 {
    public final float[] clearColor = new float[4];
    /** glClear calls (a frame buffer bound then counts them too). */
    public int clears;
    /** Capabilities turned on with glEnable. */
    public final Set<Integer> enabled = new HashSet<>();
    public int blendSrc;
    public int blendDst;
    public int cullFace;
    /** x, y, width, height of the last glViewport. */
    public final int[] viewport = new int[4];
    /** Vertex attribute arrays currently enabled. */
    public final Set<Integer> attribArrays = new HashSet<>();
    /** The buffer of the last glVertexAttribPointer. */
    public Buffer attribBuffer;
    public int drawArraysCalls;
    public int lastDrawMode;
    public int lastDrawCount;

    public void glClearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    /**
     * The mask is ignored, and each call counts once here and on the bound frame buffer; OpenGL
     * clears only the buffers whose bits are set.
     */
    public void glClear(int mask) {
        clears++;
        if (com.badlogic.gdx.graphics.glutils.d.current != null) {
            com.badlogic.gdx.graphics.glutils.d.current.clears++;
        }
    }

    public void glEnable(int cap) {
        enabled.add(cap);
    }

    public void glBlendFunc(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    public void glCullFace(int mode) {
        cullFace = mode;
    }

    public void glViewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    public void glEnableVertexAttribArray(int index) {
        attribArrays.add(index);
    }

    public void glDisableVertexAttribArray(int index) {
        attribArrays.remove(index);
    }

    public void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr) {
        attribBuffer = ptr;
    }

    public void glDrawArrays(int mode, int first, int count) {
        drawArraysCalls++;
        lastDrawMode = mode;
        lastDrawCount = count;
    }
}
