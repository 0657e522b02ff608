/*
 * Decides whether an ad provider applies to a given app version. The constructor reads a mode name
 * and a list of values from a provider JSON object, with each key, mode name and separator
 * produced at run time by decodeText. Then matches tests a version string against those values
 * according to the mode. The nested Mode class holds the four int mode constants and a second
 * string decoder, whose results are interned during its static setup. A missing or unrecognised
 * mode name leaves the provider in ALWAYS mode.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdProvider {

    // subtracted from every character by decodeText
    private static int DECODE_SHIFT = 14;
    /**
     * Holds one of the Mode constants, set once in the constructor, and selects the branch taken
     * in matches.
     */
    private int mode;
    /**
     * Stays an empty ArrayList when the JSON value is empty or missing, otherwise becomes a
     * fixed-size list of the split pieces in source order.
     */
    private List<String> values;


    public AdProvider(JSONObject providerJson) {
        String modeStr =
                providerJson.optString(decodeText(+2, 4, "", +126, true).intern());
        // the hash is checked first, so a mode name is only decoded when it can match
        switch (modeStr.hashCode()) {
            case 96946943:
                // Equal hashes do not prove equal strings, so equals confirms the name and a
                // collision falls back to ALWAYS.
                mode = modeStr.equals(decodeText(+3, 5, "", +120, true).intern())
                        ? AdProvider.Mode.LIST : AdProvider.Mode.ALWAYS;
                break;
            case 92611485:
                mode = modeStr.equals(decodeText(+1, 5, "", +119, true).intern())
                        ? AdProvider.Mode.LIST_NONEMPTY : AdProvider.Mode.ALWAYS;
                break;
            case 93621297:
                mode = modeStr.equals(decodeText(+3, 5, "", +121, true).intern())
                        ? AdProvider.Mode.VERSION : AdProvider.Mode.ALWAYS;
                break;
            default:
                mode = AdProvider.Mode.ALWAYS;
                break;
        }
        String csvValues =
                providerJson.optString(decodeText(+1, 2, "", +128, true).intern());
        values = new ArrayList<String>();
        if (!TextUtils.isEmpty(csvValues)) {
            // The separator is used by split as a regular expression, and split drops trailing
            // empty pieces.
            values = Arrays.asList(csvValues.split(decodeText(+1, 1, "", +58, true).intern()));
        }
    }


    public boolean matches(String appVersion) {
        try {
            // ALWAYS ignores appVersion entirely, so even null matches.
            if (mode == Mode.ALWAYS) {
                return true;
            } else if (mode == Mode.LIST) {
                // Exact string equality, so two spellings of the same version are different
                // entries.
                return values.contains(appVersion);
            } else if (mode == Mode.VERSION) {
                // matches versions below the first value
                return values.size() > 0 && UrlHelper.compareVersions(appVersion, values.get(0)) < 0;
            } else if (mode == Mode.LIST_NONEMPTY) {
                // matches versions from the first value on
                return values.size() > 0 && UrlHelper.compareVersions(appVersion, values.get(0)) >= 0;
            }
        } catch (Exception e) {
            // Any exception from the checks above is logged without rethrowing, and control falls
            // through to return false.
            TraceLogger.logError(decodeText(27, 29,
                    "", +107, true).intern(),
                    decodeText(21, 22,
                            "", +111, false).intern(), e, false);
        }
        // Reached after a caught exception or when mode holds none of the four constants.
        return false;
    }

    // shifts each character, rotates the result left by `rotation` and optionally reverses it
    private static String decodeText(int rotation, int length, String data, int shift, boolean reverse) {
        char[] chars = data != null ? data.toCharArray() : null;
        char[] shifted = new char[length];
        for (int i = 0; i < length; i++) {
            // The net change per character is shift minus DECODE_SHIFT, so a shift of 126 adds
            // 112.
            shifted[i] = (char) (chars[i] + shift);
            shifted[i] -= DECODE_SHIFT;
        }
        // Left rotation by copying: with length 5 and rotation 2, "abcde" becomes "cdeab", the
        // first two characters moving to the end.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, shifted, rest, rotation);
            System.arraycopy(copy, rotation, shifted, 0, rest);
        }
        char[] result;
        // Reversal runs after rotation, so "cdeab" would come out as "baedc".
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = shifted[length - i - 1];
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }


    /**
     * The mode constants are plain ints assigned in the static block rather than at declaration,
     * so reading one first runs that block.
     */
    static final class Mode {

        public static final int ALWAYS;
        public static final int LIST_NONEMPTY;
        public static final int VERSION;
        public static final int LIST;
        private static final int[] MODES;
        private static char[] table;

        // the encoded mode names are decoded and interned while the constants are set up
        static {
            // Must run before any decodeMode call, because decodeMode copies its characters out of
            // table.
            initTable();
            decodeMode("", new int[]{}, true).intern();
            ALWAYS = 1;
            decodeMode("", new int[]{}, false).intern();
            LIST_NONEMPTY = 2;
            decodeMode("", new int[]{}, false).intern();
            VERSION = 3;
            decodeMode("", new int[]{}, false).intern();
            LIST = 4;
            MODES = new int[]{ALWAYS,
                    LIST_NONEMPTY, VERSION, LIST};
        }

        public static int[] values() {
            // Returns a copy so callers cannot change the shared MODES array.
            return MODES.clone();
        }

        // params: table offset, length, value subtracted at the end, left rotation
        private static String decodeMode(String bits, int[] params, boolean reverse) {
            try {
                byte[] bitBytes = bits != null ? bits.getBytes("") : null;
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                char[] decoded;
                // Each output is twice the table character plus its bit minus the previous output:
                // characters 3 and 4 with bits 1 and 0 give 7, then 8 minus 7, which is 1.
                if (bitBytes != null) {
                    decoded = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        if (bitBytes[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                } else {
                    decoded = chars;
                }
                // Rotation, reversal and subtraction run in that order, so the subtraction sees
                // the already reordered characters.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, decoded, rest, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, rest);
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
                // A zero or negative subtract leaves the characters unchanged.
                if (subtract > 0) {
                    for (int i = 0; i < length; i++) {
                        result[i] -= subtract;
                    }
                }
                return new String(result);
            } catch (Throwable thrown) {
                // Rethrows whatever failed, including checked exceptions, without declaring or
                // wrapping it.
                throw sneakyThrow(thrown);
            }
        }

        static void initTable() {
            table = new char[]{};
        }

        protected Mode() {
        }

        // rethrows a checked exception without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown as is,
            // and the RuntimeException return type only lets callers write throw before the call.
            throw (T) thrown;
        }

    }

}
