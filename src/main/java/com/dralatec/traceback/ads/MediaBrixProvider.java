/*
 * Describes the MediaBrix SDK through SdkInfoProvider, reporting MediaBrixService as its class and
 * a name decoded from the static charTable. getIdPair, createAdapter and getAdapterName return
 * null, so callers must cope with no identifier pair, adapter or adapter name for this SDK.
 * decodeString here reads a slice of charTable selected by offset and length, not a passed-in
 * string. Every method steps the static flowStep and flowState counters modulo 128, and the parity
 * of each step picks a branch.
 */
package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixProvider implements SdkInfoProvider {
    // Counters driving the opaque branch checks
    private static int flowStep = 0;
    private static int flowState = 1;
    private static long cipherKey = -131073870451496735L;
    /**
     * Source of every decoded char; on its main path decodeString reads positions offset through
     * offset + length - 1.
     */
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int step = flowStep + 65;
        flowState = step % 128;
        // The step parity sets the decoded length: an even step gives 14 and an odd one 46. From
        // the initial flowStep 0 the step is 65, which is odd, so 46 chars are decoded.
        String format_string = decodeString(0, (char) 0, (step % 2 == 0 ? 0 : 1) != 1 ? 14 : 46).intern();
        int nextStep = flowStep + 85;
        flowState = nextStep % 128;
        if (!((nextStep % 2 != 0 ? 64 : 1) != 1)) {
            try {
                ((MediaBrixProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return format_string;
    }

    @Override
    public final Class getSdkClass() {
        Class clazz;
        int step = flowState + 25;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 61 : '7') != '7') {
            clazz = MediaBrixService.class;
            try {
                ((MediaBrixProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            clazz = MediaBrixService.class;
        }
        return clazz;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int step = flowStep + 23;
        flowState = step % 128;
        if ((step % 2 == 0 ? 92 : 3) != 3) {
            try {
                int length = 81 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 103;
        flowStep = nextStep % 128;
        int parity = nextStep % 2;
        // No identifier pair is supplied for this SDK.
        return null;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        BaseAdAdapter baseAdAdapter;
        int step = flowState + 5;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 'K' : 16) != 16) {
            try {
                Object[] obj = null;
                int length = obj.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 17;
        flowStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int length2 = 97 / 0;
                baseAdAdapter = null;
            } catch (Throwable th2) {
                throw th2;
            }
        } else {
            baseAdAdapter = null;
        }
        // Both branches leave baseAdAdapter null, so this provider supplies no adapter and ignores
        // the agent.
        return baseAdAdapter;
    }

    @Override
    public final String getAdapterName() {
        int step = flowStep + 113;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = flowState + 117;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        // No adapter name is reported.
        return null;
    }

    // Decodes an encoded string from charTable
    private static String decodeString(int offset, char key, int length) {
        // The output is sized by length, not by charTable, so offset + length must stay within the
        // table.
        char[] result = new char[length];
        int index = 0;
        while ((index < length ? ',' : '`') != '`') {
            // The loop writes only flowStep, so flowState, and with it the chosen branch, stays
            // the same for every char of one decode.
            int step = flowState + 95;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 87 : 94) != 94) {
                result[index] = (char) (int) ((charTable[offset % index] | index * cipherKey) * key);
                index += 77;
            } else {
                // Each output char is the table char XORed with index times cipherKey and with
                // key, cut to 16 bits; at index 1, for example, the char at offset + 1 is XORed
                // with cipherKey itself and with key.
                result[index] = (char) (int) (charTable[offset + index] ^ index * cipherKey ^ key);
                index++;
            }
            int nextStep = flowState + 113;
            flowStep = nextStep % 128;
            int parity = nextStep % 2;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
