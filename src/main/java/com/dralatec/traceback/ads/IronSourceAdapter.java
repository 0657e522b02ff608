/*
 * Connects an app's IronSource ad SDK to the traceback agent in two ways: by resolving SDK classes
 * from lookup names, and by building a name-keyed table of handlers. findClass maps a name to a
 * class, using the name's hashCode and then an equals check against a decoded name. createHandlers
 * returns helper handlers that query IronSourceObject or SDK objects, and factory handlers that
 * wrap an SDK listener. Every wrapper callback first reports the event through the adapter's
 * sendEvent and then forwards it to the wrapped listener when one is set. All lookup names and
 * event names are decoded at runtime, and the static stringTable must load before any class or
 * handler lookup.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.BannerCallbackThrottler;
import com.ironsource.mediationsdk.BannerManager;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerAdapterApi;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerManagerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.ISNAdView.ISNAdView;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.VideoEventsListener;
import com.ironsource.sdk.controller.WebController;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final adapter that supplies three things to BaseAdAdapter: class resolution, a default name and
 * the handler table. Its inner wrapper classes are non-static, so each one reports through the
 * adapter instance that created it.
 */
public final class IronSourceAdapter extends BaseAdAdapter {

    /**
     * Shared character source for decode. Each name is a slice of it, addressed by offset and
     * length. The last slice used, at offset 1167 with length 6, ends at exactly 1173, the table
     * size.
     */
    private static char[] stringTable;
    /**
     * Mixed into each decoded char together with that char's index, so equal table chars at
     * different positions decode to different output.
     */
    private static long stringKey;

    static {
        // getBytes with a charset name declares a checked UnsupportedEncodingException, which a
        // static initializer may not throw. Any Throwable is therefore caught and rethrown through
        // sneakyThrow, and the first use of the class then fails its initialization.
        try {
            // ByteBuffer starts in big-endian order, so each table char is built from two
            // consecutive bytes: 1173 chars consume 2346 bytes.
            char[] table = new char[1173];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1173);
            // The field is assigned only after the full read succeeds, so a failed read never
            // leaves a partly filled table visible.
            stringTable = table;
            stringKey = 4111315651695604806L;
        } catch (Throwable t) {
            // sneakyThrow is declared to return a value only so that this throw statement
            // compiles. It throws before it can return.
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes the name and agent unchanged to BaseAdAdapter. This class adds no instance state of
     * its own.
     */
    public IronSourceAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final Class findClass(String methodName) {
        // The hash switch picks at most one candidate case cheaply. Distinct strings can share a
        // hash, so each case still checks equality against the decoded name before it returns.
        switch (methodName.hashCode()) {
            case -2009063700:
                // Only the case whose hash matches decodes its name, so a lookup costs at most one
                // decode. The intern call does not change the equals result.
                if (methodName.equals(decode(432, '\ua68c', 9).intern())) {
                    return ISNAdView.class;
                }
                break;
            case -1831359017:
                // A nonzero key char changes each decoded char; the cases that pass '\0' depend on
                // the table char and stringKey alone.
                if (methodName.equals(decode(409, '\u98ed', 23).intern())) {
                    return BannerCallbackThrottler.class;
                }
                break;
            // This case and the one at hash -1406023077 both return InterstitialActivity, under
            // two different decoded names.
            case -1704786309:
                if (methodName.equals(decode(141, '\0', 20).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1678289205:
                if (methodName.equals(decode(93, '\0', 48).intern())) {
                    return ControllerActivity.class;
                }
                break;
            case -1627944928:
                if (methodName.equals(decode(441, '\0', 14).intern())) {
                    return BannerListener.class;
                }
                break;
            case -1564436952:
                if (methodName.equals(decode(511, '\0', 19).intern())) {
                    return VideoEventsListener.class;
                }
                break;
            case -1474736959:
                if (methodName.equals(decode(567, '\uc4b5', 21).intern())) {
                    return RewardedVideoListener.class;
                }
                break;
            case -1406023077:
                if (methodName.equals(decode(161, '\0', 50).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            // The wrapper classes defined below can be resolved by name here too, which lets a
            // caller identify wrappers that the handlers created.
            case -1361464557:
                if (methodName.equals(decode(657, '\u41dd', 23).intern())) {
                    return RewardedVideoListenerWrapper.class;
                }
                break;
            case -1338888511:
                if (methodName.equals(decode(373, '\uee12', 13).intern())) {
                    return BannerManager.class;
                }
                break;
            case -1331404914:
                if (methodName.equals(decode(616, '\uc5c0', 22).intern())) {
                    return InterstitialListenerWrapper.class;
                }
                break;
            case -1323215337:
                if (methodName.equals(decode(397, '\ua4ec', 12).intern())) {
                    return ISBannerSize.class;
                }
                break;
            case -1275452944:
                if (methodName.equals(decode(228, '\0', 13).intern())) {
                    return WebController.class;
                }
                break;
            case -976025963:
                if (methodName.equals(decode(471, '\u3688', 21).intern())) {
                    return BannerManagerListener.class;
                }
                break;
            case -862753561:
                if (methodName.equals(decode(747, '\u3933', 23).intern())) {
                    return BannerManagerListenerWrapper.class;
                }
                break;
            case -848971250:
                if (methodName.equals(decode(731, '\0', 16).intern())) {
                    return BannerListenerWrapper.class;
                }
                break;
            case -755171110:
                if (methodName.equals(decode(550, '\uc395', 17).intern())) {
                    return OfferwallListener.class;
                }
                break;
            case -643050252:
                if (methodName.equals(decode(256, '\0', 45).intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case -498060603:
                if (methodName.equals(decode(31, '\0', 9).intern())) {
                    return Placement.class;
                }
                break;
            case -250254864:
                if (methodName.equals(decode(386, '\ud004', 11).intern())) {
                    return BannerSmash.class;
                }
                break;
            case -184312970:
                if (methodName.equals(decode(211, '\0', 17).intern())) {
                    return IronSourceWebView.class;
                }
                break;
            case -58630100:
                if (methodName.equals(decode(638, '\0', 19).intern())) {
                    return OfferwallListenerWrapper.class;
                }
                break;
            case -3460030:
                if (methodName.equals(decode(701, '\u494a', 30).intern())) {
                    return RewardedVideoManagerListenerWrapper.class;
                }
                break;
            case 316692546:
                if (methodName.equals(decode(15, '\0', 16).intern())) {
                    return IronSourceObject.class;
                }
                break;
            case 545913556:
                if (methodName.equals(decode(588, '\u043e', 28).intern())) {
                    return RewardedVideoManagerListener.class;
                }
                break;
            case 663296747:
                if (methodName.equals(decode(75, '\ubbf9', 18).intern())) {
                    return ControllerActivity.class;
                }
                break;
            case 779287609:
                if (methodName.equals(decode(301, '\u7d54', 22).intern())) {
                    return IronSourceBannerLayout.class;
                }
                break;
            case 1017732589:
                if (methodName.equals(decode(40, '\0', 16).intern())) {
                    return RewardedVideoApi.class;
                }
                break;
            case 1180349927:
                if (methodName.equals(decode(323, '\u3d67', 50).intern())) {
                    return IronSourceBannerLayout.class;
                }
                break;
            case 1271231894:
                if (methodName.equals(decode(770, '\0', 21).intern())) {
                    return BannerSmashListenerWrapper.class;
                }
                break;
            case 1287862011:
                if (methodName.equals(decode(56, '\u3aeb', 19).intern())) {
                    return RewardedVideoHelper.class;
                }
                break;
            case 1297340448:
                if (methodName.equals(decode(530, '\u300b', 20).intern())) {
                    return InterstitialListener.class;
                }
                break;
            case 1304950957:
                if (methodName.equals(decode(0, '\0', 15).intern())) {
                    return AbstractAdapter.class;
                }
                break;
            case 1382613175:
                if (methodName.equals(decode(455, '\0', 16).intern())) {
                    return BannerAdapterApi.class;
                }
                break;
            case 1517126868:
                if (methodName.equals(decode(241, '\0', 15).intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case 1910219460:
                if (methodName.equals(decode(492, '\0', 19).intern())) {
                    return BannerSmashListener.class;
                }
                break;
            case 2091542778:
                if (methodName.equals(decode(680, '\ua245', 21).intern())) {
                    return VideoEventsListenerWrapper.class;
                }
                break;
            // An unmatched hash falls through to the null result below.
            default:
                break;
        }

        // Also reached when a hash matched but the equals check failed.
        return null;
    }

    @Override
    public final String defaultName() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    final Map<String, BaseAdAdapter.Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();

        // helpers
        handlers.put(decode(791, '\u974c', 19).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Returns the SDK singleton itself, so a caller can reach any of its
                        // members.
                        return IronSourceObject.getInstance();
                    }
                });
        handlers.put(decode(810, '\u4988', 8).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Reads the app key from the same singleton.
                        return IronSourceObject.getInstance().getIronSourceAppKey();
                    }
                });
        handlers.put(decode(818, '\ufca8', 10).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // The argument is cast outside the try block, so a missing or non-String
                        // argument still throws. Only the adapter lookup itself is guarded.
                        String providerName = (String) params.get(0);
                        // Any failure of the lookup yields no adapter
                        try {
                            return IronSourceObject.getInstance().getExistingAdapter(providerName);
                        } catch (Throwable t) {
                            return null;
                        }
                    }
                });
        handlers.put(decode(828, '\uc5db', 16).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // A null placement yields null rather than an exception.
                        Placement placement = (Placement) params.get(0);
                        return placement != null ? placement.getPlacementName() : null;
                    }
                });
        handlers.put(decode(844, '\0', 35).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Same null rule as the placement handler, applied to a
                        // RewardedVideoHelper.
                        RewardedVideoHelper helper = (RewardedVideoHelper) params.get(0);
                        return helper != null ? helper.getPlacementName() : null;
                    }
                });
        handlers.put(decode(879, '\0', 22).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Expects the web view at index 0 and the listener to install at index 1.
                        WebView webView = (WebView)params.get(0);
                        VideoEventsListener wlistener = (VideoEventsListener)params.get(1);
                        String version = defaultName();
                        // A negative compareVersions result for the SDK version against the
                        // decoded value selects the IronSourceWebView cast; any other result
                        // selects WebController. If the view is not the selected class, the cast
                        // throws ClassCastException.
                        if (UrlHelper.compareVersions(version, decode(1167, '\0', 6).intern()) < 0) {
                            ((IronSourceWebView)webView).setVideoEventsListener(wlistener);
                        } else {
                            ((WebController)webView).setVideoEventsListener(wlistener);
                        }
                        // This handler only installs a listener, so it has no value to return.
                        return null;
                    }
                });
        handlers.put(decode(901, '\u30f8', 15).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Index 0 must be a Context, which is passed straight to getAdvertiserId.
                        return IronSourceObject.getInstance().getAdvertiserId((Context) params.get(0));
                    }
                });
        handlers.put(decode(916, '\ub92c', 28).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Unlike the placement handlers, there is no null check here, so a null
                        // banner throws NullPointerException.
                        IronSourceBannerLayout banner = (IronSourceBannerLayout) params.get(0);
                        return banner.getPlacementName();
                    }
                });

        // listeners
        handlers.put(decode(944, '\uc06c', 28).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // The wrapper accepts a null listener, because every callback checks for
                        // null before forwarding. parentTracker becomes the context of every event
                        // this wrapper reports.
                        return new InterstitialListenerWrapper((InterstitialListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(972, '\ua3e6', 25).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Same pattern for offerwall callbacks. The returned wrapper is what the
                        // SDK should receive in place of the original listener.
                        return new OfferwallListenerWrapper((OfferwallListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(997, '\u82fd', 29).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps a rewarded-video listener, binding its events to parentTracker.
                        return new RewardedVideoListenerWrapper((RewardedVideoListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(1026, '\0', 27).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps the web view's video-events listener. The web view handler above
                        // can then install the returned wrapper.
                        return new VideoEventsListenerWrapper((VideoEventsListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(1053, '\0', 36).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps the manager-level rewarded-video listener, whose callbacks also
                        // carry the AbstractAdapter involved.
                        return new RewardedVideoManagerListenerWrapper((RewardedVideoManagerListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(1089, '\0', 22).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps the app-facing banner listener.
                        return new BannerListenerWrapper((BannerListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(1111, '\u2e92', 29).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps the banner manager listener, whose callbacks carry the BannerSmash
                        // involved.
                        return new BannerManagerListenerWrapper((BannerManagerListener) params.get(0), parentTracker);
                    }
                });
        handlers.put(decode(1140, '\u7190', 27).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> params, EventCallback parentTracker) {
                        // Wraps the per-network banner smash listener.
                        return new BannerSmashListenerWrapper((BannerSmashListener) params.get(0), parentTracker);
                    }
                });
        // The caller receives the whole table. Nothing here keeps a reference to it.
        return handlers;
    }

    // Reads an entry of the obfuscated string table.
    private static String decode(int offset, char key, int length) {
        // Each output char is the table char XOR (index times stringKey) XOR key. The arithmetic
        // runs in long and is then cut to the low 16 bits. At index 0 the index term is 0, so the
        // first char is just table[offset] ^ key. offset plus length must not pass 1173, or the
        // read throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged
        // while the compiler treats it as unchecked.
        throw (T) thrown;
    }

    /**
     * Interstitial wrapper. Each callback reports the event with its decoded name and any
     * arguments, then forwards the call to the wrapped listener. getValue hands back the wrapped
     * listener.
     */
    class InterstitialListenerWrapper implements InterstitialListener, ValueProvider {
        /**
         * May be null. Events are still reported in that case; only the forwarding is skipped.
         */
        private InterstitialListener listener;
        /**
         * Tracker passed with every sendEvent call, so this wrapper's events stay tied to the
         * handler call that created it.
         */
        private EventCallback context;
        /**
         * Captures the enclosing adapter once, so every callback reports through the same
         * instance.
         */
        private IronSourceAdapter outer = IronSourceAdapter.this;

        InterstitialListenerWrapper(InterstitialListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onInterstitialAdReady() {
            // Reporting happens before forwarding, so an event is recorded even if the wrapped
            // listener then throws.
            outer.sendEvent(this, context,
                    decodeText(42, "", (byte) 65).intern());
            if (listener != null) {
                listener.onInterstitialAdReady();
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            // The SDK error object travels with the event as an extra argument.
            outer.sendEvent(this, context,
                    decodeText(47, "", (byte) 29).intern(), ironSourceError);
            if (listener != null) {
                listener.onInterstitialAdLoadFailed(ironSourceError);
            }
        }

        @Override
        public void onInterstitialAdOpened() {
            outer.sendEvent(this, context,
                    decodeText(43, "", (byte) 48).intern());
            if (listener != null) {
                listener.onInterstitialAdOpened();
            }
        }

        @Override
        public void onInterstitialAdClosed() {
            outer.sendEvent(this, context,
                    decodeText(43, "", (byte) 59).intern());
            if (listener != null) {
                listener.onInterstitialAdClosed();
            }
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            outer.sendEvent(this, context,
                    decodeText(50, "", (byte) 99).intern());
            if (listener != null) {
                listener.onInterstitialAdShowSucceeded();
            }
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            // Show failures carry the error the same way as load failures, under a different
            // decoded event name.
            outer.sendEvent(this, context,
                    decodeText(47, "", (byte) 38).intern(), ironSourceError);
            if (listener != null) {
                listener.onInterstitialAdShowFailed(ironSourceError);
            }
        }

        @Override
        public void onInterstitialAdClicked() {
            outer.sendEvent(this, context,
                    decodeText(44, "", (byte) 76).intern());
            if (listener != null) {
                listener.onInterstitialAdClicked();
            }
        }

        @Override
        public final Object getValue() {
            // Lets the agent reach the listener behind this wrapper.
            return listener;
        }

        /**
         * Passed unchanged as the final argument to every CharMath call in decodeText.
         */
        private static char keyChar = 6;
        private static char[] keyChars = new char[0];

        /**
         * Decodes source two chars at a time into a result of the given length. An odd length
         * decodes its last char alone by subtracting shift. For example, a length of 43 handles
         * index 42 alone and pairs 0..41.
         */
        private static String decodeText(int length, String source, byte shift) {
            char[] cs = source != null ? source.toCharArray() : null;
            char[] cs2 = new char[length];
            // The length is reduced by one so that the pair loop below sees an even count and
            // never reads past the last whole pair.
            if (length % 2 != 0) {
                -- length;
                cs2[length] = (char) (cs[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char c2 = cs[i];
                    char c3 = cs[i + 1];
                    // Equal pairs bypass the keyChars lookup entirely: each char is just shifted
                    // down.
                    if (c2 == c3) {
                        cs2[i] = (char) (c2 - shift);
                        cs2[i + 1] = (char) (c3 - shift);
                    } else {
                        // Each char of a pair is split by CharMath into two indices, and the rule
                        // that follows depends on which index the two chars share.
                        int i6 = CharMath.firstIndex(c2, keyChar);
                        int i7 = CharMath.secondIndex(c2, keyChar);
                        int i8 = CharMath.firstIndex(c3, keyChar);
                        int i9 = CharMath.secondIndex(c3, keyChar);
                        // When the second indices match, each first index is replaced by its
                        // CharMath inverse before the lookup.
                        if (i7 == i9) {
                            int i10 = CharMath.inverse(i6, keyChar);
                            int i11 = CharMath.inverse(i8, keyChar);
                            int i12 = CharMath.combine(i10, i7, keyChar);
                            int i13 = CharMath.combine(i11, i9, keyChar);
                            cs2[i] = keyChars[i12];
                            cs2[i + 1] = keyChars[i13];
                        } else if (i6 == i8) {
                            int i12 = CharMath.inverse(i7, keyChar);
                            int i13 = CharMath.inverse(i9, keyChar);
                            int i14 = CharMath.combine(i6, i12, keyChar);
                            int i15 = CharMath.combine(i8, i13, keyChar);
                            cs2[i] = keyChars[i14];
                            cs2[i + 1] = keyChars[i15];
                        } else {
                            int i10 = CharMath.combine(i6, i9, keyChar);
                            int i11 = CharMath.combine(i8, i7, keyChar);
                            cs2[i] = keyChars[i10];
                            cs2[i + 1] = keyChars[i11];
                        }
                    }
                }
            }

            return new String(cs2);
        }
    }

    /**
     * Offerwall wrapper, built the same way: report first, then forward when a listener is set.
     */
    class OfferwallListenerWrapper implements OfferwallListener, ValueProvider {
        private OfferwallListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;

        OfferwallListenerWrapper(OfferwallListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onOfferwallAvailable(boolean available) {
            // The availability flag is reported together with the event name.
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    available);
            if (listener != null) {
                listener.onOfferwallAvailable(available);
            }
        }

        @Override
        public void onOfferwallOpened() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onOfferwallOpened();
            }
        }

        @Override
        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onOfferwallShowFailed(ironSourceError);
            }
        }

        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            // All three credit values are reported before the listener can act on them.
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    credits, totalCredits, totalCreditsFlag);
            if (listener != null) {
                // The wrapped listener's boolean answer is returned unchanged to the SDK.
                return listener.onOfferwallAdCredited(credits, totalCredits, totalCreditsFlag);
            }
            // With no wrapped listener the credit callback answers false.
            return false;
        }

        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onGetOfferwallCreditsFailed(ironSourceError);
            }
        }

        @Override
        public void onOfferwallClosed() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onOfferwallClosed();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Seed given to CharCipher.transform and also used in the per-char mixing below.
         */
        private static long key = -3713553847892397117L;
        private static String decodeText(String textToDecode) {
            char[] charData = textToDecode != null ? textToDecode.toCharArray() : null;
            // CharCipher.transform turns the input into an array whose first four chars act as a
            // rolling key for the remaining chars.
            char[] arrayOfChar = CharCipher.transform(key, charData);
            for (int i = 4; i < arrayOfChar.length; ++i) {
                // Char i is XORed with one of the first four chars, chosen cyclically by i % 4,
                // and with (i - 4) times the key. For example, char 6 mixes in char 2 and twice
                // the key.
                arrayOfChar[i] = (char) (arrayOfChar[i] ^ arrayOfChar[i % 4] ^ (i - 4) * key);
            }
            // The four leading key chars are dropped, so the result is four chars shorter than the
            // transformed array.
            return new String(arrayOfChar, 4, arrayOfChar.length - 4);
        }
    }

    /**
     * Rewarded-video wrapper, with the same report-then-forward order. The placement is included
     * with the reward event.
     */
    class RewardedVideoListenerWrapper implements RewardedVideoListener, ValueProvider {
        private RewardedVideoListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;

        RewardedVideoListenerWrapper(RewardedVideoListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            outer.sendEvent(this, context,
                    decodeText(false, 206, 45, "", 12).intern());
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            outer.sendEvent(this, context,
                    decodeText(true, 206, 45, "", 3).intern());
            if (listener != null) {
                listener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            outer.sendEvent(this, context,
                    decodeText(false, 207, 56, "", 39).intern(),
                    available);
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(available);
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            outer.sendEvent(this, context,
                    decodeText(false, 206, 46, "", 27).intern());
            if (listener != null) {
                listener.onRewardedVideoAdStarted();
            }
        }

        @Override
        public void onRewardedVideoAdEnded() {
            outer.sendEvent(this, context,
                    decodeText(false, 205, 44, "", 19).intern());
            if (listener != null) {
                listener.onRewardedVideoAdEnded();
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            // The placement is sent to the tracker before the listener receives it.
            outer.sendEvent(this, context,
                    decodeText(false, 206, 47, "", 36).intern(),
                    placement);
            if (listener != null) {
                listener.onRewardedVideoAdRewarded(placement);
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText(false, 206, 49, "", 16).intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(ironSourceError);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Subtracted after adjust is added, so the net shift per char is adjust - 106. With adjust
         * 206 that shift is +100.
         */
        private static int key = 106;
        /**
         * Shifts len chars, rotates them left by offset, then reverses them when reversed is set.
         * The rotation needs offset no greater than len, or arraycopy receives a negative length
         * and throws.
         */
        private static String decodeText(boolean reversed, int adjust, int len, String textToDecode, int offset) {
            char[] charData = textToDecode != null ? textToDecode.toCharArray() : null;
            char[] arrayOfChar = new char[len];
            int i;
            for (i = 0; i < len; ++i) {
                arrayOfChar[i] = (char)(charData[i] + adjust);
                arrayOfChar[i] = (char)(arrayOfChar[i] - key);
            }
            // Left rotation: with len 45 and offset 12, rest is 33. Chars 0..11 move to positions
            // 33..44, and chars 12..44 move to 0..32.
            if (offset > 0) {
                char[] copy = new char[len];
                System.arraycopy(arrayOfChar, 0, copy, 0, len);
                int rest = len - offset;
                System.arraycopy(copy, 0, arrayOfChar, rest, offset);
                System.arraycopy(copy, offset, arrayOfChar, 0, rest);
            }
            char[] finalCopy = arrayOfChar;
            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the output.
            if (reversed) {
                finalCopy = new char[len];
                for (i = 0; i < len; ++i) {
                    finalCopy[i] = arrayOfChar[len - i - 1];
                }
            }
            return new String(finalCopy);
        }
    }

    /**
     * Manager-level rewarded-video wrapper. Each callback reports the event, its arguments and the
     * AbstractAdapter, then forwards all of them.
     */
    class RewardedVideoManagerListenerWrapper implements RewardedVideoManagerListener, ValueProvider {
        private RewardedVideoManagerListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;
        /**
         * Subtracted from each looked-up keyChars value in decodeText.
         */
        private static int key = 176;
        /**
         * Together with decodeFromBytes, selects which input decodeText reads.
         */
        private static boolean decodeFromChars = true;
        private static boolean decodeFromBytes = true;
        private static char[] keyChars = new char[0];


        RewardedVideoManagerListenerWrapper(RewardedVideoManagerListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError, AbstractAdapter abstractAdapter) {
            // Both the error and the adapter that failed are reported.
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    ironSourceError, abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(ironSourceError, abstractAdapter);
            }
        }

        public void onRewardedVideoAdOpened(AbstractAdapter abstractAdapter) {
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdOpened(abstractAdapter);
            }
        }

        public void onRewardedVideoAdClosed(AbstractAdapter abstractAdapter) {
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdClosed(abstractAdapter);
            }
        }

        public void onRewardedVideoAvailabilityChanged(boolean available, AbstractAdapter abstractAdapter) {
            // The availability flag precedes the adapter in the reported arguments, matching the
            // callback's parameter order.
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    available, abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(available, abstractAdapter);
            }
        }

        public void onRewardedVideoAdStarted(AbstractAdapter abstractAdapter) {
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdStarted(abstractAdapter);
            }
        }

        public void onRewardedVideoAdEnded(AbstractAdapter abstractAdapter) {
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdEnded(abstractAdapter);
            }
        }

        public void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter abstractAdapter) {
            // The reward report carries the placement and the adapter that earned it.
            outer.sendEvent(this, context,
                    decodeText(null, 127, null, "").intern(),
                    placement, abstractAdapter);
            if (listener != null) {
                listener.onRewardedVideoAdRewarded(placement, abstractAdapter);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Reads its input back to front, maps each element through keyChars and subtracts key.
         * decodeFromBytes is tested first, then decodeFromChars; if neither flag is set, the codes
         * array is used.
         */
        private static String decodeText(String textToDecode, int adjust, int[] codes, String byteSource) {
            byte[] b = null;
            if (byteSource != null) {
                try {
                    b = byteSource.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            char[] c = textToDecode != null ? textToDecode.toCharArray() : null;
            // Local copies of the static key material. The local key hides the field of the same
            // name but holds the same value.
            char[] k = IronSourceAdapter.RewardedVideoManagerListenerWrapper.keyChars;
            int key = IronSourceAdapter.RewardedVideoManagerListenerWrapper.key;
            if (decodeFromBytes) {
                int len = b.length;
                char[] result = new char[len];
                for (int i = 0; i < len; i++) {
                    // The source is read from its last element, so result index 0 uses b[len - 1].
                    // In this branch adjust is added to the byte; in the other two branches it is
                    // subtracted.
                    result[i] = (char)(k[b[len - 1 - i] + adjust] - key);
                }
                return new String(result);
            } else if (decodeFromChars) {
                int len = c.length;
                char[] result = new char[len];
                for (int i = 0; i < len; i++) {
                    // Same reversed read, with adjust subtracted from each char.
                    result[i] = (char)(k[c[len - 1 - i] - adjust] - key);
                }
                return new String(result);
            } else {
                int len = codes.length;
                char[] result = new char[len];
                for (int i = 0; i < len; i++) {
                    // Same scheme over the integer codes.
                    result[i] = (char)(k[codes[len - 1 - i] - adjust] - key);
                }
                return new String(result);
            }
        }
    }

    /**
     * App-facing banner wrapper. Its events have no arguments except the load failure error.
     */
    class BannerListenerWrapper implements BannerListener, ValueProvider {
        private BannerListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;
        /**
         * Seed for this wrapper's decodeText, which uses the same four-char scheme as the
         * offerwall wrapper.
         */
        private static long key = 6939259703405441280L;

        BannerListenerWrapper(BannerListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onBannerAdLoaded() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onBannerAdLoaded();
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onBannerAdLoadFailed(ironSourceError);
            }
        }

        @Override
        public void onBannerAdClicked() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onBannerAdClicked();
            }
        }

        @Override
        public void onBannerAdScreenPresented() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onBannerAdScreenPresented();
            }
        }

        @Override
        public void onBannerAdScreenDismissed() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onBannerAdScreenDismissed();
            }
        }

        @Override
        public void onBannerAdLeftApplication() {
            outer.sendEvent(this, context,
                    decodeText("").intern());
            if (listener != null) {
                listener.onBannerAdLeftApplication();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        private static String decodeText(String textToDecode) {
            char[] charData = textToDecode != null ? textToDecode.toCharArray() : null;
            // The first four chars of the transformed array act as the rolling key for the rest.
            char[] arrayOfChar = CharCipher.transform(key, charData);
            for (int i = 4; i < arrayOfChar.length; ++i) {
                // Same mixing as the offerwall decoder, with this class's key. The output omits
                // the first four chars.
                arrayOfChar[i] = (char) (arrayOfChar[i] ^ arrayOfChar[i % 4] ^ (i - 4) * key);
            }
            return new String(arrayOfChar, 4, arrayOfChar.length - 4);
        }
    }

    /**
     * Banner manager wrapper. Every callback reports the BannerSmash it concerns, and some also
     * report the view, the layout or a reload flag.
     */
    class BannerManagerListenerWrapper implements BannerManagerListener, ValueProvider {
        private BannerManagerListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;
        private static long key = 2957960144763180971L;

        BannerManagerListenerWrapper(BannerManagerListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onBannerAdLoaded(BannerSmash bannerSmash, View view, FrameLayout.LayoutParams layoutParams) {
            // The loaded view and its layout params are reported along with the smash before the
            // manager gets them.
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash, view, layoutParams);
            if (listener != null) {
                listener.onBannerAdLoaded(bannerSmash, view, layoutParams);
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError ironSourceError, BannerSmash bannerSmash, boolean reload) {
            // The reload flag is passed to the tracker and to the listener unchanged.
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    ironSourceError, bannerSmash, reload);
            if (listener != null) {
                listener.onBannerAdLoadFailed(ironSourceError, bannerSmash, reload);
            }
        }

        public void onBannerAdReloaded(BannerSmash bannerSmash) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash);
            if (listener != null) {
                listener.onBannerAdReloaded(bannerSmash);
            }
        }

        @Override
        public void onBannerAdReloadFailed(IronSourceError ironSourceError, BannerSmash bannerSmash, boolean reload) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    ironSourceError, bannerSmash, reload);
            if (listener != null) {
                listener.onBannerAdReloadFailed(ironSourceError, bannerSmash, reload);
            }
        }

        @Override
        public void onBannerAdClicked(BannerSmash bannerSmash) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash);
            if (listener != null) {
                listener.onBannerAdClicked(bannerSmash);
            }
        }

        @Override
        public void onBannerAdScreenPresented(BannerSmash bannerSmash) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash);
            if (listener != null) {
                listener.onBannerAdScreenPresented(bannerSmash);
            }
        }

        @Override
        public void onBannerAdScreenDismissed(BannerSmash bannerSmash) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash);
            if (listener != null) {
                listener.onBannerAdScreenDismissed(bannerSmash);
            }
        }

        @Override
        public void onBannerAdLeftApplication(BannerSmash bannerSmash) {
            outer.sendEvent(this, context,
                    decodeText("").intern(),
                    bannerSmash);
            if (listener != null) {
                listener.onBannerAdLeftApplication(bannerSmash);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        private static String decodeText(String textToDecode) {
            char[] input = textToDecode != null ? textToDecode.toCharArray() : null;
            // The first input char is a per-string seed and never appears in the output.
            char seed = input[0];
            char[] arrayOfChar = new char[input.length - 1];
            for (int i = 1; i < input.length; ++i) {
                // Char i is XORed with i times the seed and with the key, cut to 16 bits. The
                // output therefore holds one char fewer than the input.
                arrayOfChar[i - 1] = (char) (input[i] ^ i * seed ^ key);
            }

            return new String(arrayOfChar);
        }
    }

    /**
     * Per-network banner wrapper with the same report-then-forward order. The view and layout
     * params of a loaded banner are reported too.
     */
    class BannerSmashListenerWrapper implements BannerSmashListener, ValueProvider {
        private BannerSmashListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;

        BannerSmashListenerWrapper(BannerSmashListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onBannerInitSuccess() {
            outer.sendEvent(this, context,
                    decodeText(false, 119, 39, "", 26).intern());
            if (listener != null) {
                listener.onBannerInitSuccess();
            }
        }

        @Override
        public void onBannerInitFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText(false, 117, 38, "", 13).intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onBannerInitFailed(ironSourceError);
            }
        }

        @Override
        public void onBannerAdLoaded(View view, FrameLayout.LayoutParams layoutParams) {
            // The loaded view is reported before the listener receives it, so the tracker sees the
            // view first.
            outer.sendEvent(this, context,
                    decodeText(false, 116, 36, "", 3).intern(),
                    view, layoutParams);
            if (listener != null) {
                listener.onBannerAdLoaded(view, layoutParams);
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
            outer.sendEvent(this, context,
                    decodeText(false, 116, 40, "", 15).intern(),
                    ironSourceError);
            if (listener != null) {
                listener.onBannerAdLoadFailed(ironSourceError);
            }
        }

        @Override
        public void onBannerAdClicked() {
            outer.sendEvent(this, context,
                    decodeText(false, 116, 37, "", 33).intern());
            if (listener != null) {
                listener.onBannerAdClicked();
            }
        }

        @Override
        public void onBannerAdScreenPresented() {
            outer.sendEvent(this, context,
                    decodeText(true, 118, 45, "", 22).intern());
            if (listener != null) {
                listener.onBannerAdScreenPresented();
            }
        }

        @Override
        public void onBannerAdScreenDismissed() {
            outer.sendEvent(this, context,
                    decodeText(true, 118, 45, "", 36).intern());
            if (listener != null) {
                listener.onBannerAdScreenDismissed();
            }
        }

        @Override
        public void onBannerAdLeftApplication() {
            outer.sendEvent(this, context,
                    decodeText(false, 118, 45, "", 27).intern());
            if (listener != null) {
                listener.onBannerAdLeftApplication();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Net shift in decodeText is adjust - 18. For example, adjust 119 adds 101 and adjust 116
         * adds 98.
         */
        private static int key = 18;
        /**
         * Same shift, rotate and reverse scheme as the rewarded-video decoder, using this class's
         * key.
         */
        private static String decodeText(boolean reversed, int adjust, int length, String source, int offset) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] result = new char[length];

            for (int i = 0; i < length; ++i) {
                result[i] = (char) (input[i] + adjust);
                result[i] -= key;
            }

            // Left rotation by offset. offset must not exceed length.
            if (offset > 0) {
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                int rest = length - offset;
                System.arraycopy(temp, 0, result, rest, offset);
                System.arraycopy(temp, offset, result, 0, rest);
            }

            // Reversal comes after rotation, as in the rewarded-video decoder.
            if (reversed) {
                char[] reversedResult = new char[length];
                for (int i = 0; i < length; ++i) {
                    reversedResult[i] = result[length - i - 1];
                }
                result = reversedResult;
            }

            return new String(result);
        }
    }

    /**
     * Wrapper for the web view's video events. None of these events carries arguments.
     */
    class VideoEventsListenerWrapper implements VideoEventsListener, ValueProvider {
        private VideoEventsListener listener;
        private EventCallback context;
        private IronSourceAdapter outer = IronSourceAdapter.this;

        VideoEventsListenerWrapper(VideoEventsListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onVideoStarted() {
            outer.sendEvent(this, context,
                    decodeText("", new int[]{}, true).intern());
            if (listener != null) {
                listener.onVideoStarted();
            }
        }

        @Override
        public void onVideoPaused() {
            outer.sendEvent(this, context,
                    decodeText("", new int[]{}, false).intern());
            if (listener != null) {
                listener.onVideoPaused();
            }
        }

        @Override
        public void onVideoResumed() {
            outer.sendEvent(this, context,
                    decodeText("", new int[]{}, true).intern());
            if (listener != null) {
                listener.onVideoResumed();
            }
        }

        @Override
        public void onVideoEnded() {
            outer.sendEvent(this, context,
                    decodeText("", new int[]{}, true).intern());
            if (listener != null) {
                listener.onVideoEnded();
            }
        }

        @Override
        public void onVideoStopped() {
            outer.sendEvent(this, context,
                    decodeText("", new int[]{}, true).intern());
            if (listener != null) {
                listener.onVideoStopped();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Source of the chars that decodeText copies before transforming them.
         */
        private static char[] keyChars = new char[0];
        /**
         * params supplies start, length, shift and rotation, in that order, so it needs at least
         * four entries. Steps run in a fixed order: bit mixing, rotation, reversal, then
         * subtraction of shift.
         */
        private static String decodeText(String bitSource, int[] params, boolean reversed) {
            byte[] bits = null;
            if (bitSource != null) {
                try {
                    bits = bitSource.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] result = new char[length];
            // Copies length chars from keyChars starting at start. The range must fit inside
            // keyChars.
            System.arraycopy(keyChars, start, result, 0, length);

            char[] tmp;
            // Without a bit source the copied chars go on to rotation unchanged.
            if (bits == null) {
                tmp = result;
            } else {
                tmp = new char[length];
                char previous = 0;
                for (int i = 0; i < length; ++i) {
                    // Each char becomes twice the copied char, plus its bit, minus the previous
                    // output char. For copied chars 3 and 5 with bits 1 and 0, the first result is
                    // 6 + 1 - 0 = 7 and the second is 10 - 7 = 3. Any byte other than 1 counts as
                    // a 0 bit.
                    if (bits[i] == 1) {
                        tmp[i] = (char)((result[i] << 1) + 1 - previous);
                    } else {
                        tmp[i] = (char)((result[i] << 1) - previous);
                    }

                    previous = tmp[i];
                }
            }

            // Left rotation, the same as in the other decoders. rotation must not exceed length.
            if (rotation > 0) {
                char[] temp = new char[length];
                System.arraycopy(tmp, 0, temp, 0, length);
                int rest = length - rotation;
                System.arraycopy(temp, 0, tmp, rest, rotation);
                System.arraycopy(temp, rotation, tmp, 0, rest);
            }

            char[] finalResult = tmp;
            if (reversed) {
                finalResult = new char[length];
                for (int i = 0; i < length; ++i) {
                    finalResult[i] = tmp[length - i - 1];
                }
            }

            // The shift is subtracted last, after any reversal, so it applies to every char in its
            // final position.
            if (shift > 0) {
                for (int i = 0; i < length; ++i) {
                    finalResult[i] = (char) (finalResult[i] - params[2]);
                }
            }

            return new String(finalResult);
        }
    }
}
