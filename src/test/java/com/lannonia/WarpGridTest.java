/*
 * Checks how WarpGrid lays out its mesh for the screen size that grid installs and how applyWarp
 * moves texture coordinates. grid must run before each WarpGrid is built, because the size it
 * installs decides the grid's shape.
 */
package com.lannonia;

import static org.junit.Assert.*;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.i;
import java.util.Arrays;
import org.junit.Test;

public class WarpGridTest {
    static WarpGrid grid(int w, int h) {
        Graphics g = new Graphics();
        g.width = w;
        g.height = h;
        com.badlogic.gdx.g.b = g;
        return new WarpGrid();
    }

    static void at(float[] want, float[] got, int from) {
        assertArrayEquals(want, Arrays.copyOfRange(got, from, from + want.length), 1e-5f);
    }

    /** Long side gets gridSize cells (under 320: 480x320); x,y -1..1, row 0 on top; u,v centred; two triangles a cell. */
    @Test
    public void buildMesh() {
        WarpGrid w = grid(1080, 1920);
        // The long side 1920 gets 36 rows; the short side gets 36 * 1080 / 1920 = 20.25 columns,
        // kept as 20, giving 21 * 37 points of four floats each.
        i m = w.buildMesh(1024, 1024, 36);
        assertEquals(20, w.columns);
        assertEquals(36, w.rows);
        for (float[][] a : new float[][][] {w.previous, w.current, w.blended}) {
            assertEquals(21, a.length);
            assertEquals(37, a[20].length);
        }
        assertEquals(21 * 37 * 4, m.vertices.length);
        // The texture is cropped to the screen's aspect, 1024 * 1080 / 1920 = 576 texels wide and
        // centred at 224..800, which is u .21875 to .78125.
        at(new float[] {-1, 1, .21875f, 0}, m.vertices, 0);
        at(new float[] {1, -1, .78125f, 1}, m.vertices, 776 * 4);
        assertArrayEquals(new short[] {45, 44, 23, 23, 24, 45}, Arrays.copyOfRange(m.indices, 132, 138));
        w = grid(300, 200);
        m = w.buildMesh(1024, 1024, 36);
        // 300x200 is taken as 480x320, so a square texture is cropped to 682.67 texels high and
        // centred, giving v from 1/6 to 5/6.
        at(new float[] {-1, 1, 0, 1 / 6f}, m.vertices, 0);
        at(new float[] {1, -1, 1, 5 / 6f}, m.vertices, 36 * 25 * 4 + 96);
        w = grid(1080, 1920);
        m = w.buildMesh(1024, 1024, 1);
        assertNull(w.previous);
        assertArrayEquals(new short[] {3, 2, 0, 0, 1, 3}, m.indices);
    }

    /** Interior u,v move by the central difference of offsets, borders don't; the shift applies to all. */
    @Test
    public void applyWarp() {
        WarpGrid w = grid(1080, 1920);
        i m = w.buildMesh(1024, 1024, 4);
        float[][] off = new float[3][5];
        off[0][2] = .5f;
        off[2][2] = .125f;
        off[1][1] = .25f;
        off[1][3] = .5f;
        w.applyWarp(m, off, .1f, .2f);
        // Row 2's border points get only the shift (u -.1, v +.2); the middle point also moves by
        // the neighbour differences off[2][2] - off[0][2] and off[1][3] - off[1][1].
        at(new float[] {-1, 0, .11875f, .7f, 0, 0, .50546875f, .6375f, 1, 0, .68125f, .7f}, m.vertices, 24);
        // Vertex 4 gets only the shift from u .5 and v .25, because its own offset is not used and
        // its neighbours' offsets are zero.
        at(new float[] {0, .5f, .4f, .45f}, m.vertices, 16);
    }
}
