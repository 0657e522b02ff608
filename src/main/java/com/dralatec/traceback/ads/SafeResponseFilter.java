package com.dralatec.traceback.ads;

public final class SafeResponseFilter extends WrapperExpression {
    public SafeResponseFilter(ChainedResolver resolver) {
        super(resolver);
    }

    @Override
    public final Value evaluate(Scope2 scope, AdHandlerManager manager) {
        int step = offsetIndex + 111;
        cycleIndex = step % 128;
        Value value = super.evaluate(scope, manager);
        value.setFlagged(true);
        step = cycleIndex + 123;
        offsetIndex = step % 128;
        if (step % 2 != 0) {
            ((SafeResponseFilter) null).superHashCode();
        }
        return value;
    }

    @Override
    public final String toString() {
        int step = offsetIndex + 63;
        cycleIndex = step % 128;
        ChainedResolver inner = getInner();
        if (inner != null) {
            return decode("\u0000\u0000\u0000\u0000", "", '\u0000', "", 794245798).intern() + super.toString();
        }
        String text = decode("\u0000\u0000\u0000\u0000", "", '\u0000', "", 301185626).intern();
        step = cycleIndex + 67;
        offsetIndex = step % 128;
        return text;
    }

    private static long hashSeed;
    // State counters stepped by every method of this class.
    private static int cycleIndex = 1;
    private static char xorMask = '\uf282';
    private static int bias;
    private static int offsetIndex;

    // Decodes an encrypted string constant.
    private static String decode(String key, String seed, char offset, String data, int secret) {
        char[] keyArray = null;
        if (data != null) {
            int step = offsetIndex + 55;
            cycleIndex = step % 128;
            keyArray = data.toCharArray();
        }
        char[] seedArray = (seed != null ? seed.toCharArray() : null);
        char[] stateArray = (key != null ? key.toCharArray() : null);
        seedArray = seedArray.clone();
        stateArray = stateArray.clone();
        seedArray[0] = (char) (seedArray[0] ^ offset);
        stateArray[2] = (char) (stateArray[2] + secret);
        char[] hashArray = new char[keyArray.length];
        for (int i = 0; i < hashArray.length; i++) {
            int step = cycleIndex + 107;
            offsetIndex = step % 128;
            CharMixer.mix(seedArray, stateArray, i);
            char seedChar = seedArray[(i + 3) % 4];
            char keyChar = keyArray[i];
            char hash = (char) (keyChar ^ seedChar ^ (char) hashSeed ^ bias ^ xorMask);
            hashArray[i] = hash;
            step = cycleIndex + 11;
            offsetIndex = step % 128;
        }
        return new String(hashArray);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
