/*
 * Routes a view's attach and detach events to two separate script functions, each called with the
 * listener and the view ahead of the shared bound arguments. Both callbacks go through dispatch,
 * which either invokes the chosen function at once on the thread delivering the event or, when
 * direct is false, queues a ViewAttachTask carrying that function on the manager's connector
 * thread. Failures while building arguments, queuing or invoking are caught in dispatch and logged
 * with the function's name. EventBinder.createAttachStateListener supplies the functions from list
 * indexes 0 and 1 and the direct flag from index 3.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
    private static char[] charTable;
    private static int callFlag;
    private static int callIndex;
    private static int bitShift;
    private static boolean reverseFlag;
    private static boolean swapFlag;
    private EventBinder binder;
    /**
     * attachFunction is used only by onViewAttachedToWindow and detachFunction only by
     * onViewDetachedFromWindow. Both share args, direct, scope and manager.
     */
    private ScriptFunction attachFunction;
    private ScriptFunction detachFunction;
    private List args;
    private boolean direct;
    final Scope2 scope;
    final AdHandlerManager manager;

    ViewAttachListener(EventBinder eventBinder, ScriptFunction attachFunction, ScriptFunction detachFunction, List list, boolean z, Scope2 scope, AdHandlerManager manager) {
        this.binder = eventBinder;
        this.attachFunction = attachFunction;
        this.detachFunction = detachFunction;
        this.args = list;
        this.direct = z;
        this.scope = scope;
        this.manager = manager;
    }

    static {
        charTable = new char[]{};
        callIndex = 0;
        callFlag = 1;
        bitShift = 26;
        reverseFlag = true;
        swapFlag = true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = callIndex + 119;
        callFlag = i % 128;
        if ((i % 2 == 0 ? 17 : 0) != 17) {
            // Attach events always pass attachFunction, so scripts see attach and detach through
            // different functions but with the same argument layout.
            dispatch(this.attachFunction, view);
        } else {
            dispatch(this.attachFunction, view);
            try {
                ((ViewAttachListener) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = callFlag + 67;
        callIndex = i % 128;
        int i1 = i % 2;
        // Detach events pass detachFunction through the same dispatch path, so the direct or
        // queued choice is identical for both events.
        dispatch(this.detachFunction, view);
        int i2 = callFlag + 47;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ViewAttachListener) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes the function as a parameter so one path serves both events. The queued ViewAttachTask
     * is given the function explicitly because the task has no other way to know which event
     * queued it.
     */
    private void dispatch(ScriptFunction function, View view) {
        int i = callFlag + 3;
        callIndex = i % 128;
        int i1 = i % 2;
        Throwable e;
        l1: {
            List list;
            try {
                // Example: bound arguments [x] and a view v give [listener, v, x]. The list is
                // built once and used by whichever path follows.
                list = EventBinder.buildArguments(this.args, new Object[]{this, view});
                if ((this.direct ? 57 : 47) != 57) {
                    // Queued path: the method returns right after queuing, so nothing the function
                    // later does is caught by this method's logging.
                    this.manager.runOnConnectorThread(new ViewAttachTask(this, function, list));
                    return;
                }
            } catch (Throwable e1) {
                e = e1;
                break l1;
            }
            int i2 = callFlag + 111;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            try {
                if ((i3 != 0 ? 29 : 12) == 12) {
                    // Direct path: the function runs on the thread delivering the attach-state
                    // callback, and its result is discarded.
                    function.invoke(this.scope, this.manager, list);
                    return;
                }
                function.invoke(this.scope, this.manager, list);
            } catch (Throwable e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        // The logged message ends with the name of whichever function failed, which tells attach
        // failures apart from detach failures.
        Logger.logError(this.manager.getLogTag(), new StringBuilder().append(decodeString(null, 127, null, "").intern()).append(function.getName()).toString(), e);
    }

    // Decodes an obfuscated string constant through the character table.
    private static String decodeString(String s, int offset, int[] codes, String encoded) {
        // Any Throwable from the body, including the checked UnsupportedEncodingException that
        // getBytes declares, is passed to rethrow and thrown unchanged.
        try {
            Object o = encoded;
            Object o1 = s;
            if ((encoded != null ? 3 : 85) != 85) {
                int i1 = callIndex + 71;
                callFlag = i1 % 128;
                if ((i1 % 2 == 0 ? 11 : 33) != 33) {
                    // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte
                    // array has the same length as the string.
                    o = encoded.getBytes("ISO-8859-1");
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    o = encoded.getBytes("ISO-8859-1");
                }
            }
            byte[] bs = (byte[]) o;
            char[] cs = (char[]) ((s != null ? 47 : 34) != 34 ? s.toCharArray() : o1);
            char[] table = charTable;
            int shift = bitShift;
            int i2 = swapFlag ? 86 : 58;
            int i3 = 0;
            if (i2 != 86) {
                if (reverseFlag) {
                    int length = cs.length;
                    char[] cs2 = new char[length];
                    while ((i3 < length ? 64 : 87) == 64) {
                        int i4 = callFlag + 1;
                        callIndex = i4 % 128;
                        if (i4 % 2 != 0) {
                            cs2[i3] = (char) (table[cs[length * 1 + i3] / offset] << shift);
                            i3 += 8;
                            continue;
                        }
                        cs2[i3] = (char) (table[cs[length - 1 - i3] - offset] - shift);
                        i3++;
                    }
                    return new String(cs2);
                }
                int length = codes.length;
                char[] cs2 = new char[length];
                for (; i3 < length; i3++) {
                    int i4 = callIndex + 117;
                    callFlag = i4 % 128;
                    int i5 = i4 % 2;
                    cs2[i3] = (char) (table[codes[length - 1 - i3] - offset] - shift);
                }
                return new String(cs2);
            }
            int length = bs.length;
            char[] cs2 = new char[length];
            for (; i3 < length; i3++) {
                cs2[i3] = (char) (table[bs[length - 1 - i3] + offset] - shift);
            }
            return new String(cs2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked exception be thrown without being
     * declared. The RuntimeException return type exists only so that callers can write throw
     * rethrow(...) and satisfy the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
