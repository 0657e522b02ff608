package com.dralatec.traceback.ads;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public class AdEventForwarder extends BaseAdAdapter {
    private static int flowSeed;
    private static int flowState = 1;
    private static char[] charTable;
    private static long charTableKey;

    // Loads the encoded character table and key used for string decoding.
    static {
        try {
            char[] cs = new char[851];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 851);
            charTable = cs;
            charTableKey = 2571606878111772194L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Returns a decoded string; the even branch also runs a call on null that always throws.
    static String getDecodedString() {
        int i = flowSeed + 117;
        flowState = i % 128;
        String s;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            s = decodeString();
            try {
                ((AdEventForwarder) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            s = decodeString();
        }
        return s;
    }

    public AdEventForwarder(String adProviderCode, IAgent agent) {
        super(adProviderCode, agent);
    }
}
