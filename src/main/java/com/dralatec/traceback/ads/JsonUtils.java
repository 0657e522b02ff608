/*
 * Copies, merges, converts and trims org.json values for the rest of the package. Copies are made
 * by re-parsing the object's text, and merges write into the caller's object. Arrays and objects
 * become Lists and Maps through small reader callbacks. Long strings are cut down by walking
 * nested objects and arrays recursively. Every key and log text is built at run time by
 * decodeString, which runs pairs of ints through BlockCipher using a fresh clone of the shared
 * keyTable.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Same as copyStripped without removing any key.
     */
    public static JSONObject sanitizedCopy(JSONObject input) {
        return copyStripped(input, false);
    }

    /**
     * Null input gives an empty object. A parse failure also gives an empty object, never null.
     * The copy is built from the input's text, so changing the copy leaves the input as it was.
     */
    public static JSONObject copyStripped(JSONObject input, boolean stripKey) {
        if (input == null) return new JSONObject();

        try {
            JSONObject copy = new JSONObject(input.toString());
            // Only the copy loses the key StringTable.stringConstant50, and the input keeps it.
            if (stripKey) {
                copy.remove(StringTable.stringConstant50);
            }
            return copy;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject merge(JSONObject base, JSONObject extra) {
        return merge(base, extra, false);
    }

    /**
     * Changes base in place and returns that same object. For keys present in both, extra's value
     * replaces base's. base must be non-null whenever extra is non-null.
     */
    public static JSONObject merge(JSONObject base, JSONObject extra, boolean stripKey) {
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // A failing put is logged, and the loop goes on with the next key, so the
                    // other keys still merge.
                    base.put(key, extra.get(key));
                } catch (JSONException e) {
                    LogUtils.LogError(
                            decodeString(new int[]{1753671198, -1000459822, 1452739993, 856077261, -1184669968, 1402613600, 782259416, 208931423}, 16).intern(),
                            decodeString(new int[]{2110097493, 1474489690, 119807483, 368207816, -2046750598, -17250668, 10329049, 141078600, -626172371, -36350281}, 19).intern(),
                            e);
                }
            }
            // The key is removed only when extra is non-null, so a null extra returns base
            // unchanged even with stripKey set.
            if (stripKey) {
                base.remove(StringTable.stringConstant50);
            }
        }
        return base;
    }

    /**
     * The cast to T is unchecked and erased, so an element of another type fails only later, where
     * the caller uses it as T.
     */
    public static <T> List<T> toList(JSONArray array) {
        return mapArray(array, new ArrayValueReader<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T itemAt(JSONArray values, int index) {
                return (T) values.opt(index);
            }
        });
    }

    /**
     * A null array gives null, not an empty list. Null results from the reader are dropped and
     * order is kept. For example, three items where the reader returns a, null, b give the list
     * [a, b].
     */
    public static <T> List<T> mapArray(JSONArray array, ArrayValueReader<T> reader) {
        if (array == null) return null;

        List<T> out = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            T value = reader.itemAt(array, i);
            if (value != null) {
                out.add(value);
            }
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> optStringList(JSONObject object, String name, List<String> fallback) {
        // A missing key, or a value that is not an array, gives fallback.
        JSONArray array = object.optJSONArray(name);
        if (array == null) return fallback;
        if (array == null) return null;

        // Elements are taken as they are, without a type check.
        return mapArray(array, new ArrayValueReader() {
            @Override
            public Object itemAt(JSONArray values, int index) {
                return values.opt(index);
            }
        });
    }

    /**
     * Works in place on object and on every nested object and array below it. Strings longer than
     * maxLength become their first maxLength chars plus a suffix, so the result is longer than
     * maxLength. maxLength must be zero or more, because a negative value makes substring throw.
     */
    public static void truncateStrings(JSONObject object, int maxLength) {
        try {
            JSONArray names = object.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String key = names.optString(i);
                    // Null comes back for nested containers and for non-string values, so those
                    // keys are not rewritten. Strings are written back even when they are
                    // unchanged.
                    String replacement = truncateValue(object.opt(key), maxLength);
                    if (replacement != null) {
                        // An empty string removes the key.
                        if (replacement.equals("")) {
                            replacement = null;
                        }
                        object.put(key, replacement);
                    }
                }
            }
        } catch (JSONException e) {
            // A failure stops the walk, and keys handled before it keep their new values.
            LogUtils.LogError(
                    decodeString(new int[]{1753671198, -1000459822, 1452739993, 856077261, -1184669968, 1402613600, 782259416, 208931423}, 16).intern(),
                    decodeString(new int[]{2110097493, 1474489690, 1804877825, -640716245, -1557630201, -638201198, 1870378824, -2026132425, -106138136, -1981357982, -2025648102, -1418895250}, 21).intern(),
                    e);
        }
    }

    /**
     * Unlike the object case, an empty string here is stored as it is, not removed.
     */
    private static void truncateArrayStrings(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            String replacement = truncateValue(array.opt(i), maxLength);
            if (replacement != null) {
                array.put(i, replacement);
            }
        }
    }

    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        }
        if (value instanceof JSONArray) {
            truncateArrayStrings((JSONArray) value, maxLength);
            return null;
        }
        if (value instanceof String) {
            String text = (String) value;
            // Example: with maxLength 5, "abcdefgh" becomes "abcde" followed by the suffix, while
            // "abc" comes back as it is.
            if (text.length() > maxLength) {
                return text.substring(0, maxLength) + decodeString(new int[]{-1074789423, -516272553, -359966072, -51640697, 1238842093, 136756128, -1025519612, 1416653502}, 14).intern();
            }
            return text;
        }
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject object) {
        return mapValues(object, new ObjectValueReader<String>() {
            @Override
            public String read(JSONObject values, String key) {
                // A missing key gives a null entry, which mapValues keeps.
                return values.optString(key, null);
            }
        });
    }

    /**
     * Null object gives null. Each key gets an entry, including null results from the reader,
     * unlike mapArray. A HashMap keeps no key order.
     */
    public static <T> Map<String, T> mapValues(JSONObject object, ObjectValueReader<T> reader) {
        if (object == null) return null;

        Map<String, T> out = new HashMap<String, T>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            out.put(key, reader.read(object, key));
        }
        return out;
    }

    public static JSONObject buildMetrics(int width, int height, long lastFlushAt, long lastPruneAt) {
        JSONObject metrics = new JSONObject();

        try {
            // Any lastFlushAt of zero or more stores the four arguments. A negative value stores
            // -1 under all four keys and ignores the other arguments. For example, lastFlushAt -1
            // with width 320 still stores width as -1.
            if (lastFlushAt > -1L) {
                metrics.put(decodeString(new int[]{468221356, 2056341085}, 1).intern(), width);
                metrics.put(decodeString(new int[]{-1472136246, 2024565166}, 1).intern(), height);
                metrics.put(decodeString(new int[]{-1909781837, 1918443179}, 1).intern(), lastFlushAt);
                metrics.put(decodeString(new int[]{1333710582, -809123596}, 1).intern(), lastPruneAt);
            } else {
                metrics.put(decodeString(new int[]{468221356, 2056341085}, 1).intern(), -1);
                metrics.put(decodeString(new int[]{-1472136246, 2024565166}, 1).intern(), -1);
                metrics.put(decodeString(new int[]{-1909781837, 1918443179}, 1).intern(), -1);
                metrics.put(decodeString(new int[]{1333710582, -809123596}, 1).intern(), -1);
            }
        } catch (JSONException e) {
            LogUtils.LogError(
                    decodeString(new int[]{1753671198, -1000459822, 1452739993, 856077261, -1184669968, 1402613600, 782259416, 208931423}, 16).intern(),
                    decodeString(new int[]{2110097493, 1474489690, 1999068981, -1297552903, -1371499083, 299973304, 1762821981, 734649021,
                            1613353508, 1251287503, 243451014, 282907676, -106138136, -1981357982, -2025648102, -1418895250}, 29).intern(),
                    e);
        }

        // After a failed put, the object comes back with the entries set before the failure.
        return metrics;
    }

    public static boolean matchesAny(String value, JSONArray patterns) {
        if (value == null || patterns == null) return false;

        for (int i = 0; i < patterns.length(); i++) {
            // String.matches needs the whole value to match, so "ab" matches "a.*" but not "a". An
            // invalid pattern throws PatternSyntaxException, which is not caught here.
            if (value.matches(patterns.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first name, in array order, that payload has, or null if none of them is
     * present.
     */
    public static String firstExistingKey(JSONObject payload, JSONArray names) {
        if (payload == null || names == null) return null;

        for (int i = 0; i < names.length(); i++) {
            String key = names.optString(i);
            if (payload.has(key)) {
                return key;
            }
        }
        return null;
    }

    // Decodes an encoded string constant, two chars per int.
    private static String decodeString(int[] words, int chars) {
        // words.length must be even. Each pair of ints is split into four 16-bit chars: the high
        // half by >> 16, the low half by the char cast. The four chars go through BlockCipher in
        // place and are copied out in order. Cloning keyTable keeps the shared table as declared,
        // whatever processBlock does with its key argument. chars keeps only a prefix, so 10 ints
        // give 20 chars and chars 19 drops the last one.
        char[] input = new char[4];
        char[] out = new char[words.length << 1];
        int[] key = (int[]) keyTable.clone();
        int wordIndex = 0;
        while (wordIndex < words.length) {
            input[0] = (char) (words[wordIndex] >> 16);
            input[1] = (char) words[wordIndex];
            input[2] = (char) (words[wordIndex + 1] >> 16);
            input[3] = (char) words[wordIndex + 1];
            BlockCipher.processBlock(input, key, false);
            out[wordIndex << 1] = input[0];
            out[(wordIndex << 1) + 1] = input[1];
            out[(wordIndex << 1) + 2] = input[2];
            out[(wordIndex << 1) + 3] = input[3];
            wordIndex += 2;
        }
        return new String(out, 0, chars);
    }

    /**
     * Returning null drops the element from mapArray's list.
     */
    public interface ArrayValueReader<T> {
        T itemAt(JSONArray array, int index);
    }

    /**
     * Returning null still puts the key into mapValues' map, with a null value.
     */
    public interface ObjectValueReader<T> {
        T read(JSONObject object, String key);
    }

    /**
     * Shared by all decodeString calls and read only through a clone.
     */
    private static int[] keyTable = new int[]{
            -1299434666, -407049911, 1902545137, -1679510347, 67105062, 1828416996, -1716967577,
            1891041938, 1555725199, -17144799, 1832132089, 29657248, -398056183, 618087292, -1564810879, 2076912045,
            -1240008919, -1089239276
    };
}
