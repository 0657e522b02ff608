/*
 * Holds one recorded event: its raw data text, a timestamp and an Origin that pairs a numeric
 * source id with a label. The data stays a string and is parsed only when getDataJson is called,
 * so each call builds a new JSON object.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecord {
    private String data;
    private long timestamp;
    private Origin origin;

    public EventRecord(String data, int originId, String originNumberLabel, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
        this.origin = new Origin(originId, originNumberLabel);
    }

    public final String getData() {
        return data;
    }

    /**
     * Returns an empty JSON object when data is null or empty; non-empty text that is not valid
     * JSON throws JSONException.
     */
    public final JSONObject getDataJson() throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            return new JSONObject(data);
        }
        return new JSONObject();
    }

    public final Origin getOrigin() {
        return origin;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public EventRecord() {}

    public static final class Origin {
        private int sourceId;
        private String label;

        public Origin(int sourceId, String label) {
            this.sourceId = sourceId;
            this.label = label;
        }

        public final int getSourceId() {
            return sourceId;
        }

        public final String getLabel() {
            return label;
        }
    }
}
