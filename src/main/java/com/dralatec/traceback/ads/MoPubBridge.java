/*
 * Connects an agent-driven reflection layer to the MoPub ad SDK. findClass turns a requested name
 * into an SDK class or one of this bridge's proxy types. createHandlers builds a table of named
 * operations: some read values from SDK objects, some wrap a listener in a proxy, and some install
 * that proxy on an SDK object. Each proxy reports every callback through the inherited sendEvent
 * and then forwards it to the wrapped listener. Names are held in encoded character tables and
 * decoded at the point of use, so every lookup goes through decode or one of the proxies' own
 * decoders.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.SoomlaBridge;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Subclass of BaseAdAdapter that supplies the MoPub-specific name resolution and handler table. It
 * holds no per-instance state of its own; stringTable and stringKey are static and shared by every
 * decode call in the outer class.
 */
public final class MoPubBridge extends BaseAdAdapter {
    /**
     * Filled once by the static initializer with 1939 characters. Every offset plus length passed
     * to decode must stay within that size. The last handler key, at offset 1912 with length 27,
     * ends exactly at 1939.
     */
    private static char[] stringTable;
    /**
     * Multiplied by each character's index inside decode. Only the low 16 bits of each product
     * reach the output, because the result is cast to char.
     */
    private static long stringKey;

    static {
        try {
            // A ByteBuffer uses big-endian order by default, so each char is built from two
            // consecutive bytes, high byte first. Filling 1939 chars therefore needs at least 3878
            // bytes; with fewer, get throws BufferUnderflowException.
            char[] chars = new char[1939];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1939);
            stringTable = chars;
            // Assigned after the table is filled, so both are set only when the whole read
            // succeeds.
            stringKey = -46152566588641001L;
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, so class initialization fails and no
            // decode call can run against a half-built table.
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes both arguments straight to BaseAdAdapter. This class keeps no extra instance state.
     */
    public MoPubBridge(String reflectionMediatorName, IAgent agent) {
        super(reflectionMediatorName, agent);
    }

    /**
     * Reads a static string from MoPub through readMoPubField, splits it on a decoded separator
     * and returns the first piece. If the value were "x" followed by the separator and "y", the
     * result is "x". A value without the separator comes back whole, and an unreadable field gives
     * null. String.split treats the separator as a regular expression.
     */
    @Override
    public final String defaultName() {
        String ver = readMoPubField();
        return ver != null ? ver.split(decode(0, '\u6980', 2).intern())[0] : null;
    }

    /**
     * Tries a direct lookup by name first and falls back to a search by type. It returns null when
     * both attempts fail to read the field.
     */
    private String readMoPubField() {
        String value = null;
        try {
            // The field is static, so get receives null as its target object.
            Field field = MoPub.class.getDeclaredField(decode(2, '\0', 11).intern());
            value = (String)field.get(null);
        } catch (Exception e) {
            // Any exception from the first attempt leads here, whether the field is missing, not
            // accessible or not a String. In that case the agent picks the field by type, passing
            // MoPub.class, String.class and two numeric arguments exactly as written.
            Field field = getAgent().getFirstFieldOfType(MoPub.class, String.class, 25, 0);
            try {
                // An IllegalAccessException here is swallowed and leaves value null.
                value = (String)field.get(null);
            } catch (IllegalAccessException ignored) {
            }
        }
        return value;
    }

    // Names are matched by hash code first, then by the decoded name.
    @Override
    final Class findClass(String name) {
        // Stays -1 when no name matches, which makes the second switch fall through to its default
        // and return null.
        int index = -1;
        // The hash code only narrows the candidates; the equals check rejects a different name
        // that shares the same hash, leaving index at -1. Adding a name takes both a case with its
        // hash here and a case for its index in the second switch.
        switch (name.hashCode()) {
            case -1957496808:
                if (name.equals(decode(401, '\u0e42', 21).intern())) index = 20;
                break;
            case -1859121126:
                if (name.equals(decode(486, '\0', 43).intern())) index = 23;
                break;
            case -1843648026:
                if (name.equals(decode(300, '\u1069', 33).intern())) index = 17;
                break;
            case -1681077417:
                if (name.equals(decode(13, '\0', 8).intern())) index = 0;
                break;
            case -1546580470:
                if (name.equals(decode(241, '\0', 13).intern())) index = 14;
                break;
            case -1523939670:
                if (name.equals(decode(129, '\u2805', 19).intern())) index = 7;
                break;
            case -1519949615:
                if (name.equals(decode(1048, '\0', 18).intern())) index = 52;
                break;
            case -1459653372:
                if (name.equals(decode(21, '\0', 22).intern())) index = 1;
                break;
            case -1346252346:
                if (name.equals(decode(818, '\0', 26).intern())) index = 39;
                break;
            case -1282232751:
                if (name.equals(decode(1066, '\0', 24).intern())) index = 53;
                break;
            case -1192098278:
                if (name.equals(decode(873, '\0', 18).intern())) index = 42;
                break;
            case -1115843213:
                if (name.equals(decode(1016, '\ue671', 14).intern())) index = 50;
                break;
            case -860477833:
                if (name.equals(decode(911, '\u3784', 19).intern())) index = 45;
                break;
            case -847432435:
                if (name.equals(decode(1030, '\0', 18).intern())) index = 51;
                break;
            case -837791748:
                if (name.equals(decode(1118, '\u9725', 18).intern())) index = 55;
                break;
            case -680569736:
                if (name.equals(decode(422, '\0', 41).intern())) index = 21;
                break;
            case -625390662:
                if (name.equals(decode(463, '\0', 23).intern())) index = 22;
                break;
            case -600124587:
                if (name.equals(decode(619, '\0', 23).intern())) index = 29;
                break;
            case -599487321:
                if (name.equals(decode(742, '\u6549', 17).intern())) index = 35;
                break;
            case -520974940:
                if (name.equals(decode(190, '\0', 10).intern())) index = 11;
                break;
            case -498709917:
                if (name.equals(decode(759, '\u8c17', 22).intern())) index = 36;
                break;
            case -490747286:
                if (name.equals(decode(254, '\u8c7e', 33).intern())) index = 15;
                break;
            case -378856365:
                if (name.equals(decode(727, '\0', 15).intern())) index = 34;
                break;
            case -333998703:
                if (name.equals(decode(529, '\0', 15).intern())) index = 24;
                break;
            case -127988960:
                if (name.equals(decode(75, '\0', 9).intern())) index = 4;
                break;
            case -125315287:
                if (name.equals(decode(642, '\0', 31).intern())) index = 30;
                break;
            case 263549601:
                if (name.equals(decode(705, '\u7c51', 13).intern())) index = 32;
                break;
            case 268785273:
                if (name.equals(decode(855, '\u6f9b', 18).intern())) index = 41;
                break;
            case 466311110:
                if (name.equals(decode(963, '\uffa8', 27).intern())) index = 48;
                break;
            case 527300157:
                if (name.equals(decode(43, '\0', 15).intern())) index = 2;
                break;
            case 539257967:
                if (name.equals(decode(582, '\ubbd3', 24).intern())) index = 27;
                break;
            case 540740779:
                if (name.equals(decode(891, '\0', 12).intern())) index = 43;
                break;
            case 683297969:
                if (name.equals(decode(930, '\0', 14).intern())) index = 46;
                break;
            case 708658381:
                if (name.equals(decode(200, '\u33c8', 12).intern())) index = 12;
                break;
            case 719491988:
                if (name.equals(decode(333, '\0', 24).intern())) index = 18;
                break;
            case 757310401:
                if (name.equals(decode(781, '\u9b0a', 19).intern())) index = 37;
                break;
            case 920318205:
                if (name.equals(decode(990, '\0', 26).intern())) index = 49;
                break;
            case 959583554:
                if (name.equals(decode(58, '\u7782', 17).intern())) index = 3;
                break;
            case 1044810434:
                if (name.equals(decode(159, '\0', 12).intern())) index = 9;
                break;
            case 1100362096:
                if (name.equals(decode(212, '\0', 29).intern())) index = 13;
                break;
            case 1112966158:
                if (name.equals(decode(844, '\uaaa6', 11).intern())) index = 40;
                break;
            case 1128553268:
                if (name.equals(decode(357, '\u4c3b', 44).intern())) index = 19;
                break;
            case 1395486086:
                if (name.equals(decode(287, '\ub69f', 13).intern())) index = 16;
                break;
            case 1505622627:
                if (name.equals(decode(113, '\0', 16).intern())) index = 6;
                break;
            case 1581691183:
                if (name.equals(decode(718, '\uac68', 9).intern())) index = 33;
                break;
            case 1588054472:
                if (name.equals(decode(555, '\0', 27).intern())) index = 26;
                break;
            case 1694993196:
                if (name.equals(decode(544, '\0', 11).intern())) index = 25;
                break;
            case 1698534580:
                if (name.equals(decode(606, '\ufbbe', 13).intern())) index = 28;
                break;
            case 1745091856:
                if (name.equals(decode(944, '\u73a1', 19).intern())) index = 47;
                break;
            case 1775957888:
                if (name.equals(decode(84, '\0', 29).intern())) index = 5;
                break;
            case 1937356948:
                if (name.equals(decode(171, '\0', 19).intern())) index = 10;
                break;
            case 2006398329:
                if (name.equals(decode(673, '\0', 32).intern())) index = 31;
                break;
            case 2067697332:
                if (name.equals(decode(1090, '\u48bf', 28).intern())) index = 54;
                break;
            case 2077118400:
                if (name.equals(decode(148, '\u1a05', 11).intern())) index = 8;
                break;
            case 2102639346:
                if (name.equals(decode(800, '\u3a68', 18).intern())) index = 38;
                break;
            case 2110329530:
                if (name.equals(decode(903, '\u3585', 8).intern())) index = 44;
                break;
            default:
                break;
        }
        // Several index pairs resolve to the same class, so two distinct names can return one
        // class. For example, indexes 4 and 5 both return MoPubView.class, and 12 and 13 both
        // return MoPubBrowser.class.
        switch (index) {
            case 0: return AdReport.class;
            case 1: return AdAlertGestureListener.class;
            case 2: return BaseHtmlWebView.class;
            case 3: return HtmlBannerWebView.class;
            case 4:
            case 5:
                return MoPubView.class;
            case 6: return MoPubView.BannerAdListener.class;
            case 7: return ViewGestureDetector.class;
            case 8: return MraidBridge.class;
            case 9: return MraidBridge.MraidWebView.class;
            case 10: return MraidBridge.MraidBridgeListener.class;
            case 11: return AdResponse.class;
            case 12:
            case 13:
                return MoPubBrowser.class;
            case 14:
            case 15:
                return MoPubActivity.class;
            case 16:
            case 17:
                return MraidActivity.class;
            case 18:
            case 19:
                return MraidVideoPlayerActivity.class;
            case 20:
            case 21:
                return RewardedMraidActivity.class;
            case 22:
            case 23:
                return BaseVideoPlayerActivity.class;
            case 24:
                return VastVideoConfig.class;
            case 25:
                return VastTracker.class;
            case 26:
                return VastAbsoluteProgressTracker.class;
            case 27:
                return ResponseBodyInterstitial.class;
            case 28:
                return VastVideoView.class;
            case 29:
                return CustomEventInterstitial.class;
            case 30:
                return CustomEventInterstitial.CustomEventInterstitialListener.class;
            case 31:
                return EventForwardingBroadcastReceiver.class;
            case 32:
                return IntentActions.class;
            case 33:
                return Constants.class;
            case 34:
                return MraidController.class;
            case 35:
                return MoPubInterstitial.class;
            case 36:
                return MoPubInterstitial.InterstitialAdListener.class;
            case 37:
                return MoPubRewardedVideos.class;
            case 38:
                return MoPubRewardedVideo.class;
            case 39:
                return MoPubRewardedVideoListener.class;
            case 40: return MediaLayout.class;
            case 41: return NativeClickHandler.class;
            case 42: return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
            case 43: return BaseNativeAd.class;
            case 44: return NativeAd.class;
            case 45: return BaseNativeAd.NativeEventListener.class;
            case 46: return ClickInterface.class;
            case 47: return ImpressionInterface.class;
            case 48: return MoPubStaticNativeAdRenderer.class;
            case 49: return MoPubVideoNativeAdRenderer.class;
            case 50: return ImpressionData.class;
            case 51:
                // This one index is resolved through a method call rather than a class literal.
                return SoomlaBridge.ﾒ();
            case 52:
                // Indexes 52 to 55 return this bridge's own proxy types, so the agent can look
                // them up by name just like SDK classes.
                return BannerListenerProxy.class;
            case 53:
                return InterstitialProxy.class;
            case 54:
                return RewardedVideoProxy.class;
            case 55:
                return NativeEventProxy.class;
            // Unknown names, including hash collisions rejected above, give null, and callers must
            // handle that.
            default: return null;
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by decoded names. Each handler reads its arguments
     * by position and casts them to the expected SDK type. An argument of the wrong type throws
     * ClassCastException, and a list that is too short throws IndexOutOfBoundsException. Only the
     * proxy factories use the EventCallback; the getters ignore it.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();
        handlers.put(decode(1136, '\u76ba', 17).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // Getter handlers return whatever the SDK object returns, null included.
                return ((AdReport) args.get(0)).getResponseString();
            }
        });

        handlers.put(decode(1153, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdReport) args.get(0)).getDspCreativeId();
            }
        });

        handlers.put(decode(1177, '\0', 11).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getAdUnitId();
            }
        });

        handlers.put(decode(1188, '\0', 26).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getDspCreativeId();
            }
        });

        handlers.put(decode(1214, '\uf58d', 14).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getNetworkType();
            }
        });

        handlers.put(decode(1228, '\ud17b', 9).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getAdType();
            }
        });

        handlers.put(decode(1237, '\ue170', 13).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getStringBody();
            }
        });

        handlers.put(decode(1250, '\u2ec8', 19).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getClickTrackingUrl();
            }
        });

        handlers.put(decode(1269, '\u963a', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getImpressionTrackingUrl();
            }
        });

        handlers.put(decode(1293, '\uc682', 25).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getImpressionTrackingUrls();
            }
        });

        handlers.put(decode(1318, '\u2020', 17).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((AdResponse) args.get(0)).getImpressionData();
            }
        });

        handlers.put(decode(1335, '\0', 25).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // The boolean result is boxed to Boolean, because handle returns Object.
                return ((BaseHtmlWebView) args.get(0)).wasClicked();
            }
        });

        handlers.put(decode(1360, '\uc6bd', 20).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // Hands the bridge object in the first argument to a helper call and returns that
                // call's result unchanged.
                return com.mopub.mraid.SoomlaBridge.ﾇ((MraidBridge) args.get(0));
            }
        });

        handlers.put(decode(1380, '\u8155', 15).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).isRewardedVideo();
            }
        });

        handlers.put(decode(1395, '\uefc9', 31).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getDspCreativeId();
            }
        });

        handlers.put(decode(1426, '\uc816', 36).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getImpressionTrackers();
            }
        });

        handlers.put(decode(1462, '\0', 34).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getAbsoluteTrackers();
            }
        });

        handlers.put(decode(1496, '\0', 34).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getCompleteTrackers();
            }
        });

        handlers.put(decode(1530, '\0', 33).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getClickThroughUrl();
            }
        });

        handlers.put(decode(1563, '\u755b', 37).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((VastVideoConfig) args.get(0)).getNetworkMediaFileUrl();
            }
        });

        handlers.put(decode(1600, '\0', 15).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((NativeAd) args.get(0)).getBaseNativeAd();
            }
        });

        handlers.put(decode(1615, '\ud805', 17).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((NativeAd) args.get(0)).getAdUnitId();
            }
        });

        handlers.put(decode(1632, '\u451d', 26).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // The primitive result is boxed on return, like the other primitive getters here.
                return ((ImpressionInterface) args.get(0)).getImpressionMinTimeViewed();
            }
        });

        handlers.put(decode(1658, '\u51fe', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((NativeAd) args.get(0)).getMoPubAdRenderer();
            }
        });

        handlers.put(decode(1682, '\0', 28).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return ((ImpressionData) args.get(0)).getJsonRepresentation();
            }
        });

        handlers.put(decode(1710, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // Proxy factory: wraps the listener in the first argument together with this
                // call's callback. The returned proxy is what the matching install handler expects
                // as its second argument.
                return new BannerListenerProxy((MoPubView.BannerAdListener) args.get(0), eventCallback);
            }
        });

        handlers.put(decode(1734, '\u5385', 19).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                ((MoPubView)args.get(0)).setBannerAdListener((BannerListenerProxy)args.get(1));
                // Install handler: the first argument is the SDK object and the second must be a
                // proxy made by the factory above. Passing a plain listener fails the cast. It
                // returns null because there is no result.
                return null;
            }
        });

        handlers.put(decode(1753, '\u7aaa', 30).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                // Wraps an interstitial listener in the same way the banner factory does.
                return new InterstitialProxy((MoPubInterstitial.InterstitialAdListener)args.get(0), callback);
            }
        });

        handlers.put(decode(1783, '\0', 25).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                ((MoPubInterstitial)args.get(0)).setInterstitialAdListener((InterstitialProxy)args.get(1));
                // Expects the InterstitialProxy created by the previous handler as the second
                // argument.
                return null;
            }
        });

        handlers.put(decode(1808, '\0', 34).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                // Wraps the rewarded-video listener together with the callback.
                return new RewardedVideoProxy((MoPubRewardedVideoListener)args.get(0), callback);
            }
        });

        handlers.put(decode(1842, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                // The setter on MoPubRewardedVideos is static, so this handler takes the proxy as
                // its only argument, args.get(0), rather than as args.get(1).
                MoPubRewardedVideos.setRewardedVideoListener((RewardedVideoProxy)args.get(0));
                return null;
            }
        });

        handlers.put(decode(1866, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                // Wraps a native ad's event listener; the matching install handler below takes
                // this proxy as its second argument.
                return new NativeEventProxy((BaseNativeAd.NativeEventListener)args.get(0), callback);
            }
        });

        handlers.put(decode(1890, '\u7ebd', 22).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                ((BaseNativeAd)args.get(0)).setNativeEventListener((NativeEventProxy)args.get(1));
                return null;
            }
        });

        handlers.put(decode(1912, '\0', 27).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
                // The cast to WeakHashMap<View,Object> is unchecked, so keys that are not Views
                // are not caught here. The new map copies the given map's entries; it does not
                // wrap the original map.
                return new ViewTrackingMap((WeakHashMap<View,Object>)args.get(0), callback);
            }
        });

        // Handlers are registered in the order shown. A repeated key would keep only the last
        // handler put under it.
        return handlers;
    }

    // Decodes a string from the shared character table.
    private static String decode(int offset, char key, int length) {
        // The output has exactly length characters, read from consecutive table slots starting at
        // offset.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // For i = 0 the product is zero, so the first character is just the table entry XOR
            // key, and with key '\0' it is the table entry unchanged. Later characters also mix in
            // i times stringKey, truncated to 16 bits.
            chars[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Lets a checked throwable escape without a throws clause. Declaring RuntimeException as the
     * return type lets callers write throw sneakyThrow(t), so the compiler sees a throw statement.
     * The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }

    /**
     * Stands in for the app's rewarded-video listener. Each callback first passes this proxy, its
     * callback and the callback's arguments to sendEvent, then forwards the call to the wrapped
     * listener.
     */
    class RewardedVideoProxy implements MoPubRewardedVideoListener, ValueProvider {
        /**
         * Subtracted after the shift in shiftDecode. With shift 137 the net change per character
         * is +100, and with 138 it is +101.
         */
        private static int charBase = 37;
        private MoPubBridge outer;
        private EventCallback context;
        private MoPubRewardedVideoListener delegate;

        RewardedVideoProxy(MoPubRewardedVideoListener delegate, EventCallback context) {
            // Captures the enclosing bridge so callbacks can reach its sendEvent.
            outer = MoPubBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped listener rather than the proxy, so code that receives the proxy
            // can reach what it replaced.
            return this.delegate;
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            // The event is reported before the delegate runs, so it is still sent if the delegate
            // throws. Every callback in this class keeps that order.
            outer.sendEvent(this, context, shiftDecode(true, 137, 53,
                    "",
                    23).intern(), adUnitId);
            // A null delegate is allowed: the event is still reported and nothing is forwarded.
            if (delegate != null) delegate.onRewardedVideoLoadSuccess(adUnitId);
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            outer.sendEvent(this, context, shiftDecode(true, 137, 53,
                    "",
                    6).intern(), adUnitId, errorCode);
            if (delegate != null) delegate.onRewardedVideoLoadFailure(adUnitId, errorCode);
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            outer.sendEvent(this, context, shiftDecode(false, 138, 49,
                    "",
                    21).intern(), adUnitId);
            if (delegate != null) delegate.onRewardedVideoStarted(adUnitId);
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            outer.sendEvent(this, context, shiftDecode(true, 137, 55,
                    "",
                    17).intern(), adUnitId, errorCode);
            if (delegate != null) delegate.onRewardedVideoPlaybackError(adUnitId, errorCode);
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            outer.sendEvent(this, context, shiftDecode(true, 137, 48,
                    "",
                    21).intern(), adUnitId);
            if (delegate != null) delegate.onRewardedVideoClosed(adUnitId);
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
            // The set of ad unit ids and the reward are handed to sendEvent as they are, not
            // copied.
            outer.sendEvent(this, context, shiftDecode(true, 137, 51,
                    "",
                    18).intern(), adUnitIds, reward);
            if (delegate != null) delegate.onRewardedVideoCompleted(adUnitIds, reward);
        }

        @Override
        public void onRewardedVideoClicked(String s) {
            outer.sendEvent(this, context, shiftDecode(false, 137, 49,
                    "",
                    33).intern(), s);
            if (delegate != null) delegate.onRewardedVideoClicked(s);
        }

        // Shifts each character, rotates the result and optionally reverses it.
        private static String shiftDecode(boolean reverse, int shift, int length, String source, int rotation) {
            // A null source leaves chars null, and the loop below then throws
            // NullPointerException. The source must also hold at least length characters.
            char[] chars = source != null ? source.toCharArray() : null;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                // Adds the shift and then subtracts charBase. For example, with shift 137 a source
                // char of 10 becomes 110.
                decoded[i] = (char) (chars[i] + shift);
                decoded[i] -= charBase;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Rotates left by rotation places. For length 3 and rotation 1, [a, b, c] becomes
                // [b, c, a]: split is 2, a goes to slot 2, and b and c move to slots 0 and 1. The
                // rotation must not exceed length.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            // Reverses after rotating, so [b, c, a] would end as [a, c, b].
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            return new String(result);
        }
    }

    /**
     * Stands in for the app's interstitial listener: it reports each callback through sendEvent,
     * then forwards to the wrapped listener when there is one.
     */
    class InterstitialProxy implements MoPubInterstitial.InterstitialAdListener, ValueProvider {
        private static short[] shortTable;
        private static byte[] byteTable = {};
        /**
         * Added to first in deltaDecode to produce the first character.
         */
        private static int charBase = -1559761645;
        /**
         * Added to count to give the output length: a count of 29 yields 43 characters.
         */
        private static int lengthBase = 14;
        /**
         * Added to index to give a position in the tables. The callers pass indexes of the
         * negative value minus small offsets, so the sum lands near the start of the table.
         */
        private static int indexBase = 1138752481;
        private MoPubBridge outer;
        private EventCallback context;
        private MoPubInterstitial.InterstitialAdListener delegate;

        InterstitialProxy(MoPubInterstitial.InterstitialAdListener delegate, EventCallback context) {
            outer = MoPubBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final Object getValue() {
            return this.delegate;
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            // Same order as the other proxies: report first, then forward when the delegate is
            // non-null.
            outer.sendEvent(this, context, deltaDecode(1559761718, 29, (short) -19, -1138752481, (byte) 95).intern(), interstitial);
            if (delegate != null) delegate.onInterstitialLoaded(interstitial);
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            outer.sendEvent(this, context, deltaDecode(1559761718, 29, (short) 30, -1138752439, (byte) 67).intern(), interstitial, errorCode);
            if (delegate != null) delegate.onInterstitialFailed(interstitial, errorCode);
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            outer.sendEvent(this, context, deltaDecode(1559761718, 28, (short) 52, -1138752397, (byte) -18).intern(), interstitial);
            if (delegate != null) delegate.onInterstitialShown(interstitial);
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            outer.sendEvent(this, context, deltaDecode(1559761718, 30, (short) 25, -1138752356, (byte) -127).intern(), interstitial);
            if (delegate != null) delegate.onInterstitialClicked(interstitial);
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            outer.sendEvent(this, context, deltaDecode(1559761718, 32, (short) -95, -1138752313, (byte) 63).intern(), interstitial);
            if (delegate != null) delegate.onInterstitialDismissed(interstitial);
        }

        // Builds a string from a start character and a chain of table deltas.
        private static String deltaDecode(int first, int count, short delta, int index, byte xor) {
            StringBuilder builder = new StringBuilder();
            // Derived length, for example 29 + 14 = 43.
            int length = count + lengthBase;
            // True only when count is -15, which no call here passes. In that case the length is
            // read from the table instead.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable == null) {
                    // The short table is used only while byteTable is null. byteTable starts as an
                    // empty array, not null.
                    length = (short) (shortTable[indexBase + index] + lengthBase);
                } else {
                    length = (byte) (byteTable[indexBase + index] + lengthBase);
                }
            }
            if (length > 0) {
                // The start slot is index + indexBase + length - 2. With index + indexBase equal
                // to 0 and length 43, reading starts at slot 41.
                int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                // The first character comes straight from first plus charBase, with no table read.
                char current = (char) (first + charBase);
                builder.append(current);
                for (int i = 1; i < length; i++) {
                    short step;
                    if (byteTable != null) {
                        // Each step is a table entry plus delta, narrowed to the entry's width
                        // before it is XORed.
                        step = (byte) (byteTable[position] + delta);
                    } else {
                        step = (short) (shortTable[position] + delta);
                    }
                    // Reading moves downward through the table. length - 1 entries are consumed,
                    // from the start slot down to index + indexBase, giving one delta for each
                    // character after the first.
                    position--;
                    // Each character is the previous one plus the step XOR xor. Char arithmetic
                    // wraps modulo 65536.
                    current += step ^ xor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Stands in for the app's banner listener. Each of its five callbacks reports through
     * sendEvent, then forwards to the wrapped listener when it is non-null.
     */
    class BannerListenerProxy implements MoPubView.BannerAdListener, ValueProvider {
        private static char[] charTable = {};
        /**
         * Plays the same role as stringKey, but for this class's own table.
         */
        private static long charKey = -6246782861529198836L;
        private MoPubBridge outer;
        private EventCallback context;
        private MoPubView.BannerAdListener delegate;

        BannerListenerProxy(MoPubView.BannerAdListener delegate, EventCallback context) {
            outer = MoPubBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final Object getValue() {
            return this.delegate;
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {
            // The five event names occupy adjacent spans of the table: 0+31, 31+31, 62+32, 94+33
            // and 127+34. Together they need 161 characters.
            outer.sendEvent(this, context, xorDecode(0, '\u0305', 31).intern(), banner);
            if (delegate != null) delegate.onBannerLoaded(banner);
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            outer.sendEvent(this, context, xorDecode(31, '\0', 31).intern(), banner, errorCode);
            if (delegate != null) delegate.onBannerFailed(banner, errorCode);
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            outer.sendEvent(this, context, xorDecode(62, '\u2335', 32).intern(), banner);
            if (delegate != null) delegate.onBannerClicked(banner);
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            outer.sendEvent(this, context, xorDecode(94, '\0', 33).intern(), banner);
            if (delegate != null) delegate.onBannerExpanded(banner);
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            outer.sendEvent(this, context, xorDecode(127, '\u8ed9', 34).intern(), banner);
            if (delegate != null) delegate.onBannerCollapsed(banner);
        }

        /**
         * The same XOR scheme as the outer decode, but reading this class's charTable with
         * charKey.
         */
        private static String xorDecode(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (charTable[offset + i] ^ i * charKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * A WeakHashMap of views that reports each put through sendEvent before storing it. Entries
     * disappear once their View key is no longer strongly reachable.
     */
    final class ViewTrackingMap extends WeakHashMap<View,Object> implements ValueProvider {
        /**
         * Subtracted from every looked-up table character in tableDecode.
         */
        private static int delta = 112;
        private static char[] charTable = {};
        /**
         * Together with useBytes, chooses which input tableDecode reads. Because useBytes is
         * checked first and starts true, the char branch runs only if useBytes is cleared.
         */
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private MoPubBridge outer;
        private EventCallback context;

        public ViewTrackingMap(WeakHashMap<View,Object> refMap, EventCallback context) {
            outer = MoPubBridge.this;
            // outer and context are set before the copy because the overridden put reads them. A
            // copy that went through put would otherwise report with null fields.
            this.context = context;
            // Copies the entries at construction, so later changes to refMap do not show up here.
            super.putAll(refMap);
        }

        @Override
        public final Object getValue() {
            // Unlike the listener proxies, this map has no wrapped object, so it returns itself.
            return this;
        }

        @Override
        public final Object put(View key, Object value) {
            // Reports the key and value before storing them. super.put then returns the previous
            // value for the key, or null if there was none.
            outer.sendEvent(this, context,
                    tableDecode(null, 127, null,
                    "")
                    .intern(), key, value);
            return super.put(key, value);
        }

        // Reads the characters in reverse order and looks each one up in the table.
        private static String tableDecode(String chars, int offset, int[] codes, String bytes) {
            byte[] byteData = null;
            if (bytes != null) {
                try {
                    byteData = bytes.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            // The byte branch adds offset to each code, while the char and int branches subtract
            // it.
            if (useBytes) {
                int length = byteData.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // The input is read from its last element to its first, so the output comes
                    // out in reverse order.
                    result[i] = (char) (charTable[byteData[length - 1 - i] + offset] - delta);
                }
                return new String(result);
            }
            if (useChars) {
                int length = charData.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Same reversed lookup, driven by a char array.
                    result[i] = (char) (charTable[charData[length - 1 - i] - offset] - delta);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Reached only when both flags are false; codes must then be non-null.
                result[i] = (char) (charTable[codes[length - 1 - i] - offset] - delta);
            }
            return new String(result);
        }
    }

    /**
     * Stands in for a native ad's event listener. Both of its callbacks report through sendEvent
     * with no arguments beyond the event name, then forward to the wrapped listener.
     */
    class NativeEventProxy implements BaseNativeAd.NativeEventListener, ValueProvider {
        private static char[] charTable = {};
        private MoPubBridge outer;
        private EventCallback context;
        private BaseNativeAd.NativeEventListener delegate;

        NativeEventProxy(BaseNativeAd.NativeEventListener delegate, EventCallback context) {
            this.outer = MoPubBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final Object getValue() {
            return this.delegate;
        }

        @Override
        public void onAdImpressed() {
            // No callback arguments exist here, so only the decoded name is reported.
            outer.sendEvent(this, context, unscramble("",
                    new int[]{}, true).intern());
            if (delegate != null) delegate.onAdImpressed();
        }

        @Override
        public void onAdClicked() {
            outer.sendEvent(this, context, unscramble("",
                    new int[]{}, false).intern());
            if (delegate != null) delegate.onAdClicked();
        }

        // params holds offset, length, shift and rotation.
        private static String unscramble(String mask, int[] params, boolean reverse) {
            byte[] maskBytes = null;
            if (mask != null) {
                try {
                    maskBytes = mask.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            // params is positional and must hold at least four entries, otherwise an
            // ArrayIndexOutOfBoundsException is thrown.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            // offset plus length must fit within charTable, or arraycopy throws.
            System.arraycopy(charTable, offset, source, 0, length);
            char[] decoded;
            if (maskBytes != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    // Each character is twice its source value, plus the mask bit, minus the
                    // previous output. For source [3, 5] with mask bits [1, 0]: 6 + 1 - 0 = 7,
                    // then 10 - 7 = 3.
                    if (maskBytes[i] == 1) {
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = source;
            }
            // Left rotation, as in shiftDecode; the rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // The shift is subtracted only when it is positive. Subtracting a constant does not
            // depend on character order, so applying it after the reversal gives the same string
            // as applying it before.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        }
    }
}
