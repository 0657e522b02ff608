// Stand-in for the Tapjoy SDK: only the members this library calls; loads and shows nothing.
package com.tapjoy;

public class TJAdUnit {

    public interface TJAdUnitVideoListener {
        void onVideoStart();

        void onVideoCompleted();

        void onVideoError(String error);
    }

    public interface TJAdUnitWebViewListener {
        void onContentReady();

        void onClosed();
    }
}
