package com.dralatec.traceback.ads;

/**
 * Library-wide debug switch: when on, syntax-tree nodes carry tickets (source positions) and
 * ObjectTracer logs. Off unless set.
 */
public final class AdSettings2 {

    private static final AdSettings2 INSTANCE = new AdSettings2();

    private volatile boolean debugEnabled;

    private AdSettings2() {
    }

    public static AdSettings2 getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }
}
