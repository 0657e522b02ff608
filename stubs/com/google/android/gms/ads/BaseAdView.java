// Stand-in for the Google Mobile Ads SDK (Play services ads): only the members this library calls; loads and shows nothing.
package com.google.android.gms.ads;

// Package-private in the SDK generations this library reads; the library's hook in this package
// hands out its class.
class BaseAdView {
}
