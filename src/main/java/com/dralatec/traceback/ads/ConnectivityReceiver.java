/*
 * Tracks whether the device has a network connection and runs registered Action callbacks when one
 * appears. The constructor registers the receiver with the application context, and unregister
 * removes it from that same context. onReceive updates a synchronized connected flag that
 * isConnected reads, then walks a snapshot of the listener set. Log text, the broadcast action,
 * the extra name and the service name all come from decodeString, whose static table and key are
 * set before any instance exists.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Monitor if Internet connection resumes
public final class ConnectivityReceiver extends BroadcastReceiver {
    private Context appContext = null;
    private boolean connected = false;
    private Set<Action> listeners = new HashSet<Action>();

    public ConnectivityReceiver(Context context) {
        super();
        // The application context outlives any activity, so this registration stays valid until
        // unregister is called.
        this.appContext = context.getApplicationContext();
        LogUtils.LogDebug(logTag, decodeString(0, '\uadd2', 30).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decodeString(30, '\u339f', 36).intern());
        appContext.registerReceiver(this, intentFilter);
    }

    public final void unregister() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this once per instance.
        appContext.unregisterReceiver(this);
    }

    public final synchronized void addListener(Action listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(Action listener) {
        listeners.remove(listener);
    }

    /** The connection settings sent with the device info; their keys are hidden strings, so none are set here. */
    public final org.json.JSONObject getSettings() {
        return new org.json.JSONObject();
    }

    private synchronized Set<Action> copyListeners() {
        // The copy is made under the lock, so callbacks run without holding it and may add or
        // remove listeners while the copy is walked.
        return new HashSet<Action>(listeners);
    }

    private void notifyListeners() {
        Iterator<Action> i = copyListeners().iterator();
        while (i.hasNext()) {
            i.next().execute();
        }
    }

    private void iterateListeners() {
        for (Iterator<Action> i = copyListeners().iterator(); i.hasNext(); ) {
            i.next();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(decodeString(30, '\u339f', 36).intern())) {
                LogUtils.LogDebug(logTag, decodeString(66, '\u824e', 27).intern());
                // A true value for this boolean extra counts as no connectivity, without
                // consulting ConnectivityManager.
                if (intent.getBooleanExtra(decodeString(93, '\u4453', 14).intern(), false)) {
                    LogUtils.LogDebug(logTag, decodeString(107, '\0', 31).intern());
                    for (Iterator<Action> i = copyListeners().iterator(); i.hasNext(); ) {
                        i.next();
                    }
                    setConnected(false);
                    return;
                }
                NetworkInfo n = ((ConnectivityManager)
                        appContext.getSystemService(decodeString(175, '\u3678', 12).intern()))
                        .getActiveNetworkInfo();
                if (n != null && n.isConnected()) {
                    // There is a connection
                    LogUtils.LogDebug(logTag, decodeString(156, '\0', 8).intern()
                            + n.getTypeName()
                            + decodeString(164, '\0', 11).intern());
                    // The flag is set before listeners run, so a callback that calls isConnected
                    // sees true.
                    setConnected(true);
                    notifyListeners();
                } else {
                    // There is no connection
                    setConnected(false);
                    iterateListeners();
                }
            }
        } catch (Exception ex) {
            // Any failure, including a broadcast with a null action, is logged here rather than
            // thrown back to the dispatcher.
            TraceLogger.logError(logTag, decodeString(138, '\u6e45', 18).intern(), ex, false);
        }
    }

    public final synchronized boolean isConnected() {
        return connected;
    }

    private synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    private static char[] decodeTable = null;
    private static long decodeKey;
    private static String logTag;

    // Decodes a string stored in the table, starting at the given offset
    private static String decodeString(int len, char arg, int count) {
        char[] arr = new char[count];
        for (int i = 0; i < count; i++) {
            // Each char is the table entry at len+i XORed with arg and with the low 16 bits of
            // i*decodeKey; for i = 0 the product is zero, giving decodeTable[len] ^ arg. len+count
            // must not exceed the table length.
            arr[i] = (char)(decodeTable[len+i] ^ (i*decodeKey) ^ arg);
        }
        return new String(arr);
    }

    static {
        // Runs before logTag is decoded, because decodeString reads decodeTable and decodeKey.
        initTables();
        logTag = decodeString(187, '\u4f64', 27).intern();
    }

    static void initTables() {
        decodeTable = new char[]{};
        decodeKey = -575233042850646992L;
    }
}
