/*
 * SafeRunnable gives subclasses a run that never throws: work goes in safeRun, and any Throwable
 * from it, Errors included, is passed to onThrowableCaught. If the handler itself throws, that
 * second throwable is swallowed. The default handler reports the failure to TraceLogger and writes
 * two error lines to logcat, naming the subclass. The texts of those messages are built by
 * decryptText from its arguments on each call.
 */
package com.dralatec.traceback;

import com.dralatec.traceback.ads.CharMath;
import com.dralatec.traceback.ads.TraceLogger;

public abstract class SafeRunnable implements Runnable {

    /**
     * Subclasses put their work here; checked exceptions may escape it.
     */
    public abstract void safeRun() throws Exception;

    @Override
    public final void run() {

        try {
            safeRun();
        } catch (Throwable t) {
            try {
                onThrowableCaught(t);
            } catch (Throwable ignored) {}
        }}

    /**
     * Overrides that call super keep this reporting. LogUtils.LogError writes whether or not
     * logDebug is on.
     */
    public void onThrowableCaught(Throwable t) {
        TraceLogger.logMessage(decryptText(21, "", (byte) 38).intern(), decryptText(15, "", (byte) 113).intern() + getClass().getName(), decryptText(6, "", (byte) 109).intern() + getClass().getName() + decryptText(1, "", (byte) 79).intern(), t);
        LogUtils.LogError(decryptText(21, "", (byte) 38).intern(), decryptText(15, "", (byte) 113).intern() + getClass().getName());
        // The second line carries the throwable, so its stack trace reaches logcat.
        LogUtils.LogError(decryptText(21, "", (byte) 38).intern(), decryptText(8, "", (byte) 82).intern(), t);
    }

    // Decodes an obfuscated text by pairs of chars against the char table
    private static String decryptText(int size, String encryptedText, byte sign) {
        // A null text leaves the array null.
        char[] encryption = encryptedText != null ? encryptedText.toCharArray() : null;
        char[] decrypted = new char[size];
        // An odd last char is only shifted back
        if (size % 2 != 0) {
            // The loop below then covers only the even-length prefix. For size 15, index 14 is set
            // here and indexes 0 to 13 are handled as seven pairs.
            size--;
            decrypted[size] = (char) (encryption[size] - sign);
        }
        if (size > 1) {
            for (int i = 0; i < size; i += 2) {
                char A = encryption[i];
                char B = encryption[i + 1];
                // A pair of two equal chars is only shifted back by sign, with no table lookup.
                if (A == B) {
                    decrypted[i] = (char) (A - sign);
                    decrypted[i + 1] = (char) (B - sign);
                } else {
                    // Row and column of each char of the pair, found through CharMath with
                    // cipherChar.
                    int a = CharMath.rowOf(A, cipherChar);
                    int b = CharMath.columnOf(A, cipherChar);
                    int c = CharMath.rowOf(B, cipherChar);
                    int d = CharMath.columnOf(B, cipherChar);
                    // Same column: each row is moved on by CharMath.shift, and the cell index is
                    // rebuilt from the new row and the shared column.
                    if (b == d) {
                        int temp = CharMath.shift(a, cipherChar);
                        int temp2 = CharMath.shift(c, cipherChar);
                        a = CharMath.cellAt(temp, b, cipherChar);
                        c = CharMath.cellAt(temp2, d, cipherChar);
                        decrypted[i] = charTable[a];
                        decrypted[i + 1] = charTable[c];
                    } else if (a == c) {
                        int temp = CharMath.shift(b, cipherChar);
                        int temp2 = CharMath.shift(d, cipherChar);
                        a = CharMath.cellAt(a, temp, cipherChar);
                        c = CharMath.cellAt(c, temp2, cipherChar);
                        decrypted[i] = charTable[a];
                        decrypted[i + 1] = charTable[c];
                    } else {
                        a = CharMath.cellAt(a, d, cipherChar);
                        c = CharMath.cellAt(c, b, cipherChar);
                        decrypted[i] = charTable[a];
                        decrypted[i + 1] = charTable[c];
                    }
                }
            }
        }

        return new String(decrypted);
    }
    private static char[] charTable = {};
    /**
     * Passed to every CharMath call as its last argument.
     */
    private static char cipherChar = 6;

}
