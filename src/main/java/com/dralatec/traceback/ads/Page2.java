/*
 * Holds one page's JSON data, whether it was loaded from storage, and the id that forms its
 * storage key. A page built from data alone gets a random UUID as its id. toJson wraps the data
 * and the id under two decoded key names.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Page2 {

    private JSONObject data;

    // 1. 填充该page 是否缓存的
    private boolean fromStorage;

    // 2. 用来存储数据的key
    private String pageId;

    Page2(JSONObject data) {
        this(data, false, UUID.randomUUID().toString());
    }

    Page2(JSONObject data, boolean fromStorage, String pageId) {

        this.data = data;
        this.fromStorage = fromStorage;
        this.pageId = pageId;
    }

    public final JSONObject toJson() throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put(decodeKey("").intern(), data);
        obj.put(decodeKey("").intern(), pageId);
        return obj;
    }

    public final JSONObject getData() {
        return data;
    }

    public final String getPageId() {
        return pageId;
    }

    private static long sMask = -1192128880449792138L;

    /**
     * XORs each char after the first with its index times the first char and with the low 16 bits
     * of sMask. The result is therefore one char shorter than the input.
     */
    private static String decodeKey(String key) {

        char[] encoded = (key != null) ? key.toCharArray() : null;

        //------ Decoding algorithm ------//
        // take first char as a key.
        // use it for decoding others.
        // ignore 0 place in result.
        //--------------------------------//

        char decodingKey = encoded[0];
        char[] result = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {

            result[i - 1] = (char) (encoded[i] ^ i * decodingKey ^ sMask);
        }

        return new String(result);
    }

}
