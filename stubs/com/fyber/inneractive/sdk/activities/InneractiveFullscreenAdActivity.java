// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {

    public ViewGroup getLayout() {
        return null;
    }
}
