/*
 * Holds one LifecycleListener, which may be null; WallpaperEngine checks it before every call.
 */
package com.zaldavia.eagle;

public final class CallbackHolder {
    public LifecycleListener listener;

    public CallbackHolder() {
    }
}
