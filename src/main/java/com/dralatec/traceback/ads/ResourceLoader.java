/*
 * loadResource returns whatever copy is already stored for a resource and starts a refresh
 * alongside it. fetchResource asks the store whether the entry has expired, and an
 * OnlineFetchListener launches a FetchTask when it has. While ConfigManager reports offline, fetch
 * requests wait in pendingTasks and run once ConfigManager calls the registered onReady. The
 * static block sets up the decoder state before computing emptyText, because decode reads that
 * state.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches remote content into a local store and returns the stored copy.
 */
public final class ResourceLoader {

    ReportSender network;
    private String baseKey;

    /**
     * Guarded by the loader's monitor; loadResource adds to it while offline and onReady drains
     * it.
     */
    private List<Runnable> pendingTasks = new ArrayList<Runnable>();

    AsyncKeevaStore store;

    public ResourceLoader(Context context, ReportSender spamHeuristics, String baseKey) {
        this.store = new AsyncKeevaStore(context, decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        this.network = spamHeuristics;
        this.baseKey = baseKey;

        // runs the tasks that were queued while offline once the callback fires

        final ResourceLoader loader = this;

        // onReady copies and clears the list under the lock, then runs the tasks outside it, so a
        // task that re-enters loadResource can take the lock and queue into the emptied list.
        ConfigManager.getInstance().queuePending(new Callback2() {
            @Override
            public final void onReady() {
                List<Runnable> tasks = null;
                synchronized (loader) {
                    tasks = new ArrayList<Runnable>(loader.pendingTasks);
                    loader.pendingTasks.clear();
                }

                for (Runnable runnable : tasks) {
                    runnable.run();
                }
            }
        });
    }

    private synchronized String getBaseKey() {
        return baseKey;
    }


    public final String loadResource(final CompositeKey resource, final LabelSpec callback) {
        String head = resource.getHead();
        // A resource missing its head or tail returns null without fetching or reading the store.
        if (TextUtils.isEmpty(head) || TextUtils.isEmpty(resource.getTail())) {
            return null;
        }

        final String resourceName = resource.buildNormalizedKey();

        boolean online;
        // The online check and the queueing share the lock that onReady drains with, so a queued
        // task is either in the copy being run or waits for the next drain.
        synchronized (this) {
            online = ConfigManager.getInstance().isOnline();

            if (!online) {
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        fetchResource(resource, callback);
                    }
                });
            }
        }

        // The fetch itself runs outside the lock.
        if (online) {
            fetchResource(resource, callback);
        }

        // Returns the stored value at once, which may be null or stale; fresh content arrives
        // later through the callback.
        return store.getString(resourceName);

    }

    final void fetchResource(final CompositeKey resource, final LabelSpec callback) {
        String part1 = resource.buildKey();
        // The request key is the base key, a separator and buildKey(), while the cache name uses
        // buildNormalizedKey(), so the two keys can differ.
        String taskKey = getBaseKey() + decode(null, 127, null, "").intern() + part1;
        final String resourceName = resource.buildNormalizedKey();
        int maxRetries = ConfigManager.getInstance().getMaxRetries();

        // The config's max-retries value is passed to the expiry check, and the listener decides
        // on the result.
        store.isExpiredAsync(resourceName, maxRetries, new OnlineFetchListener(this, taskKey, resource, resourceName, callback));
    }


    // Decodes an obfuscated string by looking each code up in the decoder table, last code first.
    private static String decode(String encodedChars, int offset, int[] codes, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            final char[] table = ResourceLoader.decodeTable;
            final int shift = ResourceLoader.decodeShift;
            // The flags pick the input: bytes, then chars, then int codes. Each path reads its
            // input last to first, indexes the table at the code with offset added (bytes) or
            // subtracted (others), and subtracts decodeShift.
            if (ResourceLoader.decodeInit) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (ResourceLoader.decodeReverse) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }
        catch (Throwable thrown) {
            // Any failure, including a charset lookup error, is rethrown unchanged as an unchecked
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets every field decode reads; the static block calls it before the first decode.
     */
    static void initDecoder() {
        ResourceLoader.decodeShift = 203;
        ResourceLoader.decodeTable = new char[]{};
        ResourceLoader.decodeReverse = true;
        ResourceLoader.decodeInit = true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private static boolean decodeInit;

    private static boolean decodeReverse;

    private static char[] decodeTable;

    private static int decodeShift;

    /**
     * FetchTask passes this to the decryption call.
     */
    static String emptyText;

    static
    {
        initDecoder();
        ResourceLoader.emptyText = decode(null, 127, null, "").intern();
    }
}
