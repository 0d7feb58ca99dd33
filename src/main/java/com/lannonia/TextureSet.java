package com.lannonia;

import android.content.Context;

public final class TextureSet {
    public com.badlogic.gdx.a.f assets;
    public String basePath;
    public int[] indices;
    public String suffix;
    public com.badlogic.gdx.graphics.r[] images;
    public float baseWidth = 1024.0F;
    public float baseHeight = 1024.0F;
    public float marginX = 0.0F;
    public float marginY = 0.0F;
    public int imageWidth = 1024;
    public int imageHeight = 1024;
    public float displayWidth = 1024.0F;
    public float displayHeight = 1024.0F;
    public boolean allLoaded = false;

    public TextureSet(Context context, int offset) {
        this.assets = new com.badlogic.gdx.a.f(new ContextFileResolver(this, context, offset));
        com.badlogic.gdx.graphics.r.a(this.assets);
    }

    public TextureSet() {
        this.assets = new com.badlogic.gdx.a.f(new InternalFileResolver(this));
        com.badlogic.gdx.graphics.r.a(this.assets);
    }

    /**
     * Only images[0] is assigned here; the other entries stay null after this call. With an empty
     * indices array nothing is queued and the size fields keep their previous values.
     */
    public final void load(String basePath, int[] indices, String suffix, float scale) {
        this.basePath = basePath;
        this.indices = indices;
        this.suffix = suffix;
        this.allLoaded = false;
        this.images = new com.badlogic.gdx.graphics.r[indices.length];
        com.badlogic.gdx.a.a.y params = new com.badlogic.gdx.a.a.y();
        params.f = com.badlogic.gdx.graphics.t.Nearest;
        params.g = com.badlogic.gdx.graphics.t.Linear;

        for (int index = 0; index < this.images.length; index++) {
            switch (index) {
                case 0:
                    // The asset key is basePath + number + suffix, for example "bg/" + 3 + ".png"
                    // gives "bg/3.png". get must build the identical string.
                    this.assets.a(this.basePath + indices[0] + suffix, com.badlogic.gdx.graphics.r.class, params);
                    this.assets.b();
                    this.images[0] = this.assets.a(this.basePath + indices[0] + suffix);
                    this.imageWidth = this.images[0].b();
                    this.imageHeight = this.images[0].d();
                    // Both base sizes use the larger of the two ratios, so the texture covers
                    // both dimensions. Example: a() 1080, b() 1920 and texture 1024x1024 give
                    // ratios 1.055 and 1.875, so 1920x1920.
                    this.baseWidth = fitWidth(this.imageWidth, this.imageHeight);
                    this.baseHeight = fitHeight(this.imageWidth, this.imageHeight);
                    this.displayWidth = this.baseWidth * scale;
                    this.displayHeight = this.baseHeight * scale;
                    // Half the growth from scale, so the enlarged image stays centred. Example:
                    // base 1920 at scale 1.2 gives display 2304 and margin 192.
                    this.marginX = (this.displayWidth - this.baseWidth) * 0.5F;
                    this.marginY = (this.displayHeight - this.baseHeight) * 0.5F;
                    break;
                default:
                    this.assets.a(this.basePath + indices[index] + suffix, com.badlogic.gdx.graphics.r.class, params);
            }
        }
    }

    public static float fitWidth(float imageWidth, float imageHeight) {
        float scaleX = com.badlogic.gdx.g.b.a() / imageWidth;
        float scaleY = com.badlogic.gdx.g.b.b() / imageHeight;
        return scaleX > scaleY ? scaleX * imageWidth : scaleY * imageWidth;
    }

    public static float fitHeight(float imageWidth, float imageHeight) {
        float scaleX = com.badlogic.gdx.g.b.a() / imageWidth;
        float scaleY = com.badlogic.gdx.g.b.b() / imageHeight;
        return scaleX > scaleY ? scaleX * imageHeight : scaleY * imageHeight;
    }

    public final com.badlogic.gdx.graphics.r get(int index) {
        // Uses the same key format as load. Index must be within indices and images, which share
        // one length. An image that load left null is fetched once its asset has loaded.
        if (!this.assets.c(this.basePath + this.indices[index] + this.suffix)) {
            this.assets.b();
        }
        if (this.images[index] == null) {
            this.images[index] = this.assets.a(this.basePath + this.indices[index] + this.suffix);
        }

        return this.images[index];
    }
}
