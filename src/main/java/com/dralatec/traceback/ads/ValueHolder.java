/*
 * Wraps one value fixed at construction and returns it through ValueProvider.getValue.
 */
package com.dralatec.traceback.ads;

/**
 * Simple value holder.
 */
public class ValueHolder<T> implements ValueProvider<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }
}
