/*
 * Builds StatusRelay pages and AdManager2 connectors in a Robolectric application, then checks
 * relay.pages, the listener calls and the reports the relay or agent receives. Tasks either run
 * directly on the test thread or go to TaskRunner and are waited out with drainTasks. The agent
 * proxy gives AdManager2 a Handler on the main looper, so the last test idles that looper before
 * draining.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.IAgent;

import java.lang.reflect.Proxy;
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
 * AdManager2 with an agent that records its events: a provider without a bridge, and connectors
 * registered under one adapter name.
 * Not covered: AdManager2.start(), which stops at once in CheckRegistry's static initializer
 * (empty encodedChars), AdManager2$11 / $11$1, which stop at their first hidden string, and
 * AdConnector.reset(), which stops in IntegrationConfig's constructor.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorLoadingTest {

    /**
     * A BaseAdAdapter with no handlers whose defaultName returns the version string it was built
     * with; the tests expect that string back as page content, as in a-1.0 for key a.
     */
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
        Map<String, BaseAdAdapter.Handler> createHandlers() {
            return new HashMap<String, BaseAdAdapter.Handler>();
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
        // Counts only the first forwarded status: the listener counts down on every call, but a
        // latch of one stays at zero after that.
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

        // Gives each of a, b and c a page, a connector whose bridge reports key-1.0 and whose
        // provider is key-sdk, and a SaveTask run on the test thread, so all three pages exist
        // before any mode or mark is set.
        for (String key : new String[] {"a", "b", "c"}) {
            relay.addPage(key);
            AdConnector connector = new AdConnector(RuntimeEnvironment.getApplication(), null, "script",
                    new TestBridge(key + "-1.0"));
            connector.setProvider(key + "-sdk", key, relay);
            new SaveTask(relay, key, connector, true).run();
        }
        assertTrue(relay.pages.get("a").isDirty());
        new SetModeTask(relay, "a", Page.PageMode.OPEN).run();
        new SetModeTask(relay, "b", Page.PageMode.CLOSE).run();
        new MarkTask(relay, "c", Page.PageKind.FAILED).run();
        // Marking a key that has no page is expected to add nothing; the check for exactly three
        // report entries relies on that.
        new MarkTask(relay, "unknown", Page.PageKind.FAILED).run();
        assertFalse(relay.pages.get("c").isDirty());
        assertEquals("a-1.0", relay.readPage("a"));

        relay.onStatusReceived("c", "status", "failed");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        relay.onStatusReceived("a", "status", "open");
        // The latch is already spent, so only this fixed pause lets the second forward arrive; two
        // statuses are then expected to give two messages but a single report.
        Thread.sleep(200);

        assertEquals(2, messages.size());
        assertEquals("c|status|failed", messages.get(0));
        assertEquals(1, reports.size());

        JSONObject report = reports.get(0);
        assertEquals(1, report.length());
        // The report holds one entry, whatever its key, whose value maps each page key to that
        // page's JSON, so the test reaches it by iterating rather than by name.
        JSONObject pages = report.getJSONObject(report.keys().next());
        assertEquals(3, pages.length());
        JSONObject a = pages.getJSONObject("a");
        JSONObject b = pages.getJSONObject("b");
        JSONObject c = pages.getJSONObject("c");
        assertEquals("a-sdk", a.getString(StringTable.TITLE_KEY));
        assertEquals("c-sdk", c.getString(StringTable.TITLE_KEY));
        assertFalse(c.has(StringTable.LINK_KEY));
        // OPEN and CLOSE pages carry the same entries; the failed page carries a label instead of
        // the content.
        assertEquals(keys(a), keys(b));
        assertNotEquals(keys(a), keys(c));
        // Same count but a different set of names: the failed page swaps one entry for another
        // rather than adding or dropping one.
        assertEquals(keys(a).size(), keys(c).size());
    }

    @Test
    public void providerWithoutBridgeGetsItsPageAndTheReportReachesTheAgent() throws Exception {
        List<Object[]> events = new ArrayList<Object[]>();
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), agent(events));
        StatusRelay relay = AdManager2.access$7500(manager);

        manager.startProvider("sdk", new RfmProvider());
        // Waits for TaskRunner work before reading; an RfmProvider without a bridge is expected to
        // leave a MISSING page that is not dirty.
        drainTasks();
        assertEquals(Page.PageKind.MISSING, relay.pages.get("sdk").getKind());
        assertFalse(relay.pages.get("sdk").isDirty());

        relay.onStatusReceived("sdk", "status", "missing");
        drainTasks();
        // Exactly one logEvent is expected, with connectorStatusEvent as its first argument and
        // the report as its second, whose single value contains the sdk page.
        assertEquals(1, events.size());
        assertEquals(StringTable.connectorStatusEvent, events.get(0)[0]);
        JSONObject report = (JSONObject) events.get(0)[1];
        assertTrue(report.getJSONObject(report.keys().next()).has("sdk"));
    }

    @Test
    public void connectorAnswersAsAdManagerReadsItAndAReplacedOneShutsDown() throws Exception {
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(),
                agent(new ArrayList<Object[]>()));
        StatusRelay relay = AdManager2.access$7500(manager);
        relay.addPage("adapter");
        TestBridge bridge = new TestBridge("2.0");
        final boolean[] released = {false};

        AdConnector first = AdManager2.access$8900(manager, RuntimeEnvironment.getApplication(), "script", bridge);
        first.addAdListener(new ConnectorAdListener() {
            @Override
            public void onWebViewJsLoaded() {
            }

            @Override
            public void unregisterFromAllEvents() {
            }

            @Override
            public void release() {
                released[0] = true;
            }
        });
        // Registers the first connector for adapter with provider sdk and the true flag, then adds
        // it to the set that AdManager2.access$7600 returns.
        AdManager2.access$9000(manager, RuntimeEnvironment.getApplication(), "adapter", "sdk", null, first, true, bridge);
        // What AdManager2$11 does with a connector that may start.
        AdManager2.access$7600(manager).add(first);

        AdConnector second = AdManager2.access$8900(manager, RuntimeEnvironment.getApplication(), "script", bridge);
        // Registers the same adapter and provider again with a second connector and the false
        // flag; the first is then expected to leave that set and be released.
        AdManager2.access$9000(manager, RuntimeEnvironment.getApplication(), "adapter", "sdk", null, second, false, bridge);
        // The agent hands AdManager2 a Handler on the main looper, so the looper is idled before
        // TaskRunner is drained.
        shadowOf(Looper.getMainLooper()).idle();
        drainTasks();

        Page page = relay.pages.get("adapter");
        assertEquals("sdk", page.getTitle());
        assertEquals("2.0", page.getContent());
        assertEquals("adapter", page.getLabel());
        assertFalse(AdManager2.access$7600(manager).contains(first));
        assertTrue(released[0]);
    }

    /** An agent that records logEvent and runs the connector handler on the main looper. */
    private static IAgent agent(final List<Object[]> events) {
        // Every call other than getConnectorHandler answers null; java.lang.reflect.Proxy turns
        // that into a NullPointerException for any IAgent method with a primitive return type.
        return (IAgent) Proxy.newProxyInstance(IAgent.class.getClassLoader(), new Class<?>[] {IAgent.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("logEvent")) {
                        events.add(args);
                    }
                    return method.getName().equals("getConnectorHandler") ? new Handler(Looper.getMainLooper()) : null;
                });
    }

    private static void drainTasks() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // Returns once this countdown has run on TaskRunner, failing the test after five seconds.
        TaskRunner.execute(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
    }

    private static Set<String> keys(JSONObject json) {
        Set<String> keys = new HashSet<String>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
