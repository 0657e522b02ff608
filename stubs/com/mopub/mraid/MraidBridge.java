// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mraid;

public class MraidBridge {
    public static class MraidBridgeListener {
    }

    public static class MraidWebView {
    }
}
