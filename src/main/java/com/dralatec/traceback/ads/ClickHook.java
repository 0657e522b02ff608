package com.dralatec.traceback.ads;

import android.view.View;

/**
 * ClickHook is a wrapper for OnClickListener.
 * It reports every call to the callback you give it and then passes the call on
 * to the original OnClickListener, if there is one.
 */
public final class ClickHook extends ValueHolder<View.OnClickListener> implements View.OnClickListener {

    private Listener callback;

    public ClickHook(View.OnClickListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        try {
            callback.onClicked(this, v);
        } catch (Throwable thr) {
            TraceLogger.logError(decodeText("").intern(), decodeText("").intern(), thr, false);
        }
        if (getValue() != null) {
            getValue().onClick(v);
        }
    }

    public interface Listener {
        public void onClicked(ClickHook hook, View v);
    }

    private static long xorKey = -7008021334060236533L;

    // Decodes an obfuscated string constant; the first character is the per-string key.
    private static String decodeText(String codeString) {
        char[] codeArray = null;
        if (codeString != null) {
            codeArray = codeString.toCharArray();
        }

        char keyChar = codeArray[0];

        char[] buffer = new char[codeArray.length - 1];
        int i = 1;
        while (true) {
            if (i >= codeArray.length) {
                return new String(buffer);
            }
            buffer[i - 1] = (char) (codeArray[i] ^ (i * keyChar) ^ xorKey);
            i++;
        }
    }
}
