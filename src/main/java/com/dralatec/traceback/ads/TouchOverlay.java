/*
 * An invisible full-size layout that records each touch passing through it without consuming the
 * touch. onInterceptTouchEvent builds an AdTimingConfig from the rounded raw screen coordinates
 * and two time readings from UrlHelper. It stores that record as the tracker's last touch, passes
 * it to the tracker's dispatchTouch, and then defers to RelativeLayout's normal interception. A
 * failure while recording is logged, and the touch is still handed to the default interception.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlay extends RelativeLayout {

    private static int slot = 0;
    private static int cursor = 1;
    private static int charShift = 197;
    private static char[] charTable = new char[]{};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * The tracker that receives every touch recorded by this overlay. The constructor sets it.
     */
    private TouchTracker tracker;
    TouchOverlay(TouchTracker tracker, Context context) {
        super(context);
        this.tracker = tracker;
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            // Raw coordinates are relative to the screen, not to this view. Math.round turns a
            // reading such as 120.6 into 121 for the int fields.
            AdTimingConfig adTimingConfig = new AdTimingConfig(Math.round(motionEvent.getRawX()), Math.round(motionEvent.getRawY()), UrlHelper.getTimeMillis(), UrlHelper.getElapsedTime());
            // The touch is stored before dispatch, so getLastTouch already returns this event
            // while dispatchTouch runs.
            this.tracker.setLastTouch(adTimingConfig);
            this.tracker.dispatchTouch(adTimingConfig);
        } catch (Throwable e) {
            // Any exception thrown while recording is caught and logged here. The method then
            // returns what the parent class decides, so tracking errors do not change how the
            // gesture is delivered.
            TraceLogger.logError(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern(), e, false);
            return super.onInterceptTouchEvent(motionEvent);
        }
        cursor = (slot + 3) % 128;
        // The method returns the parent class's result instead of forcing true, so the overlay
        // does not take the gesture away from the views beneath it.
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Decode strings in this class.
     */
    private static String decode(String charText, int offset, int[] codes, String byteText) {
        // The method picks a source in this order: the byte text when decodeFromBytes is set, else
        // the char text when decodeFromChars is set, else the int codes. Each output char is taken
        // from the input back to front, used with offset as an index into charTable, and then
        // reduced by charShift.
        try {
            Object charSource = charText;
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            if (charText != null) {
                slot = (cursor + 87) % 128;
                charSource = charText.toCharArray();
                if (slot % 2 != 0) {
                    ((TouchOverlay) null).hashCode();
                }
            }
            char[] charArray = (char[]) charSource;
            char[] table = charTable;
            int shift = charShift;
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    slot = (cursor + 63) % 128;
                    int length = charArray.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        decoded[index] = (char) (table[charArray[(length - 1) - index] - offset] - shift);
                    }
                    return new String(decoded);
                }
                int length = codes.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    cursor = (slot + 41) % 128;
                    if (cursor % 2 != 0) {
                        decoded[index] = (char) (table[codes[(length - 1) - index] - offset] - shift);
                        index++;
                        continue;
                    }
                    decoded[index] = (char) (table[codes[length % 1 + index] << offset] * shift);
                    index += 82;
                }
                return new String(decoded);
            }
            slot = (cursor + 109) % 128;
            int length = bytes.length;
            char[] decoded = new char[length];
            int index = 0;
            while (index < length) {
                decoded[index] = (char) (table[bytes[(length - 1) - index] + offset] - shift);
                index++;
                slot = (cursor + 65) % 128;
            }
            return new String(decoded);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows any Throwable, including checked exceptions, without declaring it, because the
     * unchecked cast to T is erased at runtime. The RuntimeException return type exists only so
     * that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
