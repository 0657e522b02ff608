package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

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
            TouchTracker.attachOverlay(this.tracker, this.group, this);
        } catch (Throwable e) {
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
