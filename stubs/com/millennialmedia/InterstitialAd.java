// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia;

public class InterstitialAd {
    private InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public interface InterstitialListener {
    }

    public static class InterstitialErrorStatus {
    }
}
