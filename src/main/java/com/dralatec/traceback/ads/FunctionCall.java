/*
 * Calls a named function with the resolved values of its operands, which are evaluated left to
 * right. One reserved name is handled directly: it writes the first argument to the error log
 * under the context's log tag and yields a null Value. Any other name is looked up in the
 * context's ad config first. If no function is found there, the call goes to the context's data
 * source. Names are pooled through StringPool, and equality covers both the name and the operands
 * in order.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A function call resolver invokes the function bearing the
 * given name, passing the resolved operands in order, and
 * returns the function's result.
 */
public class FunctionCall extends ChainedResolver {
    private String name;
    private ChainedResolver[] operands;

    @SuppressWarnings("JavaDoc")
    public FunctionCall(String name, List<ChainedResolver> operands, Ticket ticket) {
        super(ticket);
        // Equal names from separate call sites share one String instance from the pool.
        this.name = StringPool.intern(name);
        // The operands are copied into a fixed array, so later changes to the caller's list do not
        // reach this resolver.
        this.operands = new ChainedResolver[operands.size()];
        operands.toArray(this.operands);
    }

    final String getName() {
        return name;
    }

    final ChainedResolver[] getOperands() {
        return operands;
    }

    @Override
    public Value resolveWith(Scope2 scope, AdHandlerManager context) {
        {
            // Every operand is evaluated before the name is checked, so operand side effects
            // happen even on the reserved logging path.
            List<Object> args = evaluateArgs(scope, context);

            // Special-cased function name, handled here instead of being looked up:
            if (name.equals(decodeString("\ue1ba\u7d5e\u1173\u0c5e").intern())) {
                // At least one operand is expected here; with none, args.get(0) throws
                // IndexOutOfBoundsException.
                LogUtils.LogError(new StringBuilder()
                                .append(decodeString("\u66cd\uc3f0\ued17\u8e6d\ufdc0\u734d").intern()).
                                append(context.getLogTag()).
                                toString(),
                        new StringBuilder().append(args.get(0)).toString(), null);
                return new Value(null);
            }

            // Get the function and evaluate:
            if (context.getAdConfig().lookup(name) != null) {
                // A function from the config takes precedence over the data source. setFlagged
                // returns the same Value, so the function's own Value comes back with its flag
                // cleared.
                return context.getAdConfig().lookup(name).invoke(scope, context, args).setFlagged(false);
            } else {
                // The data source gets the context, the name, the raw arguments and the scope. Its
                // plain result is wrapped in a fresh Value whose flags all start false.
                Object result = context.getDataSource().call(context, name, args, scope);
                return new Value(result);
            }
        }
    }

    /**
     * Each operand's Value is unwrapped with getValue(), so flags set during operand resolution
     * are dropped from the argument list.
     */
    final List<Object> evaluateArgs(Scope2 scope, AdHandlerManager context) {
        List<Object> args = new ArrayList<Object>();
        ChainedResolver[] arr = operands;
        int len = arr.length;
        int i = 0;
        while (i < len) {
            args.add(arr[i].resolve(scope, context).getValue());
            i++;
        }
        return args;
    }

    @Override
    public String toString() {
        return formatCall(operands);
    }

    /**
     * The parts are joined by joinParts and placed between two decoded delimiters after the name.
     * toString passes the operand resolvers themselves as the parts.
     */
    String formatCall(Object[] layout) {
        return new StringBuilder()
                .append(name).
                        append(decodeString("\uabff\uea6f").intern()).
                        append(joinParts(layout)).
                        append(decodeString("\u936c\u1dba").intern()).
                        toString();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FunctionCall that = (FunctionCall) o;

        if (!name.equals(that.name)) return false;
        if (!Arrays.equals(operands, that.operands)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(operands);
        return result;
    }

    /**
     * These keys are passed to PairCipher.mix in reverse order of declaration.
     */
    private static char sKey1 = '\u6f5b', sKey2 = '\u3c06', sKey3 = '\u1375', sKey4 = '\u842a';

    // Decodes two chars at a time; the first decoded char holds the text length.
    private static String decodeString(String str) {
        char[] encoded = str != null ? str.toCharArray() : null;
        char[] decoded = new char[encoded.length];
        int k = 0;
        char[] pair = new char[2];
        while (k < encoded.length) {
            pair[0] = encoded[k];
            pair[1] = encoded[k + 1];
            PairCipher.mix(pair, sKey4, sKey3, sKey2, sKey1);
            decoded[k] = pair[0];
            decoded[k + 1] = pair[1];
            k += 2;
        }
        return new String(decoded, 1, decoded[0]);
    }
}
