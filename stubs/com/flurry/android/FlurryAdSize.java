// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_TOP,
    BANNER_BOTTOM,
    FULLSCREEN
}
