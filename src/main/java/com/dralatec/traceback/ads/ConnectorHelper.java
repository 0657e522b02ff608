/*
 * Static accessors that fetch the connector, context, agent time, last touch, current activity,
 * connector id and SDK version from an AdHandlerManager, plus factories for AdTargeting and
 * device-info JSON from ConfigManager. Each accessor also moves the shared counters cursor2 and
 * index by adding a constant and reducing the sum mod 128. The counters feed one another across
 * methods, so their values depend on call order, but they do not enter the value fetched from the
 * handler manager.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.DralatecConnector;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Static accessors for handler manager, connector and agent state.
 */
public final class ConnectorHelper  extends ReflectionBase {
    /**
     * Source characters that decode slices by offset and length.
     */
    private static char[] keyChars = {};
    /**
     * cursor2 starts at 1 and index at 0. Every write reduces them mod 128, which keeps both in
     * 0..127.
     */
    private static int cursor2 = 1;

    private static int index;

    public static Object connectorOf(
        AdHandlerManager handlerManager
    ) {
        // With cursor2 at 1, pos is 50 and index becomes 50.
        int pos = cursor2 + 49;
        index = pos % 128;
        DralatecConnector connector = handlerManager.getConnector();
        if (pos % 2 != 0) {
            int unused = 47 / 0;
        }
        return connector;
    }

    public static Object contextOf(
        AdHandlerManager handlerManager
    ) {
        int pos = cursor2 + 105;
        index = pos % 128;
        Context context = handlerManager.getContext();
        if (pos % 2 != 0) {
            int unused = 91 / 0;
        }
        return context;
    }

    /**
     * Returns the agent's current time in milliseconds. Starting from cursor2=1, index becomes 54,
     * and then cursor2 becomes (54+3)%128 = 57.
     */
    public static long timeOf(
        AdHandlerManager handlerManager
    ) {
        int pos = cursor2 + 53;
        index = pos % 128;
        int pos2 = pos % 2;
        long now = handlerManager.getAgent().currentTimeInMilis();
        int pos3 = index + 3;
        cursor2 = pos3 % 128;
        int pos4 = pos3 % 2;
        return now;
    }

    public static JSONObject lastTouchOf(
        AdHandlerManager handlerManager
    ) {
        int pos = cursor2 + 75;
        index = pos % 128;
        JSONObject result = handlerManager.getAgent().getLastTouch();
        if (pos % 2 != 0) {
            int unused = 0 / 0;
        }
        int pos2 = cursor2 + 43;
        index = pos2 % 128;
        int pos3 = pos2 % 2;
        return result;
    }

    public static Activity activityOf(
        AdHandlerManager handlerManager
    ) {
        int pos = index + 81;
        cursor2 = pos % 128;
        int pos2 = pos % 2;
        Activity activity = handlerManager.getAgent().getCurrentActivity();
        int pos3 = index + 115;
        cursor2 = pos3 % 128;
        int pos4 = pos3 % 2;
        return activity;
    }

    /**
     * Creates a new AdTargeting on every call; nothing is cached.
     */
    public static AdTargeting newEventData(
    ) {
        AdTargeting event = new AdTargeting();
        int pos = index + 19;
        cursor2 = pos % 128;
        int pos2 = pos % 2;
        return event;
    }

    public static String connectorId(
        AdHandlerManager handlerManager
    ) {
        int pos = index + 99;
        cursor2 = pos % 128;
        int pos2 = pos % 2;
        String id = handlerManager.getConnector().instanceGet();
        int pos3 = index + 99;
        cursor2 = pos3 % 128;
        int pos4 = pos3 % 2;
        return id;
    }

    public static String sdkVersion(
        AdHandlerManager handlerManager
    ) {
        int pos = cursor2 + 9;
        index = pos % 128;
        String version = handlerManager.getConnector().getFullSdkVersion();
        if (pos % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return version;
    }

    public static String defaultTag(
    ) throws UnsupportedEncodingException {
        int pos = index + 91;
        cursor2 = pos % 128;
        if (pos % 2 == 0) {
            ;
        }
        // Interning the decoded text lets equal tags share one String instance.
        return decode(null, new int[] {}, true).intern();
    }

    public static JSONObject deviceInfo(
    ) {
        int pos = cursor2 + 35;
        index = pos % 128;
        JSONObject json = ConfigManager.getInstance().toJson();
        if (pos % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return json;
    }

    /**
     * rotors holds offset, length, modifier and shift, in that order. The method copies len chars
     * of keyChars starting at off. If encoded is given, each char is rebuilt as twice the alphabet
     * char, plus one where the matching byte is 1, minus the previous result. The buffer is then
     * rotated left by the shift amount, optionally reversed, and finally has modifier subtracted
     * from every char.
     */
    private static String decode(
        String encoded, int[] rotors, boolean reversed
    ) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to exactly one byte, so the byte array lines up with the
        // chars; it needs at least len entries.
        byte[] encodedBytes = (encoded != null ? encoded.getBytes("ISO-8859-1") : null);
        if (encoded != null) {
            int pos = cursor2 + 107;
            index = pos % 128;
            if (pos % 2 == 0) {
                ;
            }
        }
        int off = rotors[0];
        int len = rotors[1];
        int modifier = rotors[2];
        int mode = rotors[3];
        char[] alphabet = new char[len];
        System.arraycopy(keyChars, off, alphabet, 0, len);
        if (encodedBytes != null) {
            char[] decoded = new char[len];
            char temp = 0;
            for (int i = 0; i < len; i++) {
                if (encodedBytes[i] == 1) {
                    int pos2 = index + 125;
                    cursor2 = pos2 % 128;
                    int pos3 = pos2 % 2;
                    // Example: alphabet char 5, byte 1 and previous result 3 give (5<<1)+1-3 = 8,
                    // which then becomes temp for the next char.
                    decoded[i] = (char) ((alphabet[i] << 1) + 1 - temp);
                    int pos4 = index + 83;
                    cursor2 = pos4 % 128;
                    int pos5 = pos4 % 2;
                } else {
                    decoded[i] = (char) ((alphabet[i] << 1) - temp);
                }
                temp = decoded[i];
            }
            alphabet = decoded;
        }
        // Rotates left by mode positions: with len 4 and mode 1, [a,b,c,d] becomes [b,c,d,a].
        if (mode > 0) {
            char[] shifted = new char[len];
            System.arraycopy(alphabet, 0, shifted, 0, len);
            System.arraycopy(shifted, 0, alphabet, len - mode, mode);
            System.arraycopy(shifted, mode, alphabet, 0, len - mode);
        }
        if (reversed) {
            char[] reversedArray = new char[len];
            for (int i = 0; i < len; i++) {
                reversedArray[i] = alphabet[len - i - 1];
            }
            alphabet = reversedArray;
        }
        if (modifier > 0) {
            for (int i = 0; i < len; i++) {
                // rotors[2] is the same value as modifier; the subtraction wraps within char
                // range.
                alphabet[i] -= rotors[2];
            }
        }
        return new String(alphabet);
    }

}
