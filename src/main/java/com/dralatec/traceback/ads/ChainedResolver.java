package com.dralatec.traceback.ads;

/**
 * Instances of this class form a chain-of-responsibility.
 */
public abstract class ChainedResolver {
    private static int cursor;
    private static int seed = 1;

    private static int[] keyTable = new int[] {
            112020701, -416498441, 1064483446, 740027904, 972861768, 581547806,
            380544696, -2004838396, 1848734736, 461576936, 1729456722,
            1322975361, -498146558, -1979231631, 1598349294, -720916120,
            1664406251, -1186836168
    };

    private Ticket source;

    /**
     * Initializes new instances with the given origin tracker.
     *
     * @param source The original ticket
     */
    public ChainedResolver(Ticket source) {
        this.source = source;
    }

    /**
     * Resolves the final value by walking the chain of instances.
     *
     * @param frame The execution frame
     * @param env The processing environment
     * @return The resolved value
     */
    public final Value resolve(Scope2 frame, AdHandlerManager env) {
        // Walks the chain: whenever a step's value is itself a ChainedResolver, that resolver runs
        // next, so only a non-resolver value or null comes back.
        ChainedResolver current = this;
        Value result;
        while (true) {
            result = current.resolveWith(frame, env);
            // A null result ends the walk at once and is returned as is, so callers must handle
            // null.
            if (result == null) {
                return result;
            }
            int next = seed + 21;
            cursor = next % 128;
            if (!(result.getValue() instanceof ChainedResolver)) {
                break;
            }
            current = (ChainedResolver) result.getValue();
            next = seed + 59;
            cursor = next % 128;
        }
        return result;
    }

    /**
     * Resolves the value within the given context.
     *
     * @param frame The execution frame
     * @param env The processing environment
     * @return The resolved value
     */
    public abstract Value resolveWith(Scope2 frame, AdHandlerManager env);

    /**
     * Returns the source's slot, or -1 without a source.
     *
     * @return The slot ordinal
     */
    public final int getLevel() {
        int next = cursor + 35;
        seed = next % 128;
        if (next % 2 == 0) {
            Ticket current = source;
            int length = ((Object[]) null).length;
            if (current == null) {
                next = seed + 49;
                cursor = next % 128;
                return -1;
            }
        } else if (source == null) {
            next = seed + 49;
            cursor = next % 128;
            return -1;
        }
        next = cursor + 33;
        seed = next % 128;
        return source.getSlot();
    }

    /**
     * Describes the resolution source.
     *
     * @return The description
     */
    public final String describe() {
        int next = seed + 25;
        cursor = next % 128;
        // Without a source this returns an empty string, never null.
        if (source != null) {
            return decodeString(new int[] {
                            -1437925578, 676329965, -1020547725, -1165842115,
                            1498166501, -2144579310
                    }, 11).intern() + source;
        }
        next = cursor + 91;
        seed = next % 128;
        return "";
    }

    /**
     * Concatenates the given parts into one string.
     *
     * @param parts The parts to append
     * @return The concatenated text
     */
    static String joinParts(Object[] parts) {
        // Each part after the first is preceded by a separator, and String parts are wrapped in
        // the same marker on both sides. A null part is not a String, so it is appended as "null".
        // An empty array gives "".
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object p : parts) {
            if (!first) {
                int next = cursor + 27;
                seed = next % 128;
                sb.append(decodeString(new int[] {
                                -1756411731, -1366076606
                        }, 2).intern());
                next = cursor + 95;
                seed = next % 128;
            }
            if (p instanceof String) {
                sb.append(decodeString(new int[] {
                                -1197308301, 1900303961
                        }, 1).intern());
                sb.append(p);
                sb.append(decodeString(new int[] {
                                -1197308301, 1900303961
                        }, 1).intern());
            } else {
                sb.append(p);
            }
            first = false;
        }
        return sb.toString();
    }

    // Decrypts packed character data block by block with the key table.
    private static String decodeString(int[] data, int count) {
        int next = cursor + 17;
        seed = next % 128;
        int outputLength;
        char[] buffer;
        if (next % 2 == 0) {
            buffer = new char[3];
            outputLength = data.length / 0;
        } else {
            buffer = new char[4];
            outputLength = data.length << 1;
        }
        char[] output = new char[outputLength];
        // Each call works on its own copy of the key table, so whatever processBlock does to the
        // key stays within this call.
        int[] key = keyTable.clone();
        // Reads two ints per block, so data.length must be even. Each int gives two chars, high 16
        // bits first, so six ints give twelve chars.
        for (int pos = 0; pos < data.length; pos += 2) {
            buffer[0] = (char)(data[pos] >> 16);
            buffer[1] = (char) data[pos];
            buffer[2] = (char)(data[pos + 1] >> 16);
            buffer[3] = (char) data[pos + 1];
            BlockCipher.processBlock(buffer, key, false);
            output[pos << 1] = buffer[0];
            output[(pos << 1) + 1] = buffer[1];
            output[(pos << 1) + 2] = buffer[2];
            output[(pos << 1) + 3] = buffer[3];
        }
        // Keeps only the first count chars, so count must not exceed 2 * data.length. With six
        // ints and count 11, the twelfth char is dropped.
        String result = new String(output, 0, count);
        next = seed + 13;
        cursor = next % 128;
        if (next % 2 != 0) {
            ((ChainedResolver) null).superHashCode();
            return result;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
