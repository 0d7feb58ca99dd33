/*
 * Pause and resume callbacks, which WallpaperEngine forwards from its b() and a() methods.
 */
package com.zaldavia.eagle;

public interface LifecycleListener {
    void onPause();

    void onResume();
}
