/*
 * Builds the listener objects that connect Android view, media and broadcast events to script
 * functions, and installs media listeners on players through the manager's agent. Each create
 * method reads the script call's list the same way: resolveMethod turns an element into a
 * ScriptFunction, listArgument takes the bound arguments, and several also read an optional
 * trailing boolean that chooses running on the event's own thread over queuing on the manager's
 * connector thread. Each script-backed listener calls buildArguments to put its event values ahead
 * of the bound arguments. When a create method fails, it logs under the manager's log tag and
 * returns null.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * resolveMethod, listArgument and argumentOf are called unqualified and are not declared here, so
 * they are inherited through ReflectionBase.
 */
public final class EventBinder extends ReflectionBase {
    private static long keySeed = 7245141521607725943L;
    static int callFlag;
    static int callIndex = 1;

    // Puts the event's own values in front of the bound arguments.
    static List buildArguments(List list, Object[] objArr) {
        // Arrays.asList is copied into an ArrayList so the result can grow. addAll only reads the
        // bound list, so one listener can reuse it for every event. Example: bound [a, b] with
        // event values {listener, view} gives [listener, view, a, b]. A null bound list fails in
        // addAll with a NullPointerException.
        List arrayList = new ArrayList<>(Arrays.asList(objArr));
        arrayList.addAll(list);
        int i = callFlag + 107;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return arrayList;
        }
        try {
            ((EventBinder) null).superHashCode();
            return arrayList;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The script call's list holds the function at index 0 and the bound arguments at index 1.
     * This listener has no direct flag: its onTouched invokes the function on the thread
     * delivering the touch and returns the script's result converted with asBoolean.
     */
    public final Object createTouchListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        int i = 0;
        TouchHook.Listener listener;
        try {
            // manager and scope are final parameters and function and args are final locals, so
            // the anonymous listener can capture them and keep them for its lifetime.
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            // Inside the anonymous class, this is the listener itself, which becomes the first
            // argument the script sees, before the hook, the view and the MotionEvent.
            listener = new TouchHook.Listener() {
                @Override
                public final boolean onTouched(TouchHook hook, View view, MotionEvent event) {
                    return function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, view, event})).asBoolean();
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i1 = callFlag + 113;
        callIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 1) {
            return listener;
        }
        try {
            ((EventBinder) null).superHashCode();
            return listener;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Same list layout as createTouchListener: function at index 0, bound arguments at index 1.
     * The script's result is discarded because onClicked returns nothing.
     */
    public final Object createClickListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        int i = 0;
        ClickHook.Listener listener;
        try {
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            listener = new ClickHook.Listener() {
                @Override
                public final void onClicked(ClickHook hook, View view) {
                    function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, view}));
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i1 = callFlag + 31;
        callIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 0) {
            return listener;
        }
        try {
            int length = ((Object[]) null).length;
            return listener;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns a BroadcastHandler, which is a BroadcastReceiver, typed as Object. Its direct flag
     * decides whether onReceive invokes the function itself or queues a BroadcastTask.
     */
    public final Object createBroadcastReceiver(AdHandlerManager manager, List<Object> list, Scope2 scope) {
        int i = callIndex;
        int i1 = 23;
        int i2 = i + 23;
        callFlag = i2 % 128;
        int i3 = i2 % 2;
        ScriptFunction function;
        List<Object> args;
        boolean z;
        Exception e1;
        l1: {
            try {
                if (i3 != 0) {
                    function = resolveMethod(manager, list, 1);
                    args = listArgument(list, 1);
                    if (list.size() <= 4) {
                        z = false;
                        break l1;
                    }
                } else {
                    // Layout on this path: function at index 0, bound arguments at index 1, and an
                    // optional direct flag at index 2.
                    function = resolveMethod(manager, list, 0);
                    args = listArgument(list, 1);
                    // With two or fewer elements, direct stays false and every broadcast is queued
                    // on the connector thread.
                    if ((list.size() > 2 ? 71 : 68) == 68) {
                        z = false;
                        break l1;
                    }
                }
                // The third element is read as a Boolean. Only true sets direct, so false behaves
                // like an absent flag.
                if ((argumentOf(list, 2, Boolean.class).booleanValue() ? 52 : i1) != 52) {
                    z = false;
                    break l1;
                }
            } catch (Exception e2) {
                e1 = e2;
                Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                return null;
            }
            int i4 = callFlag + 111;
            callIndex = i4 % 128;
            int i5 = i4 % 2;
            try {
                z = true;
            } catch (Exception e2) {
                e1 = e2;
                Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                return null;
            }
        }
        try {
            // Construction of the handler is guarded too, so a failure here still ends as a logged
            // null rather than an exception to the caller.
            return new BroadcastHandler(this, z, function, scope, manager, args);
        } catch (Exception e2) {
            e1 = e2;
        }
        Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
        return null;
    }

    /**
     * No direct flag here: the listener invokes the function synchronously with (listener, hook,
     * player) followed by the bound arguments, and ignores the result.
     */
    public final Object createPreparedListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        PreparedHook.Listener listener;
        try {
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            listener = new PreparedHook.Listener() {
                @Override
                public final void onPrepared(PreparedHook hook, MediaPlayer mediaPlayer) {
                    function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, mediaPlayer}));
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i = callFlag + 29;
        callIndex = i % 128;
        int i1 = i % 2;
        return listener;
    }

    /**
     * Same layout and argument order as createPreparedListener, built for seek-complete events:
     * (listener, hook, player) and then the bound arguments.
     */
    public final Object createSeekListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        int i = 0;
        SeekHook.Listener listener;
        try {
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            listener = new SeekHook.Listener() {
                @Override
                public final void onSeekComplete(SeekHook hook, MediaPlayer mediaPlayer) {
                    function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, mediaPlayer}));
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i1 = callIndex + 69;
        callFlag = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 0) {
            try {
                int length = ((Object[]) null).length;
                return listener;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return listener;
    }

    /**
     * Layout: function at index 0, bound arguments at index 1, and an optional direct flag after
     * them. The resulting LayoutChangeListener catches and logs its own failures at event time.
     */
    public final Object createLayoutChangeListener(AdHandlerManager manager, List<Object> list, Scope2 scope) {
        int i = callFlag + 117;
        callIndex = i % 128;
        int i1 = i % 2;
        ScriptFunction function;
        List<Object> args;
        boolean z;
        Exception e1;
        l1: {
            l2: {
                try {
                    function = resolveMethod(manager, list, 0);
                    args = listArgument(list, 1);
                    // With only the function and the bound arguments present, control leaves
                    // through l2 and direct stays false, so layout events are queued.
                    if (list.size() <= 2) {
                        break l2;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
                int i2 = callFlag + 29;
                callIndex = i2 % 128;
                int i3 = i2 % 2;
                try {
                    // The flag element is read as a Boolean. A false value also leaves through l2
                    // to the queued setting.
                    if ((i3 == 0 ? 1 : 0) != 0 ? !argumentOf(list, 5, Boolean.class).booleanValue()
                            : !argumentOf(list, 2, Boolean.class).booleanValue()) {
                        break l2;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
                int i4 = callFlag + 31;
                callIndex = i4 % 128;
                int i5 = i4 % 2;
                try {
                    z = true;
                    break l1;
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
            }
            try {
                z = false;
            } catch (Exception e2) {
                e1 = e2;
                Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                return null;
            }
        }
        try {
            // LayoutChangeListener takes args before the direct flag, which is a different
            // parameter order from BroadcastHandler's constructor.
            return new LayoutChangeListener(this, args, z, function, scope, manager);
        } catch (Exception e2) {
            e1 = e2;
        }
        Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
        return null;
    }

    /**
     * Completion events get the same shape as prepared events: the listener, the hook and the
     * player ahead of the bound arguments, invoked at once on the event's thread.
     */
    public final Object createCompletionListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        int i = 0;
        CompletionHook.Listener listener;
        try {
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            listener = new CompletionHook.Listener() {
                @Override
                public final void onCompletion(CompletionHook hook, MediaPlayer mediaPlayer) {
                    function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, mediaPlayer}));
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i1 = callIndex + 11;
        callFlag = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 1) {
            try {
                int length = ((Object[]) null).length;
                return listener;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return listener;
    }

    /**
     * Builds an ErrorHook listener whose onError invokes the function synchronously and returns
     * the script's result through asBoolean.
     */
    public final Object createErrorListener(final AdHandlerManager manager, List<Object> list, final Scope2 scope) {
        ErrorHook.Listener listener;
        try {
            final ScriptFunction function = resolveMethod(manager, list, 0);
            final List args = listArgument(list, 1);
            listener = new ErrorHook.Listener() {
                @Override
                public final boolean onError(ErrorHook hook, MediaPlayer mediaPlayer, int what, int extra) {
                    // what and extra are autoboxed to Integer and sit at positions 3 and 4, after
                    // the listener, the hook and the player.
                    return function.invoke(scope, manager, EventBinder.buildArguments(args, new Object[]{this, hook, mediaPlayer, what, extra})).asBoolean();
                }
            };
        } catch (Exception e1) {
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i = callFlag + 11;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 39 : 61) != 61) {
            try {
                int length = ((Object[]) null).length;
                return listener;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return listener;
    }

    /**
     * Builds a ViewAttachListener that sends attach and detach events to two different functions
     * which share one bound-argument list and one direct flag.
     */
    public final Object createAttachStateListener(AdHandlerManager manager, List<Object> list, Scope2 scope) {
        int i = callIndex + 11;
        callFlag = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        ScriptFunction attachFunction;
        ScriptFunction detachFunction;
        List<Object> args;
        boolean z;
        Exception e1;
        l1: {
            l2: {
                try {
                    // Layout: attach function at index 0, detach function at index 1, bound
                    // arguments at index 2, optional direct flag at index 3. If either function
                    // fails to resolve, the whole call logs and returns null.
                    attachFunction = resolveMethod(manager, list, 0);
                    detachFunction = resolveMethod(manager, list, 1);
                    args = listArgument(list, 2);
                    if (list.size() <= 3) {
                        break l2;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
                int i3 = callFlag + 53;
                callIndex = i3 % 128;
                int i4 = i3 % 2;
                try {
                    // Only a true fourth element sets direct. A false or absent flag leaves both
                    // attach and detach queued on the connector thread.
                    if ((argumentOf(list, 3, Boolean.class).booleanValue() ? 1 : 0) == 1) {
                        z = true;
                        break l1;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
            }
            try {
                z = false;
            } catch (Exception e2) {
                e1 = e2;
                Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                return null;
            }
        }
        ViewAttachListener attachListener;
        try {
            attachListener = new ViewAttachListener(this, attachFunction, detachFunction, args, z, scope, manager);
        } catch (Exception e2) {
            e1 = e2;
            Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
            return null;
        }
        int i3 = callIndex + 87;
        callFlag = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
            try {
                ((EventBinder) null).superHashCode();
                return attachListener;
            } catch (Throwable e2) {
                throw e2;
            }
        }
        return attachListener;
    }

    public final Object bindCompletionListener(AdHandlerManager manager, List<Object> list) {
        int i = 0;
        // Layout: MediaPlayer at index 0, an already built CompletionHook.Listener at index 1,
        // optional direct flag at index 2. Unlike in the create methods, a failure in argumentOf
        // is not caught here and reaches the caller.
        MediaPlayer mediaPlayer = argumentOf(list, 0, MediaPlayer.class);
        CompletionHook.Listener listener = argumentOf(list, 1, CompletionHook.Listener.class);
        if ((list.size() > 2 ? 0 : 1) == 0) {
            int i1 = callIndex + 5;
            callFlag = i1 % 128;
            if (i1 % 2 != 0 ? (argumentOf(list, 3, Boolean.class).booleanValue() ? 42 : 0) != 0
                    : (argumentOf(list, 2, Boolean.class).booleanValue() ? 0 : 1) != 1) {
                i = 1;
            }
        }
        // Direct mode installs the listener as given, so it runs wherever the agent delivers
        // completion. Otherwise a CompletionListenerWrapper moves each call onto the connector
        // thread.
        if (i != 0) {
            int i1 = callFlag + 95;
            callIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 76 : 67) != 76) {
                manager.getAgent().setCompletionListener(mediaPlayer, listener);
            } else {
                manager.getAgent().setCompletionListener(mediaPlayer, listener);
                try {
                    ((EventBinder) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } else {
            manager.getAgent().setCompletionListener(mediaPlayer, new CompletionListenerWrapper(this, manager, listener));
        }
        int i1 = callFlag + 31;
        callIndex = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return null;
    }

    /**
     * Installs an ErrorHook listener on the player at index 0 through the manager's agent.
     * Argument failures propagate to the caller.
     */
    public final Object bindErrorListener(AdHandlerManager manager, List<Object> list) {
        int i = callFlag + 31;
        callIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        MediaPlayer mediaPlayer = argumentOf(list, 0, MediaPlayer.class);
        ErrorHook.Listener listener = argumentOf(list, 1, ErrorHook.Listener.class);
        // As in bindCompletionListener, a true third element installs the listener directly.
        // Anything else wraps it in ErrorListenerWrapper, whose onError returns false at once.
        if (list.size() > 2) {
            int i3 = callIndex + 25;
            callFlag = i3 % 128;
            if (i3 % 2 != 0 ? argumentOf(list, 2, Boolean.class).booleanValue()
                    : (argumentOf(list, 2, Boolean.class).booleanValue() ? 0 : 1) == 0) {
                i2 = 1;
            }
        }
        if ((i2 != 0 ? 21 : 22) != 22) {
            manager.getAgent().setErrorListener(mediaPlayer, listener);
        } else {
            manager.getAgent().setErrorListener(mediaPlayer, new ErrorListenerWrapper(this, manager, listener));
        }
        return null;
    }

    /**
     * Installs a PreparedHook listener on the player at index 0 through the agent, either directly
     * or wrapped so its calls run on the connector thread.
     */
    public final Object bindPreparedListener(AdHandlerManager manager, List<Object> list) {
        int i = 0;
        MediaPlayer mediaPlayer = argumentOf(list, 0, MediaPlayer.class);
        PreparedHook.Listener listener = argumentOf(list, 1, PreparedHook.Listener.class);
        // && short-circuits, so the flag is read only when a third element exists. A missing or
        // false flag selects PreparedListenerWrapper.
        if (list.size() > 2 && (argumentOf(list, 2, Boolean.class).booleanValue() ? 86 : 17) == 86) {
            i = 1;
        } else {
            int i1 = callIndex + 107;
            callFlag = i1 % 128;
            int i2 = i1 % 2;
        }
        if ((i != 0 ? 24 : 94) != 94) {
            int i1 = callIndex + 59;
            callFlag = i1 % 128;
            int i2 = i1 % 2;
            manager.getAgent().setPreparedListener(mediaPlayer, listener);
            int i3 = callIndex + 75;
            callFlag = i3 % 128;
            int i4 = i3 % 2;
        } else {
            manager.getAgent().setPreparedListener(mediaPlayer, new PreparedListenerWrapper(this, manager, listener));
        }
        return null;
    }

    /**
     * Layout: function at index 0, bound arguments at index 1, optional direct flag after them.
     * The result is a GestureDetector.SimpleOnGestureListener that reacts to confirmed single
     * taps.
     */
    public final Object createGestureListener(AdHandlerManager manager, List<Object> list, Scope2 scope) {
        ScriptFunction function;
        List<Object> args;
        boolean z;
        Exception e1;
        l1: {
            l2: {
                try {
                    function = resolveMethod(manager, list, 0);
                    args = listArgument(list, 1);
                    // With only two elements, control leaves through l2 and direct stays false.
                    if ((list.size() > 2 ? 36 : 28) == 28) {
                        break l2;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
                int i = callIndex + 75;
                callFlag = i % 128;
                int i1 = i % 2;
                try {
                    if ((i1 != 0 ? 1 : 0) != 0 ? !argumentOf(list, 3, Boolean.class).booleanValue()
                            : (argumentOf(list, 2, Boolean.class).booleanValue() ? 90 : 26) == 26) {
                        break l2;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
                int i2 = callFlag + 13;
                callIndex = i2 % 128;
                int i3 = i2 % 2;
                try {
                    z = true;
                    break l1;
                } catch (Exception e2) {
                    e1 = e2;
                    Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                    return null;
                }
            }
            try {
                z = false;
            } catch (Exception e2) {
                e1 = e2;
                Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
                return null;
            }
        }
        try {
            // GestureTapListener returns the script's result only in direct mode. Queued taps
            // report false to the detector.
            return new GestureTapListener(this, args, z, function, scope, manager);
        } catch (Exception e2) {
            e1 = e2;
        }
        Logger.logError(manager.getLogTag(), decodeString("").intern(), e1);
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str) {
        char[] toCharArray = (char[]) (str != null ? str.toCharArray() : str);
        char c = toCharArray[0];
        char[] cArr = new char[toCharArray.length - 1];
        int i = 1;
        while (i < toCharArray.length) {
            int i1 = callIndex + 75;
            callFlag = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 0) {
                cArr[i << 0] = (char) (int) (toCharArray[i] ^ i - c | keySeed);
                i += 118;
            } else {
                cArr[i - 1] = (char) (int) (toCharArray[i] ^ i * c ^ keySeed);
                i++;
            }
            int i2 = callFlag + 51;
            callIndex = i2 % 128;
            if (i2 % 2 == 0) {}
        }
        return new String(cArr);
    }
}
