/*
 * Models a chain of scopes, each wrapping a ModuleDefinition and holding an optional parent, and
 * answers lookups by walking that chain from the innermost scope outward. The key and item
 * listings put this scope's entries first, then every ancestor's. The two find methods return the
 * first match, so an inner definition hides one with the same key further out.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class Scope {
    public Scope() {
    }

    public final String getName() {
        return definitions.getName();
    }

    public final Scope getParent() {
        return parent;
    }

    public final List<String> getAllKeys() {
        // Copies into a new list so that appending ancestor keys leaves the list from getTags
        // unchanged; keys repeated across levels all stay in the result.
        List<String> arrayAux = new ArrayList<>(definitions.getTags());
        if (parent != null) {
            arrayAux.addAll(parent.getAllKeys());
        }
        return arrayAux;
    }

    public final List<ActionSpec> getAllItems() {
        List<ActionSpec> arrayAux = new ArrayList<>(definitions.getSteps());
        if (parent != null) {
            arrayAux.addAll(parent.getAllItems());
        }
        return arrayAux;
    }

    /**
     * Reads each level's getObjects map, casts the hit to ConfigEntry, and returns null once the
     * root has been searched without a match.
     */
    public final ConfigEntry findFunction(String key) {
        Scope aux = this;
        ConfigEntry atr = null;
        do {
            atr = (ConfigEntry) aux.definitions.getObjects().get(key);
            if (atr != null) return atr;

            aux = aux.parent;
        } while (aux != null);
        return atr;
    }

    /**
     * Reads each level's getFunctions map rather than any variables map and casts the hit to
     * FunctionDefinition; returns null when no level holds the key.
     */
    public final FunctionDefinition findVariable(String key) {
        Scope aux = this;
        FunctionDefinition val = null;
        do {
            val = (FunctionDefinition) aux.definitions.getFunctions().get(key);
            if (val != null) return val;

            aux = aux.parent;
        } while (aux != null);
        return val;
    }

    public Scope(ModuleDefinition arg1, Scope arg2) {
        definitions = arg1;
        parent = arg2;
    }

    private ModuleDefinition definitions;
    private Scope parent;
}
