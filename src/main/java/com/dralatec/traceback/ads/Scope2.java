package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The runtime variable scope of the script VM. Each block runs in a child scope, so lookups walk
 * up the chain and assignments change the nearest scope that already defines the name.
 */
public class Scope2 {

    private final Map<String, Object> variables;
    private final Scope2 parent;

    public Scope2(Scope2 parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Scope2(Map<String, Object> variables, Scope2 parent) {
        this.variables = variables != null ? variables : new HashMap<String, Object>();
        this.parent = parent;
    }

    public Scope2 getParent() {
        return parent;
    }

    /**
     * Returns the value bound to the name in this scope or the nearest enclosing one. A stored
     * null counts as defined. An unknown name throws NoSuchElementException.
     */
    public Object lookup(String name) {
        for (Scope2 scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /**
     * Writes into the nearest scope that defines the name; otherwise defines it in this scope.
     */
    public void assign(String name, Object value) {
        for (Scope2 scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    /**
     * Binds the name in this scope, hiding any binding of an enclosing scope.
     */
    public void define(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * Calls a native function: the value bound to the name, which is a script function, an
     * Executable or a ContextualExecutable. This is the fallback of FunctionCall when the rule set
     * has no script function of that name.
     */
    public Object call(AdHandlerManager manager, String name, List<Object> args, Scope2 caller) {
        Object target = lookup(name);
        if (target instanceof ScriptFunction) {
            return ((ScriptFunction) target).invoke(caller, manager, args).getValue();
        }
        if (target instanceof Executable) {
            return ((Executable) target).invoke(name, args, manager.getCallbackHandler(), caller);
        }
        if (target instanceof ContextualExecutable) {
            return ((ContextualExecutable) target).invokeWithInterpreter(manager, name, args, caller);
        }
        throw new IllegalArgumentException(name);
    }
}
