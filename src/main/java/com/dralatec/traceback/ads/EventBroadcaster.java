/*
 * Delivers intents to receivers registered inside this process, without going through the system.
 * Receivers register with intent filters, enqueueIfMatched matches an intent against them, and
 * matched deliveries run later on the main thread. Registrations are indexed twice: by receiver in
 * receiverFilters and by action in actionRegistrations. Both maps and pendingBroadcasts are
 * guarded by locking receiverFilters. A match adds a PendingBroadcast and posts message 1 to a
 * main-looper Handler, whose dispatch drains the queue and calls each onReceive. disable stops
 * matching and unregisters every receiver, while enable resumes matching but registers nothing
 * again.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Manages receivers and intents for one process.
 */
public final class EventBroadcaster {

    /**
     * Guards the lazy creation of instance in getInstance.
     */
    private static final Object lock = new Object();

    private static EventBroadcaster instance = null;

    /*package*/ final Context context;

    /**
     * True when new intents are matched against the registered receivers.
     */
    private boolean enabled = true;

    /**
     * For each registered receiver, a set of intent filters.
     */
    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters
            = new HashMap<>();

    private static int flipCounter = 1;

    private static int flopCounter;

    private static char[] stringTable;

    private static long stringKey;

    static {
        // initStringTable must fill stringTable and stringKey before any decodeKey call.
        // flipCounter's initializer precedes this block, so it is 1 here: i is 20, flopCounter
        // becomes 20, and the parity check below is false.
        initStringTable();
        int i = flipCounter + 19;
        flopCounter = i % 128;
        if (i % 2 != 0) {
            ((EventBroadcaster) null).hashCode();
        }
    }

    /*package*/ static final class ReceiverRegistration {
        final IntentFilter filter;

        final BroadcastReceiver receiver;

        /**
         * Set while enqueueIfMatched collects receivers for one intent, so a registration met
         * again in the same pass is skipped. It is cleared before that pass queues its broadcast,
         * so it is false between calls.
         */
        boolean queued;

        private static int labelCounter = 1;

        private static long labelKey = -2385349114233999770L;

        private static int labelSlot = 0;

        ReceiverRegistration(final IntentFilter theFilter, final BroadcastReceiver theReceiver) {
            filter = theFilter;
            receiver = theReceiver;
        }

        @Override
        public String toString() {
            // Builds the debug text from three decoded labels placed around the receiver and the
            // filter. enqueueIfMatched logs the list of registrations, whose toString calls this
            // for each element.
            final String result = new StringBuilder(128).append(decodeLabel("").intern()).append(receiver).append(decodeLabel("").intern()).append(filter).append(decodeLabel("").intern()).toString();
            int i = labelCounter + 125;
            labelSlot = i % 128;

            if (i % 2 != 0) {
                int i2 = 93 / 0;
            }
            return result;
        }

        /**
         * CharCipher.decrypt turns the input into chars using labelKey, and the first four of
         * those chars then act as a repeating key. Each later char i is XORed with char i mod 4
         * and with (i − 4) times labelKey, and the first four are left out of the result. A
         * decrypted length of 10, for example, yields 6 chars taken from positions 4 to 9.
         */
        private static String decodeLabel(final String encoded) {
            int i = labelSlot + 71;
            labelCounter = i % 128;
            if (i % 2 == 0) {
                ((ReceiverRegistration) null).hashCode();
            }
            final char[] buf = (encoded == null ? null : encoded.toCharArray());
            if (buf != null) {
                labelSlot = (labelCounter + 9) % 128;
            }
            final char[] buffer = CharCipher.decrypt(labelKey, buf);
            labelCounter = (labelSlot + 83) % 128;

            for (int i2 = 4; i2 < buffer.length; i2++) {
                labelCounter = (labelSlot + 5) % 128;

                buffer[i2] = (char) (buffer[i2] ^ buffer[i2 % 4] ^ (i2 - 4) * labelKey);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * Map from an action to a set of all the receivers waiting for it to
     * happen.
     */
    private final HashMap<String, ArrayList<ReceiverRegistration>> actionRegistrations
            = new HashMap<>();

    /*package*/ static final class PendingBroadcast {
        final Intent intent;

        /**
         * Holds the registrations matched when the intent was enqueued. A receiver registered
         * later does not get this intent. One unregistered after matching still does, because
         * dispatch reads this list rather than the maps.
         */
        final ArrayList<ReceiverRegistration> receivers;

        PendingBroadcast(final Intent theIntent, final ArrayList<ReceiverRegistration> theReceivers) {
            intent = theIntent;
            receivers = theReceivers;
        }
    }

    /**
     * List of all Intents that are waiting to be broadcast to registered receivers.
     */
    /*package*/ final ArrayList<PendingBroadcast> pendingBroadcasts
            = new ArrayList<>();

    private final Handler handler;

    /**
     * Creates the singleton on the first call using the application context, so it never holds a
     * shorter-lived context such as an Activity. Later calls ignore their argument and return the
     * same object.
     */
    public static EventBroadcaster getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new EventBroadcaster(context.getApplicationContext());
            }
            return instance;
        }
    }

    private EventBroadcaster(final Context _context) {
        context = _context;
        // The handler runs on the main looper, so every onReceive from dispatch runs on the main
        // thread, whichever thread enqueued the intent. Message code 1 means the queue has work,
        // and any other code falls back to Handler's default handling.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1:
                        dispatch();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Delivers all queued broadcasts to their receivers.
     */
    private void dispatch() {
        // Each round copies and clears the queue under the receiverFilters lock, then delivers
        // outside it. This lets receivers register, unregister or enqueue from onReceive without
        // blocking. The loop repeats until the queue is empty, so intents enqueued during delivery
        // go out in the same run instead of waiting for another message.
        for (; ; ) {
            PendingBroadcast[] broadcasts;
            synchronized (receiverFilters) {
                final int size = pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[size];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }
            for (int i = 0; i < broadcasts.length; i++) {
                final PendingBroadcast pendingBroadcast = broadcasts[i];
                for (int j = 0; j < pendingBroadcast.receivers.size(); j++) {
                    final ReceiverRegistration reg = pendingBroadcast.receivers.get(j);
                    reg.receiver.onReceive(context, pendingBroadcast.intent);
                }
            }
        }
    }

    /**
     * Enable checking for new Intents to broadcast to receivers.
     */
    public synchronized void enable() {
        flipCounter = (flopCounter + 119) % 128;

        enabled = true;
    }

    /**
     * Disable checking for new Intents to broadcast to receivers and unregister all receivers.
     */
    public void disable() {
        // Locks this before receiverFilters. unregisterReceiver then locks receiverFilters again,
        // which the same thread may do because Java monitors are reentrant.
        synchronized (this) {
            enabled = false;
            synchronized (receiverFilters) {
                // Iterates over the keys of a copied map because unregisterReceiver removes
                // entries from receiverFilters, which would break iteration over the live key set.
                for (final BroadcastReceiver r : new HashMap<>(receiverFilters).keySet()) {
                    unregisterReceiver(r);
                }
            }
        }
    }

    public void registerReceiver(final BroadcastReceiver r, final IntentFilter filter) {
        synchronized (receiverFilters) {
            // One registration object per call is shared by every action in the filter.
            // Registering the same receiver twice adds a second filter and a second registration,
            // so a matching intent reaches it once per registration.
            final ReceiverRegistration receiverRegistration = new ReceiverRegistration(filter, r);
            ArrayList<IntentFilter> filters = receiverFilters.get(r);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receiverFilters.put(r, filters);
            }
            filters.add(filter);
            // A filter with no actions is stored in receiverFilters but never added to
            // actionRegistrations. Because lookups go by action, such a filter never matches.
            for (int i = 0; i < filter.countActions(); i++) {
                final String action = filter.getAction(i);
                ArrayList<ReceiverRegistration> registered = actionRegistrations.get(action);
                if (registered == null) {
                    registered = new ArrayList<>(1);
                    actionRegistrations.put(action, registered);
                }
                registered.add(receiverRegistration);
            }
        }
    }

    public void unregisterReceiver(final BroadcastReceiver r) {
        synchronized (receiverFilters) {
            // Removing the receiver first means an unknown receiver returns at once, and a
            // repeated call does nothing.
            final ArrayList<IntentFilter> filters = receiverFilters.remove(r);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                final IntentFilter filter = filters.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    final String action = filter.getAction(j);
                    final ArrayList<ReceiverRegistration> registered = actionRegistrations.get(action);
                    if (registered == null) {
                        continue;
                    }
                    // Each action's list is scanned for every registration of r, including those
                    // from its other filters. The k-- keeps the index on the element that shifted
                    // into the removed slot.
                    for (int k = 0; k < registered.size(); k++) {
                        if (registered.get(k).receiver == r) {
                            registered.remove(k);
                            k--;
                        }
                    }
                    // Empty lists are dropped, so every list left in actionRegistrations has at
                    // least one entry.
                    if (registered.size() <= 0) {
                        actionRegistrations.remove(action);
                    }
                }
            }
        }
    }

    /**
     * Returns 'true' if any receiver matched the intent.
     */
    public boolean enqueueIfMatched(final Intent intent) {
        // The decoded tag labels the log lines and is also passed to IntentFilter.match as its log
        // tag. enabled is checked before the lock is taken; when it is false, nothing is queued
        // and the method returns false.
        final String tag = decodeKey(0, '\0', 21).intern();
        if (!enabled) {
            return false;
        }
        synchronized (receiverFilters) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // Resolution details are logged only for intents that carry FLAG_DEBUG_LOG_RESOLUTION.
            final boolean debugCheck = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debugCheck) {
                Log.v(tag, new StringBuilder().append(decodeKey(21, '\ua734', 15).intern()).append(type).append(decodeKey(36, '\u8dfd', 8).intern()).append(scheme).append(decodeKey(44, '\0', 11).intern()).append(intent).toString());
            }
            // Only registrations listed under the intent's exact action are considered.
            // IntentFilter.match then checks type, scheme, data and categories.
            final ArrayList<ReceiverRegistration> entries = actionRegistrations.get(intent.getAction());
            if (entries != null) {
                if (debugCheck) {
                    Log.v(tag, new StringBuilder().append(decodeKey(55, '\0', 13).intern()).append(entries).toString());
                }
                ArrayList<ReceiverRegistration> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    final ReceiverRegistration reg = entries.get(i);
                    if (debugCheck) {
                        Log.v(tag, new StringBuilder().append(decodeKey(68, '\0', 24).intern()).append(reg.filter).toString());
                    }
                    if (reg.queued) {
                        if (debugCheck) {
                            Log.v(tag, decodeKey(92, '\0', 31).intern());
                        }
                        continue;
                    }
                    // IntentFilter.match returns a non-negative match category on success and a
                    // negative code on failure. The switch below maps codes -4 to -1, which
                    // IntentFilter defines as category, action, data and type mismatches.
                    final int err = reg.filter.match(action, type, scheme, data, categories, tag);
                    if (err >= 0) {
                        if (debugCheck) {
                            Log.v(tag, new StringBuilder().append(decodeKey(123, '\u0c4d', 27).intern()).append(Integer.toHexString(err)).toString());
                        }
                        if (receivers == null) {
                            receivers = new ArrayList<>();
                        }
                        receivers.add(reg);
                        reg.queued = true;
                    } else {
                        if (debugCheck) {
                            final String trueReason;
                            switch (err) {
                                case -4:
                                    trueReason = decodeKey(156, '\ua46c', 8).intern();
                                    break;
                                case -3:
                                    trueReason = decodeKey(150, '\u95ec', 6).intern();
                                    break;
                                case -2:
                                    trueReason = decodeKey(164, '\ufad4', 4).intern();
                                    break;
                                case -1:
                                    trueReason = decodeKey(168, '\0', 4).intern();
                                    break;
                                default:
                                    trueReason = decodeKey(172, '\uc92f', 14).intern();
                                    break;
                            }
                            Log.v(tag, new StringBuilder().append(decodeKey(186, '\ue665', 24).intern()).append(trueReason).toString());
                        }
                    }
                }
                // queued is reset before returning, so the next call starts clean. The handler
                // message is posted only when none is pending, because one dispatch run drains
                // every queued broadcast.
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).queued = false;
                    }
                    pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
            }
            // Reached when no registration exists for the action, or when none of them matched.
            return false;
        }
    }

    /**
     * Builds len chars from stringTable starting at offset, and the counter's parity on each
     * iteration selects the formula. On even values, char i is the table entry XORed with i times
     * stringKey and with xorMask, and the index advances by one. On odd values, a
     * subtract-and-mask formula reads backward from offset and the index advances by 15.
     */
    private static String decodeKey(final int offset, final char xorMask, final int len) {
        flipCounter = (flopCounter + 85) % 128;

        final char[] buffer = new char[len];
        int i2 = 0;
        for (; i2 < len; ) {
            int i3 = flipCounter + 109;
            flopCounter = i3 % 128;
            if (i3 % 2 == 0) {
                buffer[i2] = (char) (stringTable[offset + i2] ^ i2 * stringKey ^ xorMask);
                i2++;
                continue;
            }
            buffer[i2] = (char) (stringTable[offset - i2] - (i2 - stringKey) & xorMask);
            i2 += 15;
        }
        return new String(buffer);
    }

    /**
     * Called once from the static initializer to set the table and key that decodeKey reads.
     */
    static void initStringTable() {
        stringTable = new char[]{};
        stringKey = -4089668263572013524L;
    }
}
