package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.BaseConnector;

import org.json.JSONObject;

/**
 * The public connector of one ad network: what its scripts and its event handler see.
 */
public abstract class DralatecConnector extends BaseConnector {

    protected DralatecConnector(Context context, IAgent agent) {
        super(context, agent);
    }

    public abstract String getNetworkName();

    public abstract String getConnectorVersion();

    public abstract String getIntegrationName();

    public abstract String getLogPrefix();

    /** The id of this connector instance. */
    public abstract String instanceGet();

    /** Custom impression data added to shown events; none by default. */
    public AdsCustomData getAdsCustomData() {
        return null;
    }

    public String getWebViewScript() {
        return getWebViewJs2();
    }

    public JSONObject getRemoteConfig() {
        return getMergedConfig();
    }

    public interface AdsCustomData {
        JSONObject getImpressionCustomData(String network, Advertising.AdType adType, JSONObject adProperties);
    }
}
