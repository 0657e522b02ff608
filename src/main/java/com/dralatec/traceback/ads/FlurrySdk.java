package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurrySdk implements SdkInfoProvider {
    private static int branchState = 1;
    private static int branchCounter;
    private static char[] encodedChars = {};

    @Override
    public String getSdkName() {
        int step = branchState + 33;
        branchCounter = step % 128;
        String name = ((step % 2 != 0 ? 1 : 0) != 1
                ? decode("",
                new int[]{}, true)
                : decode("",
                new int[]{}, false)).intern();
        int nextStep = branchState + 45;
        branchCounter = nextStep % 128;
        int parity = nextStep % 2;
        return name;
    }

    @Override
    public Class getSdkClass() {
        int step = branchState + 77;
        branchCounter = step % 128;
        int parity = step % 2;
        Class<FlurryAgent> sdkClass = FlurryAgent.class;
        int nextStep = branchCounter + 111;
        branchState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 48 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode("",
                new int[]{}, false).intern(), decode("", new int[]{}, true).intern());
        int step = branchCounter + 3;
        branchState = step % 128;
        int parity = step % 2;
        return identifierPair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent agent) {
        FlurryBridge flurryBridge = new FlurryBridge(decode("", new int[]{}, true).intern(), agent);
        int step = branchState + 69;
        branchCounter = step % 128;
        int parity = step % 2;
        return flurryBridge;
    }

    @Override
    public String getAdapterName() {
        int step = branchCounter + 51;
        branchState = step % 128;
        String name = ((step % 2 == 0 ? 73 : 40) != 40 ? decode("", new int[]{}, false)
                : decode("", new int[]{}, true)).intern();
        int nextStep = branchCounter + 117;
        branchState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    // Decodes a string from the packed character table; params holds offset, length, shift and rotation.
    private static String decode(String text, int[] params, boolean reverse) {
        try {
            int step = branchState + 9;
            branchCounter = step % 128;
            int parity = step % 2;
            byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            char[] unpacked;
            if (flags != null) {
                int unpackStep = branchCounter + 9;
                branchState = unpackStep % 128;
                int position;
                char previous;
                if ((unpackStep % 2 == 0 ? 0 : 1) != 1) {
                    unpacked = new char[length];
                    position = 0;
                    previous = '\u0001';
                } else {
                    unpacked = new char[length];
                    position = 0;
                    previous = '\0';
                }
                for (; position < length; position++) {
                    if (flags[position] == 1) {
                        int flagStep = branchState + 33;
                        branchCounter = flagStep % 128;
                        if (flagStep % 2 != 0) {
                            unpacked[position] = (char) (chars[position] * 1 >> 1 >> previous);
                        } else {
                            unpacked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        }
                    } else {
                        unpacked[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = unpacked[position];
                }
            } else {
                unpacked = chars;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(unpacked, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, unpacked, split, rotation);
                System.arraycopy(copy, rotation, unpacked, 0, split);
            }
            char[] ordered;
            if (reverse) {
                int reverseStep = branchCounter + 59;
                branchState = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                ordered = new char[length];
                int target = 0;
                while (target < length) {
                    int reverseLoopStep = branchCounter + 37;
                    branchState = reverseLoopStep % 128;
                    if (reverseLoopStep % 2 == 0) {
                        ordered[target] = unpacked[length * target % 0];
                        target += 93;
                        continue;
                    }
                    ordered[target] = unpacked[length - target - 1];
                    target++;
                }
            } else {
                ordered = unpacked;
            }
            if (shift > 0) {
                int shiftStep = branchState + 53;
                branchCounter = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                int shiftNextStep = branchCounter + 97;
                branchState = shiftNextStep % 128;
                int shiftNextParity = shiftNextStep % 2;
                while ((index < length ? 30 : 29) == 30) {
                    int shiftLoopStep = branchState + 31;
                    branchCounter = shiftLoopStep % 128;
                    if ((shiftLoopStep % 2 != 0 ? 37 : 91) != 91) {
                        ordered[index] += params[4];
                        index += 18;
                    } else {
                        ordered[index] -= params[2];
                        index++;
                    }
                    int shiftLoopNextStep = branchState + 71;
                    branchCounter = shiftLoopNextStep % 128;
                    int shiftLoopParity = shiftLoopNextStep % 2;
                }
            }
            return new String(ordered);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
