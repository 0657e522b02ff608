package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers for Millennial Media SDK objects, keyed by decoded strings.
 **/
public final class AdEventTracker extends BaseAdAdapter {
    /**
     * Both counters are shared by every static accessor below and are always reduced modulo 128,
     * so they stay in 0..127. Each call advances one of them, so the branch any call takes depends
     * on the order of all earlier calls across every handler.
     */
    private static int counterLow;
    /**
     * Starting at 1 means the first createHandlers call computes step 2, sets counterLow to 2 and
     * takes the even path, which returns the map at once.
     */
    private static int counterHigh = 1;
    private static long seed;
    private String label;

    /**
     * Builds a fresh map on each call, tying each decoded key to one accessor, setter or listener
     * wrapper. Every handler casts its arguments by position, so callers must pass them in the
     * order and types shown. Otherwise the call fails with IndexOutOfBoundsException or
     * ClassCastException.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        final Map<String, Handler> map = new HashMap<>();
        // Captured so the wrap handlers pass this same instance to the listener wrappers, not a
        // new one.
        final AdEventTracker tracker = this;

        // Keys are interned so that equal decoded strings map to one canonical String instance.
        map.put(decodeString(1032, (char) 10783, 10).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAppInfo();
            }
        });

        map.put(decodeString(1042, (char) 30834, 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getSiteId((AppInfo) args.get(0));
            }
        });

        // Read only by the parity check at the end of this method. It keeps the value 0
        // throughout.
        int fallback = 0;
        map.put(decodeString(1051, (char) 0, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getPlacementId((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1065, (char) 13118, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreativeInfo((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1080, (char) 62531, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreativeId((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1093, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSource((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1108, (char) 59374, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdPlacementReporter((AdPlacement.RequestState) args.get(0));
            }
        });

        map.put(decodeString(1130, (char) 889, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.isInterstitial((MMWebView.MMWebViewOptions) args.get(0));
            }
        });

        map.put(decodeString(1144, (char) 57605, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdPlacementMetaDataMap((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1169, (char) 0, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIncentivizedEventListener((AdPlacement) args.get(0));
            }
        });

        // Setter handlers return null because handle must return an Object. Their effect is the
        // change made to the object in the first argument.
        map.put(decodeString(1192, (char) 0, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setIncentivizedEventListener((AdPlacement) args.get(0), (XIncentivizedEventListener)args.get(1));
                return null;
            }
        });

        // The listener in args.get(1) must match the ad type in args.get(0). An inline ad takes an
        // InlineListener, and an interstitial ad takes an InterstitialListener.
        map.put(decodeString(1215, (char) 0, 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setInlineListener((InlineAd) args.get(0), (InlineAd.InlineListener)args.get(1));
                return null;
            }
        });

        map.put(decodeString(1232, (char) 29318, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAd.InterstitialListener)args.get(1));
                return null;
            }
        });

        // Wrap handlers take the listener from args.get(0) and combine it with this tracker and
        // the EventCallback passed to handle. They return whatever the wrapper returns.
        map.put(decodeString(1255, (char) 0, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapIncentivizedEventListener(tracker, (XIncentivizedEventListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1283, (char) 0, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInlineListener(tracker, (InlineAd.InlineListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1305, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInlineAdapterListener(tracker, (InlineAdapter.InlineAdapterListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1334, (char) 63608, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInterstitialListener(tracker, (InterstitialAd.InterstitialListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1362, (char) 0, 35).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInterstitialAdapterListener(tracker, (InterstitialAdapter.InterstitialAdapterListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1397, (char) 0, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapWebViewListener(tracker, (MMWebView.MMWebViewListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1422, (char) 59688, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapBidRequestListener(tracker, (BidRequestListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1448, (char) 45142, 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapVpaidVideoViewListener(tracker, (VPAIDWebView.VPAIDVideoViewListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1478, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapVastVideoViewListener(tracker, (VASTVideoView.VASTVideoViewListener)args.get(0), eventTracker);
            }
        });

        // Handlers for parsed ad structures take only the first argument and return the accessor's
        // result unchanged.
        map.put(decodeString(1507, (char) 0, 12).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdItems((VASTParser.Ad) args.get(0));
            }
        });

        map.put(decodeString(1519, (char) 0, 11).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getLinearAd((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1530, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreativeItems((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1545, (char) 33622, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCompanionAdValue((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1571, (char) 0, 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCompanionAdItems((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1598, (char) 0, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClicks((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1612, (char) 0, 8).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getLinearAdItems((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1620, (char) 44927, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClicks((VASTParser.Icon) args.get(0));
            }
        });

        map.put(decodeString(1633, (char) 0, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClickValue((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1658, (char) 0, 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClickItems((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1688, (char) 0, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getLinearAdExtraItems((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1701, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getMediaFileValue((VASTParser.MediaFile) args.get(0));
            }
        });

        map.put(decodeString(1716, (char) 46330, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClickValue((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1742, (char) 59065, 20).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClickItems((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1762, (char) 0, 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClickExtraItems((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1780, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClicks((VASTParser.Button) args.get(0));
            }
        });

        map.put(decodeString(1795, (char) 64670, 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickValue((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1822, (char) 29938, 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickItems((VASTParser.ButtonClicks) args.get(0));
            }
        });

        // This key equals the one put just above, so HashMap.put replaces that entry and the map
        // holds a single handler under it. Both handlers make the same call, so lookups behave the
        // same either way.
        map.put(decodeString(1822, (char) 29938, 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickItems((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1854, (char) 0, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getBidderValue((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1867, (char) 38792, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getBidderExtraValue((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1881, (char) 0, 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSourceValue((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1899, (char) 0, 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSourceExtraValue((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1918, (char) 51114, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getSuperAuctionItems((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1940, (char) 0, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getSuperAuctionExtraItems((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1968, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getPlayListItemValue((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(1997, (char) 63930, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getPlayListItemExtraValue((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2025, (char) 52582, 35).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getSuperAuction((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2060, (char) 14736, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdExtraItems((VASTParser.Ad) args.get(0));
            }
        });

        // Control-flow obfuscation: the counters' parity picks a branch that may dereference null.
        int step = counterHigh + 1;
        counterLow = step % 128;
        // An even step selects fallback, which is 0, so the map is returned here. Only an odd step
        // reaches the block below.
        if ((step % 2 != 0 ? 1 : fallback) != 1) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read MMSDK.getAppInfo(). The counters choose the path taken, not the value
     * returned.
     */
    static AppInfo getAppInfo() {
        int step = counterLow + 29;
        counterHigh = step % 128;
        AppInfo appInfo;
        if ((step % 2 == 0 ? 49 : 20) != 20) {
            appInfo = MMSDK.getAppInfo();
            try {
                int trap = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appInfo = MMSDK.getAppInfo();
        }
        // Advances counterLow from the counterHigh just set, so back-to-back calls alternate which
        // counter moves.
        int nextStep = counterHigh + 29;
        counterLow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 3 / 0;
                return appInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appInfo;
    }

    /**
     * info must not be null, because it is dereferenced with no check. The parity values computed
     * around the call are never read.
     */
    static String getSiteId(AppInfo info) {
        int step = counterLow + 45;
        counterHigh = step % 128;
        int parity = step % 2;
        String siteId = info.getSiteId();
        int nextStep = counterHigh + 107;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return siteId;
    }

    /**
     * placement must not be null, because its public placementId field is read directly. The
     * method advances counterLow from counterHigh, the reverse of getAppInfo.
     */
    static String getPlacementId(AdPlacement placement) {
        int step = counterHigh + 107;
        counterLow = step % 128;
        String placementId;
        // Both branches take the same field value. Only the path differs with the parity of step.
        if ((step % 2 != 0 ? 98 : 19) != 19) {
            placementId = placement.placementId;
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            placementId = placement.placementId;
        }
        return placementId;
    }

    /**
     * Both branches return placement.getCreativeInfo(), so the result does not depend on the
     * counters. placement must not be null.
     */
    static CreativeInfo getCreativeInfo(AdPlacement placement) {
        int step = counterLow + 95;
        counterHigh = step % 128;
        CreativeInfo creativeInfo;
        if ((step % 2 == 0 ? 89 : 47) != 47) {
            creativeInfo = placement.getCreativeInfo();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            creativeInfo = placement.getCreativeInfo();
        }
        return creativeInfo;
    }

    /**
     * An odd step yields 68 and takes the first branch, while an even step yields 95 and takes the
     * second. Both return info.getCreativeId().
     */
    static String getCreativeId(CreativeInfo info) {
        int step = counterLow + 27;
        counterHigh = step % 128;
        String creativeId;
        if ((step % 2 == 0 ? 95 : 68) != 95) {
            creativeId = info.getCreativeId();
        } else {
            creativeId = info.getCreativeId();
            try {
                int trap = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeId;
    }

    /**
     * info must not be null. The value returned is info.getDemandSource(), whatever the counters
     * hold.
     */
    static String getDemandSource(CreativeInfo info) {
        int step = counterLow + 99;
        counterHigh = step % 128;
        int parity = step % 2;
        String demandSource = info.getDemandSource();
        int nextStep = counterHigh + 103;
        counterLow = nextStep % 128;
        // An odd nextStep enters the block below. An even one returns directly.
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((AdEventTracker) null).superHashCode();
                return demandSource;
            } catch (Throwable e) {
                throw e;
            }
        }
        return demandSource;
    }

    /**
     * state must not be null. Both exits return the same reporter fetched from state.
     */
    static AdPlacementReporter getAdPlacementReporter(AdPlacement.RequestState state) {
        int step = counterLow + 7;
        counterHigh = step % 128;
        int parity = step % 2;
        AdPlacementReporter adPlacementReporter = state.getAdPlacementReporter();
        int nextStep = counterLow + 83;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return adPlacementReporter;
        }
        try {
            ((AdEventTracker) null).superHashCode();
            return adPlacementReporter;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * options must not be null. Both branches read its public interstitial field, so the result is
     * that field's value.
     */
    static boolean isInterstitial(MMWebView.MMWebViewOptions options) {
        int step = counterLow + 79;
        counterHigh = step % 128;
        boolean interstitial;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            interstitial = options.interstitial;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            interstitial = options.interstitial;
        }
        int nextStep = counterLow + 65;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
        return interstitial;
    }

    /**
     * placement must not be null. Both branches return placement.getAdPlacementMetaDataMap() as a
     * raw Map, so callers must cast its keys and values themselves.
     */
    static Map getAdPlacementMetaDataMap(AdPlacement placement) {
        int step = counterHigh + 71;
        counterLow = step % 128;
        Map adPlacementMetaDataMap;
        // An odd step yields 1 and takes the second branch, while an even step takes the first.
        // The value read is the same in both.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
        } else {
            adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counterHigh + 9;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return adPlacementMetaDataMap;
    }
}
