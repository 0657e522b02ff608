/*
 * Wraps a MediaPlayer info listener so that each info event goes first to a callback and then to
 * the wrapped listener, whose result is returned. The callback runs inside a try block, so its
 * failures are logged and do not stop delivery to the wrapped listener. A private string helper
 * builds the log arguments, and an unchecked rethrow passes on any failure from that helper.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * InfoListenerWrapper is a wrapper for OnInfoListener.
 * It reports every call to the callback you give it and then passes the call on
 * to the original OnInfoListener, if there is one.
 */
public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    /**
     * If this is null, onInfo throws a NullPointerException inside the try block, which is logged
     * like any other callback failure.
     */
    private InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            // The boolean returned by handleInfo is ignored; only the wrapped listener decides the
            // result.
            callback.handleInfo(this, mp, what, extra);
        } catch (Throwable thr) {
            TraceLogger.logError(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), thr, false);
        }
        // With no wrapped listener, false is returned, which MediaPlayer takes to mean the event
        // was not handled.
        if (getValue() != null) {

            return getValue().onInfo(mp, what, extra);
        }
        else {
            return false;
        }
    }

    public interface InfoCallback {
        public boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra);
    }

    private static int keyOffset = 73;
    private static char[] charTable = {};
    private static boolean useLinearDecode = true;
    private static boolean useReverseDecode = true;

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeString(String s, int shift, int[] keys, String code) {
        try {
            byte[] inputBuffer = null;
            char[] workspace = null;
            int index = 0;
            if (code != null) {
                inputBuffer = code.getBytes("");
            }

            if (s != null) {
                workspace = s.toCharArray();
            }

            char[] lookupTable = charTable;
            int offset = keyOffset;

            // Reverse mode is checked first, so when it is set the other two inputs are never
            // read; it indexes the table with each byte of code plus shift, from last to first,
            // then subtracts offset.
            if (useReverseDecode) {
                int length = inputBuffer.length;
                char[] result = new char[length];
                int cursor = 0;
                while (cursor < length) {
                    result[cursor] = (char) (lookupTable[inputBuffer[length - 1 - cursor] + shift] - offset);
                    cursor++;
                }
                return new String(result);
            }

            if (useLinearDecode) {

                int length =workspace.length;
                char[] result = new char[length];
                while (index < length) {
                    result[index] = (char) (lookupTable[workspace[length - 1 - index] - shift] - offset);
                    index++;
                }
                return new String(result);
            }
            else {
                // This path reads keys in reverse, indexing the table with each key minus shift.
                int length = keys.length;
                char[] result = new char[length];
                while (index < length) {
                    result[index] = (char) (lookupTable[(keys[length - 1 - index] - shift)] - offset);
                    index++;
                }
                return new String(result);
            }
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow(thr), so the compiler sees
        // that the method always exits by throwing.
        throw (T) thrown;
    }
}
