/*
 * Downloads content for one resource in the background, decrypts it when the response carries an
 * encrypted field, stores it with a timestamp and posts it to the caller's callback through
 * TaskRunner. doInBackground expects four positional arguments: request key, resource, cache name
 * and callback. When the connection is down it registers a ReadyCallback, which later restarts the
 * fetch through the loader. A 403 or 404 on certain keys invalidates the resource and reloads it.
 * Every path returns null, so results reach callers only through the callback.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.nio.charset.Charset;

import org.json.JSONObject;

final class FetchTask extends AsyncTask<Object, Object, Object> {
    private static final long decodeKey = 3732607050644176992L;

    private static final char decodeTable[] = {};

    final OnlineFetchListener listener;
    FetchTask(OnlineFetchListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        EventRecord htmlResponse = null;
        try {
            // Arguments are cast by position, so callers must pass them in this order; a wrong
            // type throws here and is logged by the outer catch.
            String taskKey = (String) objects[0];
            CompositeKey resource = (CompositeKey) objects[1];
            String resourceName = (String) objects[2];
            LabelSpec callback = (LabelSpec) objects[3];

            // Connectivity is checked before any request; when offline, the retry is left to
            // ReadyCallback and this task ends.
            if (!listener.loader.network.getConnection().isConnected()) {
                listener.loader.network.getConnection().addListener(new ReadyCallback(this, resource, callback));
                return null;
            }

            try {
                htmlResponse = HttpJsonClient.fetch(taskKey);

                // Only status 200 is treated as success; the status comes from the response
                // origin's source id.
                if (htmlResponse != null && htmlResponse.getOrigin().getSourceId() == 200) {
                    String htmlBody = HttpJsonClient.extractData(htmlResponse);

                    JSONObject bodyJson = new JSONObject(htmlBody);
                    String obfValue = bodyJson.optString(decodeText(0x8a, '\uc1ab', 0x3).intern());
                    // When the encrypted field is present, the body is replaced by its decryption,
                    // using the iv and salt fields from the same JSON and ResourceLoader.emptyText
                    // as the second argument.
                    if (!TextUtils.isEmpty(obfValue)) {
                        String iv = bodyJson.optString(decodeText(0x8d, '\0', 0x02).intern());
                        String salt = bodyJson.optString(decodeText(0x8f, '\0', 0x04).intern());

                        htmlBody = UrlHelper.decrypt(obfValue, ResourceLoader.emptyText, iv, salt);
                    }

                    // A body the named charset cannot encode is logged with the task key and
                    // dropped, so it is neither cached nor delivered.
                    if (!Charset.forName(decodeText(0x30, '\0', 0x8).intern()).newEncoder().canEncode(htmlBody)) {
                        TraceLogger.logError(decodeText(0x00, '\0', 0xf).intern(), decodeText(0x38, '\uba17', 0x16).intern() + taskKey + decodeText(0x4e, '\u25ed', 0x17).intern(), null, false);
                        return null;
                    }

                    // An empty body is neither stored nor delivered, and the callback is not
                    // called.
                    if (!TextUtils.isEmpty(htmlBody)) {
                        // The store is written before the callback is posted, so a later
                        // loadResource call reads this copy.
                        listener.loader.store.putStringWithTimestamp(resourceName, htmlBody);
                        TaskRunner.post(new SuccessRunnable(this, callback, resourceName, htmlBody));
                    }

                } else {
                    // A failed response re-checks connectivity first, so a connection lost during
                    // the request leads to a retry rather than a server-error path.
                    if (!listener.loader.network.getConnection().isConnected()) {
                        listener.loader.network.getConnection().addListener(new ReadyCallback(this, resource, callback));
                        return null;
                    } else if (htmlResponse.getOrigin().getSourceId() == 403 || htmlResponse.getOrigin().getSourceId() == 404) {
                        // Only keys containing the marker string are invalidated and reloaded;
                        // loadResource then schedules a fresh fetch.
                        if (taskKey.contains(decodeText(0x65, '\0', 0x4).intern())) {
                            resource.invalidate();
                            listener.loader.loadResource(resource, callback);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures during download or parsing follow the same rule: offline means a queued
                // retry, online means the error is logged with the task key.
                if (!listener.loader.network.getConnection().isConnected()) {
                    listener.loader.network.getConnection().addListener(new ReadyCallback(this, resource, callback));
                    return null;
                } else {

                    String errorString = decodeText(0x69, '\u3e4c', 0x21).intern() + taskKey;
                    TraceLogger.logError(decodeText(0x0, '\0', 0xf).intern(), errorString, e, false);
                }
            }
        } catch (Exception ex) {
            TraceLogger.logError(decodeText(0x0, '\0', 0xf).intern(), decodeText(0xf, '\0', 0x21).intern(), ex, false);
        }

        return null;
    }

    /**
     * Builds size chars starting at table index offset; each char is the table entry XORed with i
     * times decodeKey and with key, cut to 16 bits, so char 0 is just the entry XOR key.
     */
    private static String decodeText(final int offset, final char key, final int size) {
        char[] chars = new char[size];
        for (int i = 0; i < size; i++) {
            chars[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}
