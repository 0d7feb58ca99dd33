/*
 * Builds a screen-covering grid mesh whose texture coordinates can be shifted each frame to warp
 * the image. buildMesh must run first: it sets the scale factors, grid size, the three height
 * arrays and the vertex buffer. applyWarp then rewrites only the texture coordinates from an
 * offsets grid, using differences between neighbours, and uploads them.
 */
package com.lannonia;

public final class WarpGrid {
    public short columns = 36;
    public short rows = 60;
    public float[][] previous;
    public float[][] current;
    public float[][] blended;
    private float cellU = 0.027777778F;
    private float cellV = 0.016666668F;
    private float[] vertices;
    private float scaleX;
    private float scaleY;
    public float accumulator;
    private final float damping = 0.86F;
    private final float minLimit = -60.0F;
    private final float smoothing = 0.033F;
    private final int passes = 2;

    /**
     * Turns a column into u: column times cellU gives 0 to 1, which is then scaled about 0.5.
     * Example: scaleX 0.5 maps column 0 to 0.25.
     */
    private float mapX(float x) {
        return ((x * this.cellU) - 0.5F) * this.scaleX + 0.5F;
    }

    private float mapY(float y) {
        return ((y * this.cellV) - 0.5F) * this.scaleY + 0.5F;
    }

    public final com.badlogic.gdx.graphics.i buildMesh(float contentWidth, float contentHeight, int gridSize) {
        float sizeY = 320.0F;
        float sizeX = com.badlogic.gdx.g.b.a();
        float screenHeight = com.badlogic.gdx.g.b.b();
        // Screens under 320 on either side fall back to 480x320 in landscape or 320x480 otherwise.
        if (sizeX < 320.0F || screenHeight < 320.0F) {
            sizeX = com.badlogic.gdx.g.b.a() > com.badlogic.gdx.g.b.b() ? 480.0F : 320.0F;
            sizeY = com.badlogic.gdx.g.b.b() < com.badlogic.gdx.g.b.a() ? 320.0F : 480.0F;
        } else {
            sizeY = screenHeight;
        }
        float ratioX = sizeX / contentWidth;
        float ratioY = sizeY / contentHeight;
        // Each scale is the screen size divided by the covering size, so it is the visible
        // fraction of the texture. Example: 1080x1920 over 1024x1024 covers 1920x1920, which gives
        // scaleX 0.5625 and scaleY 1.
        this.scaleX = sizeX / (ratioX > ratioY ? ratioX * contentWidth : ratioY * contentWidth);
        ratioX = sizeX / contentWidth;
        ratioY = sizeY / contentHeight;
        this.scaleY = sizeY / (ratioX > ratioY ? ratioX * contentHeight : ratioY * contentHeight);
        if (gridSize > 1) {
            // gridSize cells go along the longer side. Example: 60 at 1080x1920 gives 33 columns
            // and 60 rows.
            this.columns = (short) (gridSize * sizeX / Math.max(sizeX, sizeY));
            this.rows = (short) (gridSize * sizeY / Math.max(sizeX, sizeY));
            this.previous = new float[this.columns + 1][this.rows + 1];
            this.current = new float[this.columns + 1][this.rows + 1];
            this.blended = new float[this.columns + 1][this.rows + 1];
        } else {
            this.columns = 1;
            this.rows = 1;
        }

        this.cellU = 1.0F / this.columns;
        this.cellV = 1.0F / this.rows;
        // Each vertex takes four floats: the position from -1 to 1 with row 0 at the top, then u
        // and v.
        this.vertices = new float[(this.columns + 1) * (this.rows + 1) * 4];
        // Two triangles per cell. Indices are shorts, so (columns + 1) * (rows + 1) must stay
        // within the short range.
        short[] indices = new short[this.columns * this.rows * 6];
        com.badlogic.gdx.graphics.i mesh = new com.badlogic.gdx.graphics.i(
                true,
                this.vertices.length,
                indices.length,
                new com.badlogic.gdx.graphics.aa(1, 2, "a_position"),
                com.badlogic.gdx.graphics.aa.a(0));
        int vi = 0;
        for (int row = 0; row <= this.rows; ++row) {
            for (int col = 0; col <= this.columns; ++col) {
                this.vertices[vi++] = col * 2.0F * this.cellU - 1.0F;
                this.vertices[vi++] = 1.0F - row * 2.0F * this.cellV;
                this.vertices[vi++] = this.mapX(col);
                this.vertices[vi++] = this.mapY(row);
            }
        }

        mesh.a(this.vertices);
        int idx = 0;

        for (int row = 0; row < this.rows; ++row) {
            for (int col = 0; col < this.columns; ++col) {
                // base is the cell's top-left vertex; adding columns + 1 reaches the vertex below
                // it and columns + 2 the one below and to the right.
                int base = row * (this.columns + 1) + col;
                indices[idx++] = (short) (base + this.columns + 2);
                indices[idx++] = (short) (base + this.columns + 1);
                indices[idx++] = (short) base;
                indices[idx++] = (short) base;
                indices[idx++] = (short) (base + 1);
                indices[idx++] = (short) (base + this.columns + 2);
            }
        }

        mesh.a(indices);
        return mesh;
    }

    public final void applyWarp(com.badlogic.gdx.graphics.i mesh, float[][] offsets, float shiftX, float shiftY) {
        int vi = 0;
        for (int row = 0; row <= this.rows; ++row) {
            for (int col = 0; col <= this.columns; ++col) {
                float dx;
                float dy;
                // Border vertices keep their rest coordinates, so the edges stay pinned and
                // offsets[col ± 1] stays in range.
                if (col > 0 && col < this.columns && row > 0 && row < this.rows) {
                    // Left minus right neighbour, measured in cells. Example: 0.3 and 0.1 give dx
                    // 0.2, which moves u by 0.2 * cellU * scaleX.
                    dx = offsets[col - 1][row] - offsets[col + 1][row];
                    dy = offsets[col][row - 1] - offsets[col][row + 1];
                } else {
                    dx = 0.0F;
                    dy = 0.0F;
                }

                // The shifts pan the whole texture; the position floats are left as they are.
                this.vertices[vi + 2] = this.mapX(col + dx) - shiftX;
                this.vertices[vi + 3] = this.mapY(row + dy) + shiftY;
                vi += 4;
            }
        }

        mesh.a(this.vertices);
    }
}
