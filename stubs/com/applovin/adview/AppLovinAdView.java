// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.adview;

public class AppLovinAdView {
    private final AdViewController adViewController = new AdViewController();

    public AdViewController getAdViewController() {
        return adViewController;
    }
}
