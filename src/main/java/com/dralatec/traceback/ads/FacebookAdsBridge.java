/*
 * Connects an ads SDK to the tracing agent passed in at construction. The base adapter asks
 * findClass for SDK and wrapper classes by name and calls the named Handlers from createHandlers
 * with positional arguments. Wrappers around SDK listeners, and a map of views to ads, report each
 * callback through sendEvent with an event name and its arguments, then hand the call on to the
 * wrapped object. Every name the bridge matches or reports is rebuilt at run time from character
 * tables, and the shared table is filled once by the static initializer when the class
 * initializes. A typical sequence calls a factory handler to build a wrapper around the app's
 * listener, then the matching setter handler to install that wrapper on the ad.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.facebook.ads.internal.ClassResolver;
import com.dralatec.traceback.IAgent;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The name strings the agent uses for this bridge are rebuilt through decode on each call and then
 * interned, so equal names compare as the same String instance; none are kept as literals.
 */
public final class FacebookAdsBridge extends BaseAdAdapter {

    /**
     * An inner class, so each wrapper is tied to the bridge that created it and reports through
     * that bridge's sendEvent.
     */
    @SuppressWarnings({"unused", "NullableProblems"})
    class AdListenerWrapper implements AdListener, ValueProvider {
        // Encoded table for this wrapper's event names. The four callbacks use the consecutive
        // slices 0..18, 18..39, 39..61 and 61..91.
        private static char[] adListenerChars = {};
        private static long adListenerKey = 1546400079760622834L;
        // The sink passed to sendEvent, supplied by the handler that built this wrapper.
        private EventCallback mEventCallback;
        // The app's own listener. It may be null, and then events are only reported, never
        // forwarded.
        private AdListener mAdListener;

        AdListenerWrapper(AdListener adListener, EventCallback eventCallback) {
            mAdListener = adListener;
            mEventCallback = eventCallback;
        }

        // Each callback reports first and forwards second, so the agent sees the event even if the
        // app's listener throws. The AdError is passed along to sendEvent as an extra argument.
        @Override
        public void onError(Ad ad, AdError error) {
            sendEvent(this, mEventCallback,
                    decodeAdListener(0, '\0', 18).intern(), ad, error);
            if (mAdListener != null) {
                mAdListener.onError(ad, error);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeAdListener(18, '\0', 21).intern(), ad);
            if (mAdListener != null) {
                mAdListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeAdListener(39, '\uc360', 22).intern(), ad);
            if (mAdListener != null) {
                mAdListener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeAdListener(61, '\0', 30).intern(), ad);
            if (mAdListener != null) {
                mAdListener.onLoggingImpression(ad);
            }
        }

        // Returns the wrapped listener, not this wrapper, so a caller holding the wrapper through
        // ValueProvider can get back to what the app registered.
        @Override
        public final Object getValue() {
            return mAdListener;
        }

        // Decodes an obfuscated string from this wrapper's character table.
        private static String decodeAdListener(int offset, char key, int length) {
            char[] cs = new char[length];
            // The loop reads length table entries starting at offset, so offset + length must not
            // go beyond the table.
            for (int i = 0; i < length; i++) {
                cs[i] = (char) ((adListenerChars[offset + i] ^ i * adListenerKey) ^ key);
            }
            return new String(cs);
        }
    }

    /**
     * Same report-then-forward pattern for interstitial ads, with two extra callbacks for display
     * and dismissal.
     */
    @SuppressWarnings({"unused", "NullableProblems"})
    class InterstitialListenerWrapper implements InterstitialAdListener, ValueProvider {
        // Key schedule handed to CharBlockCipher. It is cloned on each decode, so the static array
        // itself is never changed by a call.
        private static int[] interstitialKey = {};
        private EventCallback mEventCallback;
        private InterstitialAdListener mInterstitialAdListener;

        InterstitialListenerWrapper(InterstitialAdListener interstitialAdListener, EventCallback eventCallback) {
            mInterstitialAdListener = interstitialAdListener;
            mEventCallback = eventCallback;
        }

        // Reports through sendEvent first, then passes the callback to the app's interstitial
        // listener if one was given.
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 46).intern(), ad);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onInterstitialDisplayed(ad);
            }
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 46).intern(), ad);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onInterstitialDismissed(ad);
            }
        }

        @Override
        public void onError(Ad ad, AdError error) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 30).intern(), ad, error);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onError(ad, error);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 33).intern(), ad);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 34).intern(), ad);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeInterstitial(new int[]{}, 42).intern(), ad);
            if (mInterstitialAdListener != null) {
                mInterstitialAdListener.onLoggingImpression(ad);
            }
        }

        // Unwraps to the app's interstitial listener.
        @Override
        public final Object getValue() {
            return mInterstitialAdListener;
        }

        // Decodes an obfuscated string: each pair of ints forms a block of four chars.
        private static String decodeInterstitial(int[] encoded, int length) {
            char[] block = new char[4];
            // The output has twice as many chars as there are ints, and length then trims the
            // padding. length must not exceed encoded.length * 2.
            char[] out = new char[encoded.length << 1];
            // The key is cloned once per string and not reset between blocks. Any change apply
            // makes to it carries from one block to the next, so blocks must be decoded in order.
            int[] key = interstitialKey.clone();
            // Steps by two ints and reads encoded[i + 1], so the array must have an even number of
            // entries.
            for (int i = 0; i < encoded.length; i += 2) {
                block[0] = (char) (encoded[i] >> 16);
                block[1] = (char) encoded[i];
                block[2] = (char) (encoded[i + 1] >> 16);
                block[3] = (char) encoded[i + 1];
                CharBlockCipher.apply(block, key, false);
                // Int index i maps to char index 2i. For example, the third pair (i = 4) fills
                // out[8..11].
                int pos = i << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
            }
            return new String(out, 0, length);
        }
    }

    /**
     * Same wrapper pattern for native ads, with an extra callback for media downloads.
     */
    @SuppressWarnings({"unused", "NullableProblems"})
    class NativeListenerWrapper implements NativeAdListener, ValueProvider {
        // Fallback table, read only when nativeBytes is null.
        private static short[] nativeShorts;
        private static byte[] nativeBytes = {};
        private static int nativeCharBase = -856913542;
        // Added to the requested length. For example, a length of 20 becomes 27 characters.
        private static int nativeLengthBias = 7;
        // Added to each call's offset to give the real table position. For example, an offset of
        // -32120769 gives position 56.
        private static int nativeIndexBase = 32120825;
        private EventCallback mEventCallback;
        private NativeAdListener mListener;

        // Stores the app's native listener, which may be null, and the event sink for this bridge.
        NativeListenerWrapper(NativeAdListener listener, EventCallback eventCallback) {
            this.mListener = listener;
            mEventCallback = eventCallback;
        }

        // Reports the load event, then forwards it to the app's listener if one is present.
        @Override
        public void onAdLoaded(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeNative(856913620, 20, (short) 0, -32120769, (byte) 40).intern(), ad);
            if (mListener != null) {
                mListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeNative(856913620, 21, (short) 0, -32120743, (byte) 68).intern(), ad);
            if (mListener != null) {
                mListener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeNative(856913620, 29, (short) 0, -32120716, (byte) 46).intern(), ad);
            if (mListener != null) {
                mListener.onLoggingImpression(ad);
            }
        }

        @Override
        public void onError(Ad ad, AdError error) {
            sendEvent(this, mEventCallback,
                    decodeNative(856913620, 17, (short) 0, -32120792, (byte) 37).intern(), ad, error);
            if (mListener != null) {
                mListener.onError(ad, error);
            }
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeNative(856913620, 27, (short) 0, -32120825, (byte) 43).intern(), ad);
            if (mListener != null) {
                mListener.onMediaDownloaded(ad);
            }
        }

        // Unwraps to the app's native listener.
        @Override
        public final Object getValue() {
            return mListener;
        }

        // Decodes an obfuscated string as running deltas read backwards from the table.
        private static String decodeNative(int first, int length, short delta, int offset, byte mask) {
            StringBuilder builder = new StringBuilder();
            int count = length + nativeLengthBias;
            // A computed count of -1 (requested length -8) means the length itself is stored in
            // the table at the base position.
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = nativeBytes;
                if (bytes != null) {
                    // The cast to byte or short keeps only the low bits of the stored length plus
                    // bias.
                    count = (byte) (bytes[nativeIndexBase + offset] + nativeLengthBias);
                } else {
                    count = (short) (nativeShorts[nativeIndexBase + offset] + nativeLengthBias);
                }
            }
            // A count of zero or less gives an empty string, and the table is never read.
            if (count > 0) {
                // Points at the last entry used. For the onAdLoaded call: 56 + 27 - 2 = 81, and
                // the loop then reads 26 entries from 81 down to 56.
                int index = offset + count - 2 + nativeIndexBase + (lengthFromTable ? 1 : 0);
                // The first character does not come from the table. It is first + nativeCharBase,
                // cut to 16 bits.
                char c = (char) (first + nativeCharBase);
                builder.append(c);
                for (int n = 1; n < count; n++) {
                    byte[] bytes = nativeBytes;
                    short step;
                    if (bytes != null) {
                        step = (byte) (bytes[index] + delta);
                    } else {
                        step = (short) (nativeShorts[index] + delta);
                    }
                    index--;
                    // Compound assignment on a char wraps modulo 65536, so steps can be negative
                    // without a range error.
                    c += step ^ mask;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Same wrapper pattern for rewarded video. The completed and closed callbacks have no Ad, so
     * only the event name is reported.
     */
    @SuppressWarnings({"unused", "NullableProblems"})
    class RewardedVideoListenerWrapper implements RewardedVideoAdListener, ValueProvider {
        // Mixed into every decoded character, together with longKey and intKey.
        private static char charKey;
        private static long longKey;
        private static int intKey = 1638676738;
        private EventCallback mEventCallback;
        private RewardedVideoAdListener mListener;

        // The parameter shadows the field name, so this.mListener is needed to store it.
        RewardedVideoListenerWrapper(RewardedVideoAdListener mListener, EventCallback eventCallback) {
            this.mListener = mListener;
            mEventCallback = eventCallback;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\u4e3b', "", -455265759).intern(), ad, error);
            if (mListener != null) {
                mListener.onError(ad, error);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\0', "", 0).intern(), ad);
            if (mListener != null) {
                mListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\0', "", -1227147616).intern(), ad);
            if (mListener != null) {
                mListener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\u3881', "", 499418710).intern(), ad);
            if (mListener != null) {
                mListener.onLoggingImpression(ad);
            }
        }

        // Reports with no arguments beyond the event name, then forwards if a listener is present.
        @Override
        public void onRewardedVideoCompleted() {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\0', "", 0).intern());
            if (mListener != null) {
                mListener.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            sendEvent(this, mEventCallback,
                    decodeRewarded("\0\0\0\0", "", '\u9325', "", -721554266).intern());
            if (mListener != null) {
                mListener.onRewardedVideoClosed();
            }
        }

        // Unwraps to the app's rewarded video listener.
        @Override
        public final Object getValue() {
            return mListener;
        }

        // Decodes an obfuscated string with a key stream advanced per character.
        private static String decodeRewarded(String stateSeed, String keySeed, char keyMask, String encoded, int stateShift) {
            char[] data = encoded != null ? encoded.toCharArray() : null;
            char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
            char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            // keyMask changes only the first key char. Later key chars come from the seed and from
            // CharKeyStream.
            key[0] = (char) (keyMask ^ key[0]);
            // stateShift is cut to its low 16 bits by the char cast, so only that part changes the
            // third state char. stateSeed must therefore have at least three chars.
            state[2] += (char) stateShift;
            int length = data.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                // The stream is advanced before each character is used, with the index passed in,
                // so the characters have to be produced in sequence.
                CharKeyStream.next(key, state, i);
                // Uses a rotating slot of the four-char key. For example, i = 0 uses key[3], i = 1
                // uses key[0], and i = 5 uses key[0] again. The result is cut to 16 bits by the
                // cast.
                out[i] = (char) (data[i] ^ key[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
            }
            return new String(out);
        }
    }

    /**
     * Replaces a view-to-ad map with a subclass that reports every put. Because View keys are
     * weak, an entry disappears once its view is no longer strongly reachable, and that removal
     * produces no event.
     */
    @SuppressWarnings("serial")
    class ViewAdMap extends WeakHashMap<View, WeakReference<Object>> implements ValueProvider {
        private static char[] viewMapChars = {};
        private static long viewMapKey = -417550091760732189L;
        private EventCallback mEventCallback;

        /**
         * Copies the existing entries through the WeakHashMap copy constructor, so mappings made
         * before the swap are kept.
         */
        public ViewAdMap(WeakHashMap<View, WeakReference<Object>> viewWeakReferenceWeakHashMap, EventCallback eventCallback) {
            super(viewWeakReferenceWeakHashMap);
            mEventCallback = eventCallback;
        }

        /**
         * Reports the view and its reference before storing them. The previous value returned by
         * super.put passes back to the caller unchanged.
         */
        @Override
        public WeakReference<Object> put(View key, WeakReference<Object> value) {
            sendEvent(this, mEventCallback,
                    decodeViewMap(0, '\ud878', 23).intern(), key, value);
            return super.put(key, value);
        }

        /**
         * Returns the map itself, because the map is the replacement object and wraps nothing.
         */
        @Override
        public final Object getValue() {
            return this;
        }

        // Decodes an obfuscated string from this map's character table.
        private static String decodeViewMap(int offset, char key, int length) {
            char[] cs = new char[length];
            for (int i = 0; i < length; i++) {
                cs[i] = (char) ((viewMapChars[offset + i] ^ i * viewMapKey) ^ key);
            }
            return new String(cs);
        }
    }

    /**
     * The platform name and agent go to the base adapter, which is reached again here through
     * getAgent.
     */
    public FacebookAdsBridge(String platformName, IAgent agent) {
        super(platformName, agent);
    }

    @Override
    public final String defaultName() {
        try {
            // Catches Throwable, so linkage errors from a missing or changed SDK class are also
            // absorbed and never reach the caller.
            return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            // The version field is read once more before falling back to BuildConfig.
            try {
                return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                try {
                    return getAgent().getFirstString(BuildConfig.class, decode(773, '\u8cb1', 11).intern());
                } catch (Throwable e2) {
                    // With every lookup failed, the name is null rather than an exception.
                    return null;
                }
            }
        }
    }

    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlerMap = new HashMap<>();
        handlerMap.put(decode(451, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                // The first argument must be an AdView, or the cast throws ClassCastException.
                AdView adView = (AdView) args.get(0);
                return adView.getPlacementId();
            }
        });
        handlerMap.put(decode(475, '\0', 20).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                Ad ad = (Ad) args.get(0);
                return ad.getPlacementId();
            }
        });
        // A factory handler: args[0] is the app's AdListener, which may be null, and the returned
        // wrapper reports to the callback given on this call.
        handlerMap.put(decode(495, '\uf161', 18).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return new AdListenerWrapper((AdListener) args.get(0), eventCallback);
            }
        });
        // A setter handler: args[1] must be an AdListenerWrapper, so the factory handler above has
        // to run first and its result be passed in.
        handlerMap.put(decode(513, '\0', 13).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                AdView adView = (AdView) args.get(0);
                AdListenerWrapper adListenerWrapper = (AdListenerWrapper) args.get(1);
                adView.setAdListener(adListenerWrapper);
                return null;
            }
        });
        // Ignores its arguments and returns a fixed decoded string, built from table slice
        // 784..792 on each call.
        handlerMap.put(decode(526, '\0', 37).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return decode(784, '\0', 8).intern();
            }
        });
        handlerMap.put(decode(563, '\0', 42).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return decode(792, '\ud12e', 34).intern();
            }
        });
        handlerMap.put(decode(605, '\0', 30).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return new InterstitialListenerWrapper((InterstitialAdListener) args.get(0), eventCallback);
            }
        });
        // The interstitial setter likewise needs args[1] to be a wrapper made by the interstitial
        // factory handler.
        handlerMap.put(decode(635, '\u6ece', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
                InterstitialListenerWrapper interstitialListenerWrapper = (InterstitialListenerWrapper) args.get(1);
                interstitialAd.setAdListener(interstitialListenerWrapper);
                return null;
            }
        });
        // Takes no arguments and returns the SDK's dynamic loader as is.
        handlerMap.put(decode(659, '\u2e25', 16).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return DynamicLoaderFactory.getDynamicLoader();
            }
        });
        // args[0] must be an SDK AdAdapter, and the handler returns its placement type.
        handlerMap.put(decode(675, '\ue233', 16).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                AdAdapter adAdapter = (AdAdapter) args.get(0);
                return adAdapter.getPlacementType();
            }
        });
        handlerMap.put(decode(691, '\0', 24).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return new NativeListenerWrapper((NativeAdListener) args.get(0), eventCallback);
            }
        });
        // args[0] must be the map being replaced. The cast is unchecked, so a map with other entry
        // types fails only when it is used later.
        handlerMap.put(decode(715, '\0', 27).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return new ViewAdMap((WeakHashMap<View, WeakReference<Object>>) args.get(0), eventCallback);
            }
        });
        handlerMap.put(decode(742, '\uad39', 31).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback eventCallback) {
                return new RewardedVideoListenerWrapper((RewardedVideoAdListener) args.get(0), eventCallback);
            }
        });
        return handlerMap;
    }

    /**
     * Compares the hash code first and then the full string. A name whose hash matches but whose
     * text differs falls through to null, like any unknown name.
     */
    @Override
    final Class findClass(String className) {
        switch (className.hashCode()) {
            case 2115:
                if (className.equals(decode(0, '\u37b8', 2).intern())) {
                    return Ad.class;
                }
                break;
            case 1476063628:
                if (className.equals(decode(2, '\u0a89', 9).intern())) {
                    return AdAdapter.class;
                }
                break;
            case 488344453:
                if (className.equals(decode(11, '\0', 7).intern())) {
                    return AdError.class;
                }
                break;
            case 1165508119:
                if (className.equals(decode(18, '\u3c0e', 10).intern())) {
                    return AdListener.class;
                }
                break;
            // This case and the next match two different names that both resolve to AdView.
            case 1955913096:
                if (className.equals(decode(28, '\u580c', 6).intern())) {
                    return AdView.class;
                }
                break;
            case 1908493505:
                if (className.equals(decode(34, '\u49e6', 23).intern())) {
                    return AdView.class;
                }
                break;
            case 289409084:
                if (className.equals(decode(57, '\uf3b1', 15).intern())) {
                    return AdPlacementType.class;
                }
                break;
            case 553704929:
                if (className.equals(decode(72, '\0', 19).intern())) {
                    return DisplayAdController.class;
                }
                break;
            case -498709917:
                if (className.equals(decode(91, '\u5000', 22).intern())) {
                    return InterstitialAdListener.class;
                }
                break;
            case 320151695:
                if (className.equals(decode(113, '\u1255', 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case -1585374524:
                if (className.equals(decode(127, '\u1cef', 23).intern())) {
                    return RewardedVideoAdListener.class;
                }
                break;
            case -105717264:
                if (className.equals(decode(150, '\u0a38', 15).intern())) {
                    return RewardedVideoAd.class;
                }
                break;
            // Two names, in this case and the next, both resolve to AudienceNetworkActivity.
            case 535330969:
                if (className.equals(decode(165, '\0', 23).intern())) {
                    return AudienceNetworkActivity.class;
                }
                break;
            case -1513928064:
                if (className.equals(decode(188, '\0', 40).intern())) {
                    return AudienceNetworkActivity.class;
                }
                break;
            case -501313640:
                if (className.equals(decode(228, '\0', 20).intern())) {
                    return DynamicLoaderFactory.class;
                }
                break;
            case 2035065003:
                if (className.equals(decode(248, '\u9566', 12).intern())) {
                    return NativeAdBase.class;
                }
                break;
            case 1838933446:
                if (className.equals(decode(260, '\u735f', 14).intern())) {
                    return NativeBannerAd.class;
                }
                break;
            case 2110329530:
                if (className.equals(decode(274, '\uf693', 8).intern())) {
                    return NativeAd.class;
                }
                break;
            case 2035668095:
                if (className.equals(decode(282, '\u640a', 12).intern())) {
                    return NativeAdView.class;
                }
                break;
            case -2107186802:
                if (className.equals(decode(294, '\ufdeb', 16).intern())) {
                    return NativeAdListener.class;
                }
                break;
            case -1256969519:
                if (className.equals(decode(310, '\0', 20).intern())) {
                    return CircularProgressView.class;
                }
                break;
            // The bridge's own wrapper classes can also be found by name, so the agent can
            // recognise objects it has already wrapped.
            case 783849221:
                if (className.equals(decode(330, '\u7249', 12).intern())) {
                    return AdListenerWrapper.class;
                }
                break;
            case -1282232751:
                if (className.equals(decode(342, '\ud678', 24).intern())) {
                    return InterstitialListenerWrapper.class;
                }
                break;
            case -837791748:
                if (className.equals(decode(366, '\0', 18).intern())) {
                    return NativeListenerWrapper.class;
                }
                break;
            case 1237162638:
                if (className.equals(decode(384, '\udde3', 21).intern())) {
                    return ViewAdMap.class;
                }
                break;
            case -104778602:
                if (className.equals(decode(405, '\u2170', 25).intern())) {
                    return RewardedVideoListenerWrapper.class;
                }
                break;
            // The result is whatever ClassResolver.resolveClass returns, and is not checked here.
            case 435867927:
                if (className.equals(decode(430, '\0', 21).intern())) {
                    return ClassResolver.resolveClass();
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Holds all names for findClass, the handlers and defaultName. It is 826 chars long, and its
     * slices run back to back, from 0..2 through 792..826.
     */
    private static char[] encodedChars;
    private static long monKey;

    static {
        try {
            char[] cs = new char[826];
            // getBytes with a charset name throws the checked UnsupportedEncodingException, which
            // is why rethrow is used here.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(cs, 0, 826);
            encodedChars = cs;
            monKey = 3284535256692310061L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass through the
     * static initializer without being declared. The cast is erased and never fails. The declared
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(int groupId, char key, int length) {
        char[] cs = new char[length];
        for (int i = 0; i < length; i += 1) {
            cs[i] = (char) ((encodedChars[groupId + i] ^ i * monKey) ^ key);
        }
        return new String(cs);
    }
}
