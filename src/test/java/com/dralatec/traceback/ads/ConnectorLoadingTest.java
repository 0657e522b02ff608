package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.traceback.ConnectorStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * StatusRelay's report for pages that SaveTask, SetModeTask and MarkTask set: three connectors,
 * two that end OPEN and CLOSE and one that FAILED. The report keys come from StatusRelay's
 * string table, so only the report's shape is checked.
 * Not covered: AdManager2.start(), which stops at once in CheckRegistry's static initializer
 * (empty encodedChars), and AdManager2$11 / $11$1, which stop at their first hidden string.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorLoadingTest {

    private static final class TestBridge extends BaseAdAdapter {
        private final String sdkVersion;

        TestBridge(String sdkVersion) {
            super("test", null);
            this.sdkVersion = sdkVersion;
        }

        @Override
        public String defaultName() {
            return sdkVersion;
        }

        @Override
        Map<String, Handler> createHandlers() {
            return new HashMap<String, Handler>();
        }

        @Override
        Class findClass(String className) {
            return null;
        }
    }

    @Test
    public void relayReportsEveryConnectorOnceAndForwardsTheMessage() throws Exception {
        final List<JSONObject> reports = new ArrayList<JSONObject>();
        final List<String> messages = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);

        StatusRelay relay = new StatusRelay(new StatusRelay.ReportSink() {
            @Override
            public void send(JSONObject message) {
                reports.add(message);
            }
        });
        relay.setListener(new ConnectorStatusListener() {
            @Override
            public void onStatusReceived(String key, String title, String message) {
                messages.add(key + "|" + title + "|" + message);
                done.countDown();
            }
        });

        for (String key : new String[] {"a", "b", "c"}) {
            relay.addPage(key);
            AdConnector connector = new AdConnector(RuntimeEnvironment.getApplication(), null, "script",
                    new TestBridge(key + "-1.0"));
            new SaveTask(relay, key, connector, true).run();
        }
        assertTrue(relay.pages.get("a").isDirty());
        new SetModeTask(relay, "a", Page.PageMode.OPEN).run();
        new SetModeTask(relay, "b", Page.PageMode.CLOSE).run();
        new MarkTask(relay, "c", Page.PageKind.FAILED).run();
        new MarkTask(relay, "unknown", Page.PageKind.FAILED).run();
        assertFalse(relay.pages.get("c").isDirty());
        assertEquals("a-1.0", relay.readPage("a"));

        relay.onStatusReceived("c", "status", "failed");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        relay.onStatusReceived("a", "status", "open");
        Thread.sleep(200);

        assertEquals(2, messages.size());
        assertEquals("c|status|failed", messages.get(0));
        assertEquals(1, reports.size());

        JSONObject report = reports.get(0);
        assertEquals(1, report.length());
        JSONObject pages = report.getJSONObject(report.keys().next());
        assertEquals(3, pages.length());
        JSONObject a = pages.getJSONObject("a");
        JSONObject b = pages.getJSONObject("b");
        JSONObject c = pages.getJSONObject("c");
        assertEquals("a-1.0", a.getString(StringTable.TITLE_KEY));
        assertEquals("c-1.0", c.getString(StringTable.TITLE_KEY));
        assertFalse(c.has(StringTable.LINK_KEY));
        // OPEN and CLOSE pages carry the same entries; the failed page carries a label instead of
        // the content.
        assertEquals(keys(a), keys(b));
        assertNotEquals(keys(a), keys(c));
        assertEquals(keys(a).size(), keys(c).size());
    }

    private static Set<String> keys(JSONObject json) {
        Set<String> keys = new HashSet<String>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
