/*
 * Exposes the Google Mobile Ads classes and a set of their methods to a generic dispatch layer
 * inherited from BaseAdAdapter. findClass turns a name into a class, and createHandlers builds a
 * map from names to Handler objects that call getters or setters on ad, view and reward objects
 * taken from an argument list. defaultName supplies this adapter's own name. Every name string is
 * produced at run time: decodeString2 reads slices of one shared static character table, while the
 * two inner listener proxies each carry their own decoder. The proxies wrap an app's AdListener or
 * RewardedVideoAdListener, report each callback through sendEvent with the EventCallback they were
 * built with, and then forward the callback to the wrapped listener.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.SoomlaBridge;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.CustomRenderedAd;
import com.google.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every name that findClass, createHandlers and defaultName use comes out of decodeString2, so the
 * static initializer must finish filling charTable before any of them can run; if that initializer
 * throws, the class cannot be used at all.
 */
public final class AdMobBridge extends BaseAdAdapter  {

    /**
     * Only hands the key and agent up to BaseAdAdapter; the bridge keeps no instance fields of its
     * own, so the class lookup and the handler map depend on nothing stored here.
     */
    public AdMobBridge(String publicKey, IAgent agent) {
        super(publicKey, agent);
    }

    // Names are matched by hash first, then against the decoded name
    @Override
    final Class findClass(String name) {
        // Stays null unless both the hash and the full string comparison match, so an unknown
        // name, or a different name that shares a hash, yields null.
        Class res = null;
        // The switch compares name.hashCode() against constant ints, and the equals check inside
        // each case rules out hash collisions; a null name throws NullPointerException here before
        // any comparison.
        switch (name.hashCode()){
            case -2053609852:
                // Each case decodes its expected name from a slice of charTable (here 15
                // characters starting at index 286) and interns it; equals compares contents, so
                // interning changes only which String instance is used, not the outcome.
                if (name.equals(decodeString2(286, '\u42f3', 15).intern())) {
                    res = NativeAdOptions.class;
                }
                break;
            case -1844074954:
                if (name.equals(decodeString2(57, '\0', 8).intern())) {
                    res = AdLoader.class;
                }
                break;
            case -1836618638:
                if (name.equals(decodeString2(0, '\ue07d', 10).intern())) {
                    res = AdActivity.class;
                }
                break;
            case -1833847803:
                if (name.equals(decodeString2(428, '\0', 15).intern())) {
                    res = NativeContentAd.class;
                }
                break;
            case -1802090343:
                if (name.equals(decodeString2(349, '\0', 22).intern())) {
                    res = NativeAppInstallAdView.class;
                }
                break;
            case -1714595807:
                if (name.equals(decodeString2(736, '\u7f12', 32).intern())) {
                    res = OnCustomRenderedAdLoadedListener.class;
                }
                break;
            case -1666698098:
                if (name.equals(decodeString2(153, '\u6056', 9).intern())) {
                    res = MobileAds.class;
                }
                break;
            case -1585374524:
                if (name.equals(decodeString2(223, '\0', 23).intern())) {
                    res = RewardedVideoAdListener.class;
                }
                break;
            case -1560815060:
                if (name.equals(decodeString2(591, '\0', 15).intern())) {
                    res = UnifiedNativeAd.class;
                }
                break;
            case -1516937499:
                if (name.equals(decodeString2(516, '\u44f6', 22).intern())) {
                    res = NativeCustomTemplateAd.class;
                }
                break;
            case -1423359538:
                if (name.equals(decodeString2(86, '\0', 33).intern())) {
                    res = AdView.class;
                }
                break;
            case -1361464557:
                if (name.equals(decodeString2(890, '\0', 23).intern())) {
                    // The lookup can also return this bridge's own proxy classes, here and for
                    // AdListenerProxy, and not just library types.
                    res = RewardedListenerProxy.class;
                }
                break;
            case -1232310845:
                if (name.equals(decodeString2(196, '\u1098', 12).intern())) {
                    res = VideoOptions.class;
                }
                break;
            case -1204391573:
                if (name.equals(decodeString2(855, '\0', 23).intern())) {
                    res = PublisherInterstitialAd.class;
                }
                break;
            case -1155082166:
                if (name.equals(decodeString2(443, '\0', 19).intern())) {
                    res = NativeContentAdView.class;
                }
                break;
            case -1138076343:
                if (name.equals(decodeString2(129, '\0', 10).intern())) {
                    res = Correlator.class;
                }
                break;
            case -838208757:
                if (name.equals(decodeString2(313, '\0', 18).intern())) {
                    res = NativeAdViewHolder.class;
                }
                break;
            case -750705548:
                if (name.equals(decodeString2(256, '\ubd92', 13).intern())) {
                    res = AdChoicesView.class;
                }
                break;
            case -613689744:
                if (name.equals(decodeString2(768, '\0', 18).intern())) {
                    res = PublisherAdRequest.class;
                }
                break;
            case -610604286:
                if (name.equals(decodeString2(246, '\ubc96', 10).intern())) {
                    res = RewardItem.class;
                }
                break;
            case -572702516:
                if (name.equals(decodeString2(65, '\ubd85', 9).intern())) {
                    res = AdRequest.class;
                }
                break;
            case -473979458:
                if (name.equals(decodeString2(538, '\u95b0', 31).intern())) {
                    res = OnPublisherAdViewLoadedListener.class;
                }
                break;
            case -467386952:
                if (name.equals(decodeString2(10, '\0', 37).intern())) {
                    // This is the second name that maps to AdActivity. AdView, PublisherAdView,
                    // NativeAppInstallAdView, NativeContentAdView and UnifiedNativeAdView are each
                    // reachable under two names in the same way.
                    res = AdActivity.class;
                }
                break;
            case -443364764:
                if (name.equals(decodeString2(786, '\u01b7', 15).intern())) {
                    res = PublisherAdView.class;
                }
                break;
            case -427212412:
                if (name.equals(decodeString2(606, '\0', 25).intern())) {
                    res = UnifiedNativeAdAssetNames.class;
                }
                break;
            case -329974567:
                if (name.equals(decodeString2(650, '\0', 54).intern())) {
                    res = UnifiedNativeAdView.class;
                }
                break;
            case -249438719:
                if (name.equals(decodeString2(162, '\u7385', 19).intern())) {
                    res = NativeExpressAdView.class;
                }
                break;
            case -150492023:
                if (name.equals(decodeString2(269, '\uec98', 9).intern())) {
                    res = MediaView.class;
                }
                break;
            case -105717264:
                if (name.equals(decodeString2(208, '\u1756', 15).intern())) {
                    res = RewardedVideoAd.class;
                }
                break;
            case 36061767:
                if (name.equals(decodeString2(801, '\0', 54).intern())) {
                    res = PublisherAdView.class;
                }
                break;
            case 320151695:
                if (name.equals(decodeString2(139, '\u41b6', 14).intern())) {
                    res = InterstitialAd.class;
                }
                break;
            case 501334569:
                if (name.equals(decodeString2(720, '\u153a', 16).intern())) {
                    res = CustomRenderedAd.class;
                }
                break;
            case 644784057:
                if (name.equals(decodeString2(119, '\0', 10).intern())) {
                    // Unlike the other cases, the result here comes from a method call rather than
                    // a class literal, so that call runs only when this name matches.
                    res = SoomlaBridge.ｋ();
                }
                break;
            case 759931860:
                if (name.equals(decodeString2(331, '\0', 18).intern())) {
                    res = NativeAppInstallAd.class;
                }
                break;
            case 783849221:
                if (name.equals(decodeString2(878, '\u6fab', 12).intern())) {
                    res = AdListenerProxy.class;
                }
                break;
            case 871099991:
                if (name.equals(decodeString2(181, '\0', 15).intern())) {
                    res = VideoController.class;
                }
                break;
            case 1165508119:
                if (name.equals(decodeString2(47, '\u4ac4', 10).intern())) {
                    res = AdListener.class;
                }
                break;
            case 1213576625:
                if (name.equals(decodeString2(371, '\u4ffb', 57).intern())) {
                    res = NativeAppInstallAdView.class;
                }
                break;
            case 1376752369:
                if (name.equals(decodeString2(631, '\0', 19).intern())) {
                    res = UnifiedNativeAdView.class;
                }
                break;
            case 1433158194:
                if (name.equals(decodeString2(462, '\0', 54).intern())) {
                    res = NativeContentAdView.class;
                }
                break;
            case 1816828826:
                if (name.equals(decodeString2(569, '\0', 22).intern())) {
                    res = PublisherAdViewOptions.class;
                }
                break;
            case 1955824356:
                if (name.equals(decodeString2(74, '\0', 6).intern())) {
                    res = AdSize.class;
                }
                break;
            case 1955913096:
                if (name.equals(decodeString2(80, '\0', 6).intern())) {
                    res = AdView.class;
                }
                break;
            case 1965398253:
                if (name.equals(decodeString2(704, '\0', 16).intern())) {
                    res = AppEventListener.class;
                }
                break;
            case 2035668095:
                if (name.equals(decodeString2(301, '\ube7c', 12).intern())) {
                    res = NativeAdView.class;
                }
                break;
            case 2110329530:
                if (name.equals(decodeString2(278, '\0', 8).intern())) {
                    res = NativeAd.class;
                }
                break;
            default:
                break;
        }
        // Null means no case matched, and callers have to handle it.
        return res;
    }

    @Override
    final Map<String, BaseAdAdapter.Handler> createHandlers() {
        // A new map is built on each call. Each key is a decoded method name, and each Handler
        // receives the caller's argument list and EventCallback; a later put with an equal key
        // would replace the earlier handler.
        Map<String, BaseAdAdapter.Handler> map = new HashMap<>();

        // Captured by the anonymous handlers so they can create the inner proxy classes bound to
        // this bridge through owner.new.
        AdMobBridge owner = this;

        // Each key is read from its own slice of charTable: this one covers indices 913 to 938,
        // and the next starts at 939 with another 26 characters. The slices run back to back, so
        // each key's start offset and length must line up with its neighbours.
        map.put(decodeString2(913, '\0', 26).intern(),
                new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Argument 0 is used as the Context for getRewardedVideoAdInstance; the
                // RewardedVideoAd returned is the object the following rewarded handlers expect at
                // position 0.
                return com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(argumentOf(args, 0, android.content.Context.class));
            }
        });

        map.put(decodeString2(939, '\uc983', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, RewardedVideoAd.class).getAdMetadata();
            }
        });

        map.put(decodeString2(965, '\u27a5', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, RewardedVideoAd.class).getRewardedVideoAdListener();
            }
        });

        map.put(decodeString2(991, '\0', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Setters take the target at position 0 and the new listener at position 1, and
                // return null because there is no result. Passing a proxy from the next handler
                // here routes the library's callbacks through sendEvent.
                argumentOf(args, 0, RewardedVideoAd.class).setRewardedVideoAdListener(argumentOf(args, 1,
                        RewardedVideoAdListener.class));
                return null;
            }
        });

        map.put(decodeString2(1017, '\u1d2f', 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Wraps the listener from argument 0 in a proxy tied to this call's EventCallback.
                // The proxy is only returned, not installed, so the caller must pass it to the
                // set-listener handler above for it to receive callbacks.
                return owner.new RewardedListenerProxy(argumentOf(args, 0,
                        RewardedVideoAdListener.class), context);
            }
        });


        map.put(decodeString2(1046, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, RewardItem.class).getType();
            }
        });

        map.put(decodeString2(1063, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // getAmount returns an int, which is boxed to Integer to fit the Object return
                // type.
                return argumentOf(args, 0, RewardItem.class).getAmount();
            }
        });

        map.put(decodeString2(1082, '\0', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // The AdView getters all share one shape: argument 0 is the view, and the
                // library's result is passed back unchanged.
                return argumentOf(args, 0, AdView.class).getVideoController();
            }
        });

        map.put(decodeString2(1106, '\0', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, AdView.class).getAdSize();
            }
        });

        map.put(decodeString2(1121, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, AdView.class).getAdUnitId();
            }
        });

        map.put(decodeString2(1138, '\u1bf4', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, AdView.class).getAdListener();
            }
        });

        map.put(decodeString2(1157, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                argumentOf(args, 0, AdView.class).setAdListener(argumentOf(args, 1,
                        AdListener.class));
                return null;
            }
        });

        map.put(decodeString2(1176, '\0', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Same pattern as the rewarded proxy: the returned AdListenerProxy reports events
                // only once the library calls it, for example after it has been set through one of
                // the set-listener handlers.
                return owner.new AdListenerProxy(argumentOf(args, 0,
                        AdListener.class), context);
            }
        });

        // The PublisherAdView handlers mirror the AdView ones: video controller, size, unit id,
        // and getting and setting the listener.
        map.put(decodeString2(1200, '\u7262', 33).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, PublisherAdView.class).getVideoController();
            }
        });

        map.put(decodeString2(1233, '\ub4a7', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, PublisherAdView.class).getAdSize();
            }
        });

        map.put(decodeString2(1257, '\0', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, PublisherAdView.class).getAdUnitId();
            }
        });

        map.put(decodeString2(1283, '\0', 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, PublisherAdView.class).getAdListener();
            }
        });

        map.put(decodeString2(1311, '\0', 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                argumentOf(args, 0, PublisherAdView.class).setAdListener(argumentOf(args, 1,
                        AdListener.class));
                return null;
            }
        });

        // From here on, the handlers return the asset views registered on a
        // NativeAppInstallAdView, as the library reports them.
        map.put(decodeString2(1339, '\u8fe4', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getCallToActionView();
            }
        });

        map.put(decodeString2(1365, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getBodyView();
            }
        });

        map.put(decodeString2(1383, '\u6a57', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getHeadlineView();
            }
        });

        map.put(decodeString2(1405, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getIconView();
            }
        });

        map.put(decodeString2(1423, '\ub102', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getImageView();
            }
        });

        map.put(decodeString2(1442, '\u7180', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getMediaView();
            }
        });

        map.put(decodeString2(1461, '\u2731', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getPriceView();
            }
        });

        map.put(decodeString2(1480, '\u28e7', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getStoreView();
            }
        });

        map.put(decodeString2(1499, '\u7869', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeAppInstallAdView.class).getStarRatingView();
            }
        });

        // The NativeContentAdView handlers overlap the app-install set but include getLogoView and
        // getAdvertiserView instead of the icon, price, store and star-rating views.
        map.put(decodeString2(1523, '\u4cb4', 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getCallToActionView();
            }
        });

        map.put(decodeString2(1548, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getBodyView();
            }
        });

        map.put(decodeString2(1565, '\0', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getHeadlineView();
            }
        });

        map.put(decodeString2(1586, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getLogoView();
            }
        });

        map.put(decodeString2(1603, '\uba3d', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getImageView();
            }
        });

        map.put(decodeString2(1621, '\u248f', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getAdvertiserView();
            }
        });

        map.put(decodeString2(1644, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, NativeContentAdView.class).getMediaView();
            }
        });

        // The UnifiedNativeAdView handlers cover the app-install assets plus getAdvertiserView,
        // but not getLogoView.
        map.put(decodeString2(1662, '\u3bb6', 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getCallToActionView();
            }
        });

        map.put(decodeString2(1687, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getBodyView();
            }
        });

        map.put(decodeString2(1704, '\uc94b', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getHeadlineView();
            }
        });

        map.put(decodeString2(1725, '\u7ff5', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getIconView();
            }
        });

        map.put(decodeString2(1742, '\u71a9', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getImageView();
            }
        });

        map.put(decodeString2(1760, '\u3780', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getMediaView();
            }
        });

        map.put(decodeString2(1778, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getPriceView();
            }
        });

        map.put(decodeString2(1796, '\u36eb', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getStoreView();
            }
        });

        map.put(decodeString2(1814, '\uec5e', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getStarRatingView();
            }
        });

        map.put(decodeString2(1837, '\u0fd7', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return argumentOf(args, 0, UnifiedNativeAdView.class).getAdvertiserView();
            }
        });
        // 44 entries are put; the map can hold fewer only if two keys decode to equal strings.
        return map;
    }


    // Reports each rewarded video callback, then forwards it to the wrapped listener
    class RewardedListenerProxy implements RewardedVideoAdListener, ValueProvider
    {
        /**
         * May be null. Each callback checks it before forwarding, so a proxy with no wrapped
         * listener still reports its events.
         */
        private RewardedVideoAdListener listener;
        private EventCallback context;
        /**
         * Set from the enclosing instance at construction; sendEvent is called on it for every
         * callback.
         */
        private AdMobBridge owner = AdMobBridge.this;

        /**
         * The EventCallback is kept and handed back to sendEvent with each event, so this proxy's
         * events are reported to the context it was created with through the handler map.
         */
        public RewardedListenerProxy(RewardedVideoAdListener listener,
                                     EventCallback argument) {
            this.listener = listener;
            this.context = argument;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // Each callback reports first and forwards second, so sendEvent sees the event before
            // the app's listener runs; if sendEvent throws, the wrapped listener is not called.
            owner.sendEvent(this, this.context,
                    decodeString("").intern(), new Object[0]);
            if (listener != null)
            {
                listener.onRewardedVideoAdLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoAdOpened();
            }
        }

        @Override
        public void onRewardedVideoStarted() {
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoStarted();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The RewardItem travels with the event, so a receiver can read its type and amount
            // through the RewardItem handlers.
            owner.sendEvent(this, this.context,
                    decodeString("").intern(), rewardItem);
            if (listener != null)
            {
                listener.onRewarded(rewardItem);
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoAdLeftApplication();
            }
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // Only the event name is sent here; the error code is passed to the wrapped listener
            // alone.
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            owner.sendEvent(this, this.context,
                    decodeString("").intern());
            if (listener != null)
            {
                listener.onRewardedVideoCompleted();
            }
        }

        /**
         * Returns the wrapped listener rather than the proxy, so code holding the proxy as a
         * ValueProvider can recover the original listener, which may be null.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Four keys shared by every call of decodeString. They are set once in the static block
         * below and passed to PairCipher.mix for each pair.
         */
        private static char firstKey;
        private static char secondKey;
        private static char thirdKey;
        private static char fourthKey;

        static
        {
            firstKey = '\ub8d8';
            secondKey = '\u1987';
            thirdKey = '\ud132';
            fourthKey = '\uae99';
        }

        // Decodes the string two characters at a time; the first decoded character holds the length
        private static String decodeString(String value)
        {
            // Index of the first character of the current pair. It advances by 2, so the input is
            // handled as consecutive pairs and must have even length.
            int countB = 0;

            char[] input = value.toCharArray();
            // Same size as the input, but only the characters after the first one become part of
            // the result.
            char[] output = new char[input.length];
            char[] segment = new char[2];

            while (countB < input.length)
            {
                segment[0] = input[countB];
                segment[1] = input[countB + 1];

                // The pair is changed in place in segment, which is reused for every pair, so it
                // has to be copied into output before the next pair overwrites it.
                PairCipher.mix(segment, firstKey, secondKey, thirdKey, fourthKey);

                output[countB] = segment[0];
                output[countB + 1] = segment[1];
                countB += 2;
            }

            // The first decoded character is read as a count, and the string is built from the
            // characters after it; a count of 5, for example, takes output[1] to output[5] and
            // needs at least six decoded characters.
            int length = output[0];
            return new String(output, 1, length);
        }
    }

    // Reports each ad callback, then forwards it to the wrapped listener
    class AdListenerProxy extends AdListener implements ValueProvider
    {
        /**
         * Set to the enclosing bridge in the constructor; every callback reports through its
         * sendEvent.
         */
        private AdMobBridge owner;
        private AdListener listener;
        private EventCallback context;

        /**
         * Because this class extends AdListener, any AdListener callback not overridden here runs
         * AdListener's own implementation and never reaches the wrapped listener.
         */
        public AdListenerProxy(AdListener listener, EventCallback argument)
        {
            this.owner = AdMobBridge.this;
            this.listener = listener;
            this.context = argument;
        }

        @Override
        public void onAdClosed()
        {
            // Each event name comes from the decoder below, built from a reversal flag, an offset,
            // a length, a source string and a rotation; the callbacks differ only in those
            // arguments.
            owner.sendEvent(this, context,
                    decodeString(false, 209, 21, "", 7).intern());
            if (listener != null)
            {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            // The error code goes both into the event and to the wrapped listener, whereas the
            // other callbacks send only an event name.
            owner.sendEvent(this, context, decodeString(false, 208, 27, "", 18).intern(), errorCode);
            if (listener != null)
            {
                listener.onAdFailedToLoad(errorCode);
            }
        }


        @Override
        public void onAdLeftApplication()
        {
            owner.sendEvent(this, context,
                    decodeString(false, 211, 30, "", 22).intern());
            // Without braces, the null check guards only the forwarding call; the event has
            // already been sent above either way.
            if (listener != null)
                listener.onAdLeftApplication();
        }

        @Override
        public void onAdOpened()
        {
            owner.sendEvent(this, context,
                    decodeString(false, 209, 21, "", 7).intern());
            if (listener != null)
                listener.onAdOpened();
        }



        @Override
        public void onAdLoaded()
        {
            // This is the only callback that passes true, so only its decoded name is reversed
            // after the rotation.
            owner.sendEvent(this, context, decodeString(true, 208, 21, "", 21).intern());
            if (listener != null)
            listener.onAdLoaded();
        }

        /**
         * Gives back the wrapped AdListener, so the original can be recovered from the proxy.
         */
        @Override
        public final Object getValue()
        {
            return this.listener;
        }


        /**
         * Subtracted from every character after the per-call offset is added, so the net shift is
         * the offset minus 112: an offset of 208 raises each character by 96, and 211 raises it by
         * 99.
         */
        private static int shiftKey;

        static {
            shiftKey = 112;
        }

        // Shifts each character, rotates the block and optionally reverses it
        private static String decodeString(boolean secondGuard, int geometry, int loops, String key, int rotation)
        {
            int cursor = 0;

            // Exactly loops characters are read from key, so key must be non-null and hold at
            // least that many characters; with a null key, input stays null and the first read
            // throws NullPointerException.
            char[] input = (key != null ? key.toCharArray() : null);
            char[] buffer = new char[loops];

            while(cursor < loops)
            {
                // Adds the offset, then the next line subtracts shiftKey; char arithmetic wraps
                // modulo 65536. For example, an input code of 20 with offset 208 becomes 228 and
                // then 116.
                buffer[cursor] = (char)(input[cursor] + geometry);
                buffer[cursor] -= shiftKey;
                cursor++;
            }

            // A rotation of 0 leaves the block unchanged. A positive rotation must not exceed
            // loops, or rotateBlock gets a negative remainder and arraycopy throws.
            if (rotation > 0)
                rotateBlock(buffer, rotation, loops);

            // Reversal is optional and comes after the rotation, so it is the rotated block that
            // gets reversed; doing the two steps in the other order gives a different string.
            char[] output = inverse(buffer, loops, secondGuard);
            return new String(output);
        }
        /**
         * Rotates the first length characters left by rotation places, working from a copy so the
         * two arraycopy calls never read characters they have already overwritten; abcde with
         * rotation 2 becomes cdeab.
         */
        private static void rotateBlock(char[] block, int rotation, int length)
        {
            // Number of characters that move to the front; with length 5 and rotation 2 it is 3.
            int remainder = length - rotation;

            char[] auxiliary = new char[length];
            System.arraycopy(block, 0, auxiliary, 0, length);

            // The first rotation characters go to the tail, starting at index remainder.
            System.arraycopy(auxiliary, 0, block, remainder, rotation);
            // The characters from index rotation onward fill the front.
            System.arraycopy(auxiliary, rotation, block, 0, remainder);

        }
        /**
         * When the flag is false, the same array comes back unchanged; otherwise a new reversed
         * array is returned, so callers must use the return value.
         */
        private static char[] inverse(char[] block, int length, boolean enterGuard)
        {
            if (!enterGuard) {
                return block;
            }
            char[] reversed = new char[length];
            for (int cursor = 0; cursor<length; cursor++) {
                // Each position takes the character mirrored around the middle: with length 5,
                // cursor 0 takes index 4, and cursor 2 keeps index 2.
                reversed[cursor] = block[length - cursor - 1];
            }

            return reversed;
        }
    }

    /**
     * Holds every encoded name read by decodeString2. All slices lie within its 1867 characters,
     * and the last one ends exactly at index 1867.
     */
    private static char[] charTable;
    /**
     * Multiplied by each character's index in decodeString2, so the mask is different for each
     * position within a string.
     */
    private static long xorKey;

    static {
        // Both fields are assigned only after the copy succeeds, so a failure never leaves
        // charTable partly filled.
        try {
            char[] temp = new char[1867];
            // getBytes with a named charset can throw the checked UnsupportedEncodingException.
            // The bytes are wrapped in a ByteBuffer, which is big-endian by default, and viewed as
            // a CharBuffer so each byte pair becomes one char. get throws BufferUnderflowException
            // if fewer than 1867 chars are available.
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(temp, 0, temp.length);
            charTable = temp;
            xorKey = -6782649517967084704L;
        } catch (Throwable t) {
            // rethrow throws t itself, so the original exception, checked or not, leaves the
            // initializer without needing a checked-exception declaration; the throw keyword only
            // satisfies the compiler, because rethrow never returns.
            throw rethrow(t);
        }
    }

    // Decodes a string from the static character table
    private static String decodeString2(int source, char parity, int limit) {
        // Reads limit characters starting at source, so source plus limit must not exceed
        // charTable's 1867 entries; the slice for defaultName, 1860 plus 7, reaches that bound
        // exactly.
        char[] decryptedValue = new char[limit];
        for (int encryptIndex = 0; encryptIndex < limit; encryptIndex++) {
            // Each character is XORed with its index times xorKey and with parity. Narrowing the
            // long result to char keeps only the low 16 bits, and at index 0 the product is 0, so
            // only parity applies.
            decryptedValue[encryptIndex] = (char)(
                    charTable[source + encryptIndex] ^ encryptIndex * xorKey
                            ^ parity);
        }
        return new String(decryptedValue);
    }
    /**
     * The cast to T is erased at run time, so the throw passes t through unchanged, while the
     * compiler treats the call as one that may return a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    @Override
    public final String defaultName() {
        // Reads the last slice of charTable, indices 1860 to 1866, and interns it like the other
        // names.
        return decodeString2(1860, '\0', 7).intern();
    }
}
