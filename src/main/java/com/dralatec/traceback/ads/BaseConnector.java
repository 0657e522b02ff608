/*
 * Base for ad connectors holding the application context, an agent, ad listeners, a WebView script
 * and a local JSON config. Each load method sets a default, then the agent's immediate result, and
 * the agent's later callback may replace it; every write goes through a synchronized setter that
 * skips blank input, so a missing result never erases an earlier value.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConnector implements StatusSource {
    public static final String TAG = "DRALATEC DralatecConnectorInternal";

    private Context context;
    private IAgent agent;
    private List<ConnectorAdListener> adListeners;
    private String webViewJs;
    private JSONObject localConfig;

    protected BaseConnector(Context context, IAgent agent) {
        // Keeps only the application context, so a passed-in Activity is not retained for the
        // connector's lifetime.
        this.context = context.getApplicationContext();
        this.agent = agent;
        this.adListeners = new ArrayList<ConnectorAdListener>();
        this.localConfig = new JSONObject();
    }

    public Context getContext() {
        return this.context;
    }

    public IAgent getAgent() {
    	return this.agent;
    }

    public void addAdListener(ConnectorAdListener adListener) {
        this.adListeners.add(adListener);
    }

    /**
     * Sets the JavaScript for WebView, ignoring a blank value.
     */
    public void loadWebViewJs(String base) {
        this.setWebViewJs(base);
    }

    /**
     * Sets the given JavaScript for WebView, then the one the agent returns for the given
     * arguments; a later asynchronous result replaces it and notifies the ad listeners.
     */
    public void loadWebViewJs(String base, String fragment, String fallback) {
        this.setWebViewJs(base);

        // The agent may answer now through the return value and later through onResult; both paths
        // feed the same setter, and only the asynchronous one notifies listeners.
        String extra = getAgent().getWebViewJs(fragment, fallback, new LabelSpec() {
        	@Override
            public void onResult(String result) {
        		/* Override the default script if provided */
                setWebViewJs(result);

                /* Notify all ad listeners that WebView JS is fetched */
                for (ConnectorAdListener adListener : adListeners) {
                	adListener.onWebViewJsLoaded();
                }
            }
        });
        
        // Runs after the base value was set, so a blank immediate result leaves the base script in
        // place.
        this.setWebViewJs(extra);
    }
    
    /**
     * Gets JavaScript to be injected into WebView instances.
     */
    protected final synchronized String getWebViewJs2() {
        return webViewJs;
    }
    
    /**
     * Loads remote configuration for use with this connector.
     */
    public void loadRemoteConfig(String base, String fragment, String fallback) {
        this.setLocalConfig(base);
        // Same two-stage scheme as the script: the returned config applies now, and the callback's
        // result replaces it whenever it arrives.
        this.setLocalConfig(getAgent().getConfig(fragment, fallback, new LabelSpec() {
        	@Override
            public void onResult(String result) {
        		/* Override the default config object if provided */
        		setLocalConfig(result);
            }
        }));
    }
    
    /**
     * Gets a copy of the agent's common configuration merged with this connector's settings.
     */
    protected final synchronized JSONObject getMergedConfig() {
    	final IAgent agent = getAgent();
    	// Holding the lock keeps setLocalConfig from swapping localConfig while its entries are
    	// copied onto the copied common config.
    	final JSONObject config = agent.copyJSONObject(agent.getCommonConfig());
    	agent.copyJSONEntries(config, localConfig);
        return config;
    }

    @Override
    public void shutdown() {
        // Listeners are unregistered and released right away, but the list is cleared later on
        // TaskRunner, so it still holds them until that task runs.
        for (ConnectorAdListener adListener : this.adListeners) {
            adListener.unregisterFromAllEvents();
            adListener.release();
        }

        TaskRunner.execute(new SafeRunnable() {
			@Override
			public void safeRun() {
				adListeners.clear();
			}
        });
    }

    public String getFullSdkVersion() {
        return this.getUrl();
    }

    public List<String> getAdFields() {
        return new ArrayList<String>(0);
    }

    private synchronized void setWebViewJs(String js) {
        // Both null and empty strings are rejected, so the current script is kept.
        if ((js != null) && !TextUtils.isEmpty(js)) {
            this.webViewJs = js;
        }
    }

    private synchronized void setLocalConfig(String cls) {
    	if (!TextUtils.isEmpty(cls)) {
    		try {
    			// Malformed JSON leaves the previous localConfig untouched; the exception is only
    			// logged.
    			localConfig = new JSONObject(cls);
    		} catch (JSONException ex) {
    			TraceLogger.logError(decodeString(-1237691920, -81, (short)81, 270377726, (byte)-114).intern(),
    				decodeString(-1237691934, -78, (short)10, 270377755, (byte)94).intern(), ex, false);
    		}
    	}
    }

    private static short[] shortTable;

    private static byte[] byteTable = { };

    private static int charOffset = 1237692003;

    private static int indexOffset = 111;

    private static int baseOffset = -270377726;

    /**
     * Builds a string from a table: bitmap plus indexOffset gives the character count, with -1
     * meaning that count is read from the table at bitshift plus baseOffset. The first character
     * is key plus charOffset; each further one adds the next table entry, read backwards, shifted
     * by offset and XORed with carry.
     */
    private static String decodeString(int key, final int bitmap, short offset,
		final int bitshift, final byte carry) {
        StringBuilder stringBuilder = new StringBuilder();
        int builtParamIndex = bitmap + indexOffset;
        // A length of -1 means the length is read from the table
        boolean encoded = builtParamIndex == -1;
        if (encoded) {
            if (byteTable != null) {
                builtParamIndex = (byte) (byteTable[baseOffset + bitshift] + indexOffset);
            } else {
                builtParamIndex = (short) (shortTable[baseOffset + bitshift] + indexOffset);
            }
        }
        // A count of zero or less yields an empty string.
        if (builtParamIndex > 0) {
            int param = bitshift + builtParamIndex - 2 + baseOffset + (encoded ? 1 : 0);
            char current = (char) (key + charOffset);
            stringBuilder.append(current);
            for (int userParamIndex = 1; userParamIndex < builtParamIndex; userParamIndex++) {
                if (byteTable != null) {
                    current += (byte) (byteTable[param--] + offset) ^ carry;
                } else {
                    current += (short) (shortTable[param--] + offset) ^ carry;
                }
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }
}
