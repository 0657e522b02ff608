package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects page states from status messages and reports them once.
 */
public final class StatusRelay implements ConnectorStatusListener {
    /** offset added to the first character of a decoded string */
    private static int charBase = -1441147551;

    /** offset added to encoded lengths */
    private static int lengthBase = 116;

    /** offset added to table positions */
    private static int indexBase = -1042578074;

    /** alternative string table, used only when the byte table is missing */
    private static short[] shortKeys;

    /** encoded string table */
    private static byte[] byteKeys = {-112, -80, -90, -88, -111, 16, -1, 17, 23, -110, -106, -108, -100, -103, -107, -110,
            -85, -82, -64, -102, -82, -111, 71, 65, 68, 81, -108, 44, 14, 37, 27, 34, 43, 18, -114, -37, -114, 46};

    /** page set mapped by page keys */
    Map<String,Page> pages;

    /** sends delayed report if needed */
    Handler handler;

    /** status message consumer */
    ConnectorStatusListener listener;

    /** destination for reports */
    private ReportSink sink;

    /** whether the report was already sent */
    boolean sent;

    /**
     * Install given event sink.
     * @param sink reporting service, or <code>null</code> to drop them
     */
    public StatusRelay(ReportSink sink) {
        this.sink = sink;
        this.pages = new HashMap<String,Page>();
        this.handler = new Handler(Looper.getMainLooper());
        this.sent = false;
    }

    /**
     * Set given status listener.
     * @param listener consumer, or <code>null</code>
     */
    public final void setListener(ConnectorStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Receives status messages and sends the report as soon as no page is pending
     * or after timeout passes.
     * @param key key identifier
     * @param title page title
     * @param message message content
     */
    @Override
    final public void onStatusReceived(final String key, final String title, final String message) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (handler != null) {
                    // Drops any pending timeout report, so each status message restarts the wait
                    // and at most one delayed report is queued.
                    handler.removeCallbacksAndMessages(null);
                }

                boolean process = true;
                // Walks a copy of the values, so changes to the map during the loop don't disturb
                // the iteration. An empty page set leaves process true and reports at once.
                for (Page p : new ArrayList<Page>(pages.values())) {
                    if (p.isDirty()) {
                        process = false;
                        break;
                    }
                }

                if (process) {
                    report(false);
                }
                else if (handler != null) {
                    // Some page is still dirty, so the report waits the configured timeout and is
                    // then marked as a timeout report.
                    handler.postDelayed(new SafeRunnable() {
                        @Override
                        public void safeRun() {
                            // Skips the delayed run when an earlier message already sent the
                            // report.
                            if (!sent) {
                                report(true);
                            }
                        }
                    }, ConfigManager.getInstance().getTimeout());
                }

                // The message is forwarded whether or not a report was sent.
                if (listener != null) {
                    listener.onStatusReceived(key, title, message);
                }
            }
        });
    }

    /**
     * Registers a new page under given key identifier.
     *
     * @param key key identifier
     */
    final void addPage(final String key) {
        pages.put(key, new Page(key, this));
    }

    /**
     * Retrieves page data for given key identifier.
     *
     * @param key page identifier
     * @return data
     */
    final String readPage(final String key) {
        // The key must have been added first, because an unknown key gives null here and the call
        // throws NullPointerException.
        return pages.get(key).getData();
    }

    /**
     * Sends the report once; later calls do nothing.
     * @param timeout <code>true</code> when sent after the timeout, <code>false</code> otherwise
     */
    private void report(final boolean timeout) {
        if (!sent) {
            if (sink != null) {
                sink.send(buildReport(timeout));
            }
            // Set even without a sink, so neither later messages nor a queued timeout run ever
            // build a report.
            sent = true;
        }
    }

    /**
     * Converts page data to a report format.
     * @param timeout <code>true</code> when sent after the timeout, <code>false</code> otherwise
     * @return message in JSON format, partial on error
     */
    private JSONObject buildReport(final boolean timeout) {
        JSONObject rs = new JSONObject();
        try {
            JSONObject ps = new JSONObject();
            for (Page p : new ArrayList<Page>(pages.values())) {
                ps.put(p.getKey(), pageToJson(p));
            }
            rs.put(decodeString(1441147669, -117, (short) 85, 1042578074, (byte) 0).intern(), ps);
            if (timeout) {
                rs.put(decodeString(1441147653, -117, (short) -14, 1042578078, (byte) 0).intern(), true);
            }
        }
        catch (Exception ex) {
        }
        // On failure, holds only the entries added before it.
        return rs;
    }

    /**
     * Converts a single page to JSON format.
     * @param p page data
     * @return data in JSON format, partial on error
     */
    private static JSONObject pageToJson(Page p) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringTable.TITLE_KEY, p.getTitle());

            if (p.isTransient()) {
                props.put(decodeString(1441147650, -117, (short) 105, 1042578083, (byte) 0).intern(), true);
            }

            // Content is written only for pages whose mode is not STANDARD.
            if (p.getMode() != Page.PageMode.STANDARD) {
                props.put(decodeString(1441147666, -117, (short) 83, 1042578089, (byte) 0).intern(), p.getContent());
            }

            // TEXT pages get no label. Only LINK and LINK_EXTENDED get a link, and only
            // LINK_EXTENDED gets the extra value.
            if (p.getKind() != Page.PageKind.TEXT) {
                props.put(decodeString(1441147652, -117, (short) -68, 1042578095, (byte) 0).intern(), p.getLabel());
                if (p.getKind() == Page.PageKind.LINK || p.getKind() == Page.PageKind.LINK_EXTENDED) {
                    props.put(StringTable.LINK_KEY, p.getLink());
                    if (p.getKind() == Page.PageKind.LINK_EXTENDED) {
                        props.put(decodeString(1441147665, -117, (short) -31, 1042578100, (byte) 0).intern(), p.getExtra());
                    }
                }
            }

            // Duration is end minus start, e.g. start 1000 and end 4500 give 3500. It is skipped
            // until end is set and for transient pages.
            if (p.getEnd() > 0 && !p.isTransient()) {
                props.put(decodeString(1441147653, -117, (short) 51, 1042578108, (byte) 0).intern(),  p.getEnd() - p.getStart());
            }
            // Measured from end, e.g. expiry 9000 and end 4500 give 4500. With end still 0 the raw
            // expiry is written.
            if (p.getExpiry() > 0) {
                props.put(decodeString(1441147656, -117, (short) -35, 1042578110, (byte) 0).intern(), p.getExpiry() - p.getEnd());
            }
        }
        catch (JSONException ex) {
        }
        return props;
    }

    /**
     * Decodes a string from the encoded string table, reading it backwards.
     */
    private static String decodeString(int firstChar, int length, short increase, int offset, byte mask) {
        StringBuilder stringBuilder = new StringBuilder();
        // Every call here passes -117, so count becomes -1 and the length is read from the table.
        int count = length + lengthBase;
        // a length of -1 means the real length is stored in the table
        boolean lengthInTable = count == -1;
        if (lengthInTable) {
            if (byteKeys != null) {
                // The offsets cancel indexBase, e.g. 1042578074 gives table position 0. The cast
                // keeps the length within byte range.
                count = (byte) (byteKeys[indexBase + offset] + lengthBase);
            }
            else {
                count = (short) (shortKeys[indexBase + offset] + lengthBase);
            }
        }
        if (count > 0) {
            // Points at the last step entry after the length entry, and reading then moves down
            // toward it.
            int index = offset + count - 2 + indexBase + (lengthInTable ? 1 : 0);
            // The first character comes from the argument, not from the table.
            char charSymbol = (char) (firstChar + charBase);

            stringBuilder.append(charSymbol);

            for (int symN = 1; symN < count; symN++) {
                short step;
                if (byteKeys != null) {
                    step = (byte) (byteKeys[index] + increase);
                }
                else {
                    step = (short) (shortKeys[index] + increase);
                }
                index--;
                // Each character is the previous one plus the step XOR mask, and char arithmetic
                // wraps at 16 bits.
                charSymbol += step ^ mask;
                stringBuilder.append(charSymbol);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Destination for reports.
     *
     */
    public static interface ReportSink {
        /**
         * Delivers a report.
         * @param message report in JSON format
         */
        void send(JSONObject message);
    }
}
