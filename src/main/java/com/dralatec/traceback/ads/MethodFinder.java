/*
 * Collects the methods of a class that satisfy a ClassFilter spec. findMethods wraps the spec in a
 * new MethodFilter, and collectMatching builds a pool of candidates and adds each one the filter
 * accepts. The pool holds only the class's declared methods, or, when the spec's flag is set, its
 * declared and public methods plus those of superclasses up to the spec's extra limit. The filter
 * checks modifiers, return type and parameter types. Its counter starts at the spec's arity and
 * drops by one on each method that passes every check, and those methods are rejected until the
 * counter reaches 0.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    /**
     * The spec must not be null, because setSpec reads its arity before any null check runs. The
     * list is new on each call and keeps pool order.
     */
    public final List<Method> findMethods(Class targetType, ClassFilter spec) {
        List<Method> methods = new ArrayList<Method>();
        MethodFilter filter = new MethodFilter();
        filter.setSpec(spec);
        collectMatching(targetType, filter, methods);
        return methods;
    }

    private static void collectMatching(Class targetType, MethodFilter filter,
                                        List<Method> methods) {
        ClassFilter spec = filter.getSpec();
        List<Method> pool;
        // With no spec or with the flag unset, only the class's own declared methods are
        // candidates, so inherited public methods are never considered.
        if (spec == null || !spec.isFlag()) {
            pool = Arrays.asList(targetType.getDeclaredMethods());
        } else {
            boolean recursive = spec.isFlag();
            // The loop stops once steps equals limit. A limit of 1 adds only the direct
            // superclass, 0 adds none, and a negative limit never equals steps, so the loop climbs
            // all the way to Object.
            int limit = spec.getExtra();
            // A null target leaves this empty array, so nothing can match.
            Method[] source = new Method[0];
            if (targetType != null) {
                source = ReflectUtils.concatMethods(targetType.getDeclaredMethods(),
                                                    targetType.getMethods());
                if (recursive) {
                    int steps = 0;
                    Class type = targetType.getSuperclass();
                    while (type != null && steps != limit) {
                        source = ReflectUtils.concatMethods(source,
                                                            type.getDeclaredMethods());
                        source = ReflectUtils.concatMethods(source, type.getMethods());
                        type = type.getSuperclass();
                        steps++;
                    }
                }
            }
            pool = Arrays.asList(source);
        }
        for (Method candidate : pool) {
            if (filter.matches(candidate)) {
                methods.add(candidate);
            }
        }
    }

    /**
     * Holds the spec plus a skip counter that changes while a search runs, so each search needs a
     * fresh filter.
     */
    final class MethodFilter {
        private ClassFilter spec;
        private int remaining;

        public final void setSpec(ClassFilter spec) {
            this.spec = spec;
            this.remaining = spec.getArity();
        }

        public final ClassFilter getSpec() {
            return this.spec;
        }

        public final boolean matches(Method method) {
            if (spec == null) {
                return false;
            }
            // Every bit in kind must be present: a kind of 9 (public and static) rejects a method
            // that is only public.
            if ((method.getModifiers() & spec.getKind()) != spec
                    .getKind()) {
                return false;
            }
            // Any modifier bit shared with intValue rejects the method.
            if ((method.getModifiers() & spec.getIntValue()) != 0) {
                return false;
            }
            // A return type listed in includes rejects the method.
            if (spec.getIncludes().contains(method.getReturnType())) {
                return false;
            }

            Class[] argTypes = method.getParameterTypes();

            // A depth of -1 allows any parameter count.
            if (spec.getDepth() != -1) {
                if (spec.getDepth() != argTypes.length) {
                    return false;
                }
            }

            List<Class> exArgs = spec.getExcludes();
            if (exArgs != null) {
                // A non-null excludes list must equal the parameter types exactly, in length and
                // in order.
                if (exArgs.size() != argTypes.length) {
                    return false;
                }
                for (int i = 0; i < exArgs.size(); i++) {
                    Class cand = exArgs.get(i);
                    if (!cand.equals(argTypes[i])) {
                        return false;
                    }
                }
            }

            if (spec.getTargetClass() != null) {
                // Strict mode demands the exact return type. Otherwise a subtype also passes, so a
                // target of Number accepts a method returning Integer.
                if (spec.isStrict()) {
                    if (!method.getReturnType().equals(spec.getTargetClass())) {
                        return false;
                    }
                } else {
                    if (!spec.getTargetClass().isAssignableFrom(method.getReturnType())) {
                        return false;
                    }
                }
            }
            // With arity 2, the first two methods that pass every check are dropped, and later
            // matches are returned because the counter then stays at 0.
            if (remaining == 0) {
                return true;
            } else {
                remaining--;
                return false;
            }
        }
    }
}
