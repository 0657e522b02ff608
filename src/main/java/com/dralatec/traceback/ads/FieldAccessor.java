/*
 * Reads and writes one reflected field's value and exposes that Field itself.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/**
 * 字段值的读写者
 *
 */
public interface FieldAccessor<T> {

    Field getField();

    T getValue();

    void setValue(T value);
}
