package com.dralatec.traceback.ads;

/**
 * Pair of identifiers naming a provider's resource (both strings come encoded from the callers).
 */
public final class IdentifierPair {
    private final String head;
    private final String tail;

    public IdentifierPair(String head, String tail) {
        this.head = head;
        this.tail = tail;
    }

    public String getHead() {
        return head;
    }

    public String getTail() {
        return tail;
    }
}
