/*
 * Adapts the HyprMX ad SDK to the BaseAdAdapter framework by resolving requested type names to SDK
 * classes and by building a table of named Handlers that read values from SDK objects or wrap SDK
 * listeners. The listener wrappers report each callback through sendEvent with the caller's
 * EventCallback, then forward it to the wrapped listener when one is present. The two nested final
 * subclasses extend both lookups: they check their own names first and fall back to the base
 * class's findClass, and they start from the base handler map and add entries to it. Every name
 * used as a map key or compared against is decoded at run time from encoded char data by a private
 * static routine in the relevant class.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.DralatecBridge;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract so that only PlacementAdapter or OfferAdapter is instantiated, each adding its own
 * classes and handlers on top of the shared ones defined here.
 */
public abstract class HyprMXAdapter extends BaseAdAdapter {

    HyprMXAdapter(String version, IAgent agent) {
        super(version, agent);
    }

    /**
     * Resolves the name in two stages: a reflective read first, then the agent's lookup, so a
     * failure in one path still leaves a chance of a result before giving up with null.
     */
    @Override
    public final String defaultName() {
        try {
            // getDeclaredField(...).get(null) reads a static field, so the field must be static; a
            // missing field, an access failure or a non-String value throws and drops into the
            // catch below.
            return (String) BuildConfig.class.getDeclaredField(decryptString(0, '\u0822', 12).intern()).get(null);
        } catch (Exception e) {
            try {
                // Fallback asks the agent for a string from the same BuildConfig class under a
                // second decoded name; any exception there ends the lookup with null.
                return getAgent().getFirstString(BuildConfig.class, decryptString(12, '\u0c83', 12).intern());
            } catch (Exception eInner) {
                return null;
            }
        }
    }

    // Looks the name up by its hash first, then confirms it against the decoded name.
    @Override
    Class findClass(String type) {
        // Several classes are reachable under two distinct names, for example
        // HyprMXWebViewWithClosableNavBar, HyprMXNoOffersActivity and HyprMXOfferViewerActivity
        // each have two cases.
        switch (type.hashCode()) {
            case -1345825871:
                if (type.equals(decryptString(24, '\uee1a', 16).intern())) return HyprMXProperties.class;
                break;
            case -1711062568:
                if (type.equals(decryptString(40, '\0', 31).intern())) return HyprMXWebViewWithClosableNavBar.class;
                break;
            case -1056910325:
                if (type.equals(decryptString(71, '\u2917', 63).intern())) return HyprMXWebViewWithClosableNavBar.class;
                break;
            case -793729563:
                if (type.equals(decryptString(134, '\0', 22).intern())) return HyprMXNoOffersActivity.class;
                break;
            case -1783324338:
                if (type.equals(decryptString(156, '\0', 54).intern())) return HyprMXNoOffersActivity.class;
                break;
            case -48720897:
                if (type.equals(decryptString(210, '\0', 25).intern())) return HyprMXOfferViewerActivity.class;
                break;
            case -411143178:
                if (type.equals(decryptString(235, '\0', 57).intern())) return HyprMXOfferViewerActivity.class;
                break;
            case 1056638846:
                if (type.equals(decryptString(292, '\0', 33).intern())) return HyprMXRequiredInformationActivity.class;
                break;
            case -1625751435:
                if (type.equals(decryptString(325, '\uc514', 65).intern())) return HyprMXRequiredInformationActivity.class;
                break;
            case 1564846544:
                if (type.equals(decryptString(390, '\u16c8', 24).intern())) return HyprMXBaseViewController.class;
                break;
            case -58290677:
                if (type.equals(decryptString(414, '\u0ba9', 24).intern())) return HyprMXVastViewController.class;
                break;
            case -2115661176:
                if (type.equals(decryptString(438, '\0', 30).intern())) return HyprMXWebTrafficViewController.class;
                break;
            case 1527993897:
                if (type.equals(decryptString(468, '\0', 16).intern())) return OfferCacheEntity.class;
                break;
            case -1289932600:
                if (type.equals(decryptString(484, '\0', 16).intern())) return WebTrafficObject.class;
                break;
            case 1775126662:
                if (type.equals(decryptString(500, '\ued52', 13).intern())) return WebTrafficObject.WebTrafficURL.class;
                break;
            case 1872662391:
                if (type.equals(decryptString(513, '\0', 25).intern())) return HyprMXLearnMoreController.class;
                break;
            case 902272186:
                if (type.equals(decryptString(538, '\u0e12', 25).intern())) return HyprMXMraidViewController.class;
                break;
            case -1429076201:
                if (type.equals(decryptString(563, '\u7bfe', 28).intern())) return HyprMXOfferWebViewController.class;
                break;
            case -1632261541:
                if (type.equals(decryptString(591, '\0', 13).intern())) return HyprMXWebView.class;
                break;
            case 748493318:
                if (type.equals(decryptString(604, '\u9587', 19).intern())) return HyprMXWebViewClient.class;
                break;
            case 9755866:
                if (type.equals(decryptString(623, '\0', 27).intern())) return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
                break;
            case 1575934042:
                if (type.equals(decryptString(650, '\uda98', 24).intern())) return OfferViewerHandler.class;
                break;
            case -1102538544:
                if (type.equals(decryptString(674, '\u1ea3', 26).intern())) return OfferViewerHandler.OfferViewerHandlerListener.class;
                break;
            case -684201479:
                if (type.equals(decryptString(700, '\0', 20).intern())) return HyprMXSkipController.class;
                break;
            case -2082076211:
                if (type.equals(decryptString(720, '\0', 28).intern())) return HyprMXSkipController.Listener.class;
                break;
            case -1983556162:
                if (type.equals(decryptString(748, '\u724c', 28).intern())) return OfferViewerListener.class;
                break;
            case -1531986516:
                if (type.equals(decryptString(776, '\u0c2e', 29).intern())) return WebViewClientListener.class;
                break;
            case 1663517499:
                if (type.equals(decryptString(805, '\ub8f3', 30).intern())) return SkipListener.class;
                break;
        }
        // Reached when the hash matches no case or the decoded text differs; subclasses call this
        // method last, so null here means no adapter level knows the name.
        return null;
    }

    @Override
    Map<String, Handler> createHandlers() {
        // A fresh mutable HashMap is returned so the subclasses can put more entries into it; a
        // subclass key equal to one here would replace this handler.
        Map<String, Handler> handlers = new HashMap<>();
        handlers.put(decryptString(835, '\0', 23).intern(), new Handler() {
            @Override
            public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                // Returns the urls field of the WebTrafficObject as is; the tracker is not used.
                return ((WebTrafficObject) nativeParameters.get(0)).urls;
            }
        });
        handlers.put(decryptString(858, '\0', 28).intern(), new Handler() {
            @Override
            public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                return ((OfferCacheEntity) nativeParameters.get(0)).clickThroughUrl;
            }
        });
        // The three wrapping handlers below pass the tracker on as the wrapper's context, so later
        // callbacks on the returned object are reported against that EventCallback.
        handlers.put(decryptString(886, '\0', 34).intern(), new Handler() {
            @Override
            public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                OfferViewerHandler.OfferViewerHandlerListener listener = (OfferViewerHandler.OfferViewerHandlerListener) nativeParameters.get(0);
                // The listener may be null; the wrapper then still reports events but forwards
                // nothing.
                return new OfferViewerListener(listener, tracker);
            }
        });
        handlers.put(decryptString(920, '\ue726', 35).intern(), new Handler() {
            @Override
            public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                HyprMXWebViewClient.HyprMXWebViewClientListener listener = (HyprMXWebViewClient.HyprMXWebViewClientListener) nativeParameters.get(0);
                return new WebViewClientListener(listener, tracker);
            }
        });
        handlers.put(decryptString(955, '\0', 36).intern(), new Handler() {
            @Override
            public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                HyprMXSkipController.Listener listener = (HyprMXSkipController.Listener) nativeParameters.get(0);
                return new SkipListener(listener, tracker);
            }
        });
        return handlers;
    }


    /**
     * Stands in for an SDK web-view client listener: every callback reports an event with its
     * arguments, then delegates if a listener was given, and getValue exposes the wrapped
     * listener.
     */
    class WebViewClientListener implements ValueProvider, HyprMXWebViewClient.HyprMXWebViewClientListener {
        /**
         * Subtracted from every char in decodeClientString after the per-call shift is added.
         */
        private static int charBase = 138;
        /**
         * Holds the enclosing adapter so callbacks can reach its sendEvent.
         */
        private HyprMXAdapter outer = HyprMXAdapter.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private EventCallback context;

        WebViewClientListener(HyprMXWebViewClient.HyprMXWebViewClientListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onWebViewClientPageFinished(WebView view, String url) {
            // The event is sent before delegation, so it is recorded even if the wrapped listener
            // throws.
            outer.sendEvent(this, context, decodeClientString(false, 237, 55, "", 45).intern(), view, url);
            if (listener != null) {
                listener.onWebViewClientPageFinished(view, url);
            }
        }

        @Override
        public void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            outer.sendEvent(this, context, decodeClientString(true, 238, 56, "", 10).intern(), view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onWebViewClientReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The decision itself comes from the wrapped listener; reporting happens first in both
            // branches.
            outer.sendEvent(this, context, decodeClientString(true, 239, 52, "", 48).intern(), view, url);
            if (listener != null) {
                return listener.shouldOverrideUrlLoading(view, url);
            } else {
                // With no wrapped listener the wrapper never claims the URL and answers false.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            outer.sendEvent(this, context, decodeClientString(true, 238, 41, "", 33).intern(), view, url, bitmap);
            if (listener != null) {
                listener.onPageStarted(view, url, bitmap);
            }
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped listener, which may be null, rather than this wrapper.
            return listener;
        }

        // Shifts each char, rotates the result left by the given amount and optionally reverses it.
        private static String decodeClientString(boolean reverse, int shift, int length, String s, int rotation) {
            // Requires s to hold at least length chars; shorter input fails in the loop below.
            char[] chars = s != null ? s.toCharArray() : null;
            char[] shifted = new char[length];
            for (int i = 0; i < length; i++) {
                // char plus int gives an int, and the cast keeps its low 16 bits; for input 'A'
                // (65) with shift 237 this gives 302, and after subtracting charBase 138 the
                // stored char is 164.
                shifted[i] = (char) (chars[i] + shift);
                // Compound subtraction on a char narrows back to 16 bits, so values below charBase
                // wrap around 65536 instead of going negative.
                shifted[i] -= charBase;
            }
            // Rotation must lie between 1 and length; a larger value makes tail negative and
            // arraycopy throws.
            if (rotation > 0) {
                // A copy is needed because the rotation writes into the same array it reads from.
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int tail = length - rotation;
                // Example with length 5, rotation 2 and "abcde": tail is 3, copy[0..2) goes to
                // positions 3..4 and copy[2..5) to positions 0..2, giving "cdeab".
                System.arraycopy(copy, 0, shifted, tail, rotation);
                System.arraycopy(copy, rotation, shifted, 0, tail);
            }
            char[] result;
            // With reverse set, the rotated "cdeab" from the example above becomes "baedc".
            if (!reverse) {
                result = shifted;
            } else {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = shifted[length - i - 1];
                }
            }
            return new String(result);
        }
    }

    /**
     * Wraps the SDK offer-viewer handler listener, which has a single timeout callback, reporting
     * it before forwarding.
     */
    class OfferViewerListener implements ValueProvider, OfferViewerHandler.OfferViewerHandlerListener {
        /**
         * Only the low 16 bits of this key affect the result, since each decoded value is cast to
         * char.
         */
        private static long offerKey = 334654649541759475L;
        private HyprMXAdapter outer = HyprMXAdapter.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        private EventCallback context;

        OfferViewerListener(OfferViewerHandler.OfferViewerHandlerListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onHandleMessageTimeOut() {
            // The event takes no extra arguments because the callback carries none.
            outer.sendEvent(this, context, decodeOfferString("").intern());
            if (listener != null) {
                listener.onHandleMessageTimeOut();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // The first char is the seed for the remaining chars.
        private static String decodeOfferString(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            // The input must have at least one char; an empty array throws here.
            char seed = chars[0];
            // The output is one char shorter than the input because the seed char is consumed.
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                // i * seed is an int that is widened to long for the XOR with offerKey; the char
                // cast then keeps only the low 16 bits, and i starts at 1 so the seed's multiple
                // is never zero.
                result[i - 1] = (char) (chars[i] ^ i * seed ^ offerKey);
            }
            return new String(result);
        }
    }


    /**
     * Wraps the SDK skip-controller listener, reporting the skip-offset callback and then
     * forwarding it.
     */
    class SkipListener implements ValueProvider, HyprMXSkipController.Listener {
        private static char[] skipStringTable = {};
        private static long skipKey = -3861707103609397905L;
        private HyprMXAdapter outer = HyprMXAdapter.this;
        private HyprMXSkipController.Listener listener;
        private EventCallback context;

        SkipListener(HyprMXSkipController.Listener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onSkipOffsetReached() {
            // The key and length pick which run of skipStringTable is decoded as the event name.
            outer.sendEvent(this, context, decryptSkipString(0, '\ueb66', 48).intern());
            if (listener != null) {
                listener.onSkipOffsetReached();
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * offset + length must not exceed skipStringTable's size, or the read throws
         * ArrayIndexOutOfBoundsException.
         */
        private static String decryptSkipString(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // i * skipKey is a long multiply; only its low 16 bits survive the char cast,
                // XORed with the table char and key, so at i = 0 the output is just the table char
                // XOR key.
                chars[i] = (char) (skipStringTable[offset + i] ^ i * skipKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Variant that adds placement-related SDK classes and handlers on top of the shared ones.
     */
    public static final class PlacementAdapter extends HyprMXAdapter {
        private static char[] placementStringTable = {};
        private static long placementKey = -3659075812257428461L;

        public PlacementAdapter(String version, IAgent agent) {
            super(version, agent);
        }

        @Override
        final Class findClass(String type) {
            // Checks these four names first and hands every other name to the base lookup.
            switch (type.hashCode()) {
                case 99044255:
                    if (type.equals(decryptString2(0, '\0', 13).intern())) return PlacementType.class;
                    break;
                case 2115:
                    if (type.equals(decryptString2(13, '\0', 2).intern())) return Ad.class;
                    break;
                case -2060981001:
                    if (type.equals(decryptString2(15, '\u4141', 16).intern())) return DependencyHolder.class;
                    break;
                case -352824194:
                    if (type.equals(decryptString2(31, '\u4ff2', 17).intern())) return PreloadedVastData.class;
                    break;
            }

            return super.findClass(type);
        }

        @Override
        final Map<String, Handler> createHandlers() {
            // Starts from the base map so all shared handlers stay available; the entries below
            // are added to it.
            Map<String, Handler> handlers = super.createHandlers();

            handlers.put(decryptString2(48, '\0', 9).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Returns the Ad's type field directly.
                    return ((Ad) nativeParameters.get(0)).type;
                }
            });
            handlers.put(decryptString2(57, '\ue88d', 20).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Parameter 0 must be a String; a null value throws on hashCode before any
                    // comparison.
                    String arg = (String) nativeParameters.get(0);
                    switch (arg.hashCode()) {
                        case 543046670:
                            if (arg.equals(decryptString2(236, '\0', 8).intern())) return PlacementType.REWARDED;
                            break;
                        case -1372958932:
                            if (arg.equals(decryptString2(244, '\0', 12).intern())) return PlacementType.INTERSTITIAL;
                            break;
                        case -1617199657:
                            if (arg.equals(decryptString2(256, '\0', 7).intern())) return PlacementType.INVALID;
                            break;
                        case -65580248:
                            if (arg.equals(decryptString2(263, '\u4fe6', 15).intern())) return PlacementType.NOT_INITIALIZED;
                            break;
                    }
                    // Any string not matching one of the four names yields null rather than a
                    // PlacementType.
                    return null;
                }
            });
            handlers.put(decryptString2(77, '\0', 25).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return DralatecBridge.ﻐ((Ad) nativeParameters.get(0));
                }
            });
            handlers.put(decryptString2(102, '\0', 21).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return DralatecBridge.ﻛ((Ad) nativeParameters.get(0));
                }
            });
            handlers.put(decryptString2(123, '\0', 27).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Ignores its parameters and returns the singleton instance, so it works with
                    // an empty list.
                    return DependencyHolder.INSTANCE;
                }
            });
            handlers.put(decryptString2(150, '\u50fe', 16).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((DependencyHolder) nativeParameters.get(0)).getDistributorId();
                }
            });
            handlers.put(decryptString2(166, '\0', 19).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return com.hyprmx.android.sdk.core.DralatecBridge.ﻛ();
                }
            });
            handlers.put(decryptString2(185, '\u2588', 22).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Parameter 0 must be a HyprMXController; the handler returns its placement
                    // controller.
                    return ((HyprMXController) nativeParameters.get(0)).getPlacementController();
                }
            });
            handlers.put(decryptString2(207, '\0', 16).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((DependencyHolder) nativeParameters.get(0)).getPreloadedData();
                }
            });
            handlers.put(decryptString2(223, '\u4635', 13).intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Chains with the handler above: the PreloadedVastData obtained from a
                    // DependencyHolder can be passed back here to read its parameters.
                    return ((PreloadedVastData) nativeParameters.get(0)).getParameters();
                }
            });


            return handlers;
        }

        /**
         * Same XOR scheme as the outer decryptString but over placementStringTable and
         * placementKey; offset + length must stay within the table.
         */
        private static String decryptString2(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (placementStringTable[offset + i] ^ i * placementKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Variant that adds the helper and offer classes and handlers for reward and identifier
     * values.
     */
    public static final class OfferAdapter extends HyprMXAdapter {
        /**
         * These four keys are passed to PairCipher.process for every pair this class decodes.
         */
        private static char keyA = '\u83ad';
        private static char keyB = '\u1f9c';
        private static char keyC = '\u247f';
        private static char keyD = '\u2e6c';

        public OfferAdapter(String version, IAgent agent) {
            super(version, agent);
        }

        @Override
        final Class findClass(String type) {
            // Both names are checked here before the base lookup.
            switch (type.hashCode()) {
                case 1596441900:
                    if (type.equals(decryptString("").intern())) return HyprMXHelper.class;
                    break;
                case 76098108:
                    if (type.equals(decryptString("").intern())) return Offer.class;
                    break;
            }

            return super.findClass(type);
        }

        @Override
        final Map<String, Handler> createHandlers() {
            Map<String, Handler> handlers = super.createHandlers();

            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Reads the Offer's type field; the two handlers below read its reward
                    // quantity and reward text.
                    return ((Offer) nativeParameters.get(0)).type;
                }
            });
            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((Offer) nativeParameters.get(0)).getRewardQuantity();
                }
            });
            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((Offer) nativeParameters.get(0)).getRewardText();
                }
            });
            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((HyprMXHelper) nativeParameters.get(0)).getDistributorId();
                }
            });
            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    return ((HyprMXHelper) nativeParameters.get(0)).getPropertyId();
                }
            });
            handlers.put(decryptString("").intern(), new Handler() {
                @Override
                public Object handle(List<Object> nativeParameters, EventCallback tracker) {
                    // Ignores its parameters and returns the helper instance, whose identifiers
                    // the two handlers above read.
                    return HyprMXHelper.getInstance();
                }
            });

            return handlers;
        }

        // Decodes the chars in pairs; the first decoded char holds the length of the text.
        private static String decryptString(String s) {
            // Input must be non-empty and of even length, since the loop reads chars in pairs.
            char[] chars = (s != null) ? s.toCharArray() : null;
            char[] result = new char[chars.length];
            char[] pairs = new char[2];

            for (int i = 0; i < chars.length; i += 2) {
                pairs[0] = chars[i];
                pairs[1] = chars[i+1];
                // The decoded values are read back from pairs right after this call, so the code
                // relies on process rewriting the two-element array in place.
                PairCipher.process(pairs, keyA, keyB, keyC, keyD);
                result[i] = pairs[0];
                result[i+1] = pairs[1];
            }

            // Takes result[0] chars starting after the length char; for example, decoded chars 3,
            // 'x', 'y', 'z' give "xyz". result[0] + 1 must not exceed the array length.
            return new String(result, 1, result[0]);
        }
    }


    /**
     * Filled once by the static initializer below; the largest read is offset 955 plus length 36,
     * which ends exactly at 991.
     */
    private static char[] stringTable = new char[991];
    /**
     * As in the nested classes, only the low 16 bits of each i * xorKey product reach the output.
     */
    private static long xorKey = -4026633983085187568L;

    /**
     * The unchecked cast to T is erased, so the original Throwable is rethrown unchanged without a
     * throws clause; returning RuntimeException lets callers write throw sneakyThrow(e) so the
     * compiler treats the statement as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    static {
        try {
            // ByteBuffer is big-endian by default, so each pair of bytes forms one char; filling
            // 991 chars needs 1982 bytes, and fewer throw BufferUnderflowException.
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(stringTable, 0, stringTable.length);
        } catch (Throwable e) {
            // A non-Error Throwable escaping a static initializer reaches the first user of the
            // class as ExceptionInInitializerError, and later uses then fail as well.
            throw sneakyThrow(e);
        }
    }

    /**
     * At i = 0 the product term is zero, so the first char is just the table char XOR key; with
     * key '\0' only the i * xorKey term changes the table chars.
     */
    private static String decryptString(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The table char, long product and key combine as a long, and the cast keeps the low
            // 16 bits.
            chars[i] = (char) (stringTable[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
