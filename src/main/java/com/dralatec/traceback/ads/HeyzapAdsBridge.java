/*
 * Exposes classes and values of the Heyzap ad SDK, and of the Inneractive classes it bundles, to a
 * generic adapter that works only with string names. findClass maps a lookup name to a Class, and
 * createHandlers builds a map from handler name to a Handler that unpacks an argument list and
 * either calls one static accessor or wraps an SDK listener in a proxy. Each proxy reports every
 * callback through sendEvent on the bridge that created it, with the caller's EventCallback, and
 * then passes the call on to the wrapped listener. Every name comes from a decode routine reading
 * a character table that a static initializer fills when the class first loads. Because the
 * constructor is private, subclasses can only be declared inside this class; InneractiveBridge is
 * the one declared here, and it adds its own names and handlers on top of the base ones.
 */
package com.dralatec.traceback.ads;

import android.view.ViewGroup;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.heyzap.common.lifecycle.AdImpressionData;
import com.heyzap.house.abstr.AbstractActivity;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.view.InterstitialWebView;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.ExchangeAdResponse;
import com.heyzap.sdk.ads.ExchangeAdResponseInneractive;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;
import com.heyzap.sdk.ads.HeyzapVideoActivity;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HeyzapAdsBridge extends BaseAdAdapter {
    /**
     * Filled once by the static initializer below; every decode call reads one contiguous slice of
     * it, chosen by offset and length.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by a character's position inside its slice and XORed in, so the same table
     * character decodes differently at different positions.
     */
    private static long encodingKey;

    static {
        try {
            // 517 is the full table size: the last slice read, decode(511, …, 6) in
            // creativeTypeOf, ends exactly at index 516.
            char[] chars = new char[517];
            // Viewing the wrapped bytes as a CharBuffer takes two bytes per char in ByteBuffer's
            // default big-endian order; get throws BufferUnderflowException if fewer than 517
            // chars are available.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 517);
            encodedChars = chars;
            // Must stay paired with this table: changing either one alters every decoded name.
            encodingKey = 4066794108655543761L;
        } catch (Throwable undeclared) {
            // getBytes declares a checked exception, which sneakyThrow passes on unchanged; thrown
            // from a static initializer, a non-Error throwable surfaces as
            // ExceptionInInitializerError and the class stays unusable.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Private, so only classes nested in this file can extend it; callers get an instance through
     * InneractiveBridge's public constructor.
     */
    private HeyzapAdsBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String defaultName() {
        // Uses the SDK's own version string as the default name, so it follows whatever SDK build
        // is on the classpath.
        return HeyzapAds.getVersion();
    }

    @Override
    Class findClass(String name) {
        // Each check decodes its slice on every call and compares by content with equals; the
        // first match wins, so the order of the checks matters only if two slices decode to the
        // same text.
        if (name.equals(decode(0, '\u57cb', 9).intern())) {
            return HeyzapAds.class;
        }
        // A '\0' mask leaves the XOR unchanged, so for such slices only the position-times-key
        // term alters the table characters.
        if (name.equals(decode(9, '\0', 9).intern())) {
            return Constants.class;
        }
        if (name.equals(decode(18, '\u1a72', 16).intern())) {
            return AdImpressionData.class;
        }
        if (name.equals(decode(34, '\u1154', 7).intern())) {
            return AdModel.class;
        }
        if (name.equals(decode(41, '\u42a8', 26).intern())) {
            return HeyzapInterstitialActivity.class;
        }
        if (name.equals(decode(67, '\u4738', 19).intern())) {
            return HeyzapVideoActivity.class;
        }
        if (name.equals(decode(86, '\0', 11).intern())) {
            return AdImpressionData.PricingType.class;
        }
        if (name.equals(decode(97, '\u9c1c', 6).intern())) {
            return Constants.AdUnit.class;
        }
        if (name.equals(decode(103, '\uaec5', 16).intern())) {
            return AbstractActivity.class;
        }
        if (name.equals(decode(119, '\0', 16).intern())) {
            return AbstractActivity.AdActionListener.class;
        }
        if (name.equals(decode(135, '\0', 16).intern())) {
            return HeyzapAds.OnStatusListener.class;
        }
        if (name.equals(decode(151, '\0', 14).intern())) {
            return HeyzapAds.BannerListener.class;
        }
        // The three proxy types are resolvable too, so the adapter can check whether an object it
        // holds is already one of these wrappers.
        if (name.equals(decode(165, '\u03fe', 18).intern())) {
            return ActionListenerProxy.class;
        }
        if (name.equals(decode(183, '\uf201', 18).intern())) {
            return StatusListenerProxy.class;
        }
        if (name.equals(decode(201, '\0', 16).intern())) {
            return BannerListenerProxy.class;
        }
        // null means the name isn't known here; InneractiveBridge.findClass falls back to this
        // method and returns that null to its own caller.
        return null;
    }

    @Override
    Map<String, Handler> createHandlers() {
        // A fresh HashMap on each call; InneractiveBridge adds entries to it after super returns,
        // so a subclass key equal to a base key would replace the base handler.
        final Map<String, Handler> handlerMap = new HashMap<>();

        // Each handler trusts its argument list: a missing element throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException before the accessor
        // runs.
        handlerMap.put(decode(217, '\u24dd', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return adUnitFromName((String) args.get(0));
            }
        });
        handlerMap.put(decode(234, '\uc825', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return pricingTypeFromName((String) args.get(0));
            }
        });
        handlerMap.put(decode(252, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return creativeTypeOf((String) args.get(0));
            }
        });

        handlerMap.put(decode(271, '\0', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                // The double (and, further down, boolean) results are autoboxed, because a Handler
                // returns Object.
                return pricingValueOf((AdImpressionData) args.get(0));
            }
        });
        handlerMap.put(decode(286, '\u40a5', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return creativeTypeNameOf((AdModel) args.get(0));
            }
        });
        handlerMap.put(decode(301, '\u9626', 6).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return tagOf((AdModel) args.get(0));
            }
        });
        handlerMap.put(decode(307, '\0', 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return adUnitOf((AdModel) args.get(0));
            }
        });
        handlerMap.put(decode(316, '\u44d8', 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return gamePackageOf((AdModel) args.get(0));
            }
        });
        handlerMap.put(decode(330, '\0', 12).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return actionUrlOf((AdModel) args.get(0));
            }
        });

        handlerMap.put(decode(342, '\u1e63', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                // The proxy keeps this call's EventCallback, so events it reports later go back to
                // the context that asked for the wrapper; a null listener is allowed and only
                // turns off forwarding.
                return new ActionListenerProxy((AbstractActivity.AdActionListener)args.get(0), callContext);
            }
        });
        handlerMap.put(decode(366, '\0', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return new StatusListenerProxy((HeyzapAds.OnStatusListener)args.get(0), callContext);
            }
        });

        handlerMap.put(decode(390, '\u0675', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return new BannerListenerProxy((HeyzapAds.BannerListener)args.get(0), callContext);
            }
        });

        handlerMap.put(decode(412, '\u76e6', 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                // Takes no arguments, so the list is ignored and may be empty.
                return publisherIdOf();
            }
        });

        handlerMap.put(decode(426, '\ua7c4', 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callContext) {
                return pricingTypeOf((AdImpressionData) args.get(0));
            }
        });

        // The caller receives the map itself and can add to it, as InneractiveBridge does.
        return handlerMap;
    }

    /**
     * Matches six names against the ad unit constants and never returns null; a name matching none
     * gives UNKNOWN, and a null name throws NullPointerException at equals.
     */
    static Enum adUnitFromName(String name) {
        if (name.equals(decode(461, '\u1937', 6).intern())) {
            return Constants.AdUnit.BANNER;
        }
        if (name.equals(decode(467, '\0', 12).intern())) {
            return Constants.AdUnit.INCENTIVIZED;
        }
        if (name.equals(decode(479, '\u582c', 12).intern())) {
            return Constants.AdUnit.INTERSTITIAL;
        }
        if (name.equals(decode(491, '\uac92', 6).intern())) {
            return Constants.AdUnit.NATIVE;
        }
        if (name.equals(decode(497, '\0', 9).intern())) {
            return Constants.AdUnit.OFFERWALL;
        }
        if (name.equals(decode(506, '\u2c18', 5).intern())) {
            return Constants.AdUnit.VIDEO;
        }
        return Constants.AdUnit.UNKNOWN;
    }


    /**
     * Reuses five of the same table slices as adUnitFromName (461, 467, 491, 497, 506), so one
     * input name picks the matching constant in both enums; the slice at 479 checked there isn't
     * checked here, so that name gives UNKNOWN.
     */
    static Enum creativeTypeOf(String name) {
        // Slice 511 is the only name of its own here and the last slice in the table.
        if (name.equals(decode(511, '\0', 6).intern())) {
            return Constants.CreativeType.STATIC;
        }
        if (name.equals(decode(461, '\u1937', 6).intern())) {
            return Constants.CreativeType.BANNER;
        }
        if (name.equals(decode(467, '\0', 12).intern())) {
            return Constants.CreativeType.INCENTIVIZED;
        }
        if (name.equals(decode(491, '\uac92', 6).intern())) {
            return Constants.CreativeType.NATIVE;
        }
        if (name.equals(decode(497, '\0', 9).intern())) {
            return Constants.CreativeType.OFFERWALL;
        }
        if (name.equals(decode(506, '\u2c18', 5).intern())) {
            return Constants.CreativeType.VIDEO;
        }
        return Constants.CreativeType.UNKNOWN;
    }

    /**
     * Two names are recognised; anything else, including a differently cased name, falls through
     * to Unknown, since equals is case-sensitive.
     */
    static Enum pricingTypeFromName(String name) {
        if (name.equals(decode(440, '\u6a83', 12).intern())) {
            return AdImpressionData.PricingType.Programmatic;
        }
        if (name.equals(decode(452, '\0', 9).intern())) {
            return AdImpressionData.PricingType.Predicted;
        }
        return AdImpressionData.PricingType.Unknown;
    }

    /**
     * The creative type is returned as the model's raw string, unlike creativeTypeOf, which maps a
     * string to an enum constant.
     */
    static String creativeTypeNameOf(AdModel adModel) {
        return adModel.getCreativeType();
    }

    static String tagOf(AdModel adModel) {
        return adModel.getTag();
    }

    static Constants.AdUnit adUnitOf(AdModel adModel) {
        return adModel.getAdUnit();
    }

    static String gamePackageOf(AdModel adModel) {
        return adModel.getGamePackage();
    }

    /**
     * Reads the public field directly rather than through a getter.
     */
    static String actionUrlOf(AdModel adModel) {
        return adModel.actionUrl;
    }

    static double pricingValueOf(AdImpressionData adImpressionData) {
        return adImpressionData.getPricingValue();
    }

    static Enum pricingTypeOf(AdImpressionData adImpressionData) {
        return adImpressionData.getPricingType();
    }

    static String publisherIdOf() {
        // Reads the SDK's static config object at call time, so the value reflects the SDK's
        // current configuration.
        return HeyzapAds.config.publisherId;
    }

    // Decodes a string from the encoded character table.
    private static String decode(int offset, char mask, int length) {
        // Example: decode(9, '\0', 9) reads encodedChars[9..17]; for i = 0 the product i *
        // encodingKey is 0, so the first output char is just table char XOR mask.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR runs in long arithmetic and the cast keeps only the low 16 bits, so only the
            // low 16 bits of i * encodingKey affect the result, even after the product overflows.
            chars[i] = (char) (encodedChars[offset + i] ^ i * encodingKey ^ mask);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler sees no checked
        // exception; the cast is erased at run time and the original throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(x); it never
        // returns.
        throw (T) thrown;
    }

    /**
     * Stands in for the app's banner listener: the SDK calls this object, which reports each event
     * and then forwards to the original.
     */
    class BannerListenerProxy implements HeyzapAds.BannerListener, ValueProvider {
        private static final long encodingKey = -6945952840809949805L;

        private EventCallback callContext;

        /**
         * Same object as the implicit outer instance, kept as a field so every callback reports to
         * the bridge that built this proxy.
         */
        private HeyzapAdsBridge outerBridge;
        private HeyzapAds.BannerListener wrappedListener;

        private BannerListenerProxy(HeyzapAds.BannerListener listener, EventCallback callContext) {
            wrappedListener = listener;
            outerBridge = HeyzapAdsBridge.this;
            this.callContext = callContext;
        }

        @Override
        public final Object getValue() {
            // Lets the adapter recover the original listener from the wrapper, for instance to
            // pass it back unwrapped.
            return wrappedListener;
        }

        @Override
        public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {
            // Reported before forwarding, so the event is recorded even when the app set no
            // listener, and an exception from sendEvent means the app's listener is not called.
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    bannerAdView, bannerError);
            // The proxy may be built around a null listener; it then only reports.
            if (wrappedListener != null) {
                wrappedListener.onAdError(bannerAdView, bannerError);
            }
        }

        @Override
        public void onAdLoaded(BannerAdView bannerAdView) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    bannerAdView);
            if (wrappedListener != null) {
                wrappedListener.onAdLoaded(bannerAdView);
            }
        }

        @Override
        public void onAdClicked(BannerAdView bannerAdView) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    bannerAdView);
            if (wrappedListener != null) {
                wrappedListener.onAdClicked(bannerAdView);
            }
        }

        // The first character of the encoded text seeds the decoding.
        private static String decode(String encodedText) {
            // A null argument becomes a null array, and reading encoded[0] then throws
            // NullPointerException; the text must hold at least the seed character.
            char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
            char seed = encoded[0];
            // One char shorter than the input, because position 0 is the seed and is not output.
            char[] decoded = new char[encoded.length - 1];
            for (int i = 1; i < encoded.length; i++) {
                // The loop starts at 1, so output index is i - 1; each char is XORed with i * seed
                // and this class's own key, and the cast keeps the low 16 bits.
                decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ encodingKey);
            }
            return new String(decoded);
        }
    }

    /**
     * Same report-then-forward pattern as BannerListenerProxy, covering the SDK's show, click,
     * hide, fetch and audio callbacks keyed by tag.
     */
    class StatusListenerProxy implements HeyzapAds.OnStatusListener, ValueProvider {
        /**
         * Four keys passed on every decrypt call, in the order first, second, third, fourth;
         * changing any one alters every name this proxy sends.
         */
        private static char fourthKey = '\u5fe4';
        private static char thirdKey = '\u8287';
        private static char firstKey = '\udba9';
        private static char secondKey = '\ufa11';

        private EventCallback callContext;

        private HeyzapAdsBridge outerBridge;
        private HeyzapAds.OnStatusListener wrappedListener;

        private StatusListenerProxy(HeyzapAds.OnStatusListener listener, EventCallback callContext) {
            wrappedListener = listener;
            outerBridge = HeyzapAdsBridge.this;
            this.callContext = callContext;
        }

        @Override
        public final Object getValue() {
            return wrappedListener;
        }

        @Override
        public void onShow(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    tag);
            if (wrappedListener != null) {
                wrappedListener.onShow(tag);
            }
        }

        @Override
        public void onClick(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(), tag);
            if (wrappedListener != null) {
                wrappedListener.onClick(tag);
            }
        }

        @Override
        public void onHide(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    tag);
            if (wrappedListener != null) {
                wrappedListener.onHide(tag);
            }
        }

        @Override
        public void onFailedToShow(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    tag);
            if (wrappedListener != null) {
                wrappedListener.onFailedToShow(tag);
            }
        }

        @Override
        public void onAvailable(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    tag);
            if (wrappedListener != null) {
                wrappedListener.onAvailable(tag);
            }
        }

        @Override
        public void onFailedToFetch(String tag) {
            outerBridge.sendEvent(this, callContext, decode("").intern(),
                    tag);
            if (wrappedListener != null) {
                wrappedListener.onFailedToFetch(tag);
            }
        }

        @Override
        public void onAudioStarted() {
            // Audio callbacks carry no tag, so only the event name is sent.
            outerBridge.sendEvent(this, callContext, decode("").intern());
            if (wrappedListener != null) {
                wrappedListener.onAudioStarted();
            }
        }

        @Override
        public void onAudioFinished() {
            outerBridge.sendEvent(this, callContext, decode("").intern());
            if (wrappedListener != null) {
                wrappedListener.onAudioFinished();
            }
        }

        // Decodes character pairs; the first decoded character holds the length.
        private static String decode(String encodedText) {
            char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
            // Output has the same size as the input because chars are decrypted two at a time in
            // place; the input length must be even, or encoded[i + 1] is out of range on the last
            // pair.
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                int next = i + 1;
                pair[1] = encoded[next];
                // CharPairCipher works on the two-char array in place, which is why each result is
                // read back from pair after the call.
                CharPairCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[i] = pair[0];
                decoded[next] = pair[1];
            }
            // The first decrypted char is a length, not text; example: if decoded[0] is 5, the
            // string is decoded[1] through decoded[5], and the length must not exceed
            // decoded.length - 1 or the String constructor throws.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }
    }

    /**
     * Wraps the SDK's activity-level action listener the same way: each of its callbacks is
     * reported with its arguments and then forwarded.
     */
    class ActionListenerProxy implements AbstractActivity.AdActionListener, ValueProvider {
        /**
         * This proxy's own table, separate from the bridge's: its ten event names sit in
         * contiguous slices from 0 to 230, laid out in a different order from the methods below.
         */
        private static char[] encodedChars = {};
        /**
         * Paired with this proxy's table; the bridge's key doesn't apply here.
         */
        private static long encodingKey = -2810644704624100924L;

        private EventCallback callContext;

        private HeyzapAdsBridge outerBridge;
        private AbstractActivity.AdActionListener wrappedListener;

        private ActionListenerProxy(AbstractActivity.AdActionListener listener, EventCallback callContext) {
            wrappedListener = listener;
            outerBridge = HeyzapAdsBridge.this;
            this.callContext = callContext;
        }

        @Override
        public final Object getValue() {
            return wrappedListener;
        }

        @Override
        public void show() {
            outerBridge.sendEvent(this, callContext, decode(0, '\0', 21).intern());
            if (wrappedListener != null) {
                wrappedListener.show();
            }
        }

        @Override
        public void hide() {
            outerBridge.sendEvent(this, callContext, decode(65, '\0', 21).intern());
            if (wrappedListener != null) {
                wrappedListener.hide();
            }
        }

        @Override
        public void completed() {
            outerBridge.sendEvent(this, callContext, decode(133, '\0', 26).intern());
            if (wrappedListener != null) {
                wrappedListener.completed();
            }
        }

        @Override
        public void click() {
            outerBridge.sendEvent(this, callContext, decode(86, '\0', 22).intern());
            if (wrappedListener != null) {
                wrappedListener.click();
            }
        }

        @Override
        public void clickUrl(String url, String appId) {
            outerBridge.sendEvent(this, callContext, decode(108, '\ufd24', 25).intern(), url, appId);
            if (wrappedListener != null) {
                wrappedListener.clickUrl(url, appId);
            }
        }

        @Override
        public void restart() {
            outerBridge.sendEvent(this, callContext, decode(181, '\0', 24).intern());
            if (wrappedListener != null) {
                wrappedListener.restart();
            }
        }

        @Override
        public void error() {
            outerBridge.sendEvent(this, callContext, decode(159, '\u9a69', 22).intern());
            if (wrappedListener != null) {
                wrappedListener.error();
            }
        }

        @Override
        public void progress(int skipTime, float seconds) {
            // The primitives are boxed so they can travel in the varargs event arguments alongside
            // the name.
            outerBridge.sendEvent(this, callContext, decode(205, '\u82a3', 25).intern(),
                    Integer.valueOf(skipTime), Float.valueOf(seconds));
            if (wrappedListener != null) {
                wrappedListener.progress(skipTime, seconds);
            }
        }

        @Override
        public void skip(Integer skipTime) {
            // Passed on as the same Integer object it arrived as, null included.
            outerBridge.sendEvent(this, callContext, decode(44, '\0', 21).intern(),
                    skipTime);
            if (wrappedListener != null) {
                wrappedListener.skip(skipTime);
            }
        }

        @Override
        public void resume() {
            outerBridge.sendEvent(this, callContext, decode(21, '\0', 23).intern());
            if (wrappedListener != null) {
                wrappedListener.resume();
            }
        }

        // Decodes a string from this proxy's encoded character table.
        private static String decode(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Same XOR scheme as the bridge's decode, but reading this class's table and key;
                // example: decode(21, '\0', 23) reads indexes 21 through 43.
                chars[i] = (char) (encodedChars[offset + i] ^ i * encodingKey ^ mask);
            }
            return new String(chars);
        }
    }

    // Adds the banner, ad type and Inneractive classes and handlers.
    public static final class InneractiveBridge extends HeyzapAdsBridge {
        /**
         * This subclass's own table; its decode hides the base decode, so calls inside
         * InneractiveBridge read here and base methods keep reading the base table.
         */
        private static char[] encodedChars;
        private static long encodingKey;

        static {
            try {
                // 709 is the full table size: the last slice, decode(678, …, 31) for the browser
                // proxy handler, ends exactly at index 708.
                char[] chars = new char[709];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 709);
                encodedChars = chars;
                encodingKey = 4107989961566213163L;
            } catch (Throwable undeclared) {
                // Calls this class's own copy of sneakyThrow, which works the same way as the base
                // one.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * The public way to create a bridge; name and agent go unchanged to the base adapter.
         */
        public InneractiveBridge(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String name) {
            // Names checked here take priority over the base names, which are consulted only when
            // none of these match.
            if (name.equals(decode(0, '\u9fa7', 12).intern())) {
                return BannerAdView.class;
            }
            // A second name resolving to the same class, so two spellings both lead to
            // BannerAdView; the same holds for InterstitialWebView below.
            if (name.equals(decode(12, '\0', 31).intern())) {
                return BannerAdView.class;
            }
            if (name.equals(decode(43, '\ue463', 14).intern())) {
                return IncentivizedAd.class;
            }
            if (name.equals(decode(57, '\ud4a9', 14).intern())) {
                return InterstitialAd.class;
            }
            if (name.equals(decode(71, '\u674d', 7).intern())) {
                return VideoAd.class;
            }
            if (name.equals(decode(78, '\0', 13).intern())) {
                return HeyzapAds.BannerOptions.class;
            }
            if (name.equals(decode(91, '\u94f7', 11).intern())) {
                return HeyzapAds.BannerError.class;
            }
            if (name.equals(decode(102, '\0', 17).intern())) {
                return InneractiveAdSpot.class;
            }
            if (name.equals(decode(119, '\0', 25).intern())) {
                return InneractiveUnitController.class;
            }
            if (name.equals(decode(144, '\u28b5', 18).intern())) {
                return ExchangeAdResponse.class;
            }
            if (name.equals(decode(162, '\ud1dc', 34).intern())) {
                return InneractiveInternalBrowserActivity.class;
            }
            if (name.equals(decode(196, '\u6276', 31).intern())) {
                return InneractiveFullscreenAdActivity.class;
            }
            if (name.equals(decode(227, '\0', 28).intern())) {
                return InneractiveContentController.class;
            }
            if (name.equals(decode(255, '\0', 43).intern())) {
                return InneractiveFullscreenVideoContentController.class;
            }
            if (name.equals(decode(298, '\0', 20).intern())) {
                return VideoContentListener.class;
            }
            if (name.equals(decode(318, '\u3628', 29).intern())) {
                return ExchangeAdResponseInneractive.class;
            }
            if (name.equals(decode(347, '\udd95', 19).intern())) {
                return InterstitialWebView.class;
            }
            if (name.equals(decode(366, '\0', 41).intern())) {
                return InterstitialWebView.class;
            }
            if (name.equals(decode(407, '\u19fd', 23).intern())) {
                return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
            }
            if (name.equals(decode(430, '\0', 22).intern())) {
                return VideoContentListenerProxy.class;
            }
            if (name.equals(decode(452, '\0', 25).intern())) {
                return BrowserListenerProxy.class;
            }
            // Falls back to the base lookup, which may still return null.
            return super.findClass(name);
        }

        @Override
        final Map<String, Handler> createHandlers() {
            // Starts from the base map, so the result holds both sets of handlers.
            final Map<String, Handler> handlerMap = super.createHandlers();

            handlerMap.put(decode(477, '\u4f86', 12).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    // adContentOf returns the content as Object, which is all a Handler can return
                    // anyway.
                    return adContentOf((InneractiveAdSpot) args.get(0));
                }
            });
            handlerMap.put(decode(489, '\0', 9).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return isVideoAd((InneractiveAdSpot) args.get(0));
                }
            });
            handlerMap.put(decode(498, '\u2fb9', 25).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return selectedUnitControllerOf((InneractiveAdSpot) args.get(0));
                }
            });
            handlerMap.put(decode(523, '\0', 18).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return clickThroughUrlOf((InneractiveAdSpot) args.get(0));
                }
            });
            handlerMap.put(decode(541, '\u9fea', 9).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return adSpotOf((InneractiveUnitController) args.get(0));
                }
            });
            handlerMap.put(decode(550, '\u32bd', 17).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return unitEventsListenerOf((InneractiveUnitController) args.get(0));
                }
            });
            handlerMap.put(decode(567, '\0', 28).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return selectedContentControllerOf((InneractiveUnitController) args.get(0));
                }
            });
            handlerMap.put(decode(595, '\u7c8d', 9).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return layoutOf((InneractiveFullscreenAdActivity) args.get(0));
                }
            });
            handlerMap.put(decode(604, '\u2c9d', 17).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    // The handler casts two arguments, so its list needs at least two elements.
                    setEventsListener((InneractiveContentController) args.get(0),
                            (InneractiveContentController.EventsListener) args.get(1));
                    // The call has no result, so the handler returns null to satisfy the Handler
                    // signature.
                    return null;
                }
            });
            handlerMap.put(decode(621, '\0', 29).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return videoEventsListenerOf((InneractiveFullscreenVideoContentController) args.get(0));
                }
            });
            handlerMap.put(decode(650, '\ub10e', 28).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    // Builds this proxy around a listener and this call's EventCallback, as the
                    // base proxy handlers do.
                    return new VideoContentListenerProxy((VideoContentListener) args.get(0), callContext);
                }
            });
            handlerMap.put(decode(678, '\u1471', 31).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> args, EventCallback callContext) {
                    return new BrowserListenerProxy(
                            (InneractiveInternalBrowserActivity.InternalBrowserListener) args.get(0), callContext);
                }
            });

            return handlerMap;
        }

        static Object adContentOf(InneractiveAdSpot spot) {
            return spot.getAdContent();
        }

        static boolean isVideoAd(InneractiveAdSpot spot) {
            // The spot must already have ad content, since getAdContent() is dereferenced
            // directly; the same holds for clickThroughUrlOf.
            return spot.getAdContent().isVideoAd();
        }

        static InneractiveUnitController selectedUnitControllerOf(InneractiveAdSpot spot) {
            return spot.getSelectedUnitController();
        }

        static String clickThroughUrlOf(InneractiveAdSpot spot) {
            return spot.getAdContent().getClickThroughUrl();
        }

        static InneractiveAdSpot adSpotOf(InneractiveUnitController controller) {
            return controller.getAdSpot();
        }

        static InneractiveUnitController.EventsListener unitEventsListenerOf(InneractiveUnitController controller) {
            return controller.getEventsListener();
        }

        static InneractiveContentController selectedContentControllerOf(InneractiveUnitController controller) {
            return controller.getSelectedContentController();
        }

        static ViewGroup layoutOf(InneractiveFullscreenAdActivity activity) {
            return activity.getLayout();
        }

        static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            controller.setEventsListener(listener);
        }

        static VideoContentListener videoEventsListenerOf(InneractiveFullscreenVideoContentController controller) {
            // The controller's events listener must be a VideoContentListener, or the cast throws
            // ClassCastException.
            return (VideoContentListener) controller.getEventsListener();
        }

        // Decodes a string from this bridge's encoded character table.
        private static String decode(int offset, char mask, int length) {
            // Same scheme as the base decode, on this class's table and key; example: decode(12,
            // '\0', 31) reads indexes 12 through 42.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encodedChars[offset + i] ^ i * encodingKey ^ mask);
            }
            return new String(chars);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Wraps the internal browser's listener so that going to background and closing the
         * browser are both reported before the app's listener sees them.
         */
        class BrowserListenerProxy implements InneractiveInternalBrowserActivity.InternalBrowserListener, ValueProvider {
            /**
             * Passed to the block transform for every four-char block; decode clones it first so
             * any change the transform makes to its keys stays in that copy.
             */
            private static int[] keySchedule = {};

            /**
             * Set by the field initializer to the enclosing bridge, which is where events are
             * reported.
             */
            private InneractiveBridge outerBridge = InneractiveBridge.this;
            private InneractiveInternalBrowserActivity.InternalBrowserListener wrappedListener;
            private EventCallback callContext;

            private BrowserListenerProxy(InneractiveInternalBrowserActivity.InternalBrowserListener listener,
                    EventCallback callContext) {
                wrappedListener = listener;
                this.callContext = callContext;
            }

            @Override
            public void onApplicationInBackground() {
                // The second argument is the number of chars to keep, since block decoding yields
                // a multiple of four.
                String key = decode(new int[]{}, 49).intern();
                outerBridge.sendEvent(this, callContext, key);
                if (wrappedListener != null) {
                    wrappedListener.onApplicationInBackground();
                }
            }

            @Override
            public void onInternalBrowserDismissed() {
                String key = decode(new int[]{}, 50).intern();
                outerBridge.sendEvent(this, callContext, key);
                if (wrappedListener != null) {
                    wrappedListener.onInternalBrowserDismissed();
                }
            }

            @Override
            public final Object getValue() {
                return wrappedListener;
            }

            // Each pair of ints carries a block of four characters.
            private static String decode(int[] encoded, int length) {
                char[] block = new char[4];
                // Two chars per int: each int carries a high and a low 16-bit half; the int count
                // must be even, or encoded[i + 1] is out of range.
                char[] decoded = new char[encoded.length << 1];
                int[] keys = keySchedule.clone();
                for (int i = 0; i < encoded.length; i += 2) {
                    // The high half comes first; the cast to char keeps the low 16 bits of the
                    // shifted value.
                    block[0] = (char) (encoded[i] >> 16);
                    block[1] = (char) encoded[i];
                    int next = i + 1;
                    block[2] = (char) (encoded[next] >> 16);
                    block[3] = (char) encoded[next];
                    // Transforms the four chars in place; the false flag selects the direction
                    // used for decoding in CharBlockCipher.
                    CharBlockCipher.transform(block, keys, false);
                    // Input ints i and i + 1 fill output chars 2i through 2i + 3.
                    int offset = i << 1;
                    decoded[offset] = block[0];
                    decoded[offset + 1] = block[1];
                    decoded[offset + 2] = block[2];
                    decoded[offset + 3] = block[3];
                }
                // Trims the padding of the last block; example: 26 ints give 52 chars and a length
                // of 49 keeps the first 49; the length must not exceed the buffer.
                return new String(decoded, 0, length);
            }
        }

        /**
         * Wraps the fullscreen video listener so that progress, completion and player errors are
         * reported with their values before being forwarded.
         */
        class VideoContentListenerProxy implements VideoContentListener, ValueProvider {
            /**
             * salt and seed are XORed into every output char along with mask.
             */
            private static char salt;
            private static long seed;
            private static int mask = 1961055522;

            private InneractiveBridge outerBridge = InneractiveBridge.this;
            private VideoContentListener wrappedListener;
            private EventCallback callContext;

            private VideoContentListenerProxy(VideoContentListener listener, EventCallback callContext) {
                wrappedListener = listener;
                this.callContext = callContext;
            }

            @Override
            public void onProgress(int totalDuration, int position) {
                // The final int is added to the third key char before decoding, so it changes the
                // key stream.
                outerBridge.sendEvent(this, callContext,
                        decode("", "", '\u7f3a',
                        "",
                        877994424).intern(), Integer.valueOf(totalDuration), Integer.valueOf(position));
                if (wrappedListener != null) {
                    wrappedListener.onProgress(totalDuration, position);
                }
            }

            @Override
            public void onCompleted() {
                outerBridge.sendEvent(this, callContext,
                        decode("", "", '\ue176',
                        "",
                        0).intern());
                if (wrappedListener != null) {
                    wrappedListener.onCompleted();
                }
            }

            @Override
            public void onPlayerError() {
                outerBridge.sendEvent(this, callContext,
                        decode("", "", '\0',
                        "",
                        0).intern());
                if (wrappedListener != null) {
                    wrappedListener.onPlayerError();
                }
            }

            @Override
            public final Object getValue() {
                return wrappedListener;
            }

            // Decodes text with a key stream built from the state and key texts.
            private static String decode(String keyText, String stateText, char stateMask, String encodedText,
                    int keyOffset) {
                // Each of the three texts must be non-null; a null becomes a null array and the
                // clone below throws NullPointerException.
                char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
                char[] stateChars = stateText != null ? stateText.toCharArray() : null;
                char[] keyChars = keyText != null ? keyText.toCharArray() : null;
                // Clones keep the decoding from changing the arrays built from the arguments.
                char[] state = stateChars.clone();
                char[] key = keyChars.clone();
                // Only the first state char is XORed with the mask; the state needs at least four
                // chars because the output reads state[(i + 3) % 4].
                state[0] = (char) (stateMask ^ state[0]);
                // The key needs at least three chars; the compound += wraps the char sum into 16
                // bits.
                key[2] += (char) keyOffset;
                int length = encoded.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // The state advances before each output char, so char i depends on every
                    // earlier step and texts must be decoded whole from the start.
                    CharStreamCipher.advance(state, key, i);
                    // Example: for i = 0 the output reads state[3], for i = 1 state[0], then
                    // state[1]; the cast keeps the low 16 bits of the long XOR.
                    decoded[i] = (char) (encoded[i] ^ state[(i + 3) % 4] ^ seed ^ mask ^ salt);
                }
                return new String(decoded);
            }
        }
    }
}
