package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBroadcaster2 {
    // Map of stored payloads with UUID keys
    private static Map<String, Object> payloads = new HashMap<>();
    
    // Map of receiver counts per event name
    private static Map<String, Integer> receiverCounts = new HashMap<>();
    
    // Map of remaining receiver counts per event name and payload key
    private static Map<String, Integer> pendingCounts = new HashMap<>();

    // Map of event names per registered receiver
    private static Map<BroadcastReceiver, String> receiverEvents = new HashMap<>();



    /**
     * Sends an event with the given event name and payload data.
     *
     * @param context Context object
     * @param eventName Name of the event to send
     * @param data Event data as JSONObject
     * @param payloads Additional payload objects
     */
    public static void sendEvent(Context context, String eventName, JSONObject data, Object... payloads) {
        Intent intent = new Intent(eventName)
            .putExtra(Constants.EXTRA_DATA, data.toString());
            
        if (payloads != null) {
            for (int i = 0; i < payloads.length; i++) {
                String payloadId = storePayload(payloads[i], eventName);
                intent.putExtra(Constants.EXTRA_PAYLOAD_PREFIX + i, payloadId);
            }
        }
        
        EventBroadcaster.getInstance(context).enqueueIfMatched(intent);
    }
    
    /**
     * Stores a payload in memory and returns its UUID key.
     */
    private static synchronized String storePayload(Object payload, String eventName) {
        String payloadId = UUID.randomUUID().toString();
        payloads.put(payloadId, payload);
        String eventKey = eventName + decryptString("", "", '\ud83b', "", 74953662).intern() + payloadId;
        pendingCounts.put(eventKey, receiverCounts.get(eventName));
        return payloadId;
    }
    
    /**
     * Retrieves a payload by its UUID key.
     */
    private static synchronized Object getPayload(String payloadId) {
        if (payloadId == null) {
            return null;
        }
        return payloads.get(payloadId);
    }

    /**
     * Registers the given event to receive any event with the specified eventName.
     *
     * @param context Context object
     * @param eventName Name of the event to receive
     * @param event LocalEvent instance to handle the event
     */
    public static void registerReceiver(Context context, String eventName, final LocalEvent event) {
        BroadcastReceiver intentReceiver = new BroadcastReceiver() {
            private static char[] labelTable = {};
            private static long labelKey = 3085847204621587634L;

            @Override
            public final void onReceive(Context context, Intent intent) {
                final String TAG = decryptLabel(0, '\0', 32).intern();
                final String eventKeyPattern = decryptLabel(84, '\0', 1).intern();
                
                LogUtils.LogDebug(TAG, decryptLabel(32, '\uda10', 15).intern() + intent.getAction()
                        + decryptLabel(47, '\ua413', 13).intern() + intent.getExtras());

                JSONObject data = new JSONObject();

                List<String> payloadKeys = new ArrayList<>();

                List<Object> payloads = new ArrayList<>();
                
                try {

                    // Get the data
                    String dataStr = intent.getStringExtra(Constants.EXTRA_DATA);
                    if (dataStr != null) {
                        data = new JSONObject(dataStr);
                    }

                    // Collect payload keys
                    int i = 0;
                    while (true) {
                            String payloadKey = intent.getStringExtra(Constants.EXTRA_PAYLOAD_PREFIX + i);
                            if (payloadKey == null) {
                                break;
                            }
                                payloadKeys.add(payloadKey);
                            Object payload = getPayload(payloadKey);
                            payloads.add(payload);
                            LogUtils.LogDebug(TAG, decryptLabel(60, '\0', 13).intern() + payload
                                    + decryptLabel(73, '\0', 11).intern() + payloadKey);
                            i++;
                    }

                    // Update pendingCounts and remove payloads
                    synchronized (EventBroadcaster2.class) {
                        for (String payloadKey : payloadKeys) {
                            String eventKey = intent.getAction() + (eventKeyPattern + payloadKey);
                            Integer pendingCount = pendingCounts.get(eventKey);
                            if (pendingCount == null || pendingCount == 1) {
                                // Last receiver, remove the payload
                                EventBroadcaster2.payloads.remove(payloadKey);
                                pendingCounts.remove(eventName + (eventKeyPattern + payloadKey));
                            } else {
                                pendingCounts.put(eventName + (eventKeyPattern + payloadKey), pendingCount - 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.LogError(TAG, decryptLabel(85, '\u396f', 39).intern() + eventName);
                    LogUtils.LogError(TAG, decryptLabel(124, '\u2ec4', 8).intern() + e.getLocalizedMessage());
                }

                try {
                    event.onEvent(data, payloads.toArray());
                } catch (Throwable t) {
                    try {
                        // Strip the part up to the separator from the event name
                        String shortEventName = eventName;
                        if (shortEventName.contains(eventKeyPattern)) {
                            shortEventName = shortEventName.substring(shortEventName.indexOf(eventKeyPattern) + 1);
                        }

                        TraceLogger.logMessage(TAG, decryptLabel(132, '\u99c1', 21).intern() + eventName,
                             decryptLabel(153, '\u0b26', 6).intern() + shortEventName +
                             decryptLabel(159, '\u07cc', 1).intern(), t);

                        LogUtils.LogError(TAG, decryptLabel(132, '\u99c1', 21).intern() + shortEventName);

                        LogUtils.LogError(TAG, decryptLabel(160, '\0', 8).intern(), t);
                    } catch(Exception e) {
                        // Prevent any exception in exception handling
                    }
                }
            }

            // Decodes an obfuscated log text from the label table
            private static String decryptLabel(int offset, char mask, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (labelTable[offset + i] ^ i * labelKey ^ mask);
                }
                return new String(chars);
            }
        };
        event.setBroadcastReceiver(intentReceiver);

        EventBroadcaster.getInstance(context).registerReceiver(intentReceiver, new IntentFilter(eventName));
        
        synchronized (EventBroadcaster2.class) {
            Integer count = receiverCounts.get(eventName);
            if (count == null) {
                count = 0;
            }
            receiverCounts.put(eventName, count + 1);
            receiverEvents.put(intentReceiver, eventName);
        }
    }

    /**
     * Unregisters the receiver for the provided event.
     *
     * @param context Context object
     * @param receiverEvent LocalEvent instance that was previously registered
     */
    public static void unregisterReceiver(Context context, LocalEvent receiverEvent) {
        EventBroadcaster.getInstance(context).unregisterReceiver(receiverEvent.getBroadcastReceiver());
        synchronized (EventBroadcaster2.class) {
            String eventName = receiverEvents.remove(receiverEvent.getBroadcastReceiver());
            Integer count = eventName != null ? receiverCounts.get(eventName) : null;
            if (count != null) {
                receiverCounts.put(eventName, count - 1);
            }
        }
    }

    static {
        initKeys();
    }

    private static int cipherOffset;
    private static long cipherKey;
    private static char cipherChar;


    // Decodes an obfuscated string
    private static String decryptString(String defaultVal, String seed, char mask, String payload, int protocol) {
        char[] payloadChars = payload != null ? payload.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] defaultChars = defaultVal != null ? defaultVal.toCharArray() : null;

        char[] saltArray = seedChars.clone();
        char[] skeyArray = defaultChars.clone();
        saltArray[0] = (char) (mask ^ saltArray[0]);
        skeyArray[2] += (char) protocol;
        char[] buffer = new char[payloadChars.length];

        for (int i = 0; i < buffer.length; i++) {
            CharMixer.mix(saltArray, skeyArray, i);
            buffer[i] = (char)(payloadChars[i] ^ saltArray[(i + 3) % 4] ^ cipherKey ^ cipherOffset ^ cipherChar);
        }
        return new String(buffer);
    }
    static void initKeys() {
        cipherOffset = 0;
        cipherKey = -5627551284601545930L;
        cipherChar = 0;
    }
}
