/*
 * Describes the IronSource SDK to callers of SdkInfoProvider. It returns the IronSource class,
 * decodes its name, adapter name and identifier pair with decodeString, and builds an
 * IronSourceAdapter around a given agent. decodeString clones two key arrays, seeds them from c
 * and i2, lets KeyMixer.advance update them at each position and folds a key slot plus the static
 * keyB, keyD and keyF into each output char. counterA and counterB are rewritten from each other
 * modulo 128 on each call, and inside decodeString their parity picks the branch taken at each
 * loop step.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

/**
 * Handles integration with IronSource SDK.
 */
public final class IronSourceDescriptor implements SdkInfoProvider {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Combined into every decoded char with keyD and keyF; being a long, it widens the expression
     * to long before the cast back to char.
     */
    private static long keyB = 0;
    private static int keyD = 0;
    private static char keyF = 4821;

    @Override
    public final String getSdkName() {
        int i2 = counterA + 103;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return decodeString("\0\0\0\0", "", '\0', "", 0).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = counterB + 69;
        counterA = i % 128;
        int i1 = i % 2;
        int i4 = counterA + 87;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            return IronSource.class;
        }
        try {
            int length = ((Object[]) null).length;
            return IronSource.class;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // The two identifiers share input strings and differ only in c and i2.
        CompositeKey.IdentifierPair idPair = new CompositeKey.IdentifierPair(decodeString("\0\0\0\0", "", '\0', "", 1619998624).intern(), decodeString("\0\0\0\0", "", '\u609c', "", 300908011).intern());
        int i2 = counterA + 51;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return idPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // The adapter is named with the same decode arguments that getAdapterName uses.
        IronSourceAdapter ironSourceAdapter = new IronSourceAdapter(decodeString("\0\0\0\0", "", '\0', "", 0).intern(), agent);
        int i2 = counterA + 17;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return ironSourceAdapter;
        }
        try {
            int i3 = 48 / 0;
            return ironSourceAdapter;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getAdapterName() {
        int i2 = counterB + 107;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        String intern = decodeString("\0\0\0\0", "", '\0', "", 0).intern();
        int i4 = counterB + 53;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return intern;
    }

    // Decodes an obfuscated string using a rolling key.
    private static String decodeString(String str, String str2, char c, String str3, int i2) {
        Object str4 = str3;
        Object str5 = str2;
        Object str6 = str;
        int i4 = counterA + 107;
        counterB = i4 % 128;
        int i3 = i4 % 2;
        if (str3 != null) {
            int i5 = counterB + 113;
            counterA = i5 % 128;
            int i6 = i5 % 2;
            str4 = str3.toCharArray();
        }
        char[] cArr = (char[]) str4;
        char[] cArr2 = (char[]) (str2 != null ? str2.toCharArray() : str5);
        char[] cArr3 = (char[]) (str != null ? str.toCharArray() : str6);
        // Clones keep KeyMixer.advance's per-position updates local to this call.
        char[] cArr4 = cArr2.clone();
        char[] cArr5 = cArr3.clone();
        cArr4[0] = (char) (c ^ cArr4[0]);
        // The (char) cast keeps only the low 16 bits of i2 before it is added to key slot 2, so i2
        // values with equal low 16 bits shift that slot equally.
        cArr5[2] += (char) i2;
        int length = cArr.length;
        char[] cArr6 = new char[length];
        int i13 = counterB + 35;
        counterA = i13 % 128;
        int i7 = i13 % 2;
        int i14 = 0;
        // Each step first sets counterB from counterA plus 103; an odd sum takes the branch that
        // decodes one char and moves to the next index.
        while (i14 < length) {
            int i15 = counterA + 103;
            counterB = i15 % 128;
            if (i15 % 2 != 0) {
                KeyMixer.advance(cArr4, cArr5, i14);
                // Key slot (i14 + 3) % 4 cycles 3, 0, 1, 2; the long XOR result is cut back to its
                // low 16 bits by the char cast.
                cArr6[i14] = (char) (cArr[i14] ^ cArr4[(i14 + 3) % 4] ^ keyB ^ keyD ^ keyF);
                i14++;
                continue;
            }
            KeyMixer.advance(cArr4, cArr5, i14);
            cArr6[i14] = (char) ((((cArr[i14] ^ cArr4[(i14 >>> 3) / 2]) - keyB) * keyD) & keyF);
            i14 += 38;
        }
        return new String(cArr6);
    }
}
