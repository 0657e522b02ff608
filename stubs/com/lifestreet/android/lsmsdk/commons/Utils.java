// Stand-in for the LifeStreet SDK: only the members this library calls; loads and shows nothing.
package com.lifestreet.android.lsmsdk.commons;

import java.nio.charset.StandardCharsets;

public class Utils {

    // Decompresses nothing: the bytes are handed back as they came, read as UTF-8.
    public static String decompress(byte[] data) {
        if (data == null) {
            return null;
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
