package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list literal resolves each of its items, and produces a list ({@link java.util.List}).
 */
public final class ListLiteral extends ChainedResolver {

    private ChainedResolver[] items;

    /**
     * Constructs a literal list, receiving the literal
     * items' resolvers in a list.
     *
     * @param items The items.
     */
    public ListLiteral(List<ChainedResolver> items, Ticket ticket) {
        super(ticket);
        // The items are copied into an array, so later changes to the caller's list have no
        // effect.
        this.items = new ChainedResolver[items.size()];
        items.toArray(this.items);
    }

    /**
     * Resolves each of the literal list's items in turn,
     * and return a list containing these items' resolved
     * values.
     *
     * @param scope   The scope queried for identifiers resolution.
     * @param context The resolution context.
     * @return A value whose underlying value is a list of resolved
     * items.
     */
    @Override
    public Value resolveWith(Scope2 scope, AdHandlerManager context) {
        // A fresh list is built on each call. Items resolve left to right, so scope changes made
        // by one item are seen by the ones after it. No items gives an empty list.
        List<Object> list = new ArrayList<Object>();

        ChainedResolver[] items = this.items;
        int length = items.length;

        int index = 0;
        while (index < length) {
            list.add(items[index].resolve(scope, context).getValue());
            index = index + 1;
        }
        return new Value(list);
    }

    @Override
    public String toString() {
        String str = new StringBuilder()
                .append(decodeString("\u726b\uaac3\u7230\ued10\u79dc").intern()).
                        append(joinParts(items)).
                        append(decodeString("\u9543\ue782\u951e\u8210\u27d3").intern()).
                        toString();

        return str;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ListLiteral that = (ListLiteral) o;
        // Equal only when both have the same item resolvers in the same order.
        return Arrays.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(items);
    }

    private static long sKey = 866105675150754467L;

    private static String decodeString(String str) {
        char[] encoded = str != null ? str.toCharArray() : null;
        char[] decoded = CharCipher.transform(sKey, encoded);
        // The first four chars from the cipher key the rest and are dropped from the result, so
        // input needs at least four chars.
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * sKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
