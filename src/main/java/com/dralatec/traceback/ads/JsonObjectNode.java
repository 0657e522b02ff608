/*
 * Holds a map from string keys to child resolvers. When resolved, it evaluates each child in the
 * given scope and gathers the results into an org.json JSONObject wrapped in a Value. Keys pass
 * through StringPool.intern on construction. toString builds a brace-style listing from pieces
 * returned by decodeString. equals and hashCode look only at the entries map.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectNode extends ChainedResolver {
    /**
     * Static values rewritten as methods of this class run; all instances share them.
     */
    private static int counter;
    private static int seed8 = 1;
    /**
     * Every decoded character is XORed with this value, and only its low 16 bits survive the cast
     * to char.
     */
    private static long key = -5204434347682914000L;
    /**
     * HashMap iteration order is unspecified, so resolveWith and toString may visit keys in a
     * different order than they were added.
     */
    private Map<String, ChainedResolver> entries = new HashMap();

    public JsonObjectNode(Map<String, ChainedResolver> stringExprMap, Ticket ticket) {
        super(ticket);
        for (String str : stringExprMap.keySet()) {
            // The key is interned and the resolver reference is stored as given.
            this.entries.put(StringPool.intern(str), stringExprMap.get(str));
        }
    }

    @Override
    public final Value resolveWith(Scope2 scope, AdHandlerManager adHandlerManager) {
        JSONObject jsonObject = new JSONObject();
        for (String next : this.entries.keySet()) {
            int i = seed8 + 121;
            counter = i % 128;
            // Each child is resolved anew on every call, and its unwrapped value is what goes into
            // the JSON object.
            Object value = this.entries.get(next).resolve(scope, adHandlerManager).getValue();
            try {
                // If put throws a JSONException, the error is logged with this node's description
                // and that key is left out. The loop then goes on with the remaining keys.
                jsonObject.put(next, value);
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (JSONException e) {
                Logger.logError(adHandlerManager.getLogTag(), decodeString("").intern() + describe(), e);
            }
        }
        return new Value(jsonObject);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("").intern());
        Iterator<String> it = this.entries.keySet().iterator();
        String str;
        boolean first = true;
        // The character comparison reduces to it.hasNext().
        while ((it.hasNext() ? '\"' : 'M') != 'M') {
            int i = (counter + 119) % 128;
            seed8 = i;
            str = it.next();
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The separator comes before every entry except the first, so three keys get two
            // separators.
            if (!first) {
                sb.append(decodeString("").intern());
                int i2 = seed8 + 19;
                counter = i2 % 128;
            }
            sb.append(decodeString("").intern());
            sb.append(str);
            sb.append(decodeString("").intern());
            sb.append(this.entries.get(str));
            first = false;
        }
        sb.append(decodeString("").intern());
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = (seed8 + 107) % 128;
            counter = i;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            JsonObjectNode other = (JsonObjectNode) obj;
            if (this.entries != null) {
                int i3 = (seed8 + 91) % 128;
                counter = i3;
                // Delegates to HashMap.equals, so two nodes match when they map the same keys to
                // equal resolvers, whatever the insertion order.
                return this.entries.equals(other.entries);
            }
            return other.entries == null;
        }
    }

    @Override
    public final int hashCode() {
        // A null map hashes to 0, which agrees with equals treating two null maps as equal.
        if ((this.entries != null ? '7' : 'L') != 'L') {
            int i = (counter + 45) % 128;
            seed8 = i;
            int hashCode;
            if (i % 2 == 0) {
                hashCode = this.entries.hashCode();
                int length = ((Object[]) null).length;
            } else {
                hashCode = this.entries.hashCode();
            }
            int i2 = (counter + 65) % 128;
            seed8 = i2;
            if (i2 % 2 == 0) {
                int i3 = 95 / 0;
            }
            return hashCode;
        }
        return 0;
    }

    // Decodes an obfuscated string with the class key.
    private static String decodeString(String obj) {
        int i = (counter + 85) % 128;
        seed8 = i;
        // The first character is a multiplier. The character at position i is XORed with that
        // multiplier times i and then with key, so the output is one character shorter than the
        // input.
        char[] charArray = obj != null ? obj.toCharArray() : null;
        char c = charArray[0];
        int length = charArray.length - 1;
        char[] decoded = new char[length];
        for (int i2 = 1; (i2 < charArray.length ? '\n' : '?') == '\n'; i2++) {
            decoded[i2 - 1] = (char) ((int) (((long) (charArray[i2] ^ (c * i2))) ^ key));
        }
        String str = new String(decoded);
        int i3 = (seed8 + 75) % 128;
        counter = i3;
        return str;
    }
}
