/*
 * Creates one FieldFinder and one ObjectTracer per holder and returns those same instances from
 * its two getters.
 */
package com.dralatec.traceback.ads;

public final class CacheHolder {
    private FieldFinder infoCache = new FieldFinder();
    private ObjectTracer methodCache = new ObjectTracer();

    public final FieldFinder getInfoCache() {
        return this.infoCache;
    }

    public final ObjectTracer getMethodCache() {
        return this.methodCache;
    }
}
