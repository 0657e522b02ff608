package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.IAgent;

/**
 * The connector of one network, built by AdManager2 from the network's connector script (the
 * cached copy or the fresh download) and the bridge created for the SDK. Its name and version
 * are the bridge's name (which defaults to the SDK version); reset() hands the script to the
 * connector. Running the script is the VM's work, not this class's.
 */
final class AdConnector extends BaseConnector {

    private final String script;
    private final BaseAdAdapter bridge;

    AdConnector(Context context, IAgent agent, String script, BaseAdAdapter bridge) {
        super(context, agent);
        this.script = script;
        this.bridge = bridge;
    }

    @Override
    public String getName() {
        return bridge.getName();
    }

    /** @return the SDK version the bridge reports */
    @Override
    public String getUrl() {
        return bridge.getName();
    }

    @Override
    public String getKey() {
        return bridge.getName();
    }

    /** @return a key unique to this connector, for AdManager2's status records */
    @Override
    public String getSecret() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    @Override
    public void reset() {
        loadWebViewJs(script);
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
