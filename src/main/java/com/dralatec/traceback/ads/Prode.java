package com.dralatec.traceback.ads;

/**
 * Switches for how the library reaches the SDKs' classes; off unless set.
 */
public final class Prode {
    private static boolean enabled;
    private static boolean directClassAccessEnabled;

    private Prode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isDirectClassAccessEnabled() {
        return directClassAccessEnabled;
    }

    public static void setDirectClassAccessEnabled(boolean value) {
        directClassAccessEnabled = value;
    }
}
