/*
 * a() runs the base a() and sets three config flags to false. It passes an EagleWallpaperRenderer
 * only when the package name after its first 13 characters is "eagle", and null otherwise.
 */
package com.zaldavia.eagle;

import com.badlogic.gdx.backends.android.c;

public class LiveWallpaper extends LwpService {
    @Override
    public final void a() {
        super.a();

        c cfg = new c();
        cfg.j = false;
        cfg.h = false;
        cfg.q = false;

        // Render only when running under the original package name
        String pkgCheck = this.getPackageName().substring(13);
        if (pkgCheck.equals("eagle")) {
            a(new EagleWallpaperRenderer(this), cfg);
        } else {
            a(null, cfg);
        }
    }
}
