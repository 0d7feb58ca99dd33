package com.lannonia;

import android.content.Context;

final class ContextFileResolver implements com.badlogic.gdx.a.a.h {
    final TextureSet owner;
    final Context context;
    final int offset;

    ContextFileResolver(TextureSet owner, Context context, int offset) {
        this.owner = owner;
        this.context = context;
        this.offset = offset;
    }

    /**
     * Each requested path is wrapped with the context and byte offset given at construction.
     */
    @Override
    public final com.badlogic.gdx.c.a a(String filePath) {
        return new OffsetFileHandle(filePath, this.context, this.offset);
    }
}
