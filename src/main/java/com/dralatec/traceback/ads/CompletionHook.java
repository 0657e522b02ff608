/*
 * Wraps the completion listener held by ValueHolder so that each completion first goes to a
 * Listener callback and then to the wrapped listener, if one is set. A Throwable from the callback
 * is caught and logged through TraceLogger before forwarding, with two messages built by
 * decodeText.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * CompletionHook is a wrapper for OnCompletionListener: a callback for Complete events on a media.
 */
public final class CompletionHook extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    private Listener callback;

    public CompletionHook(MediaPlayer.OnCompletionListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            callback.onCompletion(this, mp);
        } catch (Throwable thr) {
            TraceLogger.logError(decodeText(false, 121, 36, "", 7).intern(), decodeText(true, 121, 33, "", 28).intern(), thr, false);
        }
        // The wrapped listener is still called after a callback failure. With no wrapped listener,
        // the callback is the only receiver.
        if (getValue() != null) {
            getValue().onCompletion(mp);
        }
    }

    public interface Listener {
        public void onCompletion(CompletionHook hook, MediaPlayer mp);
    }

    private static int keyOffset = 24;

    // Decodes an obfuscated string constant: shifts, rotates and optionally reverses the characters.
    private static String decodeText(boolean linear, int shift, int length, String code, int rotation) {
        char[] codeArray = code != null ? code.toCharArray() : null;

        char[] buffer = new char[length];
        int index = 0;

        // Each char is the input char plus shift minus keyOffset, in 16-bit char arithmetic. With
        // shift 121 and keyOffset 24, 'A' (65) becomes 162.
        while (index < length) {
            buffer[index] = (char) (codeArray[index] + shift);
            buffer[index] -= keyOffset;
            index++;
        }

        // A positive rotation moves the first rotation chars to the end: with length 5 and
        // rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
            char[] rotatedBuffer = new char[length];
            System.arraycopy(buffer, 0, rotatedBuffer, 0, length);

            System.arraycopy(rotatedBuffer, 0, buffer, length - rotation, rotation);
            System.arraycopy(rotatedBuffer, rotation, buffer, 0, length - rotation);
        }

        char[] result;
        // When linear is true, the rotated buffer is read backwards, so cdeab becomes baedc.
        if (linear) {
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

        return new String(result);
    }
}
