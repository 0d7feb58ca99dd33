package com.badlogic.gdx.a.a;

/** Stand-in for libGDX's FileHandleResolver (shrunk name a.a.h): path to file handle. */
public interface h {
    com.badlogic.gdx.c.a a(String path);
}
