/*
 * Describes the AppTracker SDK to callers of SdkInfoProvider. getSdkClass returns the AppTracker
 * class and getSdkName builds its name through decodeString, while getIdPair, createAdapter and
 * getAdapterName end by returning null. Each public method first rewrites counter and stateCounter
 * from each other plus a constant, reduced modulo 128, and decodeString reads and writes the same
 * two fields, so the order of earlier calls decides which branch later calls take. decodeString
 * picks one of three decoding paths from two static flags and maps each input unit through the
 * resultValues table minus valueMask.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerDescriptor implements SdkInfoProvider {
    /**
     * Rolling state paired with stateCounter; because every write goes through "% 128" on a
     * non-negative sum, both stay in 0..127.
     */
    private static int counter = 1;
    private static int stateCounter = 0;
    /**
     * When true, decodeString always takes the byte path and never reads the other flag.
     */
    private static boolean canClassModify__App_Id = true;
    /**
     * Read only when canClassModify__App_Id is false: false selects the int-array path and true
     * the char path.
     */
    private static boolean canClassModify_resultValues = true;
    /**
     * Lookup table that every decoding path indexes with an input unit shifted by the caller's
     * offset.
     */
    private static char[] resultValues = {};
    /**
     * Subtracted from each looked-up table value before the result is cast to char.
     */
    private static int valueMask = 251;

    @Override
    public final String getSdkName() {
        // Sets counter from stateCounter before decoding and stateCounter from counter afterwards,
        // e.g. stateCounter 40 gives counter (40 + 93) % 128 = 5.
        int i = stateCounter + 93;
        counter = i % 128;
        int i1 = i % 2;
        // Interning returns the canonical String instance, so repeated calls hand back the same
        // object for equal text.
        String intern = decodeString(null, 127, null, "").intern();
        int i2 = counter + 95;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = counter + 91;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Evaluating the class literal needs AppTracker at run time and throws
        // NoClassDefFoundError if it cannot be loaded.
        Class<AppTracker> cls = AppTracker.class;
        int i2 = stateCounter + 107;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int i = counter + 61;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int i = counter + 13;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = stateCounter + 91;
        counter = i4 % 128;
        int i5 = i4 % 2;
        // This SDK gets no adapter, and callers receive null.
        return null;
    }

    @Override
    public final String getAdapterName() {
        int i = stateCounter + 41;
        counter = i % 128;
        int i1 = i % 2;
        int i3 = counter + 97;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    // Decodes an obfuscated string from bytes, ints or chars, read in reverse order.
    private static String decodeString(String str, int i, int[] iArr, String str2) {
        try {
            // ISO-8859-1 turns each char into exactly one byte, but Java bytes are signed, so
            // chars above 127 become negative; with offset 127, a byte of -1 indexes table slot
            // 126.
            byte[] bArr = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr2 = str != null ? str.toCharArray() : null;
            char[] cArr3 = resultValues;
            int i3 = valueMask;
            if (canClassModify__App_Id) {
                int i4 = stateCounter + 45;
                counter = i4 % 128;
                char[] cArr;
                int length;
                int start;
                // The parity of the freshly advanced counter sets the first output slot written;
                // on an even sum slot 0 keeps its default char 0.
                if (i4 % 2 == 0) {
                    length = bArr.length;
                    cArr = new char[length];
                    start = 1;
                } else {
                    length = bArr.length;
                    cArr = new char[length];
                    start = 0;
                }
                for (int i5 = start; i5 < length; i5++) {
                    // Reads input back to front: for length 3, output slot 0 takes byte 2 and slot
                    // 2 takes byte 0, then adds the offset, looks up the table and subtracts
                    // valueMask.
                    cArr[i5] = (char) (cArr3[bArr[length - 1 - i5] + i] - i3);
                }
                return new String(cArr);
            }
            // On the int path the offset is subtracted from each value rather than added as on the
            // byte path.
            if (!canClassModify_resultValues) {
                int length = iArr.length;
                char[] cArr = new char[length];
                int i6 = counter + 69;
                stateCounter = i6 % 128;
                int i7 = i6 % 2;
                for (int i5 = 0; i5 < length; i5++) {
                    cArr[i5] = (char) (cArr3[iArr[length - 1 - i5] - i] - i3);
                }
                return new String(cArr);
            }
            int length = cArr2.length;
            char[] cArr4 = new char[length];
            int i8 = 0;
            while (i8 < length) {
                int i9 = stateCounter + 97;
                counter = i9 % 128;
                if (i9 % 2 == 0) {
                    cArr4[i8] = (char) (cArr3[cArr2[length % 0 - i8] * i] * i3);
                    i8 += 0;
                    continue;
                }
                // Same reverse read as the other paths, subtracting the offset from the char
                // before the table lookup.
                cArr4[i8] = (char) (cArr3[cArr2[length - 1 - i8] - i] - i3);
                i8++;
            }
            return new String(cArr4);
        } catch (Throwable th) {
            // Any throwable, including the checked UnsupportedEncodingException that getBytes
            // declares, is passed out unchanged without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
