package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the connectors of the ad SDKs present in the app. For every SDK that CheckRegistry finds,
 * it creates the bridge, registers its handlers, adds a StatusRelay page and loads the connector's
 * script under the provider's identifier pair: from the cached copy at once (AdManager2$4) and from
 * the fresh download through a LabelSpec callback (AdManager2$14). Each built connector is
 * registered, checked and started on the connector thread by AdManager2$11. An SDK whose provider
 * gives no bridge gets its page only, marked MISSING. The relay's report goes to the agent's
 * event path.
 *
 * The anonymous classes of AdManager2 are the top-level AdManager2$N classes; they reach this
 * class through the static access$NNNN methods below.
 */
public final class AdManager2 {

    private final Context context;
    private final IAgent agent;
    private final StatusRelay relay;

    /** status record of each built connector, keyed by StatusSource.getSecret() */
    private final Map<String, JSONObject> records = new HashMap<String, JSONObject>();

    /** connectors that were started */
    private final Collection<StatusSource> connectors = new ArrayList<StatusSource>();

    public AdManager2(Context context, IAgent agent) {
        this.context = context.getApplicationContext();
        this.agent = agent;
        this.relay = new StatusRelay(new StatusRelay.ReportSink() {
            @Override
            public void send(JSONObject message) {
                agent.logEvent(StringTable.connectorStatusEvent, message);
            }
        });
    }

    /**
     * Sets the host's listener for the connectors' status messages.
     */
    public void setStatusListener(ConnectorStatusListener listener) {
        relay.setListener(listener);
    }

    /**
     * Goes over CheckRegistry's providers for the SDKs present and loads their connectors. A
     * provider that fails is logged and skipped.
     */
    public void start() {
        for (String sdkName : CheckRegistry.listCheckNames()) {
            if (!CheckRegistry.passesChecks(sdkName)) {
                continue;
            }
            for (final SdkInfoProvider provider : CheckRegistry.getChecks(sdkName)) {
                new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        startProvider(sdkName, provider);
                    }
                }.run();
            }
        }
    }

    void startProvider(String sdkName, SdkInfoProvider provider) {
        BaseAdAdapter bridge = provider.createAdapter(agent);
        if (bridge == null) {
            // A provider that only detects its SDK: the SDK's page is marked as a connector that
            // can't start.
            relay.addPage(sdkName);
            TaskRunner.submit(new MarkTask(relay, sdkName, Page.PageKind.MISSING));
            return;
        }
        bridge.registerHandlers();

        String adId = provider.getAdapterName();
        relay.addPage(adId);

        CompositeKey.IdentifierPair scriptKey = provider.getIdPair();
        String cached = agent.getConfig(scriptKey.getHead(), scriptKey.getTail(),
                new AdManager2$14(this, context, bridge, adId, sdkName, provider));
        if (cached != null) {
            TaskRunner.execute(new AdManager2$4(this, context, cached, bridge, adId, sdkName, provider));
        }
    }

    /**
     * Builds the connector for a script and a bridge.
     */
    private AdConnector buildConnector(Context context, String script, BaseAdAdapter bridge) {
        if (script == null) {
            return null;
        }
        return new AdConnector(context, agent, script, bridge);
    }

    /**
     * Registers a built connector: fills its page, shuts down the connector it replaces and hands
     * it to AdManager2$11, which checks and starts it.
     */
    private void registerConnector(Context context, String adId, String providerName, SdkInfoProvider provider,
                                   AdConnector connector, boolean fromCache, BaseAdAdapter bridge) {
        if (connector != null) {
            connector.setProvider(providerName, adId, relay);
        }
        TaskRunner.submit(new SaveTask(relay, adId, connector, connector != null));
        if (connector == null) {
            return;
        }
        if (!fromCache) {
            synchronized (connectors) {
                Iterator<StatusSource> it = connectors.iterator();
                while (it.hasNext()) {
                    StatusSource old = it.next();
                    if (adId.equals(old.getKey())) {
                        it.remove();
                        Handler handler = agent.getConnectorHandler();
                        handler.post(new AdManager2$2(this, old));
                    }
                }
            }
        }
        TaskRunner.execute(new AdManager2$11(this, connector, adId, providerName));
    }

    /**
     * @return the status record of a connector: its name, version and key
     */
    private static JSONObject describe(StatusSource source) throws Exception {
        JSONObject record = new JSONObject();
        record.put(StringTable.KEY_PROVIDER_NAME, source.getName());
        record.put(StringTable.KEY_LABEL, source.getKey());
        return record;
    }

    /**
     * @return whether the page of this ad was already set OPEN
     */
    private boolean isOpen(String adId) {
        Page page = relay.pages.get(adId);
        return page != null && page.getMode() == Page.PageMode.OPEN;
    }

    /**
     * @return whether the connector may start for this SDK version (the remote rules decide)
     */
    private static boolean isAllowed(StatusSource source, String version) {
        return version != null && ConfigManager.getInstance().isItemValid(source.getName(), version);
    }

    static Map<String, JSONObject> access$7200(AdManager2 owner) {
        return owner.records;
    }

    static IAgent access$7300(AdManager2 owner) {
        return owner.agent;
    }

    static StatusRelay access$7500(AdManager2 owner) {
        return owner.relay;
    }

    static Collection<StatusSource> access$7600(AdManager2 owner) {
        return owner.connectors;
    }

    static JSONObject access$7800(StatusSource source) throws Exception {
        return describe(source);
    }

    static boolean access$8200(AdManager2 owner, String adId) {
        return owner.isOpen(adId);
    }

    static boolean access$8800(StatusSource source, String version) {
        return isAllowed(source, version);
    }

    static AdConnector access$8900(AdManager2 owner, Context context, String script, BaseAdAdapter bridge) {
        return owner.buildConnector(context, script, bridge);
    }

    static void access$9000(AdManager2 owner, Context context, String adId, String providerName,
                            SdkInfoProvider provider, AdConnector connector, boolean fromCache,
                            BaseAdAdapter bridge) {
        owner.registerConnector(context, adId, providerName, provider, connector, fromCache, bridge);
    }
}
