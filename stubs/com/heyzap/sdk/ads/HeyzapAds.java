// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.sdk.ads;

public class HeyzapAds {
    public static Config config = new Config();

    public static String getVersion() {
        return null;
    }

    // The library reads only publisherId from HeyzapAds.config; the type's name is this stand-in's own.
    public static class Config {
        public String publisherId;
    }

    public static class BannerError {
    }

    public static class BannerOptions {
    }

    public interface BannerListener {
        void onAdClicked(BannerAdView banner);

        void onAdError(BannerAdView banner, BannerError error);

        void onAdLoaded(BannerAdView banner);
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }
}
