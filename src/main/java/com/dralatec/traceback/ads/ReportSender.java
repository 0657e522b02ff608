package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

/**
 * The type Report sender.
 */
public final class ReportSender
{
    
    private Context context;
    /**
     * The interface Payload source.
     */
    interface PayloadSource
    {
        /**
         * Create payload event record.
         *
         * @return the event record
         */
        public EventRecord createPayload();
    }

    /**
     * Instantiates a new Report sender.
     *
     * @param context the context
     */
    public ReportSender(Context context)
    {
        this.context = context.getApplicationContext();
        connection = new ConnectivityReceiver(context.getApplicationContext());
    }
    
    /**
     * The Connection.
     */
    ConnectivityReceiver connection;
    
    /**
     * Gets connection.
     *
     * @return the connection
     */
    public final ConnectivityReceiver getConnection()
    {
        return connection;
    }

    
    private boolean started = false;
    static String logTag;
    static {
        ReportSender.initKeys();
        logTag = decodeString("", "", (char) 0, "", 970284588).intern();
    }
    /**
     * Unregisters the connection and marks this sender, after which dispatches are rejected.
     */
    public final void start()
    {
        connection.unregister();
        started = true;
    }
    
    
    /**
     * Send.
     *
     * @param url            the url
     * @param json           the json
     * @param responseHandler the response handler
     */
    @TargetApi(3)
    public final void send(final String url, final JSONObject json, final ResponseHandler responseHandler)
    {
        if (!TextUtils.isEmpty(url))
        {
            dispatch(responseHandler, new PayloadSource()
            {
                @Override
                public final EventRecord createPayload()
                {
                    return HttpJsonClient.postJson(json, url);
                }
            });
        }
        else
        {
            LogUtils.LogError(logTag, decodeString("", "", (char) 0, "", -1820591455).intern());
        }
    }
    
    /**
     * Dispatch.
     *
     * @param responseHandler the response handler
     * @param source          the source
     */
    final void dispatch(ResponseHandler responseHandler, PayloadSource source)
    {
        // once start() has been called, nothing more is sent
        if (started)
        {
            LogUtils.LogError(logTag, decodeString("", "", (char) 0, "", 1008690511).intern());
            return;
        }
        UrlHelper.executeTask(new SendTask(this), responseHandler, source);
    }
    /**
     * The Key.
     */
    private static long key;
    /**
     * The Offset.
     */
    private static int offset;
    /**
     * The Mask.
     */
    private static char mask;

    /**
     * Decode string string.
     *
     * @param seedText   the seed text
     * @param keyText    the key text
     * @param keyMask    the key mask
     * @param data       the data
     * @param seedOffset the seed offset
     * @return the string
     */
    static private String decodeString(String seedText, String keyText, char keyMask, String data, int seedOffset) {
        char[] k, s, d;
        d = data.toCharArray();
        k = keyText.toCharArray();
        s = seedText.toCharArray();
        k = k.clone(); // make sure we don't modify the original values, since strings are immutable
        s = s.clone(); // make sure we don't modify the original values, since strings are immutable
        k[0] = (char) (keyMask ^ k[0]); // apply the mask
        s[2] += (char) seedOffset; // apply the offset

        char[] r = new char[d.length];
        for (int i = 0; i < r.length; i++) {
            // transform the key and seed buffers
            CharMixer.mix(k, s, i);

            r[i] = (char) (d[i] ^ k[(i + 3) % 4] ^ key ^ offset ^ mask);
        }
        return new String(r);
    }

    /**
     * Init keys.
     */
    static void initKeys(){
        offset = 0;
        key = 5667254165279593089L;
        mask = '\0';
    }
}
