/*
 * Keeps a stack of field lists, one list per nesting level. push opens an empty list on top and
 * pop discards the top one, while addField and removeField act only on the current top list.
 * Construction starts with one empty level at depth 0.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 多级字段列表堆栈
 *
 */
public final class FieldListStack {
    /** 字段列表 */
    private List<List<Field>> levels = new ArrayList<>();
    /** 当前层级 */
    private int depth = -1;

    public FieldListStack() {
        depth++;
        levels.add(depth, new ArrayList<Field>());
    }

    final void addField(Field field) {
        levels.get(depth).add(field);
    }

    final void removeField(Field field) {
        levels.get(depth).remove(field);
    }

    final void push() {
        depth++;
        levels.add(depth, new ArrayList<Field>());
    }

    final void pop() {
        levels.remove(depth);
        depth--;
    }

    final List<List<Field>> getLevels() {
        return levels;
    }
}
