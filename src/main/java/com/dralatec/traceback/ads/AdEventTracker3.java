/*
 * Builds a JSON record for one ad event and hands it to the AdEventSender given at construction.
 * Each of the four public methods routes the same kind of record to a different sender callback.
 * All four go through buildEventJson, which sets the ad id, name, provider, type and a boolean
 * flag. It then combines these with a filtered copy of the caller's ad config. The static counters
 * are shared by all instances and rewritten on every call, but the built record never reads them.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds ad event JSON objects and hands them to an {@link AdEventSender}.
 */
public final class AdEventTracker3 {
    private static int flopCounter;
    private static int flipCounter = 1;

    private static char[] stringTable = {};
    /**
     * stringKey is multiplied by the character index in decodeTable. sink receives every event
     * built here and is fixed once in the constructor.
     */
    private static long stringKey = -6202351101362304263L;private final AdEventSender sink;

    public AdEventTracker3(final AdEventSender theSink) {
        sink = theSink;
    }

    /**
     * Forwards the built event to {@link AdEventSender#onAdShown}.
     */
    public final void sendAdEvent(final String adFormat, final Advertising.AdType adType, final JSONObject adConfig) {
        flipCounter = (flopCounter + 113) % 128;

        sink.onAdShown(buildEventJson(adFormat, adType, adConfig));
        flipCounter = (flopCounter + 107) % 128;
    }

    /**
     * Forwards the built event to {@link AdEventSender#onAdRequest}.
     */
    public final void sendAdEventNow(final String adFormat, final Advertising.AdType adType, final JSONObject adConfig) {
        flipCounter = (flopCounter + 29) % 128;

        sink.onAdRequest(buildEventJson(adFormat, adType, adConfig));
        int i2 = flopCounter + 19;
        flipCounter = i2 % 128;

        if (i2 % 2 == 0) {
            int i11 = 0 / 0;
        }
    }

    /**
     * Forwards the built event to {@link AdEventSender#onAdRequested}.
     */
    public final void queueAdEvent(final String adFormat, final Advertising.AdType adType, final JSONObject adConfig) {
        flopCounter = (flipCounter + 109) % 128;

        sink.onAdRequested(buildEventJson(adFormat, adType, adConfig));
        flopCounter = (flipCounter + 19) % 128;
    }

    /**
     * Forwards the built event to {@link AdEventSender#onAdClosed}.
     */
    public final void sendAdEventDeferred(final String adFormat, final Advertising.AdType adType, final JSONObject adConfig) {
        flopCounter = (flipCounter + 27) % 128;

        sink.onAdClosed(buildEventJson(adFormat, adType, adConfig));
        flopCounter = (flipCounter + 53) % 128;
    }

    //region building event JSON

    private static JSONObject buildEventJson(final String adFormat, final Advertising.AdType adType, final JSONObject adConfig) {
        final JSONObject json = new JSONObject();

        // A JSONException from any put skips the remaining puts, but the fields already written
        // stay in json and the method still returns a result.
        try {
            // optString returns an empty string rather than null when the key is absent, so the
            // isEmpty check covers both a missing id and a blank one.
            String adProviderId = adConfig.optString(CfgKeys.adId);
            // without an id in the config, derive one from format and type
            if (TextUtils.isEmpty(adProviderId)) {
                // The concatenation uses adType's toString. toHexString prints a negative hash in
                // two's complement, so a hash of -1 gives "ffffffff" and 255 gives "ff".
                int hashCode = (adFormat + adType).hashCode();
                adProviderId = Integer.toHexString(hashCode);
            }

            json.put(CfgKeys.adId, adProviderId);

            json.put(CfgKeys.adName, adFormat);

            // The provider value comes from decodeTable rather than from adConfig, so it is the
            // same string for every event built here.
            json.put(CfgKeys.adProvider, decodeTable(0, '\ue22c', 9).intern());

            json.put(CfgKeys.adType, adType.getValue());

            json.put(decodeTable(9, '\0', 6).intern(), true);
        } catch (JSONException e) {

        }

        // The result starts from JsonUtils.sanitizedCopy of adConfig. The mock key is removed from
        // that object before merge combines it with the built fields, and that object, not json,
        // is returned.
        final JSONObject extra = JsonUtils.sanitizedCopy(adConfig);
        extra.remove(CfgKeys.adIsMock);
        JsonUtils.merge(extra, json);

        flopCounter = (flipCounter + 33) % 128;

        return extra;
    }

    /**
     * Produces length chars read from stringTable starting at offset. Char i is the table entry
     * XORed with i times stringKey and with xorMask, narrowed to 16 bits, so a mask of '\0' leaves
     * only the key term. Callers intern the result.
     */
    private static String decodeTable(final int offset, final char xorMask, final int length) {
        final char[] buffer = new char[length];
        int i = 0;
        for (; i < length; ) {
            flopCounter = (flipCounter + 33) % 128;

            buffer[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ xorMask);
            i++;
            continue;
        }
        final String result = new String(buffer);
        int i2 = flipCounter + 3;
        flopCounter = i2 % 128;

        if (i2 % 2 != 0) {
            ((AdEventTracker3) null).hashCode();
        }
        return result;
    }

    //endregion
}
