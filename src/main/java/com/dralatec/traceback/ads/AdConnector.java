package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.internal.IntegrationConfig;

import java.util.Map;

/**
 * The connector of one network, built by AdManager2 from the network's connector script (the
 * cached copy or the fresh download) and the bridge created for the SDK. Its name is the SDK's
 * provider name, its version the bridge's name (which defaults to the SDK version) and its key the
 * provider's adapter name. reset() builds the integration from the script and its event handler,
 * in whose root scope the scripts reach the bridge under the key, and tells the status listener.
 */
final class AdConnector extends DralatecConnector {

    private final String script;
    private final BaseAdAdapter bridge;
    private String name;
    private String key;
    private ConnectorStatusListener statusListener;
    private IntegrationConfig config;
    private AdHandlerManager handler;

    AdConnector(Context context, IAgent agent, String script, BaseAdAdapter bridge) {
        super(context, agent);
        this.script = script;
        this.bridge = bridge;
    }

    /** Sets the provider's name and adapter name, and the listener of this connector's status. */
    void setProvider(String name, String key, ConnectorStatusListener statusListener) {
        this.name = name;
        this.key = key;
        this.statusListener = statusListener;
    }

    @Override
    public String getName() {
        return name;
    }

    /** @return the SDK version the bridge reports */
    @Override
    public String getUrl() {
        return bridge.getName();
    }

    @Override
    public String getKey() {
        return key;
    }

    /** @return a key unique to this connector, for AdManager2's status records */
    @Override
    public String getSecret() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Builds the integration from the script, then the event handler over its rules and a root
     * scope that holds the integration's entries and the bridge under the key; the handler starts
     * as it is built. The status listener then hears the key, name and version.
     */
    @Override
    public void reset() {
        config = new IntegrationConfig(script, null);
        RuleSet rules = config.getRules();
        Scope2 root = new Scope2((Map) config.getEntries(), null);
        root.define(key, bridge);
        handler = new AdHandlerManager(this, rules, root);
        statusListener.onStatusReceived(key, name, getUrl());
    }

    /** Stops the event handler, if one was built, and shuts the connector down. */
    @Override
    public void shutdown() {
        if (handler != null) {
            handler.stop();
        }
        super.shutdown();
    }

    @Override
    public String getNetworkName() {
        return name;
    }

    /** @return null: no version of the connector is read from its script */
    @Override
    public String getConnectorVersion() {
        return null;
    }

    @Override
    public String getIntegrationName() {
        return config.getName();
    }

    /** @return the key, which is also the bridge's log tag */
    @Override
    public String getLogPrefix() {
        return key;
    }

    @Override
    public String instanceGet() {
        return getSecret();
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }
}
