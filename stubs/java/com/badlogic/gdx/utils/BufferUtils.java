package com.badlogic.gdx.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Stand-in for libGDX's BufferUtils: direct buffers in native order. */
public final class BufferUtils {
    /** A new direct buffer of n floats. */
    public static FloatBuffer a(int n) {
        return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
