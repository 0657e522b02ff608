package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceReader {

    private static char xorKeyChar;
    private static long seedValue;
    private static int divisor;
    private static int stateIndex;
    private static int stepCounter = 1;
    private static String cachedValue;
    private static String cachedKey;

    static {
        initStatics();
        cachedValue = null;
        cachedKey = null;
        stateIndex = (stepCounter + 7) % 128;
    }

    public static String loadStoredValue(Context context) {
        if (cachedValue == null) {
            stepCounter = (stateIndex + 79) % 128;
            int tick = stepCounter % 2;
            if (cachedKey == null) {
                stateIndex = (stepCounter + 37) % 128;
                int pick = stateIndex % 2;
                // a class that cannot be loaded selects the fallback key
                try {
                    String keyName;
                    if (pick != 0) {
                        Class.forName(decode("", "", '\u0000',  "", 1500511455).intern());
                        keyName = decode("","",'\uA344',"",0);
                    } else {
                        Class.forName(decode("", "", '\u0000',  "", 1500511455).intern());
                        keyName = decode("","",'\uA344',"",0);
                    }
                    cachedKey = keyName.intern();
                } catch (Throwable t) {
                    cachedKey = decode("", "", '\u0DA5', "", 2031405496).intern();
                }
            }
            if (cachedKey.equals(decode("","",'\uA344',"",0).intern())) {
                SharedPreferences prefs = context
                        .getSharedPreferences(decode("","",'\u0000',"",0).intern(), Context.MODE_PRIVATE);
                cachedValue = prefs.getString(decode("","",'\u8530',"",0).intern(), null);
                stateIndex = (stepCounter + 63) % 128;
            }
        }
        return cachedValue;
    }

    // Decodes an encoded string constant.
    private static String decode(String primaryText, String secondaryText, char mask, String data, int offset) {
        char[] input = null;
        if (data != null) {
            stepCounter = (stateIndex + 77) % 128;
            input = data.toCharArray();
        }
        char[] tableSource = secondaryText != null ? secondaryText.toCharArray() : null;
        char[] fallbackSource = primaryText != null ? primaryText.toCharArray() : null;
        char[] secondarySource = (char[]) tableSource.clone();
        char[] primarySource = (char[]) fallbackSource.clone();
        secondarySource[0] ^= mask;
        primarySource[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        int mix = 0;
        while (mix < length) {
            stepCounter = (stateIndex + 3) % 128;
            if (stepCounter % 2 == 0) {
                CharMixer.mix(secondarySource, primarySource, mix);
                output[mix] = (char) ((((input[mix] | secondarySource[mix / 4 + 2]) - seedValue) / divisor) % xorKeyChar);
                mix += 83;
                continue;
            }
            CharMixer.mix(secondarySource, primarySource, mix);
            output[mix] = (char) (int) (input[mix] ^ secondarySource[(mix + 3) % 4] ^ seedValue ^ (long) divisor ^ (long) xorKeyChar);
            mix++;
        }
        return new String(output);
    }

    static void initStatics() {
        divisor = 0;
        seedValue = -1077077908538486280L;
        xorKeyChar = (char) 0;
    }
}
