/*
 * Holds adapter state: a configuration query, a fresh settings stack, a set of plain objects and a
 * typed set of found items. It also nests two SDK descriptor implementations. The no-argument
 * constructor leaves both sets and the settings stack null, so add, getItems and getObjects are
 * meant for instances built with a MethodQuery. Each nested descriptor builds its strings with a
 * private decode and moves two static counters on every call. Those counters are shared by every
 * method of the same nested class, so the order of calls decides which branch a later call takes.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public final class AdapterContext<T> {

    private Set<Object> objects;
    private FieldListStack settings;
    private MethodQuery config;
    private boolean enabled;
    private Set<T> items;

    /**
     * Leaves config, settings and both sets null; only enabled gets its default of false.
     */
    public AdapterContext() {
    }

    /**
     * Starts with empty sets and a new settings stack, and stores config as passed, null included.
     */
    public AdapterContext(MethodQuery config) {
        this.config = config;
        this.settings = new FieldListStack();
        this.objects = new HashSet<>();
        this.items = new HashSet<>();
    }

    public final MethodQuery getConfig() {
        return config;
    }

    public final FieldListStack getSettings() {
        return settings;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the flag one way only, since no method in this class clears it; returning this lets a
     * caller chain enable() onto construction.
     */
    public final AdapterContext enable() {
        this.enabled = true;
        return this;
    }

    /**
     * The HashSet drops duplicates, so equal items are kept once; items is null unless the
     * MethodQuery constructor was used.
     */
    public final void add(T foundItem) {
        items.add(foundItem);
    }

    /**
     * Returns the live field, so callers see later additions and their own changes show up here.
     */
    public final Set<T> getItems() {
        return items;
    }

    /**
     * Supplies a display name, the SDK class for lookup, an identifier pair and a factory that
     * builds an AppLovinBridge bound to the given agent.
     */
    public static final class AppLovinFallbackAdapter implements SdkInfoProvider {

        @Override
        public final String getSdkName() {
            // Every public method advances the counters modulo 128, so both stay in 0..127; from
            // previousValOfRetType 0, step is 83 and getAdapterName becomes 83.
            int step = previousValOfRetType + 83;
            getAdapterName = step % 128;
            // intern() returns the pooled instance, so repeated calls give the same String
            // reference.
            String intern = decode("").intern();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int step = getAdapterName + 5;
            previousValOfRetType = step % 128;
            int parity = step % 2;
            int step2 = previousValOfRetType + 39;
            getAdapterName = step2 % 128;
            int parity2 = step2 % 2;
            // A class literal needs the SDK class to be loadable when this method runs.
            return com.applovin.sdk.AppLovinSdk.class;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // Both identifiers are decoded and interned before the pair is constructed.
            CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode("").intern(), decode("").intern());
            int step = previousValOfRetType + 73;
            getAdapterName = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return identifierPair;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            // A new bridge is built on every call from the decoded name and the caller's agent;
            // nothing is cached.
            AppLovinBridge appLovinBridge = new AppLovinBridge(decode("").intern(), agent);
            int step = previousValOfRetType + 101;
            getAdapterName = step % 128;
            int parity = step % 2;
            return appLovinBridge;
        }

        @Override
        public final String getAdapterName() {
            // Reads getAdapterName and writes previousValOfRetType, the reverse of getSdkName, so
            // the two counters feed each other across calls.
            int step = getAdapterName + 3;
            previousValOfRetType = step % 128;
            String intern = decode("").intern();
            if (step % 2 != 0) {
                int quotient = 91 / 0;
            }
            return intern;
        }

        // Decodes an obfuscated string: the first char seeds the XOR with the key.
        private static String decode(String input) {
            // Output is one char shorter than input, because the first char serves only as a seed.
            // Char i is XORed with i times the seed and with xorKey; for example, seed 2 at i 3
            // gives a factor of 6.
            char[] charArray = null;
            if (input != null) {
                int step = getAdapterName + 63;
                previousValOfRetType = step % 128;
                int parity = step % 2;
                charArray = input.toCharArray();
                int step2 = previousValOfRetType + 73;
                getAdapterName = step2 % 128;
            }
            char toStartInclusive = charArray[0];
            char[] chars = new char[charArray.length - 1];
            int i = 1;
            while (i < charArray.length) {
                // The XOR is computed as a long because xorKey is a long, and the cast keeps only
                // its low 16 bits.
                chars[i - 1] = (char) (charArray[i] ^ (i * toStartInclusive) ^ xorKey);
                i++;
            }
            return new String(chars);
        }

        // Counters driving the obfuscated control flow.
        private static int getAdapterName = 1;
        private static long xorKey = 6580917172342097484L;
        private static int previousValOfRetType = 0;

    }

    /**
     * Has the same contract as the fallback, but only the name and SDK class are produced; the id
     * pair, adapter and adapter name come back null, so callers must handle null.
     */
    public static final class AppLovinAdapter implements SdkInfoProvider {

        @Override
        public final String getSdkName() {
            int step = getAdapterName + 1;
            previousValOfRetType = step % 128;
            // The parity of step picks the offset passed to decode, 56 when even and 127 when odd;
            // from getAdapterName 0, step is 1, so the offset is 127.
            String intern = decode(null, step % 2 == 0 ? 56 : 127, null, "").intern();
            int step2 = previousValOfRetType + 65;
            getAdapterName = step2 % 128;
            int parity = step2 % 2;
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int step = previousValOfRetType + 55;
            getAdapterName = step % 128;
            Class<AppLovinSdk> cls;
            if (step % 2 != 0) {
                cls = AppLovinSdk.class;
                int length = ((Object[]) null).length;
            } else {
                cls = AppLovinSdk.class;
            }
            int step2 = previousValOfRetType + 71;
            getAdapterName = step2 % 128;
            int parity = step2 % 2;
            return cls;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            int step = getAdapterName + 5;
            previousValOfRetType = step % 128;
            if (step % 2 == 0) {
                int quotient = 56 / 0;
            }
            int step2 = previousValOfRetType + 107;
            getAdapterName = step2 % 128;
            if (step2 % 2 != 0) {
                ((AppLovinAdapter) null).hashCode();
            }
            return null;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            int step = previousValOfRetType + 7;
            getAdapterName = step % 128;
            int parity = step % 2;
            int step2 = getAdapterName + 107;
            previousValOfRetType = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }

        @Override
        public final String getAdapterName() {
            int step = previousValOfRetType + 63;
            getAdapterName = step % 128;
            int parity = step % 2;
            int step2 = previousValOfRetType + 53;
            getAdapterName = step2 % 128;
            if (step2 % 2 == 0) {
                return null;
            }
            int quotient = 82 / 0;
            return null;
        }

        // Decodes an obfuscated string by reverse lookup in the character table.
        private static String decode(String str, int length, int[] codes, String xorBase) {
            int step = previousValOfRetType + 67;
            getAdapterName = step % 128;
            if (step % 2 != 0) {
                ((AppLovinAdapter) null).hashCode();
            }
            byte[] bytes = null;
            if (xorBase != null) {
                try {
                    // An unknown charset name raises the checked UnsupportedEncodingException,
                    // which rethrow passes on unchanged.
                    bytes = xorBase.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                int step2 = previousValOfRetType + 53;
                getAdapterName = step2 % 128;
                int parity = step2 % 2;
            }
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] lookup = table;
            int div = DIV;
            if (useBytes) {
                int count = bytes.length;
                char[] result = new char[count];
                int pos = 0;
                while (pos < count) {
                    int step3 = getAdapterName + 41;
                    previousValOfRetType = step3 % 128;
                    if (step3 % 2 == 0) {
                        result[pos] = (char) (lookup[bytes[count >> pos] / length] / div);
                        pos += 64;
                        continue;
                    }
                    // Reads back to front: with count 4, pos 0 reads index 3 and pos 3 reads index
                    // 0; bytes are signed, so a value over 127 lands below length in table.
                    result[pos] = (char) (lookup[bytes[(count - 1) - pos] + length] - div);
                    pos++;
                }
                return new String(result);
            } else if (useString) {
                char[] result = new char[charArray.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (lookup[charArray[(charArray.length - 1) - i] - length] - div);
                }
                return new String(result);
            } else {
                char[] result = new char[codes.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (lookup[codes[(codes.length - 1) - i] - length] - div);
                }
                return new String(result);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            // The cast to E is erased, so the original throwable is thrown as it is; the
            // RuntimeException return type only lets callers write throw rethrow(e).
            throw (E) thrown;
        }

        // Counters driving the obfuscated control flow.
        private static int DIV = 220;
        private static int getAdapterName = 0;
        private static boolean useBytes = true;
        private static int previousValOfRetType = 1;
        private static char[] table = {};
        private static boolean useString = true;

    }

}
