// Stand-in for the Google Mobile Ads SDK (Play services ads): only the members this library calls; loads and shows nothing.
package com.google.android.gms.ads.formats;

public class NativeContentAd {
}
