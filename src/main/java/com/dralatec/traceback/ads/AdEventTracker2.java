/*
 * Builds JSON descriptions of an ad and hands them to the callbacks of an AdEventSender.
 * trackImpression sends a base object to onAdShown and then a richer event object to onAdVisible,
 * trackClick sends an event object to onAdRequest, and trackError sends one to onAdClosed. Event
 * objects are base objects plus the provider name and the PACKAGE_NAME advertiser-id type. Static
 * counters kept modulo 128 are updated on these calls and pick between branches. Labels and log
 * text come from decodeString.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventTracker2 {
    /**
     * Static, so every instance shares these two counters; after each update they hold a value
     * from 0 to 127.
     */
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Set once in the static block and passed to PairCipher.transform in the order keyD, keyB,
     * keyC, keyA.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Receives every JSON object this tracker builds; the constructor stores the given reference.
     */
    private final AdEventSender sender;

    static {
        flowIndex = 1;
        keyA = '\u8710';
        keyB = '\u75ff';
        keyC = '\u7e55';
        keyD = '\u6e24';
    }

    public AdEventTracker2(AdEventSender sender) {
        this.sender = sender;
    }

    /**
     * Both branches call onAdShown before onAdVisible. Example: with flowCounter 0, i is 123,
     * which is odd, so the char is 99, not 22, and the first branch runs.
     */
    public final void trackImpression(Object obj, Advertising.AdType adType, String providerName) {
        int i = flowCounter + 123;
        flowIndex = i % 128;
        if ((i % 2 == 0 ? (char) 22 : (char) 99) != '\u0016') {
            this.sender.onAdShown(buildBaseJson(obj, adType));
            this.sender.onAdVisible(buildEventJson(obj, adType, providerName));
            return;
        }
        this.sender.onAdShown(buildBaseJson(obj, adType));
        this.sender.onAdVisible(buildEventJson(obj, adType, providerName));
        // throws ArithmeticException on this path
        Object unused = (90 / 0);
    }

    /**
     * With flowCounter 0, i is 21, which is odd, so the first branch sends the event object to
     * onAdRequest.
     */
    public final void trackClick(Object obj, Advertising.AdType adType, String providerName) {
        int i = flowCounter + 21;
        flowIndex = i % 128;
        if (!(i % 2 == 0)) {
            this.sender.onAdRequest(buildEventJson(obj, adType, providerName));
        } else {
            this.sender.onAdRequest(buildEventJson(obj, adType, providerName));
            // throws ArithmeticException on this path
            Object unused = (79 / 0);
        }
    }

    public final void trackError(Object obj, Advertising.AdType adType, String providerName) {
        int i = flowCounter + 73;
        flowIndex = i % 128;
        int i2 = i % 2;
        // Error events reuse the same event payload as clicks and go to onAdClosed.
        this.sender.onAdClosed(buildEventJson(obj, adType, providerName));
        int i3 = flowCounter + 109;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * obj must be non-null, since hashCode is called on it inside a try that only catches
     * JSONException. On a JSONException the partly filled object is logged and still returned.
     */
    private static JSONObject buildBaseJson(Object obj, Advertising.AdType adType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringTable.KEY_OBJECT_HASH, Integer.toHexString(obj.hashCode()));
            String key = StringTable.KEY_AD_TYPE;
            Integer num;
            if (!(adType != null)) {
                num = null;
                int i = flowIndex + 123;
                flowCounter = i % 128;
            } else {
                int i = flowCounter + 105;
                flowIndex = i % 128;
                int i2 = i % 2;
                num = adType.getValue();
            }
            // With org.json, putting null removes the key, so a null adType leaves the type key
            // out.
            json.put(key, num);
            json.put(StringTable.KEY_LABEL, decodeString("").intern());
        } catch (JSONException e) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
        }
        return json;
    }

    private static JSONObject buildEventJson(Object obj, Advertising.AdType adType, String providerName) {
        // With flowIndex 1, i is 22, which is even, so the else branch builds the event object.
        int i = flowIndex + 21;
        flowCounter = i % 128;
        JSONObject json;
        if (!(i % 2 == 0)) {
            json = buildBaseJson(obj, adType);
            try {
                json.put(StringTable.KEY_PROVIDER_NAME, providerName);
                json.put(StringTable.KEY_ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                // always throws NullPointerException
                ((AdEventTracker2) null).superHashCode();
            } catch (JSONException e) {
                LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
            }
        } else {
            json = buildBaseJson(obj, adType);
            try {
                json.put(StringTable.KEY_PROVIDER_NAME, providerName);
                json.put(StringTable.KEY_ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            } catch (JSONException e) {
                LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
            } catch (Throwable t) {
                // Only JSONException is logged; anything else is rethrown unchanged.
                throw t;
            }
        }
        int i2 = flowIndex + 97;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return json;
    }

    // Decodes two chars at a time; the first decoded char holds the length of the result.
    private static String decodeString(String str) {
        Object source = str;
        int i = flowIndex + 59;
        flowCounter = i % 128;
        int i2 = i % 2;
        if ((source != null ? (char) 1 : 0) == 1) {
            int i3 = flowIndex + 91;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            source = str.toCharArray();
        }
        char[] input = (char[]) source;
        char[] decoded = new char[input.length];
        char[] pair = new char[2];
        int i5 = flowCounter + 27;
        flowIndex = i5 % 128;
        if (i5 % 2 == 0) {
        }
        int i6 = 0;
        // Reads input[i6 + 1], so the input length must be even; a four-char input is transformed
        // as pairs 0–1 and 2–3.
        while (i6 < input.length) {
            pair[0] = input[i6];
            int i7 = i6 + 1;
            pair[1] = input[i7];
            PairCipher.transform(pair, keyD, keyB, keyC, keyA);
            decoded[i6] = pair[0];
            decoded[i7] = pair[1];
            i6 += 2;
        }
        // Skips the length char at index 0 and takes decoded[0] chars after it.
        return new String(decoded, 1, decoded[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
