// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mobileads;

public class MoPubView {
    private BannerAdListener bannerAdListener;

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public interface BannerAdListener {
        default void onBannerLoaded(MoPubView banner) {
        }

        default void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        }

        default void onBannerClicked(MoPubView banner) {
        }

        default void onBannerExpanded(MoPubView banner) {
        }

        default void onBannerCollapsed(MoPubView banner) {
        }
    }
}
