package com.mopub.mraid;

/**
 * The library's own hook, placed in the SDK's package to reach its internals: it reads whether
 * the user clicked the ad of an MRAID bridge, which the SDK keeps package-private.
 */
public final class SoomlaBridge {
    private SoomlaBridge() {
    }

    public static Object ﾇ(MraidBridge bridge) {
        return bridge.isClicked();
    }
}
