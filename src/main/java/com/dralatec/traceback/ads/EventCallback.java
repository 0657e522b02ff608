package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.Map;

final class EventCallback implements AsyncKeevaStore.StringCallback {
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
        if (hasCached) {
            if (cached.equals(hashString)) {
                return;
            }
        }
        owner.sender.putStringAsync(new StringBuilder().append(encodeHash("").intern()).append(eventName).toString(), hashString);
        owner.config.logEvent(encodeHash("").intern(), SdkInitializer.buildEventJson(eventName, payload, payloadKey));
    }

    private static String encodeHash(String input) {
        char[] raw = input == null ? null : input.toCharArray();
        char[] scrambled = new char[raw.length];
        char[] pair = new char[2];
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
