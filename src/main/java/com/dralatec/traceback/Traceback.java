/*
 * Traceback builds the Agent and the AdManager2, then queues six Steps: two go to the main thread
 * through TaskRunner.runOnMainThread and four go to TaskRunner.execute. Each Step appends one line
 * to a shared static list under the Traceback class lock: "started" when its work returns, or
 * "stopped" with the throwable when it fails. getSteps reads that list under the same lock. start
 * returns the agent without waiting for any step.
 */
package com.dralatec.traceback;

import android.app.Application;

import com.dralatec.traceback.ads.ActivityLifecycleTracker;
import com.dralatec.traceback.ads.AdManager2;
import com.dralatec.traceback.ads.ConfigManager;
import com.dralatec.traceback.ads.ConnectorFactory;
import com.dralatec.traceback.ads.FrameTicker;
import com.dralatec.traceback.ads.KeyProvider;
import com.dralatec.traceback.ads.ReportSender;
import com.dralatec.traceback.ads.SdkInitializer;
import com.dralatec.traceback.ads.TaskRunner;
import com.dralatec.traceback.ads.TouchTracker;
import com.dralatec.traceback.ads.TraceLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host app calls {@link #start} from its Application. Each step runs as its own
 * SafeRunnable, so that a step that stops does not keep the others from starting.
 */
public final class Traceback {
    /**
     * Guarded by the Traceback class lock, which record takes explicitly and the static
     * synchronized getSteps takes implicitly.
     */
    private static final List<String> steps = new ArrayList<>();
    /**
     * Replaced by each call to start.
     */
    private static AdManager2 adManager;

    private Traceback() {
    }

    public static IAgent start(final Application app, KeyProvider keyProvider) {
        // Built on the caller's thread, so the connector thread is running before start returns.
        final Agent agent = new Agent(keyProvider);
        adManager = new AdManager2(app, agent);
        // Lifecycle tracking is set up on the main thread.
        TaskRunner.runOnMainThread(new Step("activity lifecycle tracking") {
            @Override
            void step() {
                ActivityLifecycleTracker.getInstance().initialize(app, null);
            }
        });
        TaskRunner.runOnMainThread(new Step("frame loop and touch tracking") {
            @Override
            void step() {
                FrameTicker.getInstance().start();
                TouchTracker.getInstance().startTracking();
            }
        });
        TaskRunner.execute(new Step("configuration") {
            @Override
            void step() {
                ReportSender sender = new ReportSender(app);
                // One ReportSender serves both ConfigManager and the agent's resource loader. init
                // runs first so the loader gets ConfigManager's key prefix, and refresh runs last,
                // after the loader has registered as a listener.
                ConfigManager.getInstance().init(app, sender, keyProvider, true);
                agent.startResources(app, sender);
                ConfigManager.getInstance().refresh(app, null);
            }
        });
        TaskRunner.execute(new Step("event sender") {
            @Override
            void step() {
                // TraceLogger's sink becomes the sender created by the agent, so startEventSender
                // runs inside this step.
                TraceLogger.setSink(agent.startEventSender(app));
            }
        });
        TaskRunner.execute(new Step("connectors") {
            @Override
            void step() {
                adManager.start();
            }
        });
        TaskRunner.execute(new Step("attribution") {
            @Override
            void step() {
                SdkInitializer initializer = ConnectorFactory.createConnector(app, agent);
                // The SDKs are configured with the agent's common config before initSdks starts
                // them.
                initializer.configure(app, agent.getCommonConfig());
                initializer.initSdks(app);
            }
        });
        // Returned without waiting for the queued steps. Until the configuration step has run,
        // logEvent drops events, and until the event sender step has run, getAdEventSender returns
        // null.
        return agent;
    }

    /** The connectors' manager, where the host sets the listener of their status. */
    public static AdManager2 getAdManager() {
        return adManager;
    }

    /** What each step did: "started" or where it stopped. */
    public static synchronized List<String> getSteps() {
        // A copy, so callers can iterate it while other steps are still appending.
        return new ArrayList<>(steps);
    }

    private abstract static class Step extends SafeRunnable {
        private final String name;

        Step(String name) {
            this.name = name;
        }

        abstract void step() throws Exception;

        @Override
        public final void safeRun() throws Exception {
            step();
            // Recorded only when step returns; a throwing step records its "stopped" line in
            // onThrowableCaught instead.
            record(name + " started");
        }

        @Override
        public void onThrowableCaught(Throwable t) {
            // Recorded before the superclass reports, so the line is stored even if that reporting
            // fails. For example: "configuration stopped: " followed by the throwable's toString.
            record(name + " stopped: " + t);
            super.onThrowableCaught(t);
        }

        private static void record(String line) {
            // The same lock that getSteps holds, so a copy never sees a half-made append.
            synchronized (Traceback.class) {
                steps.add(line);
            }
        }
    }
}
