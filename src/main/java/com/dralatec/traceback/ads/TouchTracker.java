/*
 * A process-wide tracker that places transparent TouchOverlay views over visible view groups and
 * keeps the most recent touch they report. startTracking registers once with VisibleViewTracker.
 * For each view group that appears, it finds a host group, and attachOverlay then creates an
 * overlay, records it in a weak map and posts an AddOverlayTask to the main thread. Each overlay
 * also brings a LayoutChangeListener, which calls attachOverlay again after every layout so that a
 * group that lost its overlay gets a new one. Overlays report touches through setLastTouch and
 * dispatchTouch, which share the instance's lock with the other synchronized members.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Touch tracking by dynamically adding a view on top of a listener view.
 */
public final class TouchTracker {

    static int cursor = 1;
    static int slot;
    private static char[] charTable = new char[]{};
    private static int charShift = 82;
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Read by dispatchTouch to decide whether each touch is written to the debug log. It is false
     * until setDebugEnabled changes it.
     */
    private boolean debugEnabled;
    /**
     * Created on first use inside the synchronized getInstance. The private constructor leaves
     * that method as the only place that creates it.
     */
    private static TouchTracker instance;
    /**
     * Non-null once startTracking has registered. It is the guard that makes repeated
     * startTracking calls return without registering again.
     */
    private ViewCallback callback;
    private Set<AsyncKeevaStore.ItemCallback> listeners = new HashSet<>();
    /**
     * Weak keys let the map drop an overlay once nothing else holds it. The Object values carry no
     * data; only the presence of a key matters.
     */
    Map<RelativeLayout, Object> overlays = new WeakHashMap();
    /**
     * Has -1 in every field. getLastTouch returns it until the first touch is recorded.
     */
    private AdTimingConfig lastTouch = new AdTimingConfig(-1, -1, -1L, -1L);

    private TouchTracker() {
    }

    /**
     * Get the singleton instance.
     *
     * @return instance.
     */
    public static synchronized TouchTracker getInstance() {
        slot = (cursor + 117) % 128;
        if (slot % 2 != 0) {
            int i = 77 / 0;
        }
        // Because the method is synchronized on the class, two threads cannot both see null here
        // and create two instances.
        if (instance == null) {
            instance = new TouchTracker();
        }
        TouchTracker touchTracker = instance;
        slot = (cursor + 45) % 128;
        if (slot % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return touchTracker;
    }

    /**
     * Start tracking all touches which occur with a particular tracked view.
     */
    public final synchronized void startTracking() {
        slot = (cursor + 23) % 128;
        if (slot % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A callback already exists, so tracking has started and nothing more is registered.
        if (callback != null) {
            slot = (cursor + 71) % 128;
            return;
        }
        final TouchTracker touchTracker = this;
        callback = new ViewCallback() {
            @Override
            public final void onViewAppeared(View view) {
                // Only a ViewGroup can hold an overlay child, so other appearing views are
                // ignored.
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // When the group's context is an Activity, the host is resolved against that
                    // activity's android.R.id.content view. Otherwise the group that appeared is
                    // used unchanged.
                    if (viewGroup.getContext() instanceof Activity) {
                        viewGroup = TouchTracker.findOverlayHost(viewGroup,
                                (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                    }
                    // The listener is bound to the resolved host, so later layout passes check the
                    // same group that received the overlay.
                    LayoutChangeListener layoutChangeListener = new LayoutChangeListener(touchTracker, viewGroup);
                    TouchTracker.attachOverlay(touchTracker, viewGroup, layoutChangeListener);
                }
            }

            @Override
            public final void onViewDisappeared(View view) {

            }
        };
        // The callback field is assigned before registration, so a second startTracking call,
        // which waits for this lock, sees it and returns early.
        VisibleViewTracker.getInstance().addListener(callback);
        slot = (cursor + 71) % 128;
    }

    /**
     * Synchronized with setLastTouch, so a reader on another thread sees the value stored most
     * recently.
     */
    public final synchronized AdTimingConfig getLastTouch() {
        slot = (cursor + 87) % 128;
        AdTimingConfig adTimingConfig = lastTouch;
        slot = (cursor + 31) % 128;
        if (slot % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adTimingConfig;
    }

    final synchronized void setLastTouch(AdTimingConfig adTimingConfig) {
        cursor = (slot + 71) % 128;
        lastTouch = adTimingConfig;
        cursor = (slot + 13) % 128;
        if (cursor % 2 == 0) {
            int i = 86 / 0;
        }
    }

    public final void setDebugEnabled(boolean enabled) {
        cursor = (slot + 23) % 128;
        this.debugEnabled = enabled;
        slot = (cursor + 39) % 128;
        if (slot % 2 != 0) {
            ((TouchTracker) null).hashCode();
        }
    }

    final void dispatchTouch(AdTimingConfig adTimingConfig) {
        synchronized (this) {
            cursor = (slot + 111) % 128;
            // When debug is on, the method writes one log line that includes the touch's
            // getMinSize and getMaxSize values.
            if (debugEnabled) {
                LogUtils.LogDebug(decode(null, 127, null, "").intern(), new StringBuilder().append(decode(null, 127, null, "").intern()).append(adTimingConfig.getMinSize()).append(decode(null, 127, null, "").intern()).append(adTimingConfig.getMaxSize()).append(decode(null, 127, null, "").intern()).toString());
            }
            // The listener set is walked while holding the instance lock, so other synchronized
            // members cannot change it during iteration.
            Iterator<AsyncKeevaStore.ItemCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                cursor = (slot + 21) % 128;
                iterator.next();
            }
        }
    }

    /**
     * Returns true only when the group has at least one child and every direct child is a
     * TextView. Two TextViews give true, a TextView plus an ImageView gives false, and no children
     * gives false. Nested children are not inspected, and any exception also yields false.
     */
    static boolean isTextOnly(ViewGroup viewGroup) {
        cursor = (slot + 37) % 128;
        try {
            if (viewGroup.getChildCount() == 0) {
                cursor = (slot + 99) % 128;
                return false;
            }
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                slot = (cursor + 29) % 128;
                boolean isText = viewGroup.getChildAt(index) instanceof TextView;
                if (slot % 2 != 0) {
                    ((TouchTracker) null).hashCode();
                }
                if (!isText) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            LogUtils.LogError(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
            return false;
        }
    }

    /**
     * Walks up from the content view towards the root and returns the group the overlay is placed in.
     */
    static ViewGroup findOverlayHost(ViewGroup root, ViewGroup content) {
        // With no content view there is no path to walk, so the given root becomes the host.
        if (content == null) {
            cursor = (slot + 57) % 128;
            return root;
        }
        // Walks up the parents from content while remembering the level below. For root R > D > F
        // > content C, the pair previous/current moves through C/C, C/F and F/D. At D the parent
        // is R, so F, a grandchild of R, is returned. If content is a direct child of root, the
        // loop breaks and content itself is returned.
        ViewGroup previous = content;
        ViewGroup current = content;
        while (current != null) {
            cursor = (slot + 115) % 128;
            ViewParent parent = current.getParent();
            if (parent == root) {
                if (previous != current) {
                    cursor = (slot + 3) % 128;
                    ViewGroup host = previous;
                    cursor = (slot + 97) % 128;
                    if (cursor % 2 == 0) {
                        int i = 30 / 0;
                    }
                    return host;
                }
                break;
            }
            // A parent that is not a ViewGroup, including null at the top of the hierarchy, ends
            // the walk. In that case the topmost group reached is returned.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            previous = current;
            current = (ViewGroup) parent;
        }
        return current;
    }

    /**
     * Adds a touch overlay on top of the group unless it already has one or holds only text views.
     */
    static void attachOverlay(TouchTracker tracker, ViewGroup viewGroup, View.OnLayoutChangeListener listener) {
        // findViewById searches the group and all its descendants, so the fixed id blocks a second
        // overlay anywhere inside a group that already has one. Groups made up only of text views
        // are skipped.
        if ((viewGroup != null) && (viewGroup.findViewById(160766228) == null) && !TouchTracker.isTextOnly(viewGroup)) {
            TouchOverlay touchOverlay = new TouchOverlay(tracker, viewGroup.getContext());
            synchronized (tracker) {
                // The map is not synchronized itself, so it is only changed while holding the
                // tracker's lock.
                tracker.overlays.put(touchOverlay, new Object());
            }
            // The id is set before posting, so once the task adds the overlay, later calls for
            // this group find it and stop.
            touchOverlay.setId(160766228);
            // Posting to a handler on the main looper moves the view change onto the UI thread,
            // whichever thread called attachOverlay.
            new Handler(Looper.getMainLooper()).post(new AddOverlayTask(tracker, viewGroup, touchOverlay, listener));
        }
    }

    /**
     * Decodes strings used in this class.
     */
    private static String decode(String charText, int offset, int[] codes, String byteText) {
        // Selects the byte text when decodeFromBytes is set, otherwise the char text when
        // decodeFromChars is set, otherwise the int codes. Every path reads its input from the
        // end, applies offset to index into charTable and subtracts charShift.
        try {
            Object byteSource = byteText;
            Object charSource = charText;
            slot = (cursor + 95) % 128;
            if (byteText != null) {
                cursor = (slot + 55) % 128;
                byteSource = byteText.getBytes("");
            }
            byte[] byteArray = (byte[]) byteSource;
            if (charText != null) {
                cursor = (slot + 27) % 128;
                charSource = charText.toCharArray();
            }
            char[] charArray = (char[]) charSource;
            char[] table = charTable;
            int shift = charShift;
            if (decodeFromBytes) {
                int length = byteArray.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    decoded[index] = (char) (table[byteArray[(length - 1) - index] + offset] - shift);
                    slot = (cursor + 109) % 128;
                }
                return new String(decoded);
            }
            if (decodeFromChars) {
                int length = charArray.length;
                char[] decoded = new char[length];
                cursor = (slot + 125) % 128;
                for (int index = 0; index < length; index++) {
                    decoded[index] = (char) (table[charArray[(length - 1) - index] - offset] - shift);
                }
                return new String(decoded);
            }
            int length = codes.length;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                decoded[index] = (char) (table[codes[(length - 1) - index] - offset] - shift);
            }
            return new String(decoded);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Re-attaches the overlay when the tracked view group is laid out again.
    static final class LayoutChangeListener implements View.OnLayoutChangeListener {

        /**
         * The host group whose layout changes lead back into attachOverlay for that same group.
         */
        private ViewGroup group;
        private TouchTracker tracker;

        private static int slot = 0;
        private static int cursor = 1;
        private static char firstKey = 27732;
        private static char secondKey = 49772;
        private static char thirdKey = 60256;
        private static char fourthKey = 1484;

        LayoutChangeListener(TouchTracker tracker, ViewGroup group) {
            this.tracker = tracker;
            this.group = group;
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            cursor = (slot + 9) % 128;
            try {
                // attachOverlay does nothing while an overlay with the marker id is still inside
                // the group, so this call only adds one after the overlay is gone. Passing this
                // listener lets AddOverlayTask remove it and add it again, which keeps it
                // registered once.
                TouchTracker.attachOverlay(this.tracker, this.group, this);
            } catch (Throwable e) {
                // Errors are logged and swallowed here, so no exception escapes from this
                // listener's callback.
                TraceLogger.logError(decode("").intern(), decode("").intern(), e, false);
                return;
            }
            cursor = (slot + 3) % 128;
            if (cursor % 2 == 0) {
                ((LayoutChangeListener) null).hashCode();
            }
        }

        /**
         * Decode strings in this class.
         */
        private static String decode(String str) {
            // Works on two chars at a time through PairCipher with the four keys, so an odd-length
            // input fails on the second read. The first decoded char is taken as the length of the
            // result, which starts at index 1.
            cursor = (slot + 79) % 128;
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] decoded = new char[charArray.length];
            char[] pair = new char[2];
            int index = 0;
            while (index < charArray.length) {
                pair[0] = charArray[index];
                pair[1] = charArray[index + 1];
                PairCipher.transformPair(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[index] = pair[0];
                decoded[index + 1] = pair[1];
                index += 2;
                cursor = (slot + 37) % 128;
            }
            return new String(decoded, 1, decoded[0]);
        }
    }
}
