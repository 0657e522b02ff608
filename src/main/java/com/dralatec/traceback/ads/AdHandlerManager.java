package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The event handler of a connector whose work is done by scripts: it holds the integration's
 * rule set and root scope, and routes events to the script functions of the same name.
 */
public class AdHandlerManager extends AdsEventHandler {

    private RuleSet adConfig;
    private Scope2 dataSource;
    private final ScriptClassLoader classLoader = new ScriptClassLoader();

    private final EventCallback callbackHandler = new EventCallback() {
        @Override
        public void onEvent(final String name, final List<Object> args) {
            handleAdRequest(name, true, false, args);
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    handleAdRequest(name, false, false, args);
                }
            });
        }
    };

    public AdHandlerManager(DralatecConnector connector, RuleSet adConfig, Scope2 dataSource) {
        super(connector);
        this.adConfig = adConfig;
        this.dataSource = dataSource;
    }

    /**
     * Runs the functions the integration declares. The AdsEventHandler constructor calls this
     * before the fields above are set, so the run is posted to the connector thread.
     */
    @Override
    public void start() {
        postOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                for (String name : adConfig.getDeclared()) {
                    handleAdRequest(name, false, false, new ArrayList<Object>());
                }
            }
        });
    }

    /** Drops the local events, the lifecycle callback and the handlers the scripts set up. */
    @Override
    public void stop() {
        unregisterFromAllEvents();
        clearActivityAdHandlers();
        clearWindowViewAdHandlers();
        clearViewAdsHandlers();
    }

    public String getLogTag() {
        return getConnector().getLogPrefix();
    }

    public RuleSet getAdConfig() {
        return adConfig;
    }

    /** The root scope, with the native functions. */
    public Scope2 getDataSource() {
        return dataSource;
    }

    public ScriptClassLoader getClassLoader() {
        return classLoader;
    }

    /** Receives the events of every adapter. */
    public EventCallback getCallbackHandler() {
        return callbackHandler;
    }

    /** The script function of that name, or null. */
    public FunctionDefinition getAdUnit(String name) {
        return adConfig.lookup(name);
    }

    /**
     * Runs the script function named after the event with the root scope. Callers send each event
     * twice, first with direct set on their own thread, then without it on the connector thread;
     * the functions run in the second pass only.
     * The second flag is always false and unused.
     */
    public void handleAdRequest(String event, boolean direct, boolean unused, List<Object> args) {
        FunctionDefinition function = getAdUnit(event);
        if (function != null && !direct) {
            function.invoke(dataSource, this, args);
        }
    }

    /** True when the list is null or names the activity's class; a null list watches all. */
    public static boolean isTrackedActivity(Activity activity, List watchedActivities) {
        return watchedActivities == null || watchedActivities.contains(activity.getClass().getName());
    }

    /** Loads the classes that scripts name; a missing class gives null. */
    public static final class ScriptClassLoader extends ClassLoader {
        @Override
        public Class<?> loadClass(String name) {
            return ReflectUtils.loadClass(name, true);
        }
    }
}
