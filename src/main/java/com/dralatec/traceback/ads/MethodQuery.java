/*
 * Bundles a FieldPredicate receiver, an optional FieldsProvider delegate and a QuerySettings
 * record of names, an expected count and numeric thresholds, and answers threshold checks against
 * those settings. Instances come only from Builder. Its with-methods write into the settings of
 * one query object, and build fills in the receiver, delegate, names, expected count and the
 * runtime classes of receiver and delegate before returning that object. Because the builder keeps
 * that single query, calling a with-method or build again changes a query it has already returned.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public final class MethodQuery {

    private FieldPredicate receiver;
    private FieldsProvider delegate;
    private QuerySettings settings = new QuerySettings();

    // internal usage only. to create use builder

    private MethodQuery() {

    }

    public final FieldPredicate getReceiver() {
        return receiver;
    }

    public final FieldsProvider getDelegate() {
        return delegate;
    }

    public final List<String> getNames() {
        return settings.names;
    }

    public final int getExpectedCount() {
        return settings.expectedCount;
    }

    /**
     * minArgs defaults to -1, so any count of zero or more passes until withMinArgs raises it.
     */
    public final boolean hasMinArgs(int number) {
        return number >= settings.minArgs;
    }

    /**
     * Yields countValue once args reaches maxArgs, and 0 before that. With maxArgs 3 and
     * countValue 5, args 2 gives 0 and args 4 gives 5. The defaults of -1 give -1 for any args of
     * -1 or more.
     */
    public final int countValueFor(int args) {
        boolean check = args >= settings.maxArgs;
        return check ? settings.countValue : 0;
    }

    public final boolean reachesMinOrdinal(int number) {
        return number >= settings.minOrdinal;
    }

    /**
     * minDepth and minLevel default to Integer.MAX_VALUE, so these two checks fail for every
     * smaller number until a builder method lowers them.
     */
    public final boolean reachesMinDepth(int number) {
        return number >= settings.minDepth;
    }

    public final boolean reachesMinLevel(int number) {
        return number >= settings.minLevel;
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * targetClass has no builder method and is set only here. The settings object is returned to
     * the caller.
     */
    public final QuerySettings setTargetClass(Class clazz) {
        settings.targetClass = clazz;
        return settings;
    }

    /**
     * Each builder owns exactly one query and returns that same instance from build, so reusing a
     * builder changes queries it has already handed out.
     */
    public static final class Builder {
        private MethodQuery query = new MethodQuery();

        public final Builder withMinArgs(int number) {
            query.settings.minArgs = number;
            return this;
        }

        public final Builder withMaxArgs(int number) {
            query.settings.maxArgs = number;
            return this;
        }

        public final Builder withCountValue(int number) {
            query.settings.countValue = number;
            return this;
        }

        public final Builder withMinOrdinal(int number) {
            query.settings.minOrdinal = number;
            return this;
        }

        public final Builder withMinDepth(int number) {
            query.settings.minDepth = number;
            return this;
        }

        public final Builder withMinLevel(int number) {
            query.settings.minLevel = number;
            return this;
        }

        public final Builder withEnabled(boolean value) {
            query.settings.enabled = value;
            return this;
        }

        public final Builder withPayload(Object obj) {
            query.settings.payload = obj;
            return this;
        }

        public final MethodQuery build(FieldPredicate receiver, List<String> names,
                                       int expected) {
            return build(receiver, null, names, expected);
        }

        public final MethodQuery build(FieldPredicate receiver, FieldsProvider delegate,
                                       List<String> names, int expected) {
            query.receiver = receiver;
            query.delegate = delegate;
            query.settings.names = names;
            query.settings.expectedCount = expected;
            // receiver must not be null: its runtime class is read here, and a null receiver
            // throws NullPointerException.
            query.settings.receiverClass = receiver.getClass();
            // A missing delegate is recorded as a null class, which is also what the
            // three-argument build does.
            query.settings.delegateClass = delegate != null ? delegate.getClass() : null;
            return query;
        }

        /**
         * true stores -1, which every count of -1 or more reaches. false stores Integer.MAX_VALUE,
         * so countValueFor returns 0 for every smaller count.
         */
        public final Builder withMaxUnbounded(boolean value) {
            query.settings.maxArgs = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Makes the same choice between -1 and Integer.MAX_VALUE, here for the ordinal, depth and
         * level thresholds read by the reaches methods.
         */
        public final Builder withMinOrdinalUnbounded(boolean value) {
            query.settings.minOrdinal = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder withMinDepthUnbounded(boolean value) {
            query.settings.minDepth = value ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder withMinLevelUnbounded(boolean value) {
            query.settings.minLevel = value ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }

    /**
     * Equality covers every field and compares receiver and delegate by runtime class, not by
     * instance, so settings built over two different receivers of one class can be equal.
     */
    static final class QuerySettings {

        private List<String> names;
        private int expectedCount;

        private int minArgs = -1;
        private int maxArgs = -1;
        private int countValue = -1;
        private int minOrdinal = -1;
        /**
         * The level and depth thresholds start at Integer.MAX_VALUE while the others start at -1,
         * so by default the level and depth checks fail and the rest pass.
         */
        private int minLevel = Integer.MAX_VALUE;
        private int minDepth = Integer.MAX_VALUE;

        private Class<?> targetClass;
        private Class<?> receiverClass;
        private Class<?> delegateClass;

        private boolean enabled = false;
        private Object payload;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Requires the exact same class, not just an instance of it.
            if (o == null || getClass() != o.getClass()) return false;
            QuerySettings that = (QuerySettings) o;
            if (expectedCount != that.expectedCount) return false;
            if (minArgs != that.minArgs) return false;
            if (maxArgs != that.maxArgs) return false;
            if (countValue != that.countValue) return false;
            if (minOrdinal != that.minOrdinal) return false;
            if (minLevel != that.minLevel) return false;
            if (minDepth != that.minDepth) return false;
            if (enabled != that.enabled) return false;
            if (targetClass != null ? !targetClass.equals(that.targetClass) : that
                    .targetClass != null) return false;
            if (receiverClass != null ? !receiverClass.equals(that.receiverClass) : that
                    .receiverClass != null) return false;
            if (delegateClass != null ? !delegateClass.equals(that.delegateClass) : that
                    .delegateClass != null) return false;
            if (names != null ? !names.equals(that.names) : that.names != null) return false;
            // payload is compared through its own equals, so payloads without value equality make
            // settings unequal unless they are the same object.
            return payload != null ? payload.equals(that.payload) : that.payload == null;
        }

        @Override
        public final int hashCode() {
            // Hashes exactly the fields that equals compares, so equal settings always get equal
            // hashes.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (receiverClass != null ? receiverClass.hashCode() : 0);
            result = 31 * result + (delegateClass != null ? delegateClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + expectedCount;
            result = 31 * result + minArgs;
            result = 31 * result + maxArgs;
            result = 31 * result + countValue;
            result = 31 * result + minOrdinal;
            result = 31 * result + minLevel;
            result = 31 * result + minDepth;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }
}
