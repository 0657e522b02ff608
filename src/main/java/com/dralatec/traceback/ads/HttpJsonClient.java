package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Performs low-level HTTP operations for sending JSON payloads and fetching
 * content, applying optional GZIP compression and signing.
 */
public final class HttpJsonClient {

    /** HTTP request timeout in milliseconds. */
    private static final int TIMEOUT_MS = 60000;

    /**
     * Sends a JSON object to the given URL.
     * The payload is signed and GZIP-compressed when longer than 256 characters.
     *
     * @param json the JSON object to send
     * @param url  the target endpoint URL
     * @return an {@link EventRecord} containing the server response, or null on failure
     */
    public static EventRecord postJson(JSONObject json, String url) {
        try {
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

            conn.setRequestMethod(decodeString(95,'\u269e',4).intern());
            conn.setRequestProperty(decodeString(99,'\u614b',12).intern(),decodeString(111,'\u33db',31).intern());
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);

            String jsonString = json.toString();
            String signature = HmacSigner.sign(jsonString);
            // the signature is placed inside the JSON object, before its closing brace
            String base = jsonString.substring(0, jsonString.lastIndexOf('}'));
            base += decodeString(167,'\0',7).intern();
            base += signature;
            base += decodeString(174,'\u9ee6',2).intern();

            byte[] payload = base.getBytes(decodeString(70,'\u45d0',5).intern());
            long startTime = 0;
            boolean useGzip = base.length() > 256;

            if (useGzip) {
                conn.setRequestProperty(decodeString(75,'\0',16).intern(), decodeString(91,'\u412e',4).intern());
                payload = gzipCompress(payload);
            }

            startTime = UrlHelper.getElapsedTime();

            DataOutputStream dataOutputStream = null;
            try {
                conn.connect();
                dataOutputStream = new DataOutputStream(conn.getOutputStream());
                dataOutputStream.write(payload);
                dataOutputStream.flush();
            } finally {
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (Exception e) {
                        // closing quietly
                    }
                }
            }

            final String data = readResponse(conn);
            final int responseCode = conn.getResponseCode();
            final String responseMessage = conn.getResponseMessage();

            if (responseCode >= 400) {
                conn.disconnect();
            }
            long elapsed = UrlHelper.getElapsedTime() - startTime;
            return new EventRecord(data, responseCode, responseMessage, elapsed);

        } catch (Exception e) {
            LogUtils.LogError(decodeString(0,'\u8606',15).intern(), decodeString(15,'\u84c1',28).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Fetches content from the given URL.
     *
     * @param url the URL to fetch
     * @return an {@link EventRecord} containing the server response, or null on failure
     */
    public static EventRecord fetch(String url) {
        try {
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(decodeString(142,'\u4d4c',3).intern());

            long startTime = UrlHelper.getElapsedTime();
            final String data = readResponse(conn);
            final int responseCode = conn.getResponseCode();
            final String responseMessage = conn.getResponseMessage();

            if (responseCode >= 400) {
                conn.disconnect();
            }
            long elapsed = UrlHelper.getElapsedTime() - startTime;
            return new EventRecord(data, responseCode, responseMessage, elapsed);

        } catch (Exception e) {
            LogUtils.LogError(decodeString(0,'\u8606',15).intern(), decodeString(43,'\ua501',27).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Reads the response body from the given connection.
     *
     * @param connection an open HTTP connection
     * @return the response body as a String, or null if reading failed
     */
    private static String readResponse(HttpURLConnection connection) {
        InputStream input = null;
        BufferedReader reader = null;
        try {
            input = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            final StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                if (buffer.length() > 0) buffer.append('\r');
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Exception e) {
            LogUtils.LogError(decodeString(0,'\u8606',15).intern(), decodeString(145,'\ud449',22).intern(), e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // closing quietly
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // closing quietly
                }
            }
        }

        return null;
    }

    /**
     * Compresses the given byte array using GZIP.
     *
     * @param data the raw bytes to compress
     * @return the compressed byte array
     */
    private static byte[] gzipCompress(byte[] data) {
        ByteArrayOutputStream outputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.flush();
            gzipOutputStream.close();
            gzipOutputStream = null;
            return outputStream.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception e) {
                    // closing quietly
                }
            }
        }
    }

    /**
     * Extracts the data from an {@link EventRecord}.
     *
     * @param record the event record
     * @return the data string, or null if the record is null
     */
    public static String extractData(EventRecord record) {
        if (record == null) {
            return null;
        }
        return record.getData();
    }

    private static String decodeString(int off, char key, int len) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) buf[i] = (char)(keyChars[off + i] ^ (i * keySalt) ^ key);
        return new String(buf);
    }

    private static long keySalt = -925965452079836986L;


    private static char[] keyChars = {};
}
