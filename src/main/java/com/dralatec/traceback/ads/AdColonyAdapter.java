/*
 * Bridges name-based callers to the AdColony SDK. findClass maps a decoded class name to an
 * AdColony type or to one of the two wrapper classes. createHandlers builds a table from decoded
 * call names to Handler objects, and each Handler casts its argument list and makes one SDK call.
 * Two handlers create wrappers that stand in for the app's reward and interstitial listeners; each
 * wrapper reports a callback through sendEvent with its EventCallback, then passes the callback on
 * to the wrapped listener if there is one. Every name comes from decryptString reading slices of
 * keyTable, so the static initializer must fill keyTable and skey before any of these methods run.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves AdColony SDK classes and calls by name and wraps AdColony listeners
 * so that their callbacks are reported through {@link BaseAdAdapter}.
 */
public final class AdColonyAdapter extends BaseAdAdapter {
    public AdColonyAdapter(String version, IAgent agent) {
        // Passes version and agent straight to BaseAdAdapter; this class adds no instance state of
        // its own.
        super(version, agent);
    }

    @Override
    public final Class findClass(String name) {
        // Each test compares name with a decoded constant given as (offset, key, length); the
        // first reads 17 chars starting at keyTable[177]. equals compares content, so intern()
        // does not change which branch matches.
        if (name.equals(decryptString(177, '\ub624', 17).intern())) {
            return AdColonyAdOptions.class;
        }
        if (name.equals(decryptString(214, '\0', 18).intern())) {
            return AdColonyAppOptions.class;
        }
        if (name.equals(decryptString(252, '\ue651', 21).intern())) {
            return AdColonyCustomMessage.class;
        }
        if (name.equals(decryptString(232, '\uf8fc', 20).intern())) {
            return AdColonyEventTracker.class;
        }
        if (name.equals(decryptString(73, '\uac61', 20).intern())) {
            return AdColonyInterstitial.class;
        }
        // Two different decoded names resolve to the same activity class, so a caller may use
        // either spelling.
        if (name.equals(decryptString(0, '\0', 28).intern())
                || name.equals(decryptString(28, '\ue545', 45).intern())) {
            return AdColonyInterstitialActivity.class;
        }
        if (name.equals(decryptString(149, '\0', 28).intern())) {
            return AdColonyInterstitialListener.class;
        }
        if (name.equals(decryptString(113, '\ue500', 14).intern())) {
            return AdColonyReward.class;
        }
        if (name.equals(decryptString(127, '\u9cf9', 22).intern())) {
            return AdColonyRewardListener.class;
        }
        if (name.equals(decryptString(194, '\u88c3', 20).intern())) {
            return AdColonyUserMetadata.class;
        }
        if (name.equals(decryptString(101, '\ud410', 12).intern())) {
            return AdColonyZone.class;
        }
        if (name.equals(decryptString(93, '\u1397', 8).intern())) {
            return AdColony.class;
        }
        // The wrapper types can be looked up by name as well as the SDK's own classes.
        if (name.equals(decryptString(273, '\ud0e9', 24).intern())) {
            return RewardListenerWrapper.class;
        }
        if (name.equals(decryptString(297, '\uc5b7', 30).intern())) {
            return InterstitialListenerWrapper.class;
        }
        // An unknown name returns null rather than throwing, so callers must check the result.
        return null;
    }

    @Override
    public final String defaultName() {
        // Uses the version the SDK reports; TextUtils.isEmpty treats null and "" alike, and either
        // one selects the decoded 7-char fallback at keyTable[327].
        String sdkVersionName = AdColony.getSDKVersion();
        return !TextUtils.isEmpty(sdkVersionName) ? sdkVersionName : decryptString(327, '\0', 7).intern();
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // A new map is built on every call. Each key is a decoded call name, and each Handler gets
        // that call's argument list and its EventCallback.
        final Map<String, Handler> handlers = new HashMap<>();

        handlers.put(decryptString(334, '\u15d7', 11).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Handlers read args by position with unchecked casts, so a short list or a wrong
                // type throws IndexOutOfBoundsException or ClassCastException.
                AdColonyInterstitial instance = (AdColonyInterstitial) args.get(0);

                return instance.getListener();
            }
        });

        handlers.put(decryptString(345, '\uf332', 16).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args.get(0);

                // The wrapper keeps context so its later callbacks are reported against this
                // call's EventCallback; a null listener gives a wrapper that only reports.
                return new InterstitialListenerWrapper(listener, context);
            }
        });

        handlers.put(decryptString(361, '\uaed6', 11).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyInterstitial instance = (AdColonyInterstitial) args.get(0);
                AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args.get(1);

                // Setter handlers return null because the SDK call has no result to pass back.
                instance.setListener(listener);
                return null;
            }
        });

        handlers.put(decryptString(372, '\0', 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyInterstitial instance = (AdColonyInterstitial) args.get(0);

                return instance.getZoneID();
            }
        });

        handlers.put(decryptString(385, '\uc846', 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                String zoneId = (String) args.get(0);

                // Turns the zone's rewarded flag into an ad type value: a rewarded zone gives
                // REWARDED_VIDEO's value and any other zone gives INTERSTITIAL's. The zone
                // returned by getZone is used without a null check.
                AdColonyZone zone = AdColony.getZone(zoneId);
                return zone.isRewarded() ? Advertising.AdType.REWARDED_VIDEO.getValue() : Advertising.AdType.INTERSTITIAL.getValue();
            }
        });

        handlers.put(decryptString(394, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return AdColony.getRewardListener();
            }
        });

        handlers.put(decryptString(411, '\0', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // Unlike the positional casts elsewhere, argument 0 comes through argumentOf,
                // which is given the expected listener type.
                AdColonyRewardListener rewardListener = (AdColonyRewardListener) argumentOf(args, 0, AdColonyRewardListener.class);

                return new RewardListenerWrapper(rewardListener, context);
            }
        });

        handlers.put(decryptString(433, '\0', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyRewardListener rewardListener = (AdColonyRewardListener) argumentOf(args, 0, AdColonyRewardListener.class);

                // Installs the listener through the SDK's static setter, so a wrapper produced by
                // the handler above can take the place of the app's listener.
                AdColony.setRewardListener(rewardListener);
                return null;
            }
        });

        handlers.put(decryptString(450, '\0', 8).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                // The option key is the decoded 6-char string at keyTable[572], the last six chars
                // of the 578-char table (572 + 6 = 578).
                return AdColony.getAppOptions().getOption(decryptString(572, '\0', 6).intern());
            }
        });

        handlers.put(decryptString(458, '\0', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyReward instance = (AdColonyReward) args.get(0);

                return instance.getRewardAmount();
            }
        });

        handlers.put(decryptString(473, '\0', 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyReward instance = (AdColonyReward) args.get(0);

                return instance.getRewardName();
            }
        });

        handlers.put(decryptString(486, '\ue376', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyReward instance = (AdColonyReward) args.get(0);

                return instance.getZoneID();
            }
        });

        handlers.put(decryptString(501, '\u2c64', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyReward instance = (AdColonyReward) args.get(0);

                // Returns the reward's success flag as reported by the SDK.
                return instance.success();
            }
        });

        handlers.put(decryptString(516, '\0', 11).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyZone instance = (AdColonyZone) args.get(0);

                return instance.getZoneType();
            }
        });

        handlers.put(decryptString(527, '\0', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                return AdColony.getSDKVersion();
            }
        });

        handlers.put(decryptString(548, '\0', 10).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyCustomMessage instance = (AdColonyCustomMessage) args.get(0);

                return instance.getMessage();
            }
        });

        handlers.put(decryptString(558, '\0', 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback context) {
                AdColonyCustomMessage instance = (AdColonyCustomMessage) args.get(0);

                return instance.getType();
            }
        });

        return handlers;
    }

    /* Event listeners */
    class RewardListenerWrapper extends ValueHolder<AdColonyRewardListener> implements AdColonyRewardListener {
        /**
         * The enclosing adapter, kept so that callbacks can reach sendEvent.
         */
        private AdColonyAdapter owner;
        private EventCallback context;

        RewardListenerWrapper(AdColonyRewardListener listener, EventCallback callback) {
            // ValueHolder stores the wrapped listener, which may be null; getValue reads it back
            // below.
            super(listener);

            owner = AdColonyAdapter.this;
            context = callback;
        }

        @Override
        public void onReward(AdColonyReward reward) {
            // The event is reported before the wrapped listener runs; the wrapped listener then
            // gets the same reward object.
            owner.sendEvent(this, context, decryptString(null, 127, null, "").intern(), reward);
            // Without this check, a wrapper built around no listener would throw after reporting.
            if (getValue() != null) {
                ((AdColonyRewardListener) getValue()).onReward(reward);
            }
        }

        // Decodes an obfuscated string by looking up each source value, read in reverse, in the key table.
        private static String decryptString(String chars, int offset, int[] indices, String bytes) {
            // Chooses one of three sources using flags. If decryption is set it reads byteData;
            // otherwise indexing picks chars over indices. Each path walks its source from the end
            // and maps every value through table, then subtracts shift. For a source [a, b],
            // res[0] comes from b and res[1] from a.
            byte[] byteData = bytes != null ? bytes.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            char[] table = keyTable;
            int shift = key;

            if (decryption) {
                int length = byteData.length;
                char[] res = new char[length];
                for (int index = 0; index < length; index++) {
                    // Java bytes are signed, so a byte such as 0xF0 reads as -16; adding offset
                    // 127 gives table index 111.
                    res[index] = (char) (table[byteData[length - 1 - index] + offset] - shift);
                }
                return new String(res);
            }

            if (!indexing) {
                int length = indices.length;
                char[] res = new char[length];
                for (int index = 0; index < length; index++) {
                    // The indices and chars paths subtract offset, where the byte path adds it.
                    res[index] = (char) (table[indices[length - 1 - index] - offset] - shift);
                }
                return new String(res);
            }

            int length = charData.length;
            char[] res = new char[length];
            for (int index = 0; index < length; index++) {
                res[index] = (char) (table[charData[length - 1 - index] - offset] - shift);
            }
            return new String(res);
        }

        /**
         * These statics pick the decoder path and the subtracted shift; they are shared by every
         * instance of this wrapper.
         */
        static private int key = 112;
        static private char[] keyTable = new char[] {};
        static private boolean indexing = true;
        static private boolean decryption = true;
    }

    class InterstitialListenerWrapper extends AdColonyInterstitialListener implements ValueProvider {
        private AdColonyInterstitialListener delegate;
        private EventCallback context;
        private AdColonyAdapter owner;

        /**
         * Unlike RewardListenerWrapper, this class extends the SDK's listener type, so it cannot
         * inherit ValueHolder; it stores the delegate itself and exposes it through ValueProvider.
         */
        InterstitialListenerWrapper(AdColonyInterstitialListener listener, EventCallback callback) {

            owner = AdColonyAdapter.this;
            delegate = listener;
            context = callback;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            // Each override first reports its callback name and arguments, then forwards to the
            // delegate if present. The name is decoded by this class's own decryptString and
            // keyTable, not the adapter's.
            owner.sendEvent(this, context, decryptString(0, '\ub68d', 44).intern(), ad);
            if (delegate != null) {
                delegate.onRequestFilled(ad);
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            owner.sendEvent(this, context, decryptString(44, '\uf099', 47).intern(), zone);
            if (delegate != null) {
                delegate.onRequestNotFilled(zone);
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(91, '\ud0ce', 37).intern(), ad);
            if (delegate != null) {
                delegate.onOpened(ad);
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(128, '\0', 37).intern(), ad);
            if (delegate != null) {
                delegate.onClosed(ad);
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial ad, String productId, int quantity) {
            // All three callback arguments are passed to sendEvent in the order the SDK supplied
            // them.
            owner.sendEvent(this, context, decryptString(165, '\uef63', 39).intern(), ad, productId, quantity);
            if (delegate != null) {
                delegate.onIAPEvent(ad, productId, quantity);
            }
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(204, '\u3be4', 39).intern(), ad);
            if (delegate != null) {
                delegate.onExpiring(ad);
            }
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(243, '\0', 46).intern(), ad);
            if (delegate != null) {
                delegate.onLeftApplication(ad);
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(289, '\u691f', 38).intern(), ad);
            if (delegate != null) {
                delegate.onClicked(ad);
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(327, '\0', 43).intern(), ad);
            // The same null guard as the other callbacks, written with a local flag.
            boolean a = delegate == null;
            if (!a) {
                delegate.onAudioStopped(ad);
            }
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial ad) {
            owner.sendEvent(this, context, decryptString(370, '\0', 43).intern(), ad);
            boolean b = delegate != null;
            if (b) {
                delegate.onAudioStarted(ad);
            }
        }

        @Override
        public final Object getValue() {
            // Gives ValueProvider callers the wrapped listener, or null if none was given.
            return delegate;
        }

        // Decodes an obfuscated string from this class's key table.
        private static String decryptString(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                // Each output char is keyTable[offset + index] XORed with index * skey and with
                // key, and the cast keeps the low 16 bits. At index 0 the product is 0, so the
                // first char is keyTable[offset] ^ key; with key '\0' only the position term is
                // applied.
                chars[index] = (char) (keyTable[offset + index] ^ index * skey ^ key);
            }
            return new String(chars);
        }

        static private char[] keyTable = new char[] {};
        /**
         * This skey differs from the adapter's, so the same offset and length decode to different
         * text in each class.
         */
        static private long skey = 1999327264896751723L;
    }

    // Decodes an obfuscated string from the key table.
    private static String decryptString(int offset, char key, int length) {
        // Uses the same XOR scheme as the inner class but reads the adapter's table and skey,
        // which the static initializer sets.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (keyTable[offset + index] ^ index * skey ^ key);
        }
        return new String(chars);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave the static block
     * without being declared or wrapped. The RuntimeException return type exists only so callers
     * can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    /**
     * Set only in the static initializer; every decryptString call in the adapter depends on it.
     */
    static private char[] keyTable;
    static private long skey;

    static {
        try {
            // The bytes are viewed as UTF-16 units in ByteBuffer's default big-endian order, two
            // bytes per char, and exactly 578 chars are copied. 578 matches the highest slice end
            // used in this class, keyTable[572] plus 6.
            char[] table = new char[578];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 578);
            keyTable = table;
            // skey is assigned only after the table copy succeeds.
            skey = -162054429545094344L;
        } catch (Throwable thrown) {
            // Any failure, such as a BufferUnderflowException when fewer than 578 chars are
            // available, is thrown unchanged, so the class fails to initialize.
            throw rethrow(thrown);
        }
    }
}
