/*
 * Counts the stored pages and reports the total through a separate task. safeRun asks the store's
 * storage to count entries under the store's prefix plus a decoded suffix, then hands a
 * NotifyCountTask carrying the count to TaskRunner.post.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class CountPagesTask extends SafeRunnable {

    private static char sKey4 = '\u8b6e';
    private static char sKey1 = '\u0da0';
    private static char sKey3 = '\ua8ab';
    private static char sKey2 = '\ueaaa';

    final PageStore.CountListener listener;
    private PageStore store;

    CountPagesTask(PageStore store, PageStore.CountListener l) {
        this.store = store;
        this.listener = l;
    }

    @Override
    public final void safeRun() {

        String key = store.keyPrefix + decodeString("").intern();

        int count = store.storage.countEntries(key);
        TaskRunner.post(new NotifyCountTask(this, count));
    }

    /**
     * Decodes the input two chars at a time. CharPairCipher.apply transforms each pair with the
     * four static keys, always passed in the order key1, key2, key3, key4.
     */
    private static String decodeString(String cipher) {

        char[] data = (cipher != null) ? cipher.toCharArray() : null;

        char[] buffer = new char[data.length];
        char[] pair = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            pair[0] = data[i];
            int next = i + 1;
            pair[1] = data[next];
            CharPairCipher.apply(pair, sKey1, sKey2, sKey3, sKey4);
            buffer[i] = pair[0];
            buffer[next] = pair[1];
        }

        // first char holds the length of the decoded text
        char length = buffer[0];
        return new String(buffer, 1, length);
    }
}
