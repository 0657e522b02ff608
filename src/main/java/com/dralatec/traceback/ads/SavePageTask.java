/*
 * Stores one page under the store's prefix plus its page id. safeRun first counts entries for the
 * prefixed key and writes only while that count is at most store.limit. It serializes the page
 * with toJson and logs the JSON before putString. The callback, if given, is posted through
 * TaskRunner after a write or a skip over the limit. It is not posted after the early returns for
 * an empty key or a JSON error.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;

final class SavePageTask extends SafeRunnable {
    private PageStore store;
    private Page2 page;
    private Runnable callback;

    SavePageTask(PageStore store, Page2 page, Runnable callback) {
        this.store = store;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void safeRun() {

        int pageCount = store.storage.countEntries(store.keyPrefix + decodeString(false, 216, 1, "", 1).intern());
        if (pageCount <= store.limit) {

            String key = store.keyPrefix + page.getPageId();
            if (TextUtils.isEmpty(key)) {
                LogUtils.LogError(PageStore.unscramble(new int[] {}, 21).intern() + store.logTag + PageStore.unscramble(new int[] {}, 1).intern(), SavePageTask.decodeString(false, 263, 45, "", 14).intern());
                return;
            } else {
                String json;
                try {
                    json = page.toJson().toString();
                } catch (JSONException ex) {

                    ex.printStackTrace();
                    return;
                }

                LogUtils.LogDebug(PageStore.unscramble(new int[] {}, 21).intern() + store.logTag + PageStore.unscramble(new int[] {}, 1).intern(), SavePageTask.decodeString(false, 267, 15, "", 10).intern(), json);

                store.storage.putString(key, json);
            }

        }

        if (callback != null) {
            TaskRunner.post(callback);
        }
    }

    /**
     * Adds key to each of the first length chars and subtracts 174, then rotates left by shift and
     * reverses if asked. For example, key 216 raises every char by 42.
     */
    private static String decodeString(boolean reversed, int key, int length, String cipher, int shift) {

        char[] data = (cipher != null) ? cipher.toCharArray() : null;

        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {

            buffer[i] = (char) (data[i] + key);
            buffer[i] -= 174;
        }

        if (shift > 0) {
            char[] temp = new char[length];
            System.arraycopy(buffer, 0, temp, 0, length);
            System.arraycopy(temp, 0, buffer, length - shift, shift);
            System.arraycopy(temp, shift, buffer, 0, length - shift);
        }

        char[] result;
        if (reversed) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = buffer[length - i - 1];
            }
        } else {
            result = buffer;
        }

        return new String(result);
    }
}
