/*
 * Describes the InMobi SDK to callers of SdkInfoProvider. It returns the InMobiSdk class, and it
 * builds its name, adapter name and identifier pair from strings that decodeString derives.
 * createAdapter asks isSdkAvailable first and returns an AdEventForwarder.HandlerRegistry when
 * that reports true, otherwise a plain AdEventForwarder. decodeString XORs each input char with a
 * slot of a key array that KeyMixer.advance updates at every position, together with the static
 * seed, keyB and keyC. Methods rewrite the shared counter and stateCounter modulo 128 as they run.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

/**
 * Handles integration with InMobi SDK.
 */
public final class InMobiDescriptor implements SdkInfoProvider {
    private static int counter = 0;
    private static int stateCounter = 1;
    private static int keyB = 0;
    private static long seed = 0;
    /**
     * XORed into every decoded char together with seed and keyB.
     */
    private static char keyC = '\ua8f4';

    // Decodes an obfuscated string using a rolling key.
    private static String decodeString(String str, String str2, char c, String str3, int i2) {
        Object str4 = str3;
        Object str5 = str2;
        Object str6 = str;
        // The Object locals let each argument be swapped for its char array; a null argument is
        // carried through unchanged to the casts below.
        if (str3 != null) {
            int i3 = stateCounter + 91;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                str4 = str3.toCharArray();
                try {
                    ((InMobiDescriptor) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                str4 = str3.toCharArray();
            }
        }
        char[] cArr = (char[]) str4;
        char[] cArr2 = (char[]) (str2 != null ? str2.toCharArray() : str5);
        if (str != null) {
            str6 = str.toCharArray();
            int i3 = stateCounter + 7;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
        char[] cArr3 = (char[]) str6;
        // Cloning the key arrays lets KeyMixer.advance mutate them per position without altering
        // the caller's arrays.
        char[] cArr4 = cArr2.clone();
        char[] cArr5 = cArr3.clone();
        // The char c is XORed into key slot 0 and i2 is added to slot 2 of the second array, so
        // the same input decodes differently per call site; the (char) cast keeps only the low 16
        // bits of i2, and the second array needs at least three chars.
        cArr4[0] = (char) (c ^ cArr4[0]);
        cArr5[2] += (char) i2;
        int length = cArr.length;
        char[] cArr6 = new char[length];
        for (int i5 = 0; i5 < length; i5++) {
            KeyMixer.advance(cArr4, cArr5, i5);
            // Key slot (i5 + 3) % 4 cycles 3, 0, 1, 2, so output 0 uses slot 3 and output 1 uses
            // slot 0; the result has one char per char of str3.
            cArr6[i5] = (char) (cArr[i5] ^ cArr4[(i5 + 3) % 4] ^ seed ^ keyB ^ keyC);
        }
        return new String(cArr6);
    }

    @Override
    public final String getSdkName() {
        int i2 = stateCounter + 35;
        counter = i2 % 128;
        int i3 = i2 % 2;
        String intern = decodeString("\0\0\0\0", "", '\0', "", 0).intern();
        int i4 = counter + 107;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateCounter + 115;
        counter = i % 128;
        Class<InMobiSdk> cls;
        if (i % 2 != 0) {
            cls = InMobiSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cls = InMobiSdk.class;
        }
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // Both identifiers come from the same input strings and differ only in c and i2, which
        // seed the key arrays differently.
        CompositeKey.IdentifierPair idPair = new CompositeKey.IdentifierPair(decodeString("\0\0\0\0", "", '\u6c0c', "", 898970344).intern(), decodeString("\0\0\0\0", "", '\u0e0c', "", -1703836897).intern());
        int i4 = stateCounter + 63;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return idPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int i = stateCounter + 5;
        counter = i % 128;
        int i1 = i % 2;
        // The adapter type depends on isSdkAvailable, but both choices receive a name decoded with
        // identical arguments and the same agent.
        if (isSdkAvailable()) {
            return new AdEventForwarder.HandlerRegistry(decodeString("\0\0\0\0", "", '"', "", 0).intern(), agent);
        }
        AdEventForwarder inMobiAdapter = new AdEventForwarder(decodeString("\0\0\0\0", "", '"', "", 0).intern(), agent);
        int i2 = stateCounter + 125;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i3 = 8 / 0;
                return inMobiAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return inMobiAdapter;
    }

    @Override
    public final String getAdapterName() {
        int i = stateCounter + 43;
        counter = i % 128;
        int i1 = i % 2;
        // Uses the same decode arguments as the adapter name in createAdapter.
        String intern = decodeString("\0\0\0\0", "", '"', "", 0).intern();
        int i2 = counter + 125;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    // Checks whether the interstitial listener of the InMobi SDK can be used.
    private static boolean isSdkAvailable() {
        // The labeled block lets an enabled Prode skip the Class.forName lookup and go straight to
        // the listener check after the block.
        checkListener:
        {
            try {
                if (Prode.isEnabled()) {
                    break checkListener;
                }
                // Class.forName throws if the decoded name cannot be loaded, and the catch turns
                // that into false.
                Class.forName(decodeString("\0\0\0\0", "", '\u6db5', "", -1300661216).intern());
            } catch (Throwable unused) {
                return false;
            }
            int i2 = counter + 121;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return true;
            }
            try {
                ((InMobiDescriptor) null).superHashCode();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = counter + 3;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        try {
            // Evaluating this nested interface literal throws NoClassDefFoundError if it is
            // missing at run time; catching Throwable maps that to false.
            Class<InMobiInterstitial.InterstitialAdListener2> cls = InMobiInterstitial.InterstitialAdListener2.class;
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    private int superHashCode() {
        // Returns Object's identity-based hash code through super.
        return super.hashCode();
    }
}
