// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mraid;

public class MraidBridge {
    private boolean clicked;

    // Package-private in the SDK: whether the user clicked the MRAID ad.
    boolean isClicked() {
        return clicked;
    }

    public static class MraidBridgeListener {
    }

    public static class MraidWebView {
    }
}
