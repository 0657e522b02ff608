// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android.ads;

public enum FlurryAdNativeAssetType {
    TEXT,
    IMAGE
}
