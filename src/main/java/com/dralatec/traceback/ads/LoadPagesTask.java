/*
 * Loads up to a given number of stored pages and delivers them to a PagesListener. safeRun queries
 * the store's storage with the prefixed key and the limit. It parses each returned JSON value into
 * a Page2 marked as coming from storage, logs and skips any value that fails to parse, and posts a
 * DeliverPagesTask with the collected list. If safeRun throws anyway, onThrowableCaught posts a
 * LoadPagesFailedTask, so the listener still receives an empty list.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class LoadPagesTask extends SafeRunnable {

    private static char[] sCharTable = {};

    final PageStore.PagesListener listener;
    private PageStore store;
    private int limit;

    LoadPagesTask(PageStore store, int limit, PageStore.PagesListener listener) {
        this.store = store;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public final void safeRun() throws UnsupportedEncodingException {

        final List<Page2> vector = new ArrayList<>();
        String key = store.keyPrefix + decodeString("", new int[] {}, false).intern();

        Map<String, String> pages = store.storage.queryEntries(key, this.limit);
        // Only the map's values are read. Each value is one page's JSON holding a data object and
        // the page id under two decoded key names.
        for (String json : pages.values()) {

            try {
                JSONObject page = new JSONObject(json);
                // Uses fromStorage true and takes the id from the stored JSON, so the page keeps
                // its storage key and does not get a new UUID.
                vector.add(new Page2(page.getJSONObject(decodeString("", new int[] {}, true).intern()),
                        true, page.getString(decodeString("", new int[] {}, false).intern())));
            } catch (Exception ex) {

                LogUtils.LogError(PageStore.unscramble(new int[] {}, 21).intern() + store.logTag + PageStore.unscramble(new int[] {}, 1).intern(), decodeString("", new int[] {}, false).intern() + json);
                // continue to load next page!
            }
        }

        TaskRunner.post(new DeliverPagesTask(this, vector));
    }

    @Override
    public final void onThrowableCaught(Throwable t) {
        // The base handling runs first, and then the listener still gets an answer.
        super.onThrowableCaught(t);

        TaskRunner.post(new LoadPagesFailedTask(this));
    }

    /**
     * Copies the slice of sCharTable given by params (start, length, offset, shift). When bits is
     * non-null, each char is doubled, plus one where its flag byte is 1, minus the previous
     * decoded char. The chars are then rotated left by shift, so "abcd" with shift 1 becomes
     * "bcda". They are reversed if asked, and the offset is subtracted from each.
     */
    private static String decodeString(String bits, int[] params, boolean reversed) throws UnsupportedEncodingException {

        byte[] flags = (bits != null) ? bits.getBytes("") : null;
        int index = 0;
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int shift = params[3];

        char[] table = sCharTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);

        char[] decoded;
        if (flags != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        } else {
            decoded = chars;
        }

        if (shift > 0) {
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            int rest = length - shift;
            System.arraycopy(temp, 0, decoded, rest, shift);
            System.arraycopy(temp, shift, decoded, 0, rest);
        }

        char[] result;
        if (reversed) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }

        if (offset > 0) {
            for (; index < length; index++) {
                result[index] -= params[2];
            }
        }

        return new String(result);
    }
}
