/*
 * Detects which attribution libraries can be loaded, starts a reporting step for each one found
 * plus a final dispatcher step, and forwards the events those steps report. For each reported
 * event, its data is hashed and compared with the value stored under a key built from the event's
 * tag. Only when the stored value is missing or different is the new hash saved and the event sent
 * to the dispatcher as JSON. Detection goes through abstract loader methods: one subclass resolves
 * class names at runtime, and the other returns directly linked classes. Embedded text is kept in
 * encoded tables and decoded when used.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.kochava.base.Tracker;
import com.dralatec.traceback.LogUtils;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkInitializer {
    /**
     * Shared character table read by decodeString; every offset plus length passed in must stay
     * inside it.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplier for the position-dependent key in decodeString; only the low 16 bits of i times
     * this value affect each character.
     */
    private static long charKey = 6903185453886320707L;
    /**
     * Steps are started in the order the probes add them. The list is never cleared, so each
     * initSdks call appends a new set and starts every step in the list again.
     */
    private List<ReportLauncher> steps = new ArrayList<>();
    /**
     * Keeps the last reported hash for each event tag; reads and writes are asynchronous and
     * answer through callbacks.
     */
    AsyncKeevaStore sender;
    /**
     * Receives the JSON events that pass the duplicate check in EventCallback.
     */
    EventDispatcher config;

    public SdkInitializer(Context ctx, EventDispatcher endpoint) {
        // The store is opened with two decoded arguments taken from the adjacent table ranges 0 to
        // 26 and 27 to 52.
        sender = new AsyncKeevaStore(ctx, decodeString(0, '\0', 27).intern(), decodeString(27, '\0', 26).intern());
        config = endpoint;
    }

    public final void initSdks(final Context ctx) {
        // Each probe catches its own errors, so a missing library only skips its step. The outer
        // catch handles failures while building or starting steps; if one step's start2 throws,
        // the steps after it are not started.
        try {
            if (probeAppsFlyer()) steps.add(new ConfigStep());
            if (probeAdjust()) steps.add(new AdjustAttributionTracker());
            if (probeKochava()) steps.add(AttributionTracker.createInstance());
            if (probeSingular()) steps.add(new SingularAttribution());
            if (probeTenjin()) steps.add(new TenjinReporter());
            if (probeYandex()) steps.add(new MetricaReporter());
            // Added unconditionally and last, so it starts after every detected library's step.
            steps.add(new ReportDispatcher());

            for (ReportLauncher step : steps) {
                // Every step gets its own callback, but all of them share this instance's store
                // and dispatcher.
                step.start2(ctx, new ReportCallback() {
                    @Override
                    public void deliver(final String tag, final Map<String, String> eventData, final String payloadId) {
                        // Null event data is dropped without a store lookup.
                        if (eventData != null) {
                            // The hash of the event data is compared with the stored one before reporting
                            final String digest = Integer.toHexString(eventData.hashCode());
                            // The key is a fixed decoded prefix followed by the tag; the
                            // comparison and the write happen later in onStringResult.
                            sender.getStringAsync(new StringBuilder().append(decodeString(119, '\ua7a3', 14).intern()).append(tag).toString(), new EventCallback(SdkInitializer.this, digest, tag, eventData, payloadId));
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            // Tag at offset 53, length 25, is shared by every log call in this class.
            TraceLogger.logWithJson(decodeString(53, '\u1a62', 25).intern(), decodeString(78, '\uef4e', 30).intern(), decodeString(108, '\u4bd7', 11).intern(), throwable, null);
        }
    }

    /**
     * Only ConfigStep receives configuration, so cfg is ignored when that library is not detected.
     * The probe runs again here, so this call does not depend on initSdks having run.
     */
    public final void configure(Context ctx, JSONObject cfg) {
        try {
            if (probeAppsFlyer()) ConfigStep.apply(ctx, cfg);
        } catch (Throwable throwable) {
            TraceLogger.logWithJson(decodeString(53, '\u1a62', 25).intern(), decodeString(133, '\u105d', 26).intern(), decodeString(159, '\0', 9).intern(), throwable, null);
        }
    }

    /**
     * Produces three fields: the name, args wrapped as a nested object, and the prefix. If a put
     * throws, the error is logged and the partly filled object is still returned, never null.
     */
    static JSONObject buildEventJson(String name, Map<String, String> args, String prefix) {
        JSONObject event = new JSONObject();
        try {
            event.put(decodeString(168, '\u243c', 3).intern(), name);
            event.put(decodeString(171, '\u27bc', 3).intern(), new JSONObject(args));
            event.put(decodeString(174, '\0', 4).intern(), prefix);
        } catch (JSONException ex) {
            LogUtils.LogError(decodeString(53, '\u1a62', 25).intern(), decodeString(178, '\0', 30).intern(), ex);
        }
        return event;
    }

    /**
     * Returns true only when the loader returns without throwing. Catching Throwable makes linkage
     * errors count as absent, not just ClassNotFoundException. The five probes below follow the
     * same pattern.
     */
    private boolean probeAppsFlyer() {
        try {
            loadAppsFlyerClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(208, '\0', 23).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(231, '\u87b3', 28).intern());
            return false;
        }
    }

    private boolean probeAdjust() {
        try {
            loadAdjustClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(259, '\0', 20).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(279, '\u95b5', 25).intern());
            return false;
        }
    }

    private boolean probeKochava() {
        try {
            loadKochavaClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(304, '\0', 21).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(325, '\u12ef', 26).intern());
            return false;
        }
    }

    private boolean probeSingular() {
        try {
            loadSingularClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(351, '\0', 22).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(373, '\u3cdf', 27).intern());
            return false;
        }
    }

    private boolean probeTenjin() {
        try {
            loadTenjinClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(400, '\u1a2c', 20).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(420, '\0', 25).intern());
            return false;
        }
    }

    private boolean probeYandex() {
        try {
            loadYandexClass();
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(445, '\u486b', 24).intern());
            return true;
        } catch (Throwable error) {
            LogUtils.LogDebug(decodeString(53, '\u1a62', 25).intern(), decodeString(469, '\0', 29).intern());
            return false;
        }
    }

    // Decodes a string from the character table with a position-dependent XOR key
    private static String decodeString(int offset, char mask, int length) {
        char[] out = new char[length];
        int i = 0;
        while (true) {
            // A length of zero returns an empty string without reading the table.
            boolean done = i >= length;
            if (done) {
                return new String(out);
            }
            // Character i is the table entry XOR the low bits of i times charKey, then XOR mask.
            // At i = 0 the key term is zero, so the first character is just entry XOR mask.
            int magic = (int) (encodedChars[offset + i] ^ ((long) i * charKey));
            char decoded = (char) (magic ^ mask);
            out[i] = decoded;
            i++;
        }
    }

    /**
     * Each loader must return its library's class or throw; the probes use only the fact that no
     * exception occurred and ignore the returned Class.
     */
    protected abstract Class loadAppsFlyerClass() throws ClassNotFoundException;

    protected abstract Class loadAdjustClass() throws ClassNotFoundException;

    protected abstract Class loadKochavaClass() throws ClassNotFoundException;

    protected abstract Class loadSingularClass() throws ClassNotFoundException;

    protected abstract Class loadTenjinClass() throws ClassNotFoundException;

    protected abstract Class loadYandexClass() throws ClassNotFoundException;

    /**
     * Resolves each library by name at runtime, so probing works when a library is absent;
     * decodeName builds the names from this class's own tables.
     */
    static class ReflectiveSdkLoader extends SdkInitializer {
        private static short[] shortTable;
        private static byte[] byteTable = {};
        /**
         * keyOffset and seedB cancel the large constants passed to decodeName. For the first
         * loader, seedB plus shuffleKey 651665206 gives table index 0.
         */
        private static int keyOffset = -501648153;
        private static int seedA = 101;
        private static int seedB = -651665206;

        public ReflectiveSdkLoader(Context ctx, EventDispatcher endpoint) {
            super(ctx, endpoint);
        }

        @Override
        protected Class loadAppsFlyerClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648252, -75, (short) 18, 651665206, (byte) 30).intern());
        }

        @Override
        protected Class loadAdjustClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648252, -80, (short) -29, 651665231, (byte) -49).intern());
        }

        @Override
        protected Class loadKochavaClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648252, -77, (short) 76, 651665251, (byte) 21).intern());
        }

        @Override
        protected Class loadSingularClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648263, -76, (short) -29, 651665274, (byte) -77).intern());
        }

        @Override
        protected Class loadTenjinClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648252, -73, (short) 104, 651665298, (byte) 33).intern());
        }

        @Override
        protected Class loadYandexClass() throws ClassNotFoundException {
            return Class.forName(decodeName(501648252, -69, (short) -84, 651665325, (byte) -10).intern());
        }

        // Decodes a class name: each character is the previous one plus a table entry XOR-ed with the key
        private static String decodeName(int base, int lenBias, short delta, int shuffleKey, byte stride) {
            int decoded;
            StringBuilder builder = new StringBuilder();
            // Length is lenBias plus seedA; for the first loader, -75 + 101 = 26 characters. Only
            // a sum of -1 takes the length from the table instead.
            decoded = lenBias + seedA;
            boolean chainDeep = (decoded == -1);
            if (chainDeep) {
                boolean hasBytes = byteTable != null;
                if (hasBytes) {
                    decoded = (byte) (byteTable[seedB + shuffleKey] + seedA);
                } else {
                    decoded = (short) (shortTable[seedB + shuffleKey] + seedA);
                }
            }
            if (decoded > 0) {
                // Start index, read downward. For the first loader, 651665206 + 26 - 2 - 651665206
                // = 24, so entries 24 down to 0 supply the 25 characters after the first.
                int scaled = shuffleKey + decoded - 2 + seedB;
                if (chainDeep) scaled++;
                // The first character comes from base alone, with no table entry.
                char lead = (char) (base + keyOffset);
                builder.append(lead);
                char selectState = lead;
                for (int step = 1; step < decoded; step++) {
                    // byteTable takes precedence; shortTable is read only when byteTable is null.
                    boolean nibbleActive = (byteTable != null);
                    short value;
                    if (nibbleActive) {
                        value = (byte) (byteTable[scaled] + delta);
                        scaled--;
                    } else {
                        value = (short) (shortTable[scaled] + delta);
                        scaled--;
                    }
                    // Each character is the previous one plus (entry + delta) XOR stride, wrapping
                    // modulo 65536. Because the value accumulates, one wrong entry shifts every
                    // character after it.
                    selectState += value ^ stride;
                    builder.append(selectState);
                }
            }
            return builder.toString();
        }
    }

    /**
     * If a library is absent at runtime, its class literal throws NoClassDefFoundError, and the
     * probe's Throwable catch turns that into false.
     */
    static final class DefaultSdkLoader extends ReflectiveSdkLoader {

        public DefaultSdkLoader(Context ctx, EventDispatcher endpoint) {
            super(ctx, endpoint);
        }

        @Override
        protected final Class loadAppsFlyerClass() throws ClassNotFoundException {
            return AppsFlyerLib.class;
        }

        @Override
        protected final Class loadAdjustClass() throws ClassNotFoundException {
            return Adjust.class;
        }

        @Override
        protected final Class loadKochavaClass() throws ClassNotFoundException {
            return Tracker.class;
        }

        @Override
        protected final Class loadSingularClass() throws ClassNotFoundException {
            return Singular.class;
        }

        @Override
        protected final Class loadTenjinClass() throws ClassNotFoundException {
            return TenjinSDK.class;
        }

        @Override
        protected final Class loadYandexClass() throws ClassNotFoundException {
            return YandexMetrica.class;
        }
    }

    /**
     * Carries one event's hash, name, data and id from deliver until the stored value arrives.
     */
    static final class EventCallback implements AsyncKeevaStore.StringCallback {
        /**
         * Four keys passed to PairCipher.mixPair in the order B, C, D, A.
         */
        private static char scrambleA = '\uff8c';
        private static char scrambleC = '\uec32';
        private static char scrambleD = '\u290a';
        private static char scrambleB = '\u46c3';

        private SdkInitializer owner;
        private String hashString;
        private String eventName;
        private Map payload;
        private String payloadKey;

        EventCallback(SdkInitializer owner, String hashString, String event, Map props, String payloadKey) {
            this.owner = owner;
            this.hashString = hashString;
            this.eventName = event;
            this.payload = props;
            this.payloadKey = payloadKey;
        }

        @Override
        public final void onStringResult(String cached) {
            // An event whose data hash is already stored is not reported again
            boolean hasCached = !TextUtils.isEmpty(cached);
            // A null or empty stored value counts as unseen; only an exact match with the new hash
            // skips the event.
            if (hasCached) {
                if (cached.equals(hashString)) {
                    return;
                }
            }
            // Stored under a prefix followed by eventName, which is the tag deliver used for the
            // lookup.
            owner.sender.putStringAsync(new StringBuilder().append(encodeHash("").intern()).append(eventName).toString(), hashString);
            // payloadKey from deliver becomes the third field of the event JSON.
            owner.config.logEvent(encodeHash("").intern(), SdkInitializer.buildEventJson(eventName, payload, payloadKey));
        }

        private static String encodeHash(String input) {
            char[] raw = input == null ? null : input.toCharArray();
            char[] scrambled = new char[raw.length];
            char[] pair = new char[2];
            // Reads two characters per step, so the input length must be even; scrambled[0] must
            // then be at most the length minus one for the final String constructor.
            for (int index = 0; index < raw.length; index += 2) {
                pair[0] = raw[index];
                pair[1] = raw[index + 1];
                PairCipher.mixPair(pair, scrambleB, scrambleC, scrambleD, scrambleA);
                scrambled[index] = pair[0];
                scrambled[index + 1] = pair[1];
            }
            // The first decoded character holds the length of the result
            return new String(scrambled, 1, scrambled[0]);
        }
    }
}
