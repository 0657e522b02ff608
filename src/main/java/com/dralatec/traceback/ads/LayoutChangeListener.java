/*
 * Forwards View layout changes to a bound script function, passing the listener, the view, the
 * four new edges and then the four old edges ahead of the bound arguments. The direct flag, set by
 * EventBinder.createLayoutChangeListener, chooses between invoking on the thread delivering the
 * layout callback and queuing a LayoutChangeTask on the manager's connector thread. Exceptions
 * raised while building the arguments, queuing or invoking are caught and logged with the
 * function's name rather than thrown into the view system.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int callFlag;
    private static int callIndex;
    private static long keySeed = 8928723342238034441L;
    private List args;
    private EventBinder binder;
    private boolean direct;
    final ScriptFunction function;
    final AdHandlerManager manager;
    final Scope2 scope;

    LayoutChangeListener(EventBinder eventBinder, List list, boolean z, ScriptFunction function, Scope2 scope, AdHandlerManager manager) {
        this.binder = eventBinder;
        this.args = list;
        this.direct = z;
        this.function = function;
        this.scope = scope;
        this.manager = manager;
    }

    static {
        callIndex = 0;
        callFlag = 1;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Throwable e;
        l1: {
            List list;
            l2: {
                int i8;
                try {
                    List list1 = this.args;
                    // Ten slots: index 0 is the listener, 1 the view, 2 to 5 left, top, right and
                    // bottom, and 6 to 9 the old values. The ints are autoboxed to Integer.
                    // Example: a view moving from (0, 0, 100, 50) to (10, 0, 110, 50) yields
                    // [listener, view, 10, 0, 110, 50, 0, 0, 100, 50] followed by the bound
                    // arguments.
                    Object[] os = new Object[10];
                    os[0] = this;
                    i8 = 1;
                    os[1] = view;
                    os[2] = left;
                    os[3] = top;
                    os[4] = right;
                    os[5] = bottom;
                    os[6] = oldLeft;
                    os[7] = oldTop;
                    os[8] = oldRight;
                    os[9] = oldBottom;
                    list = EventBinder.buildArguments(list1, os);
                    // When direct is false, invocation is deferred and the queued task gets this
                    // same list. When it is true, control leaves through l2 to the synchronous
                    // call below.
                    if ((this.direct ? 0 : 1) != 1) {
                        break l2;
                    }
                    // Only the queuing itself happens inside this try. Failures of the later task
                    // are not seen by this method.
                    this.manager.runOnConnectorThread(new LayoutChangeTask(this, list));
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i9 = callFlag + 27;
                callIndex = i9 % 128;
                if ((i9 % 2 != 0 ? 0 : i8) != 0) {
                    return;
                }
                try {
                    int i10 = 26 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i8 = callIndex + 43;
            callFlag = i8 % 128;
            int i9 = i8 % 2;
            try {
                if (i9 != 0) {
                    // Direct path: the function runs on the thread delivering onLayoutChange, and
                    // its result is discarded because the callback returns void.
                    this.function.invoke(this.scope, this.manager, list);
                    return;
                }
                this.function.invoke(this.scope, this.manager, list);
            } catch (Throwable e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    ((LayoutChangeListener) null).superHashCode();
                    return;
                } catch (Throwable e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        // The message ends with the function's name so that a failure can be traced to the script
        // function bound to this listener.
        Logger.logError(this.manager.getLogTag(), new StringBuilder().append(decodeString("").intern()).append(this.function.getName()).toString(), e);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s) {
        Object o = s;
        int i = callFlag;
        int i1 = 1;
        int i2 = i + 1;
        callIndex = i2 % 128;
        l1: {
            if (i2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (s == null) {
                    break l1;
                }
            } else if ((s == null ? 0 : i1) == 0) {
                break l1;
            }
            int i3 = callIndex + 77;
            callFlag = i3 % 128;
            if (i3 % 2 == 0) {
                o = s.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                o = s.toCharArray();
            }
        }
        char[] cs = (char[]) o;
        char[] cs1 = CharCipher.decrypt(keySeed, cs);
        for (int i3 = 4; (i3 < cs1.length ? 61 : 18) == 61; i3++) {
            cs1[i3] = (char) (int) (cs1[i3] ^ cs1[i3 % 4] ^ (i3 - 4) * keySeed);
        }
        String s1 = new String(cs1, 4, cs1.length - 4);
        int i3 = callFlag + 25;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return s1;
    }
}
