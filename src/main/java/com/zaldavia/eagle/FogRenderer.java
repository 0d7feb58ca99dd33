/*
 * Draws a fog texture over the screen and wipes it away where it is touched. Touch-down and drag
 * events push points into touchPoints in -1..1 coordinates. Each frame, b() draws those points as
 * round black sprites into an offscreen square buffer while fading them. It then draws the fog
 * mesh with a shader that removes fog wherever that buffer has alpha. a() loads the texture,
 * shaders and buffer, and a_() builds the mesh and point transform, so b() needs both to have run.
 */
package com.zaldavia.eagle;

import android.content.Context;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.glutils.d;
import com.badlogic.gdx.graphics.i;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.o;
import com.badlogic.gdx.utils.BufferUtils;
import com.lannonia.OffsetFileHandle;
import com.lannonia.WarpGrid;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;

final class FogRenderer implements c_2, o {
    final FoggyScreen screen;
    float aspectRatio;
    Context context;
    int transUniform;
    d frameBuffer;
    WarpGrid grid;
    com.badlogic.gdx.graphics.glutils.r fogShader;
    com.badlogic.gdx.graphics.glutils.r pointShader;
    i mesh;
    r texture;
    Matrix4 pointTransform;
    /**
     * Points in insertion order; the third component starts at 1.0 and is read by the point shader
     * as the point's alpha.
     */
    ArrayDeque<aj> touchPoints;
    /**
     * Replaced in a_() by 0.084 of the larger of g.b.a() and g.b.b(); for example, 1920 gives
     * about 161.3.
     */
    float pointSize = 50.0f;
    int sizeUniform;
    /**
     * Position of the last drag sample that added a point; touch-down does not update it.
     */
    float lastTouchX = 0.0f;
    float lastTouchY = 0.0f;
    int posAttrib;
    String texturePath;
    long lastFrameTime;

    FogRenderer(FoggyScreen foggyScreen, Context context) {
        this.screen = foggyScreen;
        this.pointTransform = new Matrix4();
        this.touchPoints = new ArrayDeque<>();
        this.context = context;
    }

    @Override
    public final void a() {
        // texture/b is chosen only when both values are at most 940; for example, 1080 by 1920
        // picks texture/a and loads texture/ag.png.
        if (!(g.b.b() <= 940 && g.b.a() <= 940)) {
            this.texturePath = "texture/a";
        } else {
            this.texturePath = "texture/b";
        }

        this.texture = new r(new OffsetFileHandle(this.texturePath + "g.png", this.context, 17));

        com.badlogic.gdx.graphics.glutils.r.a = false;
        // Each point becomes a sprite u_size pixels wide, black inside a circle of radius 0.5 in
        // sprite coordinates and fully transparent outside, with a_position.z as its alpha.
        this.pointShader = new com.badlogic.gdx.graphics.glutils.r("precision lowp float;\nattribute vec4 a_position;\nattribute vec2 a_texCoord0;\nvarying float v_alpha;\nuniform mat4 u_pointjTrans;\nuniform float u_size;\nvoid main() {\n   v_alpha = a_position.z;\n   gl_PointSize = u_size;\n   gl_Position = a_position * u_pointjTrans ;\n}", "precision lowp float;\nvarying float v_alpha;\nvarying vec2 v_texCoords;\nvoid main() {\n   float dist = distance(gl_PointCoord.xy, vec2(0.5,0.5));\n   if (dist<0.5) gl_FragColor = vec4(0.0,0.0,0.0,v_alpha);\n   else gl_FragColor = vec4(0.0,0.0,0.0,0.0);}");
        this.posAttrib = this.pointShader.b("a_position");
        this.sizeUniform = this.pointShader.c("u_size");
        this.transUniform = this.pointShader.c("u_pointjTrans");
        // The fog shader multiplies the fog texture's alpha by one minus the alpha sampled from
        // unit 1, so the fog turns transparent wherever points were drawn.
        this.fogShader = new com.badlogic.gdx.graphics.glutils.r("precision lowp float;\nattribute vec4 a_position;\nattribute vec2 a_texCoord0;\nvarying vec2 v_texCoord;\nuniform mat4 u_projTrans;\nvoid main(){\n   v_texCoord = a_texCoord0;\n   gl_Position = u_projTrans * a_position;\n}", "precision lowp float;\nvarying vec2 v_texCoord;\nuniform sampler2D u_texture0;\nuniform sampler2D u_texture1;\nuniform float u_alpha;\nvoid main() {\n\tvec4 texColor0 = texture2D(u_texture0, v_texCoord);\n\tfloat alpha =1.0 - texture2D(u_texture1, v_texCoord).a;\n\ttexColor0.a =  texColor0.a * alpha - u_alpha;\n\tgl_FragColor = texColor0;\n}");
        this.fogShader.a();
        this.fogShader.a("u_projTrans", new Matrix4());
        this.fogShader.a("u_texture0", 0);
        this.fogShader.a("u_texture1", 1);
        com.badlogic.gdx.graphics.glutils.r.b();
        // The buffer is square with its side set to the larger value; aspectRatio is smaller over
        // larger, e.g. 1080 and 1920 give a 1920x1920 buffer and aspectRatio 0.5625.
        int max = Math.max(g.b.a(), g.b.b());
        this.aspectRatio = ((float) Math.min(g.b.a(), g.b.b())) / max;
        this.frameBuffer = new d(com.badlogic.gdx.graphics.o.RGBA8888, max, max);

        this.grid = new WarpGrid();

        g.d.a(this);
    }

    @Override
    public final void a_(int width, int height) {
        this.pointSize = (g.b.a() < g.b.b() ? g.b.b() : g.b.a()) * 0.084f;

        // Only the shorter axis is scaled by aspectRatio; which matrix entry is used depends on
        // which value is larger.
        if (g.b.a() < g.b.b()) {
            float[] matrix = new float[]{this.aspectRatio, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            this.pointTransform.a(matrix);

        } else {
            float[] matrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, this.aspectRatio, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            this.pointTransform.a(matrix);
        }

        // The old mesh's c() is called before a new one is built from the texture's b() and d()
        // values, because a_() can run again on each size change.
        if (this.mesh != null) {
            this.mesh.c();
        }
        this.mesh = this.grid.buildMesh(this.texture.b(), this.texture.d(), 1);

        g.d.a(this);

    }

    @Override
    public final void b() {
        // Cap the frame rate at roughly 30 frames per second
        long delay = System.currentTimeMillis() - this.lastFrameTime;
        // Sleeps for the rest of a 33 ms slot; for example, 10 ms since the last frame sleeps 23
        // ms, and 40 ms does not sleep.
        if (33 > delay) {
            try {
                Thread.sleep(33 - delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.lastFrameTime = System.currentTimeMillis();
        g.g.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        g.g.glClear(16384);
        g.g.glEnable(3042);
        g.g.glBlendFunc(770, 771);

        this.frameBuffer.b();
        // The buffer is cleared too, so each frame draws only the points still fading.
        g.g.glClear(16384);

        // Point sprites with OpenGL ES 2.0
        this.pointShader.a();
        int pointCount = touchPoints.size();
        // Three floats per point (x, y and alpha), sized from the count taken before the loop.
        FloatBuffer vertices = BufferUtils.a(pointCount * 3);

        for (aj point : touchPoints) {
            vertices.put(new float[]{point.a, point.b, point.c});
            // After a point's values are copied, point.b(0.0f, 0.0f, -0.002f) is applied, and once
            // point.c is zero or below, the head of the queue is removed.
            point.b(0.0f, 0.0f, -0.002f);
            if (point.c <= 0.0f) {
                touchPoints.removeFirst();
            }
        }
        ((Buffer) vertices).position(0);
        this.pointShader.a(this.sizeUniform, this.pointSize);
        this.pointShader.a(this.transUniform, this.pointTransform);

        g.g.glEnableVertexAttribArray(this.posAttrib);
        g.g.glVertexAttribPointer(this.posAttrib, 3, 5126, false, 0, vertices);
        // Draws pointCount vertices, the count taken before any removals, which matches what was
        // written to the buffer.
        g.g.glDrawArrays(0, 0, pointCount);
        g.g.glDisableVertexAttribArray(this.posAttrib);
        com.badlogic.gdx.graphics.glutils.r.b();

        // The units 0 and 1 used below match u_texture0 and u_texture1 as set in a(), with the
        // point buffer's e() on unit 1.
        d.d();
        this.fogShader.a();
        this.frameBuffer.e().a(1);
        this.texture.a(0);
        this.mesh.a(this.fogShader, 4);
        com.badlogic.gdx.graphics.glutils.r.b();
    }

    @Override
    public final void c() {
        g.d.a(this);
    }

    @Override
    public final void d() {
        // Calls c() on each GL object created in a() and a_().
        this.frameBuffer.c();
        this.pointShader.c();
        this.fogShader.c();
        this.texture.c();
        this.mesh.c();
    }

    @Override
    public final boolean a(int keycode) {
        return false;
    }

    @Override
    public final boolean b(int keycode) {
        return false;
    }

    @Override
    public final boolean a(char character) {
        return false;
    }

    @Override
    public final boolean a(int touchX, int touchY, int pointer, int button) {
        // Maps pixels to -1..1 on each axis; for example, touchX 540 with g.b.a() of 1080 gives
        // 0.0, and touchY 0 gives -1.0.
        float nx = touchX * 2.0f / g.b.a() - 1.0f;
        float ny = touchY * 2.0f / g.b.b() - 1.0f;
        touchPoints.addLast(new aj(nx, ny, 1.0f));

        return false;
    }

    @Override
    public final boolean b(int touchX, int touchY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean a(int touchX, int touchY, int pointer) {
        // Adds a point only after moving more than a quarter of pointSize on either axis since the
        // last added drag point; for example, pointSize 161.3 needs more than about 40.3 pixels.
        if (Math.abs(touchX - this.lastTouchX) > this.pointSize * 0.25f || Math.abs(touchY - this.lastTouchY) > this.pointSize * 0.25f) {
            float nx = touchX * 2.0f / g.b.a() - 1.0f;
            float ny = touchY * 2.0f / g.b.b() - 1.0f;
            touchPoints.addLast(new aj(nx, ny, 1.0f));
            this.lastTouchX = touchX;
            this.lastTouchY = touchY;
        }

        return false;
    }

    @Override
    public final boolean a(int touchX, int touchY) {
        return false;
    }

    @Override
    public final boolean c(int amount) {
        return false;
    }
}
