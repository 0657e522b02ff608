package com.dralatec.traceback.ads;

/**
 * An object that has a value.
 */
public interface ValueProvider<T> {

    /**
     * Return the object stored in the wrapper.
     *
     * @return The wrapped object or null.
     */
    public T getValue();
}
