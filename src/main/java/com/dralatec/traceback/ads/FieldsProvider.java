/*
 * Supplies the reflected fields to use for a given object.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/**
 * 字段提供者
 *
 */
public interface FieldsProvider {

    Field[] getFields(Object object);
}
