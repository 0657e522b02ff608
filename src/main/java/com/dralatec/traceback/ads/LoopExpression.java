/*
 * Runs a for-style loop node. The optional init resolver runs once, the condition resolver is
 * resolved again before each pass, the body is evaluated, and the optional step resolver runs
 * after each pass that did not exit. Every part shares the caller's scope and handler, so state
 * written by init, body or step is visible to the next condition check. A frozen body result ends
 * the loop, a flagged one is returned straight to the caller, and any other exit yields a
 * null-valued Value.
 */
package com.dralatec.traceback.ads;

/**
 * For loop: for (init; condition; step) body
 */
public final class LoopExpression extends Expression {
    private ChainedResolver init; // nullable
    private ChainedResolver condition;
    private ChainedResolver step; // nullable
    private Expression body;

    public LoopExpression(ChainedResolver init, ChainedResolver condition, ChainedResolver step, Expression body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public Value evaluate(Scope2 scope, AdHandlerManager handler) {
        // init runs exactly once, before the first condition check.
        if (init != null) {
            init.resolve(scope, handler);
        } else {
            new Value(null);
        }

        // The condition is checked before every pass, so a condition that is false at the start
        // means the body never runs and the result is Value(null).
        while (condition.resolve(scope, handler).asBoolean()) {
            Value result = body.evaluate(scope, handler);

            // Frozen is tested before flagged, so a result that is both only ends the loop and is
            // not handed to the caller.
            if (result.isFrozen()) {
                break; // Leaves the loop
            } else if (result.getFlagged()) {
                return result; // Passed up to the caller
            }

            // step is reached only after a pass that neither broke out nor returned.
            if (step != null) {
                step.resolve(scope, handler);
            } else {
                new Value(null);
            }
        }

        // A normal exit and a frozen break both end here, so in those cases the body's own result
        // is dropped.
        return new Value(null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", "", '\u5415', "", -1957868305).intern());
        if (init != null) {
            sb.append(init);
        }
        sb.append(decode("", "", '\u143b', "", 0).intern());
        sb.append(condition);
        sb.append(decode("", "", '\u143b', "", 0).intern());
        if (step != null) {
            sb.append(step);
        }
        sb.append(decode("", "", '\u5c5c', "", 0).intern());
        sb.append(body);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoopExpression that = (LoopExpression) o;
        // Each of the four fields is compared null-safely, so two loops without init or step can
        // still be equal.
        if (init != null ? !init.equals(that.init) : that.init != null) return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (step != null ? !step.equals(that.step) : that.step != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31, treating null as 0, over the same fields
        // equals uses.
        int result = init != null ? init.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }
    private static char mixChar; // initialized to 0
    private static int mixA; // initialized to 0
    private static long key = 3996374770316829612L;

    // Decodes an obfuscated string constant.
    private static String decode(String stateText, String keyText, char keyMask, String encodedText, int stateShift) {
        char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
        stateCopy[2] += (char) stateShift;
        int length = encoded.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            KeySchedule.update(keyCopy, stateCopy, i);
            result[i] = (char) (int) (encoded[i] ^ keyCopy[(i + 3) % 4] ^ key ^ mixA ^ mixChar);
        }
        return new String(result);
    }
}
