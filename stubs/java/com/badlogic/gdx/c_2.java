package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationListener (shrunk name c_2). */
public interface c_2 {
    /** Create, once the surface has a size. */
    void a();

    /** Resize. */
    void a_(int width, int height);

    /** Render one frame. */
    void b();

    /** Resume. */
    void c();

    /** Dispose. */
    void d();
}
