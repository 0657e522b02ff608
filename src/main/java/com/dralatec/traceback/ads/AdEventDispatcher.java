package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public final class AdEventDispatcher extends BaseAdAdapter {
    // Control-flow counters updated on every call
    private static int flowState = 1;
    private static int flowIndex;
    private static char[] readChars;
    private static long timestamp1;

    // Loads the encoded character table used by decodeString
    static {
        try {
            char[] ch = new char[3044];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(ch, 0, 3044);
            readChars = ch;
            timestamp1 = 833454167717556918L;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public AdEventDispatcher(String str, IAgent agent) {
        super(str, agent);
    }

    @Override
    public final String defaultName() {
        String name = getName();
        if ((name != null ? 1 : 0) != 0) {
            int i = flowState + 43;
            flowIndex = i % 128;
            int i2 = i % 2;
            return name.split(decodeString(0, '\0', 1).intern())[1];
        }
        int i = flowState + 77;
        flowIndex = i % 128;
        int i2 = i % 2;
        return null;
    }

    @Override
    public final String getName() {
        int i = flowIndex + 117;
        flowState = i % 128;
        int i2 = i % 2;
        String firstString = getAgent().getFirstString(MTGConfiguration.class, decodeString(1, '\ud09f', 18).intern());
        int i3 = flowIndex + 15;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return firstString;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
            return firstString;
        } catch (Throwable e) {
            throw e;
        }
    }
}
