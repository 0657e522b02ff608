// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.ui.contract;

public class WebAdContract {
    public static class WebAdPresenter {}

    public static class WebAdView {}
}
