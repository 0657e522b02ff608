/*
 * Hands tasks either to one shared daemon thread, where they run one at a time in the order
 * queued, or to the main Looper through a Handler. execute, submit and run are the same call.
 * runOnUiThread and postOnMainThread forward to runOnMainThread and post.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the library's tasks: in order on one background thread, or on the main Looper.
 */
public final class TaskRunner {
    /**
     * Because this is a scheduled executor, each task is wrapped in a future. An exception a task
     * throws is captured there and not reported, and the thread moves on to the next task. As a
     * daemon, the thread does not keep the JVM from exiting.
     */
    private static final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "traceback-tasks");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        background.execute(task);
    }

    public static void submit(Runnable task) {
        background.execute(task);
    }

    public static void run(Runnable task) {
        background.execute(task);
    }

    /**
     * A zero or negative delay runs the task as soon as the thread is free.
     */
    public static void executeDelayed(Runnable task, int millis) {
        background.schedule(task, millis, TimeUnit.MILLISECONDS);
    }

    public static void post(Runnable task) {
        mainHandler().post(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    /** Runs the task at once when already on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        // On the main thread the task finishes before this method returns. From any other thread
        // it runs later, so callers must not rely on its effects right after the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void postOnMainThread(SafeRunnable task) {
        post(task);
    }

    public static void postDelayedOnMainThread(SafeRunnable task, long millis) {
        mainHandler().postDelayed(task, millis);
    }

    /**
     * A new Handler is made on each call. Every one posts to the same main queue, so tasks posted
     * with no delay still run in the order posted.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
