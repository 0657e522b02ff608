/*
 * Wraps a MediaPlayer seek-complete listener so that each completed seek is reported to a callback
 * first and then passed on to the wrapped listener, if there is one. A throwable from the callback
 * is logged, and the wrapped listener still gets the event. The log text is built by decodeText
 * from a slice of charTable.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class SeekHook extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    private Listener callback;

    public SeekHook(MediaPlayer.OnSeekCompleteListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        // A null callback also ends up here as a caught exception.
        try {
            callback.onSeekComplete(this, mediaPlayer);
        } catch (Throwable thr) {
            TraceLogger.logError(decodeText(null, new int[]{}, true).intern(), decodeText("", new int[]{}, true).intern(), thr, false);
        }
        // getValue holds the listener given to the constructor, which may be null.
        if (getValue() != null) {
            getValue().onSeekComplete(mediaPlayer);
        }
    }

    public interface Listener {
        public void onSeekComplete(SeekHook hook, MediaPlayer mediaPlayer);
    }

    private static char[] charTable = {};

    // Decodes an obfuscated string constant from a slice of the character table.
    private static String decodeText(String s, int[] keys, boolean inverse) {
        try {
            byte[] inputBuffer = null;
            if (s != null) {
                inputBuffer = s.getBytes("ISO-8859-1");
            }
            // keys holds, in order: the start offset in charTable, the length, a shift subtracted
            // from each char, and a left-rotation count.
            int start = keys[0], length = keys[1], shift = keys[2], rotation = keys[3];

            char[] cArray = new char[length];
            System.arraycopy(charTable, start, cArray, 0, length);

            char[] buffer;
            if (inputBuffer == null) {
                buffer = cArray;
            }
            else {
                buffer = new char[length];
                char xorKey = 0;
                int i = 0;
                while (i < length) {
                    // Each byte of s gives the low bit, and the previous output char is
                    // subtracted. For example, with cArray[0] = 5, byte 1 and xorKey 0, the result
                    // is 11.
                    if (inputBuffer[i] == 1) {
                        buffer[i] = (char) ((cArray[i] << 1) + 1 - xorKey);
                    }
                    else {
                        buffer[i] = (char) ((cArray[i] << 1) - xorKey);
                    }
                    xorKey =  buffer[i];
                    i++;
                }
            }
            // This rotates left. For example, "abcd" with a rotation of 1 becomes "bcda".
            if (rotation > 0) {
                char[] rotatedBuffer = new char[length];
                System.arraycopy(buffer, 0, rotatedBuffer, 0, length);
                System.arraycopy(rotatedBuffer, 0, buffer, length - rotation, rotation);
                System.arraycopy(rotatedBuffer, rotation, buffer, 0, length - rotation);
            }

            char[] result;
            // When inverse is set, the chars are reversed.
            if (inverse) {
                result = new char[length];
                int i = 0;
                while (i < length) {
                    result[i] = buffer[length - i - 1];
                    i++;
                }
            }
            else {
                result = buffer;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= keys[2];
                }
            }

            return new String(result);
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables pass through without a throws clause.
        throw (T) thrown;
    }
}
