/*
 * Describes one ad SDK to the rest of the program: a display name, the Fyber class it stands for,
 * an identifier pair and an adapter bound to a caller's agent. Every string comes from decode,
 * which reads a slice of the shared encodedChars table and mixes each char with its index, xorKey
 * and a per-call key. getAdapterName uses the parity of branchState to pick its slice, so its
 * result depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberSdk implements SdkInfoProvider {
    private static int branchCounter;
    private static int branchState = 1;
    private static char[] encodedChars = {};
    /**
     * Each decoded char is mixed with its index times this key, and only the low 16 bits of that
     * long result survive the cast to char.
     */
    private static long xorKey = 7132970542683607234L;

    @Override
    public String getSdkName() {
        int step = branchState + 95;
        branchCounter = step % 128;
        int parity = step % 2;
        String name = decode(0, '\u93aa', 15).intern();
        int nextStep = branchState + 3;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((FyberSdk) null).hashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        int step = branchState + 17;
        branchCounter = step % 128;
        int parity = step % 2;
        Class<Fyber> sdkClass = Fyber.class;
        int nextStep = branchCounter + 53;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        // The two halves read 16 chars from 15 and 3 chars from 31, right after the 15 chars from
        // 0 that form the name.
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode(15, '\u7436', 16).intern(), decode(31, '\0', 3).intern());
        int step = branchState + 65;
        branchCounter = step % 128;
        int parity = step % 2;
        return identifierPair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent agent) {
        FyberAdapter fyberAdapter = new FyberAdapter(decode(34, '\0', 5).intern(), agent);
        int step = branchState + 21;
        branchCounter = step % 128;
        int parity = step % 2;
        return fyberAdapter;
    }

    @Override
    public String getAdapterName() {
        // An even step reads 5 chars from 34, the same slice as the adapter's label, and an odd
        // step reads 4 chars from 53; with branchState 1 the step is 6, so chars 34 to 38 are
        // read.
        int state = FyberSdk.branchState;
        int count = 5;
        int step = state + 5;
        branchCounter = step % 128;
        int start;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            start = 34;
        } else {
            start = 53;
            count = 4;
        }
        return decode(start, '\0', count).intern();
    }

    // Decodes count characters of the packed table starting at start.
    private static String decode(int start, char key, int count) {
        int step = branchCounter + 125;
        branchState = step % 128;
        int parity = step % 2;
        char[] chars = new char[count];
        int index = 0;
        while ((index < count ? 34 : 86) == 34) {
            int loopStep = branchState + 23;
            branchCounter = loopStep % 128;
            if ((loopStep % 2 != 0 ? 1 : 0) != 0) {
                chars[index] = (char) (int) (encodedChars[start >>> index] % (index & xorKey) / key);
                index += 100;
            } else {
                // Output char i is table[start + i] XOR i * xorKey XOR key, cut to 16 bits; for i
                // = 0 the index term is zero, so the first char is table[start] XOR key.
                chars[index] = (char) (int) (encodedChars[start + index] ^ index * xorKey ^ key);
                index++;
            }
            int nextStep = branchCounter + 93;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return new String(chars);
    }
}
