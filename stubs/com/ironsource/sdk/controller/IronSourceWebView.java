// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.sdk.controller;

public class IronSourceWebView extends android.webkit.WebView {
    public IronSourceWebView(android.content.Context p0) {
        super(p0);
    }
    public void setVideoEventsListener(com.ironsource.sdk.controller.VideoEventsListener p0) {}
}
