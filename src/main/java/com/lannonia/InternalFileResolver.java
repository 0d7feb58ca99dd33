/*
 * Resolver for TextureSet's asset manager that hands each file name unchanged to
 * com.badlogic.gdx.g.e.c.
 */
package com.lannonia;

final class InternalFileResolver implements com.badlogic.gdx.a.a.h {
    final TextureSet owner;

    InternalFileResolver(TextureSet owner) {
        this.owner = owner;
    }

    @Override
    public final com.badlogic.gdx.c.a a(String fileName) {
        return com.badlogic.gdx.g.e.c(fileName);
    }
}
