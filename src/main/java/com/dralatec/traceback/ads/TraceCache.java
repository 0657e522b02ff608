package com.dralatec.traceback.ads;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Remembers the advertiser packages seen in ad events, so that the first sighting of each can be
 * flagged. The entries are kept as pages (one per package) in a {@link PageStore}.
 */
public final class TraceCache {
    // The store names are hidden strings; each constant holds its own name instead.
    static final String STORE_NAME = "STORE_NAME";
    static final String ENVIRONMENT_NAME = "ENVIRONMENT_NAME";

    private final Map<String, Long> seen = Collections.synchronizedMap(new HashMap<String, Long>());
    private final PageStore pages;

    public TraceCache(Context context) {
        pages = new PageStore("", "", new AsyncKeevaStore(context, STORE_NAME, ENVIRONMENT_NAME));
    }

    /**
     * @return the packages known so far (a live view).
     */
    public Set<String> getFileStore() {
        return seen.keySet();
    }

    /**
     * Records a package and saves its event data as a page named after the package.
     */
    public void storeEntry(String packageName, long timestamp, JSONObject data) {
        seen.put(packageName, timestamp);
        pages.savePage(new Page2(data, false, packageName), new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Loads the stored pages, adds their packages to the known set and hands them to the listener.
     */
    public void loadAll(final PageStore.PagesListener listener) {
        pages.loadPages(pages.limit, new PageStore.PagesListener() {
            @Override
            public void onPages(List<Page2> loaded) {
                for (Page2 page : loaded) {
                    if (!seen.containsKey(page.getPageId())) {
                        seen.put(page.getPageId(), 0L);
                    }
                }
                if (listener != null) {
                    listener.onPages(loaded);
                }
            }
        });
    }
}
