/*
 * Only internal and local handles exist; libGDX's Files also offers classpath, external and
 * absolute ones.
 */
package com.badlogic.gdx;

import android.content.Context;

import java.io.File;

/** Stand-in for libGDX's Files (reached as g.e): asset and local file handles. */
public class Files {
    private final Context context;

    public Files(Context context) {
        this.context = context;
    }

    /** Internal handle: an asset of the app. */
    public com.badlogic.gdx.c.a b(String path) {
        return new com.badlogic.gdx.c.a(path, context.getAssets());
    }

    /** Local handle: a file in the app's files dir. */
    public com.badlogic.gdx.c.a c(String path) {
        return new com.badlogic.gdx.c.a(new File(context.getFilesDir(), path).getPath());
    }
}
