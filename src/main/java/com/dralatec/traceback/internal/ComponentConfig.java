package com.dralatec.traceback.internal;

import com.dralatec.traceback.ads.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ComponentConfig {
    private static int cycleCounter = 1;
    private static int lastCycle;
    private String name;
    private JSONObject raw;
    private List<String> items;
    private String kind;
    private static char[] encodedChars = {};

    public ComponentConfig(JSONObject json) {
        this.name = StringPool.intern(json.optString(decodeString("",
                new int[] {}, false).intern()));
        this.raw = json.optJSONObject(decodeString("", new int[] {}, false).intern());
        this.items = JsonUtils.optStringList(json, decodeString("", new int[] {}
                , false).intern(), new ArrayList<String>());
        this.kind = StringPool.intern(json.optString(decodeString("", new int[] {}
                , true).intern()));
    }

    public final String getName() {
        int step = lastCycle + 67;
        cycleCounter = step % 128;
        String s;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            s = name;
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = name;
        }
        int nextStep = lastCycle + 101;
        cycleCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    public final JSONObject getRaw() {
        int step = cycleCounter + 111;
        lastCycle = step % 128;
        JSONObject object;
        if ((step % 2 != 0 ? 41 : 17) != 17) {
            object = raw;
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            object = raw;
        }
        return object;
    }

    public final List<String> getItems() {
        int step = cycleCounter + 53;
        lastCycle = step % 128;
        int parity = step % 2;
        List<String> list = items;
        int nextStep = lastCycle + 29;
        cycleCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    public final String getKind() {
        int step = cycleCounter + 97;
        lastCycle = step % 128;
        String s;
        if ((step % 2 != 0 ? 80 : 49) != 49) {
            s = kind;
            try {
                ((ComponentConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = kind;
        }
        int nextStep = cycleCounter + 85;
        lastCycle = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    // codes holds start, length, delta and rotation; flags marks which chars get the extra bit.
    private static String decodeString(String flags, int[] codes, boolean reverse) {
        try {
            Object source = flags;
            if (flags != null) {
                int step = cycleCounter + 21;
                lastCycle = step % 128;
                if (step % 2 != 0) {
                    source = flags.getBytes("");
                    try {
                        ((ComponentConfig) null).baseHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = flags.getBytes("");
                }
                int nextStep = cycleCounter + 51;
                lastCycle = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            byte[] flagBytes = (byte[]) source;
            int index = 0;
            int start = codes[0];
            int length = codes[1];
            int delta = codes[2];
            int rotation = codes[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            char[] decoded;
            if ((flagBytes != null ? 0 : 1) != 1) {
                decoded = new char[length];
                int i = 0;
                char previous = '\u0000';
                while (i < length) {
                    int loopStep = cycleCounter + 51;
                    lastCycle = loopStep % 128;
                    int loopParity = loopStep % 2;
                    if ((flagBytes[i] == 1 ? 71 : 31) != 71) {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                    i++;
                    int afterStep = lastCycle + 31;
                    cycleCounter = afterStep % 128;
                    if (afterStep % 2 == 0) {}
                }
            } else {
                decoded = chars;
            }
            if ((rotation > 0 ? 47 : 32) != 32) {
                int rotateStep = cycleCounter + 7;
                lastCycle = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            if (delta > 0) {
                int deltaStep = cycleCounter + 113;
                lastCycle = deltaStep % 128;
                int deltaParity = deltaStep % 2;
                for (; index < length; index++) {
                    result[index] -= codes[2];
                }
            }
            return new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
