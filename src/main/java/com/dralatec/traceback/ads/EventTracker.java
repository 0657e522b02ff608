package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects events, lets registered {@link JsonProcessor listeners} enrich them and hands
 * them on to the {@link EventDispatcher}.
 */
public class EventTracker {
    private static char gridSize = '\u0006';
    private static char[] alphabet = {};
    private Set<JsonProcessor> listeners;
    private Set<String> sentKeys;
    private EventDispatcher transport;

    /**
     * Constructor.
     *
     * @param eventDispatcher {@link EventDispatcher Event Dispatcher} to which events are handed
     */
    public EventTracker(EventDispatcher eventDispatcher) {
        this.listeners = new HashSet<JsonProcessor>();
        this.sentKeys = new HashSet<String>();
        this.transport = eventDispatcher;
    }

    /**
     * Lets the listeners process the event, moves three fields into a separate object and
     * dispatches both to the {@link EventDispatcher}.
     *
     * @param key the key of the event to send.
     * @param data the data in JSON format associated with the event.
     */
    final void send(String key, JSONObject data) {
        notifyListeners(key, data);

        JSONObject geoData = new JSONObject();

        try {
            geoData.put(StringTable.stringConstant20, data.remove(StringTable.stringConstant20));
            geoData.put(StringTable.stringConstant24, data.remove(StringTable.stringConstant24));
            geoData.put(StringTable.stringConstant25, data.remove(StringTable.stringConstant25));
        } catch (JSONException e) {}
        transport.recordEvent(key, data, geoData);
    }

    private void notifyListeners(String key, JSONObject data) {
        // go through the listeners one by one and notify the trigger.
        Set<JsonProcessor> listeners = new HashSet<JsonProcessor>(this.listeners);
        for(JsonProcessor listener : listeners) {
            JSONObject newData = listener.process(key, data);
            if(newData != null)
                JsonUtils.merge(data, newData);
        }
    }

    public final void trackEvent(String eventKey, String name, String category, String value) {
        trackSampled(eventKey, name, category, value, null, false);
    }

    public final void trackSampled(String eventKey, String name, String category, String value, JSONObject data, boolean force) {
        synchronized (this.sentKeys) {
            String iid = category + decode(1, "", (byte) 91).intern() + name;
            if (this.sentKeys.contains(iid) && !force) {
                if (!ConfigManager.getInstance().isReady()) {
                    return;
                }
            }

            sentKeys.add(iid);
        }

        double sample = Math.random() * 100.0D;
        double threshold = !ConfigManager.getInstance().isLoggedIn() ? ConfigManager.getInstance().getRetryDelay() : 100.0D;
        if(sample < threshold) {
            JSONObject jsonData = EventDispatcher.buildEventJson(eventKey, name, category, value, data);
            notifyListeners(decode(8, "", (byte) 120).intern(), jsonData);
            transport.logEvent(decode(8, "", (byte) 120).intern(), jsonData);
        } else {
            LogUtils.LogDebug(decode(18, "", (byte) 6).intern(), decode(49, "", (byte) 90).intern());
        }
    }

    public final void addListener(JsonProcessor listener) {
        listeners.add(listener);
    }

    // Decodes an encoded string constant, two characters at a time, using a square character grid.
    private static String decode(int length, String encoded, byte offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] table = alphabet;
        char size = gridSize;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int next = index + 1;
                char second = source[next];
                if (first != second) {
                    int firstColumn = GridCipher.column(first, size);
                    int firstRow = GridCipher.row(first, size);
                    int secondColumn = GridCipher.column(second, size);
                    int secondRow = GridCipher.row(second, size);
                    if (firstRow == secondRow) {
                        int shiftedFirst = GridCipher.advance(firstColumn, size);
                        int shiftedSecond = GridCipher.advance(secondColumn, size);
                        result[index] = table[GridCipher.cellIndex(shiftedFirst, firstRow, size)];
                        result[next] = table[GridCipher.cellIndex(shiftedSecond, secondRow, size)];
                    } else if (firstColumn == secondColumn) {
                        int shiftedFirst = GridCipher.advance(firstRow, size);
                        int shiftedSecond = GridCipher.advance(secondRow, size);
                        result[index] = table[GridCipher.cellIndex(firstColumn, shiftedFirst, size)];
                        result[next] = table[GridCipher.cellIndex(secondColumn, shiftedSecond, size)];
                    } else {
                        result[index] = table[GridCipher.cellIndex(firstColumn, secondRow, size)];
                        result[next] = table[GridCipher.cellIndex(secondColumn, firstRow, size)];
                    }
                } else {
                    result[index] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                }
            }
        }
        return new String(result);
    }
}
