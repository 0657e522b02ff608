/*
 * Forwards Android activity lifecycle callbacks to an AdHandlerManager as named events. Each
 * handler except the two app-level ones first checks the activity against watchedActivities and
 * returns early if it is not tracked. The event name is built by decode from a slice of keyTable
 * and paired with the callback's arguments in a list. That list is dispatched at once through
 * handleAdRequest with the entity flag set, then again through a NotifyRunnable queued on the
 * connector thread. The stepIndex and nextSlot counters are static, so every instance advances the
 * same pair.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityEventForwarder extends ActivityLifecycleAdapter {
    /**
     * Each update stores a sum modulo 128, so for non-negative sums the counters stay within 0 to
     * 127. Most methods compute one counter from the other.
     */
    static int stepIndex = 1;
    static int nextSlot;

    /**
     * decode reads adjacent slices of this table. Offset 0 with length 21 ends where offset 21
     * begins, and so on up to offset 176 with length 18, so the slices never overlap.
     */
    private static char[] keyTable = {};
    private static long keySeed = 3818244837597098705L;

    /**
     * Receives each event twice: once through handleAdRequest and once through a runnable on its
     * own thread.
     */
    private AdHandlerManager connector;
    /**
     * Passed unchanged to AdHandlerManager.isTrackedActivity on every per-activity callback.
     */
    private List watchedActivities;

    ActivityEventForwarder(AdHandlerManager connector, List watchedActivities) {
        this.connector = connector;
        this.watchedActivities = watchedActivities;
    }

    // Re-dispatches an event without the entity flag; used from the connector thread.
    static void dispatchOnConnector(ActivityEventForwarder forwarder, String eventName, List args) {
        int idx = stepIndex + 69;
        nextSlot = idx % 128;
        // The lifecycle handlers pass true for the same name and arguments, so this call differs
        // from theirs only in the entity flag.
        forwarder.dispatch(eventName, false, args);
        idx = nextSlot + 69;
        stepIndex = idx % 128;
        if (idx % 2 == 0)
            ((ActivityEventForwarder) null).superHashCode();
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        // The name comes from keyTable positions 0 to 20 XORed with 1156. intern returns the
        // canonical String instance.
        String eventName = decode(0, (char) 1156, 21).intern();
        // singletonList is immutable, so the same list can be handed to both the direct dispatch
        // and the queued runnable.
        List args = Collections.singletonList((Object) activity);

        // The synchronous dispatch always happens before the runnable is queued, so the connector
        // sees the calling-thread event first.
        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        int idx = nextSlot + 71;
        stepIndex = idx % 128;
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        // App-level events skip the tracked-activity check, so they are forwarded for any
        // activity.
        String eventName = decode(21, (char) 0, 25).intern();
        List args = Collections.singletonList((Object) activity);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        int idx = nextSlot + 17;
        stepIndex = idx % 128;
        if (idx % 2 == 0)
            ((ActivityEventForwarder) null).superHashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int idx = stepIndex + 125;
        nextSlot = idx % 128;
        if (idx % 2 == 0) {
            // An untracked activity returns here, before any name is decoded or anything is
            // dispatched.
            if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
                idx = stepIndex + 121;
                nextSlot = idx % 128;
                return;
            }
        } else {
            boolean match = AdHandlerManager.isTrackedActivity(activity, watchedActivities);
            int trap = 1 / 0;
            if (!match) {
                idx = stepIndex + 121;
                nextSlot = idx % 128;
                return;
            }
        }

        String eventName = decode(46, (char) 0, 17).intern();
        // savedInstanceState is null on a fresh creation, so the second list element may be null.
        // Arrays.asList gives a fixed-size list.
        List args = Arrays.asList((Object) activity, (Object) savedInstanceState);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = stepIndex + 121;
        nextSlot = idx % 128;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int idx = nextSlot + 1;
        stepIndex = idx % 128;
        if (idx % 2 != 0) {
        }
        if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
            idx = nextSlot + 59;
            stepIndex = idx % 128;
            return;
        }

        // With an XOR key of 0, each character depends only on the table entry and its position
        // term.
        String eventName = decode(63, (char) 0, 17).intern();
        List args = Collections.singletonList((Object) activity);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = nextSlot + 59;
        stepIndex = idx % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int idx = stepIndex + 53;
        nextSlot = idx % 128;
        if (idx % 2 == 0) {
            if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
                idx = stepIndex + 43;
                nextSlot = idx % 128;
                return;
            }
        } else {
            boolean match = AdHandlerManager.isTrackedActivity(activity, watchedActivities);
            ((ActivityEventForwarder) null).superHashCode();
            if (!match) {
                idx = stepIndex + 43;
                nextSlot = idx % 128;
                return;
            }
        }

        // Reads positions 80 to 96.
        String eventName = decode(80, (char) 58724, 17).intern();

        List args = Collections.singletonList((Object) activity);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = stepIndex + 43;
        nextSlot = idx % 128;
        if (idx % 2 != 0) {

        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int idx = stepIndex + 125;
        nextSlot = idx % 128;
        if (idx % 2 == 0) {
            if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
                return;
            }
        } else {
            boolean match = AdHandlerManager.isTrackedActivity(activity, watchedActivities);
            ((ActivityEventForwarder) null).superHashCode();
            if (!match) {
                return;
            }
        }

        // Reads 16 characters starting at position 97.
        String eventName = decode(97, (char) 49325, 16).intern();
        List args = Collections.singletonList((Object) activity);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = stepIndex + 105;
        nextSlot = idx % 128;
        if (idx % 2 != 0) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int idx = nextSlot + 119;
        stepIndex = idx % 128;
        if (idx % 2 != 0) {
        }
        if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
            idx = stepIndex + 113;
            nextSlot = idx % 128;
            return;
        }

        // Uses the slice at 113, whose 17 characters end where the save-state slice at 130 begins.
        String eventName = decode(113, (char) 0, 17).intern();
        List args = Collections.singletonList((Object) activity);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = stepIndex + 113;
        nextSlot = idx % 128;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        int idx = nextSlot + 69;
        stepIndex = idx % 128;
        if (idx % 2 == 0) {
        }
        if (!AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
            return;
        }

        String eventName = decode(130, (char) 0, 27).intern();
        // Carries the activity and the Bundle the framework is about to save, in that order.
        List args = Arrays.asList((Object) activity, (Object) outState);

        dispatch(eventName, true, args);

        connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
        idx = nextSlot + 41;
        stepIndex = idx % 128;
        if (idx % 2 != 0) {
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Unlike the other handlers, this one wraps the dispatch in an if instead of returning
        // early, so the counter update below runs for every activity.
        if (AdHandlerManager.isTrackedActivity(activity, watchedActivities)) {
            String eventName = decode(157, (char) 61130, 19).intern();
            List args = Collections.singletonList((Object) activity);

            dispatch(eventName, true, args);

            connector.runOnConnectorThread(new NotifyRunnable(this, eventName, args));
            int idx = stepIndex + 111;
            nextSlot = idx % 128;
        }
        int idx = nextSlot + 55;
        stepIndex = idx % 128;
        if (idx % 2 == 0) {
        }
    }

    /**
     * Prepends the decoded slice at positions 176 to 193 to the event name, and always passes
     * false as the third argument to handleAdRequest.
     */
    final void dispatch(String eventName, boolean entityCall, List<Object> parameters) {
        connector.handleAdRequest(
                decode(176, (char) 0, 18).intern() + eventName,
                entityCall, false, parameters);
        int idx = nextSlot + 65;
        stepIndex = idx % 128;
        if (idx % 2 == 0)
            ((ActivityEventForwarder) null).superHashCode();
    }

    /**
     * stop is a length, not an end index: the output has exactly stop characters, taken from
     * keyTable[start] onward.
     */
    private static String decode(int start, char xor, int stop) {
        int idx = stepIndex + 39;
        nextSlot = idx % 128;
        // When stop is zero the loop ends at once and an empty String is returned.
        char[] result = new char[stop];
        int pos = 0;
        while (true) {
            if (pos >= stop) {
                String decoded = new String(result);
                idx = nextSlot + 69;
                stepIndex = idx % 128;
                if (idx % 2 == 0) {
                    int i = ((Object[]) null).length;
                }
                return decoded;
            } else {
                idx = nextSlot + 27;
                stepIndex = idx % 128;
                if (idx % 2 != 0) {
                    // The product pos*keySeed is a long, and the cast keeps only its low 16 bits
                    // after the XORs. At pos 0 that term is 0, so the first character is
                    // keyTable[start] XOR xor.
                    result[pos] = (char) (keyTable[start + pos] ^ xor ^ pos * keySeed);
                    pos++;
                } else {
                    result[pos] = (char) (keyTable[start / pos] + (pos + keySeed) & xor);
                    pos += 86;
                }
            }
        }
    }

    /**
     * Delegates to the superclass's hashCode, since this class declares no override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
