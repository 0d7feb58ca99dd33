package com.lannonia;

import android.content.Context;

public final class TextureSet {
    public com.badlogic.gdx.a.f assets;
    public String basePath;
    public int[] indices;
    public String suffix;
    public com.badlogic.gdx.graphics.r[] regions;
    public float worldWidth = 1024.0F;
    public float worldHeight = 1024.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public int textureWidth = 1024;
    public int textureHeight = 1024;
    public float displayWidth = 1024.0F;
    public float displayHeight = 1024.0F;
    public boolean loading = false;

    public TextureSet(Context context, int index) {
        this.assets = new com.badlogic.gdx.a.f(new ContextFileResolver(this, context, index));
        com.badlogic.gdx.graphics.r.a(this.assets);
    }

    public TextureSet() {
        this.assets = new com.badlogic.gdx.a.f(new InternalFileResolver(this));
        com.badlogic.gdx.graphics.r.a(this.assets);
    }

    /**
     * Only regions[0] is assigned here; the other entries stay null after this call. With an empty
     * indices array nothing is queued and the size fields keep their previous values.
     */
    public final void load(String basePath, int[] indices, String suffix, float scale) {
        this.basePath = basePath;
        this.indices = indices;
        this.suffix = suffix;
        this.loading = false;
        this.regions = new com.badlogic.gdx.graphics.r[indices.length];
        com.badlogic.gdx.a.a.y params = new com.badlogic.gdx.a.a.y();
        params.f = com.badlogic.gdx.graphics.t.Nearest;
        params.g = com.badlogic.gdx.graphics.t.Linear;

        for (int index = 0; index < this.regions.length; index++) {
            switch (index) {
                case 0:
                    // The asset key is basePath + number + suffix, for example "bg/" + 3 + ".png"
                    // gives "bg/3.png". getRegion must build the identical string.
                    this.assets.a(this.basePath + indices[0] + suffix, com.badlogic.gdx.graphics.r.class, params);
                    this.assets.b();
                    this.regions[0] = this.assets.a(this.basePath + indices[0] + suffix);
                    this.textureWidth = this.regions[0].b();
                    this.textureHeight = this.regions[0].d();
                    // Both world sizes use the larger of the two ratios, so the texture covers
                    // both dimensions. Example: a() 1080, b() 1920 and texture 1024x1024 give
                    // ratios 1.055 and 1.875, so 1920x1920.
                    this.worldWidth = computeScaleX((float) this.textureWidth, (float) this.textureHeight);
                    this.worldHeight = computeScaleY((float) this.textureWidth, (float) this.textureHeight);
                    this.displayWidth = this.worldWidth * scale;
                    this.displayHeight = this.worldHeight * scale;
                    // Half the growth from scale, so the enlarged image stays centred. Example:
                    // world 1920 at scale 1.2 gives display 2304 and offset 192.
                    this.offsetX = (this.displayWidth - this.worldWidth) * 0.5F;
                    this.offsetY = (this.displayHeight - this.worldHeight) * 0.5F;
                    break;
                default:
                    this.assets.a(this.basePath + indices[index] + suffix, com.badlogic.gdx.graphics.r.class, params);
            }
        }
    }

    public static float computeScaleX(float textureWidth, float textureHeight) {
        float scaleX = com.badlogic.gdx.g.b.a() / textureWidth;
        float scaleY = com.badlogic.gdx.g.b.b() / textureHeight;
        return scaleX > scaleY ? scaleX * textureWidth : scaleY * textureWidth;
    }

    public static float computeScaleY(float textureWidth, float textureHeight) {
        float scaleX = com.badlogic.gdx.g.b.a() / textureWidth;
        float scaleY = com.badlogic.gdx.g.b.b() / textureHeight;
        return scaleX > scaleY ? scaleX * textureHeight : scaleY * textureHeight;
    }

    public final com.badlogic.gdx.graphics.r getRegion(int index) {
        // Uses the same key format as load. Index must be within indices and regions, which share
        // one length. A region that load left null is fetched once its asset has loaded.
        if (!this.assets.c(this.basePath + this.indices[index] + this.suffix)) {
            this.assets.b();
        }
        if (this.regions[index] == null) {
            this.regions[index] = this.assets.a(this.basePath + this.indices[index] + this.suffix);
        }

        return this.regions[index];
    }
}
