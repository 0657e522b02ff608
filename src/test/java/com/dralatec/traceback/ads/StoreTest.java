/*
 * Checks that AsyncKeevaStore keeps strings per game and environment across instances and answers
 * prefix counts and capped queries. It also checks that EventTracker.send adds listener output to
 * the event and splits one field off as geo data before EventDispatcher.recordEvent gets it.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store round trip through AsyncKeevaStore's synchronous calls over the Keeva replacement, and
 * EventTracker.send reaching its EventDispatcher. PageStore is not tested: saving stops at the
 * hidden key suffix in SavePageTask.safeRun and loading at the one in LoadPagesTask.safeRun.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void storeRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        AsyncKeevaStore store = new AsyncKeevaStore(context, "game", "env");
        store.putString("page.1", "one");
        store.putString("page.2", "two");
        store.putString("page_3", "three");
        store.putString("other", "four");
        // A second put under page.2 replaces the first value.
        store.putString("page.2", "two again");

        assertEquals("one", store.getString("page.1"));
        assertEquals("two again", store.getString("page.2"));
        assertNull(store.getString("missing"));

        // The prefix page. matches page.1 and page.2 but not page_3 or other: two entries before
        // the remove, one after.
        assertEquals(2, store.countEntries("page."));
        HashMap<String, String> pages = store.getEntries("page.");
        assertEquals(2, pages.size());
        assertEquals("one", pages.get("page.1"));
        assertEquals(1, store.queryEntries("page", 1).size());
        // With page, the query finds page.1, page.2 and page_3, and its number caps the result: 1
        // gives one entry, 10 all three.
        assertEquals(3, store.queryEntries("page", 10).size());

        store.remove("page.1");
        assertNull(store.getString("page.1"));
        assertEquals(1, store.countEntries("page."));

        // persistent, and each (game, environment) pair is its own table
        assertEquals("four", new AsyncKeevaStore(context, "game", "env").getString("other"));
        assertNull(new AsyncKeevaStore(context, "game", "other env").getString("other"));
    }

    @Test
    public void sendReachesDispatcherWithListenersApplied() throws Exception {
        final String[] recordedKey = new String[1];
        final JSONObject[] recorded = new JSONObject[3];
        EventTracker tracker = new EventTracker(new EventDispatcher() {
            @Override
            public void logEvent(String name, JSONObject data) {
            }

            @Override
            public void recordEvent(String key, JSONObject data, JSONObject geoData) {
                recordedKey[0] = key;
                recorded[1] = data;
                recorded[2] = geoData;
            }
        });
        // The listener returns a new object holding only seen, yet the recorded data keeps a too,
        // so its output is expected to be added to the event rather than replace it.
        tracker.addListener(new JsonProcessor() {
            @Override
            public JSONObject process(String key, JSONObject data) {
                try {
                    return new JSONObject().put("seen", key);
                } catch (Exception e) {
                    return null;
                }
            }
        });

        // stringConstant20 is expected to be taken out of the data and delivered on its own in
        // geoData, while a stays.
        JSONObject data = new JSONObject().put("a", 1).put(StringTable.stringConstant20, "geo");
        tracker.send("click", data);

        assertEquals("click", recordedKey[0]);
        assertEquals(1, recorded[1].getInt("a"));
        assertEquals("click", recorded[1].getString("seen"));
        assertTrue(!recorded[1].has(StringTable.stringConstant20));
        assertEquals("geo", recorded[2].getString(StringTable.stringConstant20));
    }
}
