package com.dralatec.traceback.ads;

import com.millennialmedia.BidRequestListener;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.util.List;

/*
 * Static accessors for Millennial Media SDK state and factories for the
 * listener wrappers. The two counters are stepped on every call and their
 * parity picks between equivalent branches.
 */
public final class AdEventTracker extends BaseAdAdapter {
    /**
     * Both counters only ever hold a remainder mod 128 of a non-negative sum, so they stay within
     * 0..127. The largest sum any method forms is 127 + 125 = 252, so int overflow cannot occur.
     */
    private static int counterHigh = 0;
    /**
     * Starts odd while counterHigh starts even. These are plain static fields with no locking, so
     * calls on different threads can interleave a read and a write, but every stored value is
     * still in 0..127.
     */
    private static int counterLow = 1;

    /**
     * Returns the incentivized listener the placement currently holds. A null placement throws
     * NullPointerException after the counter step and before any listener is read.
     */
    static XIncentivizedEventListener getIncentivizedListener(AdPlacement placement) {
        // Every constant added in this class is odd, so step always has the opposite parity to the
        // counter it reads. On the first call counterHigh is 0, so step is 31 and counterLow
        // becomes 31; the odd step selects the branch that only reads the listener.
        int step = counterHigh + 31;
        counterLow = step % 128;
        XIncentivizedEventListener listener;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            listener = placement.xGetIncentivizedListener();
        } else {
            listener = placement.xGetIncentivizedListener();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return listener;
    }

    /**
     * Replaces the placement's incentivized listener. One call moves both counters: counterLow is
     * stepped from counterHigh, then counterHigh from the new counterLow.
     */
    static void setIncentivizedListener(AdPlacement placement, XIncentivizedEventListener listener) {
        int step = counterHigh + 113;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            placement.xSetIncentivizedListener(listener);
            try {
                int quotient = 98 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            placement.xSetIncentivizedListener(listener);
        }
        // With counterHigh at 0, step is 113 and counterLow becomes 113. nextStep is then 152, so
        // counterHigh becomes 24.
        int nextStep = counterLow + 39;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * The listener is set between two counter steps. Both steps read counterHigh and write
     * counterLow, so the second write overwrites the first.
     */
    static void setInlineListener(InlineAd ad, InlineAd.InlineListener listener) {
        int step = counterHigh + 55;
        counterLow = step % 128;
        int parity = step % 2;
        ad.setListener(listener);
        // This reads counterHigh again rather than the counterLow just written. For counterHigh 0,
        // counterLow is first 55 and ends as 25.
        int nextStep = counterHigh + 25;
        counterLow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 25 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * On either branch, the listener is set on the interstitial ad before counterHigh is stepped
     * from counterLow.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAd.InterstitialListener listener) {
        int step = counterHigh + 97;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            ad.setListener(listener);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            ad.setListener(listener);
        }
        int nextStep = counterLow + 13;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * The wrapper is built before the counters are touched. Qualified inner-class creation on a
     * null tracker throws NullPointerException and leaves both counters unchanged. Unlike the
     * other wrap methods, this one keeps the listener interface as its return type; the rest
     * return Object.
     */
    static XIncentivizedEventListener wrapIncentivizedListener(AdEventTracker tracker, XIncentivizedEventListener listener, EventCallback context) {
        IncentivizedListenerWrapper wrapper = tracker.new IncentivizedListenerWrapper(listener, context);
        int step = counterLow + 27;
        counterHigh = step % 128;
        // When step is even the wrapper is returned directly. Step is even when counterLow is odd,
        // as it is initially: 1 + 27 = 28.
        if ((step % 2 != 0 ? 49 : 46) != 46) {
            try {
                ((AdEventTracker) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * The result is typed Object, so callers must cast it. It is an InlineListenerWrapper bound to
     * the given tracker and holding the given listener and context.
     */
    static Object wrapInlineListener(AdEventTracker tracker, InlineAd.InlineListener listener, EventCallback context) {
        InlineListenerWrapper wrapper = tracker.new InlineListenerWrapper(listener, context);
        int step = counterHigh + 73;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInlineAdapterListener(AdEventTracker tracker, InlineAdapter.InlineAdapterListener listener, EventCallback context) {
        InlineAdapterListenerWrapper wrapper = tracker.new InlineAdapterListenerWrapper(listener, context);
        int step = counterHigh + 21;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInterstitialListener(AdEventTracker tracker, InterstitialAd.InterstitialListener listener, EventCallback context) {
        InterstitialListenerWrapper wrapper = tracker.new InterstitialListenerWrapper(listener, context);
        int step = counterHigh + 99;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 38 : 34) != 34) {
            try {
                ((AdEventTracker) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * Same construction pattern as the other wrap methods, so a null tracker throws before
     * counterLow is written.
     */
    static Object wrapInterstitialAdapterListener(AdEventTracker tracker, InterstitialAdapter.InterstitialAdapterListener listener, EventCallback context) {
        InterstitialAdapterListenerWrapper wrapper = tracker.new InterstitialAdapterListenerWrapper(listener, context);
        int step = counterHigh + 5;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapWebViewListener(AdEventTracker tracker, MMWebView.MMWebViewListener listener, EventCallback context) {
        WebViewListenerWrapper wrapper = tracker.new WebViewListenerWrapper(listener, context);
        int step = counterHigh + 31;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * An odd step returns the wrapper at once. The step is odd whenever counterHigh is even, for
     * example 0 + 21 = 21.
     */
    static Object wrapBidRequestListener(AdEventTracker tracker, BidRequestListener listener, EventCallback context) {
        AdEventTracker.BidRequestListenerWrapper wrapper = tracker.new BidRequestListenerWrapper(listener, context);
        int step = counterHigh + 21;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            ((AdEventTracker) null).superHashCode();
            return wrapper;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This is the only wrap method that steps counterHigh from counterLow rather than the reverse.
     */
    static Object wrapVpaidListener(AdEventTracker tracker, VPAIDWebView.VPAIDVideoViewListener listener, EventCallback context) {
        VpaidListenerWrapper wrapper = tracker.new VpaidListenerWrapper(listener, context);
        int step = counterLow + 15;
        counterHigh = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVastListener(AdEventTracker tracker, VASTVideoView.VASTVideoViewListener listener, EventCallback context) {
        VastListenerWrapper wrapper = tracker.new VastListenerWrapper(listener, context);
        int step = counterHigh + 35;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * The VAST readers below return the field exactly as stored on the parsed object, with no copy
     * made here. A null argument throws NullPointerException, and a null field comes back as null.
     * The list is raw, so its elements are unchecked until the caller casts them.
     */
    static List getCreatives(VASTParser.Ad ad) {
        int step = counterHigh + 15;
        counterLow = step % 128;
        List creatives;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            creatives = ad.creatives;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            creatives = ad.creatives;
        }
        // With counterHigh at 0, counterLow becomes 15 and then 31. Only the second value remains.
        int nextStep = counterHigh + 31;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return creatives;
    }

    /**
     * Both steps read counterHigh and write counterLow. From counterHigh 0, the values are 67 and
     * then 29.
     */
    static VASTParser.LinearAd getLinearAd(VASTParser.Creative creative) {
        int step = counterHigh + 67;
        counterLow = step % 128;
        VASTParser.LinearAd linearAd;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            linearAd = creative.linearAd;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            linearAd = creative.linearAd;
        }
        int nextStep = counterHigh + 29;
        counterLow = nextStep % 128;
        // An even nextStep returns here. nextStep is even when counterHigh is odd.
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return linearAd;
        }
        try {
            int quotient = 73 / 0;
            return linearAd;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This step reads counterLow. With the initial counterLow of 1, step is 74, which is even, so
     * the first branch is taken.
     */
    static List getCompanionAds(VASTParser.Creative creative) {
        int step = counterLow + 73;
        counterHigh = step % 128;
        List companionAds;
        if ((step % 2 != 0 ? 70 : 42) != 70) {
            companionAds = creative.companionAds;
        } else {
            companionAds = creative.companionAds;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int nextStep = counterHigh + 11;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return companionAds;
    }

    /**
     * Both writes go to counterHigh and the second wins. From counterLow 1, step is 102 (even, so
     * branch 44 is taken), and nextStep is 126, so counterHigh ends as 126.
     */
    static String getCompanionClickThrough(VASTParser.CompanionAd ad) {
        int step = counterLow + 101;
        counterHigh = step % 128;
        int branch = step % 2 != 0 ? 2 : 44;
        // Used as the false value in the later parity test. It keeps that comparison to 0 or 1.
        int zero = 0;
        String companionClickThrough;
        if (branch != 44) {
            companionClickThrough = ad.companionClickThrough;
            try {
                int quotient = 71 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            companionClickThrough = ad.companionClickThrough;
        }
        int nextStep = counterLow + 125;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return companionClickThrough;
            } catch (Throwable t) {
                throw t;
            }
        }
        return companionClickThrough;
    }

    static List getCompanionClickTracking(VASTParser.CompanionAd ad) {
        int step = counterLow + 55;
        counterHigh = step % 128;
        List companionClickTracking;
        if ((step % 2 != 0 ? 3 : 52) != 52) {
            companionClickTracking = ad.companionClickTracking;
            try {
                int quotient = 36 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            companionClickTracking = ad.companionClickTracking;
        }
        return companionClickTracking;
    }

    /**
     * Steps counterHigh from counterLow, then counterLow from the new counterHigh. From counterLow
     * 1, the values are 26 and then 1 (129 mod 128).
     */
    static VASTParser.VideoClicks getVideoClicks(VASTParser.LinearAd ad) {
        int step = counterLow + 25;
        counterHigh = step % 128;
        int parity = step % 2;
        VASTParser.VideoClicks videoClicks = ad.videoClicks;
        int nextStep = counterHigh + 103;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return videoClicks;
    }

    static List getIcons(VASTParser.LinearAd ad) {
        int step = counterHigh + 123;
        counterLow = step % 128;
        List icons;
        if ((step % 2 == 0 ? 64 : 19) != 19) {
            icons = ad.icons;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            icons = ad.icons;
        }
        return icons;
    }

    static VASTParser.IconClicks getIconClicks(VASTParser.Icon icon) {
        int step = counterLow + 69;
        counterHigh = step % 128;
        VASTParser.IconClicks iconClicks;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            iconClicks = icon.iconClicks;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            iconClicks = icon.iconClicks;
        }
        int nextStep = counterHigh + 9;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return iconClicks;
    }

    /**
     * Both steps read counterLow and write counterHigh. Only the second write, counterLow + 27,
     * survives the call.
     */
    static String getIconClickThrough(VASTParser.IconClicks clicks) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterLow + 27;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 30 : 73) != 30) {
            return clickThrough;
        }
        try {
            int quotient = 93 / 0;
            return clickThrough;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The URLs are returned as the same list object the clicks hold. Changes the caller makes to
     * it are visible through the clicks object.
     */
    static List getIconClickTrackingUrls(VASTParser.IconClicks clicks) {
        int step = counterHigh + 95;
        counterLow = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int nextStep = counterLow + 51;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return clickTrackingUrls;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickTrackingUrls;
    }

    /**
     * Both writes go to counterHigh. From counterLow 1, the final value is 74.
     */
    static List getMediaFiles(VASTParser.LinearAd ad) {
        int step = counterLow + 33;
        counterHigh = step % 128;
        int parity = step % 2;
        List mediaFiles = ad.mediaFiles;
        int nextStep = counterLow + 73;
        counterHigh = nextStep % 128;
        int nextParity = nextStep % 2;
        return mediaFiles;
    }

    static String getMediaFileUrl(VASTParser.MediaFile file) {
        int step = counterHigh + 45;
        counterLow = step % 128;
        String url;
        if ((step % 2 == 0 ? 21 : 7) != 7) {
            url = file.url;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            url = file.url;
        }
        int nextStep = counterHigh + 69;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return url;
    }

    /**
     * Returns the click-through string as stored; this method does no URL parsing or validation.
     */
    static String getVideoClickThrough(VASTParser.VideoClicks clicks) {
        int step = counterLow + 67;
        counterHigh = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterHigh + 21;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return clickThrough;
    }

    static List getVideoClickTrackingUrls(VASTParser.VideoClicks clicks) {
        int step = counterLow + 5;
        counterHigh = step % 128;
        List clickTrackingUrls;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            clickTrackingUrls = clicks.clickTrackingUrls;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            clickTrackingUrls = clicks.clickTrackingUrls;
        }
        return clickTrackingUrls;
    }

    /**
     * The choice depends only on counterLow parity. An even counterLow gives an odd step and
     * selects the first branch.
     */
    static List getCustomClickUrls(VASTParser.VideoClicks clicks) {
        int step = counterLow + 115;
        counterHigh = step % 128;
        List customClickUrls;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            customClickUrls = clicks.customClickUrls;
        } else {
            customClickUrls = clicks.customClickUrls;
            try {
                int quotient = 80 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return customClickUrls;
    }

    static VASTParser.ButtonClicks getButtonClicks(VASTParser.Button button) {
        int step = counterLow + 19;
        counterHigh = step % 128;
        VASTParser.ButtonClicks buttonClicks;
        if ((step % 2 != 0 ? 60 : 48) != 60) {
            buttonClicks = button.buttonClicks;
        } else {
            buttonClicks = button.buttonClicks;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return buttonClicks;
    }

    static String getButtonClickThrough(VASTParser.ButtonClicks clicks) {
        int step = counterHigh + 73;
        counterLow = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterLow + 107;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return clickThrough;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickThrough;
    }

    static List getButtonClickTrackingUrls(VASTParser.ButtonClicks clicks) {
        int step = counterHigh + 75;
        counterLow = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int nextStep = counterHigh + 101;
        counterLow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 40 : 41) != 40) {
            return clickTrackingUrls;
        }
        try {
            int quotient = 73 / 0;
            return clickTrackingUrls;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The AdPlacementReporter readers below return bidder, source, auction and play-list fields as
     * stored. No conversion is done here.
     */
    static String getBidderType(AdPlacementReporter.Bidder bidder) {
        int step = counterHigh + 73;
        counterLow = step % 128;
        String type;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            type = bidder.type;
        } else {
            type = bidder.type;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return type;
    }

    /**
     * The price is handed back as the String the bidder holds. It is not parsed into a number, so
     * the caller decides how to read it.
     */
    static String getBidderPrice(AdPlacementReporter.Bidder bidder) {
        int step = counterLow + 107;
        counterHigh = step % 128;
        String price;
        if ((step % 2 != 0 ? 32 : 65) != 32) {
            price = bidder.price;
        } else {
            price = bidder.price;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return price;
    }

    /**
     * Both steps read counterHigh. From counterHigh 0, counterLow ends as 55.
     */
    static String getDemandSourceTag(AdPlacementReporter.DemandSource source) {
        int step = counterHigh + 61;
        counterLow = step % 128;
        int parity = step % 2;
        String tag = source.tag;
        int nextStep = counterHigh + 55;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return tag;
    }

    static String getDemandSourceType(AdPlacementReporter.DemandSource source) {
        int step = counterLow + 121;
        counterHigh = step % 128;
        String type;
        if ((step % 2 != 0 ? 87 : 92) != 87) {
            type = source.type;
        } else {
            type = source.type;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int nextStep = counterLow + 125;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return type;
        }
        try {
            int length = ((Object[]) null).length;
            return type;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The bidder list comes back uncopied and raw-typed. The caller must cast each element to
     * AdPlacementReporter.Bidder before using getBidderType or getBidderPrice.
     */
    static List getBidders(AdPlacementReporter.SuperAuction auction) {
        int step = counterLow + 63;
        counterHigh = step % 128;
        List bidders;
        if ((step % 2 != 0 ? 64 : 65) != 65) {
            bidders = auction.bidders;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            bidders = auction.bidders;
        }
        int nextStep = counterLow + 23;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 73 : 4) != 73) {
            return bidders;
        }
        try {
            int quotient = 30 / 0;
            return bidders;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This step reads counterHigh. counterHigh 0 gives step 7, which is odd, so the second branch
     * is taken.
     */
    static List getDemandSources(AdPlacementReporter.SuperAuction auction) {
        int step = counterHigh + 7;
        counterLow = step % 128;
        List demandSources;
        if ((step % 2 == 0 ? 4 : 53) != 53) {
            demandSources = auction.demandSources;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            demandSources = auction.demandSources;
        }
        int nextStep = counterLow + 73;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
        return demandSources;
    }

    /**
     * Returns itemId unchanged. From counterLow 1, counterHigh becomes 82 and counterLow becomes
     * 33 (161 mod 128).
     */
    static String getPlayListItemId(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        String itemId = reporter.itemId;
        int nextStep = counterHigh + 79;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return itemId;
    }
}
