// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.house.view;

public class InterstitialWebView {
}
