package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class AdEventTracker extends BaseAdAdapter {
    private static int guardCounter;
    private static int guardStep = 1;
    private static char[] encodedChars;
    private static long decodeKey;
    private String cachedString;

    // Loads the packed character table and the key used to decode strings from it.
    static {
        try {
            char[] cs = new char[2074];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2074);
            encodedChars = cs;
            decodeKey = 2013799083030968208L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
