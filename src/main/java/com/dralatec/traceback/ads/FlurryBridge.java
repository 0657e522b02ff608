package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FlurryBridge extends BaseAdAdapter {

    private static char[] stringTable;
    private static long stringKey;

    static {
        try {
            char[] table = new char[1037];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1037);
            stringTable = table;
            stringKey = 2185992868478141839L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FlurryBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String defaultName() {
        return matchVersion(getName2());
    }

    public final String getName2() {
        return FlurryAgent.getReleaseVersion();
    }

    private String matchVersion(String version) {
        Matcher matcher = Pattern.compile(decodeString(0, '\0', 13).intern()).matcher(version);
        if (matcher.matches()) {
            String groupValue = matcher.group(1);
            // Outside the US locale, digits may be localized; rewrite them as plain numeric values.
            if (!TextUtils.isEmpty(groupValue) && !Locale.US.equals(Locale.getDefault())) {
                char[] temp = groupValue.toCharArray();
                StringBuilder sb = new StringBuilder();
                for (char digits : temp) {
                    if (!Character.isDigit(digits)) {
                        sb.append(digits);
                    } else {
                        sb.append(Character.getNumericValue(digits));
                    }
                }
                groupValue = sb.toString();
            }
            return groupValue;
        }
        return null;
    }

    @Override
    final Class findClass(String className) {
        if (className.equals(decodeString(13, '\0', 32).intern())
                || className.equals(decodeString(45, '\u6e49', 51).intern())) {
            return FlurryFullscreenTakeoverActivity.class;
        }
        if (className.equals(decodeString(96, '\uca1a', 21).intern())
                || className.equals(decodeString(117, '\0', 40).intern())) {
            return FlurryBrowserActivity.class;
        }
        if (className.equals(decodeString(157, '\u16cd', 20).intern())
                || className.equals(decodeString(177, '\u8f6e', 39).intern())) {
            return FlurryTileAdActivity.class;
        }
        if (className.equals(decodeString(216, '\ud722', 12).intern())) {
            return FlurryAdSize.class;
        }
        if (className.equals(decodeString(228, '\udcc0', 16).intern())) {
            return FlurryAdSettings.class;
        }
        if (className.equals(decodeString(244, '\uafe8', 10).intern())) {
            return AdCreative.class;
        }
        if (className.equals(decodeString(254, '\u1b41', 14).intern())) {
            return FlurryAdBanner.class;
        }
        if (className.equals(decodeString(268, '\0', 22).intern())) {
            return FlurryAdBannerListener.class;
        }
        if (className.equals(decodeString(290, '\u368f', 20).intern())) {
            return FlurryAdInterstitial.class;
        }
        if (className.equals(decodeString(310, '\0', 28).intern())) {
            return FlurryAdInterstitialListener.class;
        }
        if (className.equals(decodeString(338, '\u50ac', 14).intern())) {
            return FlurryAdNative.class;
        }
        if (className.equals(decodeString(352, '\u4f5c', 19).intern())) {
            return FlurryAdNativeAsset.class;
        }
        if (className.equals(decodeString(371, '\0', 23).intern())) {
            return FlurryAdNativeAssetType.class;
        }
        if (className.equals(decodeString(394, '\uf8f4', 22).intern())) {
            return FlurryAdNativeListener.class;
        }
        if (className.equals(decodeString(416, '\ua3cc', 11).intern())) {
            return FlurryAgent.class;
        }
        if (className.equals(decodeString(427, '\ua757', 21).intern())) {
            return FlurryInstallReceiver.class;
        }
        if (className.equals(decodeString(448, '\ue8d3', 19).intern())) {
            return FlurryAgentListener.class;
        }
        if (className.equals(decodeString(467, '\ubdc4', 17).intern())) {
            return FlurryAdErrorType.class;
        }
        if (className.equals(decodeString(484, '\ud962', 24).intern())) {
            return BannerListenerBridge.class;
        }
        if (className.equals(decodeString(508, '\ucd25', 30).intern())) {
            return InterstitialListenerBridge.class;
        }
        if (className.equals(decodeString(538, '\u7f32', 24).intern())) {
            return NativeAdListenerBridge.class;
        }
        if (className.equals(decodeString(562, '\0', 21).intern())) {
            return AgentListenerBridge.class;
        }
        return null;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();

        handlers.put(decodeString(583, '\u03d0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {

                String name = (String) params.get(0);
                if (name.equals(decodeString(979, '\0', 10).intern())) {
                    return FlurryAdSize.BANNER_TOP;
                }
                if (name.equals(decodeString(989, '\0', 13).intern())) {
                    return FlurryAdSize.BANNER_BOTTOM;
                }
                if (name.equals(decodeString(1002, '\ub732', 10).intern())) {
                    return FlurryAdSize.FULLSCREEN;
                }

                return null;
            }
        });

        handlers.put(decodeString(602, '\u8b7a', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                AdCreative creative = (AdCreative) params.get(0);
                return creative.getFormat();
            }
        });

        handlers.put(decodeString(619, '\0', 16).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdBanner banner = (FlurryAdBanner) params.get(0);
                return banner.getAdSpace();
            }
        });

        handlers.put(decodeString(635, '\u1445', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdBanner banner = (FlurryAdBanner) params.get(0);
                FlurryAdBannerListener listener = (FlurryAdBannerListener) params.get(1);
                banner.setListener(listener);
                return null;
            }
        });

        handlers.put(decodeString(652, '\0', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdInterstitial interstitial = (FlurryAdInterstitial) params.get(0);
                return interstitial.getAdSpace();
            }
        });

        handlers.put(decodeString(674, '\uc90b', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdInterstitial interstitial = (FlurryAdInterstitial) params.get(0);
                FlurryAdInterstitialListener listener = (FlurryAdInterstitialListener) params.get(1);
                interstitial.setListener(listener);
                return null;
            }
        });

        handlers.put(decodeString(697, '\u454e', 16).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNative fan = (FlurryAdNative) params.get(0);
                return fan.getAdSpace();
            }
        });

        handlers.put(decodeString(713, '\u1492', 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNative fan = (FlurryAdNative) params.get(0);
                return fan.isVideoAd();
            }
        });

        handlers.put(decodeString(726, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNative fan = (FlurryAdNative) params.get(0);
                FlurryAdNativeListener listener = (FlurryAdNativeListener) params.get(1);
                fan.setListener(listener);
                return null;
            }
        });

        handlers.put(decodeString(743, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNative fan = (FlurryAdNative) params.get(0);
                return fan.getAssetList();
            }
        });

        handlers.put(decodeString(761, '\uc694', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNativeAsset asset = (FlurryAdNativeAsset) params.get(0);
                return asset.getName();
            }
        });

        handlers.put(decodeString(779, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNativeAsset asset = (FlurryAdNativeAsset) params.get(0);
                return asset.getValue();
            }
        });

        handlers.put(decodeString(798, '\ude57', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNativeAsset asset = (FlurryAdNativeAsset) params.get(0);
                return asset.getType();
            }
        });

        handlers.put(decodeString(816, '\0', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {

                String type = (String) params.get(0);
                if (type.equals(decodeString(1012, '\u3123', 5).intern())) {
                    return FlurryAdNativeAssetType.IMAGE;
                }
                if (type.equals(decodeString(1017, '\ua19c', 4).intern())) {
                    return FlurryAdNativeAssetType.TEXT;
                }

                return null;
            }
        });

        handlers.put(decodeString(838, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {

                String errorType = (String) params.get(0);
                if (errorType.equals(decodeString(1021, '\u2013', 5).intern())) {
                    return FlurryAdErrorType.CLICK;
                }
                if (errorType.equals(decodeString(1026, '\0', 5).intern())) {
                    return FlurryAdErrorType.FETCH;
                }
                if (errorType.equals(decodeString(1031, '\0', 6).intern())) {
                    return FlurryAdErrorType.RENDER;
                }

                return null;
            }
        });

        handlers.put(decodeString(856, '\0', 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdBannerListener listener = (FlurryAdBannerListener) params.get(0);
                return new BannerListenerBridge(listener, callback);
            }
        });

        handlers.put(decodeString(886, '\u5a56', 36).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdInterstitialListener listener = (FlurryAdInterstitialListener) params.get(0);
                return new InterstitialListenerBridge(listener, callback);
            }
        });

        handlers.put(decodeString(922, '\u63cb', 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAdNativeListener listener = (FlurryAdNativeListener) params.get(0);
                return new NativeAdListenerBridge(listener, callback);
            }
        });

        handlers.put(decodeString(952, '\u4524', 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, final EventCallback callback) {
                FlurryAgentListener listener = (FlurryAgentListener) params.get(0);
                return new AgentListenerBridge(listener, callback);
            }
        });

        return handlers;
    }

    // Decodes a string from the shared character table, starting at the given offset.
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reports each callback before passing it on to the wrapped listener.
    class AgentListenerBridge implements FlurryAgentListener, ValueProvider {

        private static char nameKeyA = '\u0da2';
        private static char nameKeyB = '\u0806';
        private static char keyPartB = '\u4cfa';
        private static char keyPartA = '\u3d04';

        private EventCallback callbackContext;
        private FlurryAgentListener wrappedListener;

        public AgentListenerBridge(FlurryAgentListener wrappedListener, EventCallback callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onSessionStarted() {

            sendEvent(this, this.callbackContext, decodeName("").intern());

            if (wrappedListener != null) {
                wrappedListener.onSessionStarted();
            }
        }

        @Override
        public final Object getValue() {
            return this.wrappedListener;
        }

        private static String decodeName(String name) {
            char[] nameParts = name.toCharArray();
            char[] decodedName = new char[nameParts.length];
            char[] part = new char[2];

            for (int i = 0; i < nameParts.length; i += 2) {
                part[0] = nameParts[i];
                part[1] = nameParts[i + 1];

                PairCipher.mixPair(part, nameKeyB, nameKeyA, keyPartA, keyPartB);

                decodedName[i] = part[0];
                decodedName[i + 1] = part[1];
            }
            // The first decoded char holds the length of the text that follows it.
            return new String(decodedName, 1, decodedName[0]);
        }
    }

    // Reports each callback before passing it on to the wrapped listener.
    class NativeAdListenerBridge implements FlurryAdNativeListener, ValueProvider {

        private static char nameKeyA = '\ued33';
        private static char nameKeyB = '\ue858';
        private static char keyPartB = '\ub98b';
        private static char keyPartA = '\u1d01';

        private EventCallback callbackContext;
        private FlurryAdNativeListener wrappedListener;

        public NativeAdListenerBridge(FlurryAdNativeListener wrappedListener, EventCallback callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onFetched(flurryAdNative);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onShowFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onCloseFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onAppExit(flurryAdNative);
            }
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onClicked(flurryAdNative);
            }
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onImpressionLogged(flurryAdNative);
            }
        }

        @Override
        public void onExpanded(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onExpanded(flurryAdNative);
            }
        }

        @Override
        public void onCollapsed(FlurryAdNative flurryAdNative) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative);

            if (wrappedListener != null) {
                wrappedListener.onCollapsed(flurryAdNative);
            }
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdNative, flurryAdErrorType, i);

            if (wrappedListener != null) {
                wrappedListener.onError(flurryAdNative, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getValue() {
            return wrappedListener;
        }

        private static String decodeName(String name) {
            char[] nameParts = name.toCharArray();
            char[] decodedName = new char[nameParts.length];
            char[] part = new char[2];
            for (int i = 0; i < nameParts.length; i += 2) {
                part[0] = nameParts[i];
                part[1] = nameParts[i + 1];

                PairCipher.mixPair(part, nameKeyB, keyPartB, nameKeyA, keyPartA);

                decodedName[i] = part[0];
                decodedName[i + 1] = part[1];
            }
            // The first decoded char holds the length of the text that follows it.
            return new String(decodedName, 1, decodedName[0]);
        }
    }

    // Reports each callback before passing it on to the wrapped listener.
    class InterstitialListenerBridge implements FlurryAdInterstitialListener, ValueProvider {

        private static char gridKey = '\u0006';
        private static char[] charTable = "".toCharArray();

        private FlurryAdInterstitialListener wrappedListener;
        private EventCallback callbackContext;

        public InterstitialListenerBridge(FlurryAdInterstitialListener wrappedListener, EventCallback callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(38, "", (byte) 9).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onFetched(flurryAdInterstitial);
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(39, "", (byte) 21).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onRendered(flurryAdInterstitial);
            }
        }

        @Override
        public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(38, "", (byte) 10).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onDisplay(flurryAdInterstitial);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(36, "", (byte) 92).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onClose(flurryAdInterstitial);
            }
        }

        @Override
        public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(38, "", (byte) 34).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onAppExit(flurryAdInterstitial);
            }
        }

        @Override
        public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(38, "", (byte) 3).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onClicked(flurryAdInterstitial);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
            sendEvent(this, this.callbackContext, decodeText(45, "", (byte) 97).intern(), flurryAdInterstitial);

            if (wrappedListener != null) {
                wrappedListener.onVideoCompleted(flurryAdInterstitial);
            }
        }

        @Override
        public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
            sendEvent(this, this.callbackContext, decodeText(45, "", (byte) 97).intern(), flurryAdInterstitial, flurryAdErrorType, i);

            if (wrappedListener != null) {
                wrappedListener.onError(flurryAdInterstitial, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getValue() {
            return wrappedListener;
        }

        // Undoes a pairwise grid substitution; pairs of equal chars are only shifted.
        private static String decodeText(int encodedSize, String shuffled, byte shift2) {
            char[] rawChars = shuffled != null ? shuffled.toCharArray() : null;
            char[] encodedCipher = charTable;
            char indexKey = gridKey;
            char[] origMessage = new char[encodedSize];

            if (encodedSize % 2 != 0) {
                encodedSize--;
                origMessage[encodedSize] = (char) (rawChars[encodedSize] - shift2);
            }

            if (encodedSize > 1) {
                for (int i = 0; i < encodedSize; i += 2) {
                    if (rawChars[i] == rawChars[i + 1]) {

                        origMessage[i] = (char) (rawChars[i] - shift2);
                        origMessage[i + 1] = (char) (rawChars[i + 1] - shift2);
                    } else {

                        int r1 = CharMath.rowOf(rawChars[i], indexKey);
                        int c1 = CharMath.colOf(rawChars[i], indexKey);
                        int r2 = CharMath.rowOf(rawChars[i + 1], indexKey);
                        int c2 = CharMath.colOf(rawChars[i + 1], indexKey);

                        if (c1 == c2) {

                            r1 = CharMath.inverseOf(r1, indexKey);
                            r2 = CharMath.inverseOf(r2, indexKey);

                            int col1 = CharMath.cellAt(r1, c1, indexKey);
                            int col2 = CharMath.cellAt(r2, c2, indexKey);

                            origMessage[i] = encodedCipher[col1];
                            origMessage[i + 1] = encodedCipher[col2];

                        } else if (r1 == r2) {

                            c1 = CharMath.inverseOf(c1, indexKey);
                            c2 = CharMath.inverseOf(c2, indexKey);
                            int col1 = CharMath.cellAt(r1, c1, indexKey);
                            int col2 = CharMath.cellAt(r2, c2, indexKey);
                            origMessage[i] = encodedCipher[col1];
                            origMessage[i + 1] = encodedCipher[col2];

                        } else {

                            int col1 = CharMath.cellAt(r1, c2, indexKey);
                            int col2 = CharMath.cellAt(r2, c1, indexKey);

                            origMessage[i] = encodedCipher[col1];
                            origMessage[i + 1] = encodedCipher[col2];

                        }
                    }
                }
            }

            return new String(origMessage);
        }
    }

    // Reports each callback before passing it on to the wrapped listener.
    class BannerListenerBridge implements FlurryAdBannerListener, ValueProvider {

        private static long decodeKey = 5547499925519730776L;

        private EventCallback callbackContext;
        private FlurryAdBannerListener wrappedListener;

        public BannerListenerBridge(FlurryAdBannerListener wrappedListener, EventCallback callbackContext) {
            this.wrappedListener = wrappedListener;
            this.callbackContext = callbackContext;
        }

        @Override
        public void onFetched(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onFetched(flurryAdBanner);
            }
        }

        @Override
        public void onRendered(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onRendered(flurryAdBanner);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onShowFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onCloseFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onAppExit(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onAppExit(flurryAdBanner);
            }
        }

        @Override
        public void onClicked(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onClicked(flurryAdBanner);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner);

            if (wrappedListener != null) {
                wrappedListener.onVideoCompleted(flurryAdBanner);
            }
        }

        @Override
        public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int i) {
            sendEvent(this, this.callbackContext, decodeName("").intern(), flurryAdBanner, flurryAdErrorType, Integer.valueOf(i));

            if (wrappedListener != null) {
                wrappedListener.onError(flurryAdBanner, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getValue() {
            return wrappedListener;
        }

        // The first four decoded chars serve as the key for the rest.
        private static String decodeName(String name) {
            char[] nameParts = name != null ? name.toCharArray() : null;

            char[] encodedName = CharCipher.applyKey(decodeKey, nameParts);

            for (int i = 4; i < encodedName.length; i++) {
                encodedName[i] = (char) (encodedName[i] ^ encodedName[i % 4] ^ (i - 4) * decodeKey);
            }

            return new String(encodedName, 4, encodedName.length - 4);
        }
    }
}
