package com.dralatec.traceback.ads;

/**
 * Handed in by the host app: returns the endpoint address for a name.
 */
public interface KeyProvider {
    String getKey(String name);
}
