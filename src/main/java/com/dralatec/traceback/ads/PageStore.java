/*
 * Persists pages through an AsyncKeevaStore. loadPages, countPages, savePage and deletePage each
 * post a task to AsyncKeevaStore's handler and return without waiting. Results come back through a
 * PagesListener, a CountListener or the save's completion Runnable. The tasks read the
 * package-private storage, keyPrefix, logTag and limit fields directly.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * 管理Page存储的类
 *
 */
public final class PageStore {

    private static int[] sCipherKey = {};

    AsyncKeevaStore storage;
    private boolean paused = false;

    String logTag = "";
    String keyPrefix = "";
    int limit = 0;

    public PageStore(String logTag, String prefix, AsyncKeevaStore persistance) {

        this.keyPrefix = prefix;
        // SavePageTask writes a page only while its counted entries are at most this cap.
        this.limit = 10000;
        this.logTag = logTag;
        this.storage = persistance;
    }

    public static Page2 wrap(JSONObject data) {
        return new Page2(data);
    }

    public final void loadPages(int count, PagesListener listener) {

        AsyncKeevaStore.getHandler().post(new LoadPagesTask(this, count, listener));
    }

    public final void countPages(CountListener handler) {

        AsyncKeevaStore.getHandler().post(new CountPagesTask(this, handler));
    }

    public final void savePage(Page2 page, final Runnable completed) {

        AsyncKeevaStore.getHandler().post(new SavePageTask(this, page, completed));
    }

    public final void deletePage(final Page2 page) {

        AsyncKeevaStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {

                // The key is the store's prefix followed by the page id, the same form
                // SavePageTask writes to.
                storage.remove(keyPrefix + page.getPageId());
            }
        }
        );
    }

    // Each int holds two chars; every four chars are decoded as one block.
    static String unscramble(int[] data, int length) {

        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // A clone is used, so any change CharBlockCipher.apply makes to the key stays out of the
        // static array.
        int[] key = (int[]) sCipherKey.clone();
        // Steps two ints at a time, because each block of four chars comes from a pair of ints.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockCipher.apply(block, key, false);
            int offset = i << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        // Keeps only the first length chars. For example, four ints yield eight chars, and a
        // length of 5 returns five of them.
        return new String(result, 0, length);
    }

    public interface PagesListener {

        void onPages(List<Page2> pages);
    }

    public interface CountListener {

        void onCount(int count);
    }

}
