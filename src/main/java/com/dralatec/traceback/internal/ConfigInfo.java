/*
 * Holds three optional text fields read from one JSON object. The constructor looks up each field
 * under a key produced by decodeString, and the getters return the stored strings. A null object
 * leaves all three null, and a key missing from a non-null object gives the empty string from
 * optString. The getters and decodeString also advance the static counters cycleCounter and
 * lastCycle, each kept in the range 0 to 127 by taking a sum modulo 128.
 */
package com.dralatec.traceback.internal;

import com.dralatec.traceback.ads.*;

import org.json.JSONObject;

public final class ConfigInfo {
    private static int cycleCounter;
    private String label;
    private String subtitle;
    private String detail;
    /**
     * The four key chars are passed to CharCipher.decryptPair for every pair of chars, always in
     * the order keyD, keyC, keyB, keyA.
     */
    private static char keyA = '\uaf65';
    private static char keyB = '\ua7e0';
    private static char keyC = '\u2386';
    private static char keyD = '\u681d';
    private static int lastCycle = 1;

    public ConfigInfo(JSONObject json) {
        // Only this null check stands between a null json and the optString calls, so callers may
        // pass an absent sub-object.
        if (json != null) {
            this.label = json.optString(decodeString("").intern());
            this.subtitle = json.optString(decodeString("").intern());
            this.detail = json.optString(decodeString("").intern());
        }
    }

    public final String getLabel() {
        // step is lastCycle plus 51, and its remainder modulo 128 becomes cycleCounter; both
        // branches read the same label.
        int step = lastCycle + 51;
        cycleCounter = step % 128;
        int parity = step % 2;
        String s;
        if ((parity != 0 ? 1 : 0) != 0) {
            s = this.label;
            try {
                ((ConfigInfo) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = this.label;
        }
        // A second step from lastCycle plus 109 moves cycleCounter again before label is returned.
        int nextStep = lastCycle + 109;
        cycleCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            try {
                ((ConfigInfo) null).baseHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    public final String getSubtitle() {
        int step = lastCycle + 21;
        cycleCounter = step % 128;
        String s;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            s = subtitle;
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = subtitle;
        }
        return s;
    }

    public final String getDetail() {
        // Unlike the other two getters, getDetail reads cycleCounter and writes lastCycle, so each
        // getter feeds the counter the next one reads.
        int step = cycleCounter + 87;
        lastCycle = step % 128;
        int parity = step % 2;
        String s;
        if ((parity == 0 ? 0 : 1) != 1) {
            s = detail;
            try {
                int trap = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = detail;
        }
        int nextStep = cycleCounter + 101;
        lastCycle = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return s;
        }
        try {
            ((ConfigInfo) null).baseHashCode();
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes the text two chars at a time; the first decoded char holds the length.
    private static String decodeString(String s) {
        Object source = s;
        if ((s != null ? 0 : 1) == 0) {
            int step = lastCycle + 111;
            cycleCounter = step % 128;
            int parity = step % 2;
            source = s.toCharArray();
            int nextStep = lastCycle + 39;
            cycleCounter = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }
        char[] cArray = (char[]) source;
        char[] cArray2 = new char[cArray.length];
        char[] cArray3 = new char[2];
        // Each pass reads cArray[i + 1], so the input must hold an even number of chars; each
        // decrypted pair goes back to the same two indexes of cArray2.
        for (int i = 0; (i < cArray.length ? 1 : 0) != 0; i += 2) {
            int loopStep = cycleCounter + 11;
            lastCycle = loopStep % 128;
            int loopParity = loopStep % 2;
            cArray3[0] = cArray[i];
            int second = i + 1;
            cArray3[1] = cArray[second];
            CharCipher.decryptPair(cArray3, keyD, keyC, keyB, keyA);
            cArray2[i] = cArray3[0];
            cArray2[second] = cArray3[1];
        }
        // The first decrypted char is the count of text chars that follow it: with six decrypted
        // chars whose first is 3, the result is the chars at indexes 1 to 3. A count running past
        // the array makes the String constructor throw.
        char length = cArray2[0];
        return new String(cArray2, 1, length);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
