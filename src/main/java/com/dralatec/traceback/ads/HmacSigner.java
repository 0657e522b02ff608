/*
 * Produces a Base64 HMAC signature for a request string, using a key and a charset name that
 * decodeString builds at run time. sign strips two patterns from the request before hashing, so
 * requests that differ only in the matched characters get the same signature. decodeString relies
 * on CharMixer to advance two small state arrays once for each output character.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;
import com.dralatec.traceback.LogUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    /**
     * Sign a given request data.
     *
     *
     * @param request the request data
     * @return a Base64-encoded MAC of the request, or null on failure
     */
    public static String sign(String request) {
        String signature;
        try {
            Mac mac = Mac.getInstance("");

            SecretKeySpec secret = new SecretKeySpec(decodeString("", "", '\0', "", 0).intern().getBytes(decodeString("", "", (char) 47001, "", -1493431813).intern()), mac.getAlgorithm());
            mac.init(secret);

            String cleanRequest = request.replaceAll(decodeString("", "", (char) 43868, "", -145375822).intern(), "");
            cleanRequest = cleanRequest.replaceAll(decodeString("", "", (char) 26644, "", -1048196350).intern(), "");
            // The request is encoded with the same decoded charset name that was used for the key
            // bytes.
            byte[] digest = mac.doFinal(cleanRequest.getBytes(decodeString("", "", (char) 47001, "", -1493431813).intern()));
            signature = Base64.encode(digest);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, an unknown charset or a rejected key, is
            // logged and becomes a null return.
            LogUtils.LogError(decodeString("", "", (char) 60021, "", 0).intern(),
                    decodeString("", "", '\0', "", -481116664).intern() + e.getLocalizedMessage());
            return null;
        }

        slot = (counter + 123) % 128;
        return signature;
    }

    private static int counter = 1;
    private static long seed = -6282808935286538229L;
    private static char charKey;
    private static int slot;
    private static int mask;

    /**
     * Decodes encoded one character at a time. keyState and mixState are copied, and the copies
     * are seeded with key and seedOffset. CharMixer.mix updates both copies before each output
     * character is formed from the matching input character, one key-state character and the seed,
     * mask and charKey fields. keyState needs at least four characters and mixState at least
     * three, because index 2 and (i + 3) % 4 are read.
     */
    private static String decodeString(String mixState, String keyState, char key, String encoded, int seedOffset) {
        int branch = counter + 71;
        slot = branch % 128;
        if (branch % 2 != 0) {
            // opaque branch: throws a NullPointerException when taken
            ((HmacSigner) null).superHashCode();
        }
        char[] m1 = (encoded != null) ? encoded.toCharArray() : null;
        char[] m2 = null;
        if (keyState != null) {
            slot = (counter + 5) % 128;
            m2 = keyState.toCharArray();
        }
        char[] m3 = (mixState != null) ? mixState.toCharArray() : null;

        m2 = m2.clone();
        m3 = m3.clone();
        m2[0] ^= key;
        m3[2] += (char) seedOffset;

        char[] res = new char[m1.length];
        slot = (counter + 85) % 128;

        int i = 0;
        while (i < m1.length) {
            int step = counter + 11;
            slot = step % 128;
            if (step % 2 == 0) {
                CharMixer.mix(m2, m3, i);

                res[i] = (char) (m1[i] ^ m2[(i + 3) % 4] ^ seed ^ mask ^ charKey);

                ++i;
                continue;
            }
            CharMixer.mix(m2, m3, i);

            res[i] = (char) (((m1[i] ^ m2[(i >> 5) / 4]) & seed) % mask ^ charKey);

            i += 26;
        }
        String decoded_string = new String(res);
        return decoded_string;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
