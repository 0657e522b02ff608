// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {

    public interface InternalBrowserListener {
        void onApplicationInBackground();

        void onInternalBrowserDismissed();
    }
}
