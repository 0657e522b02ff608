package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @name JsonAccessExpression
 *       <p/>
 *       Used for accessing members of a key-value object, and items of an array. The
 *       left-side expression resolves into the container, the right-side expression into
 *       the key or index:
 *       <ul>
 *       <li>For a {@link JSONObject}, its "opt" method is called with a string key.</li>
 *       <li>In the case of an JSON Array, we use the "opt" method as well, with an int
 *       index.</li>
 *       <li>For Java maps and lists, we use the {@link Map#get(Object)} and
 *       {@link List#get(int)} methods, respectively.</li>
 *       <li>In the case of arrays, we assume it's an <code>Object[]</code>
 *       (cast from any <code>T[]</code>) which accepts an int value as index.</li>
 *       <li>For any other resolving class, an error will be logged and {@code null} will be
 *       returned.</li>
 *       </ul>
 *       </p>
 */
public final class JsonAccessExpression extends BinaryExpression {

    private static int decodeKey = 219;
    private static char[] decodeTable = {};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

	/**
	 * Refer to {@link BinaryExpression}
	 * 
	 * @param l
	 *            The expression resolving into the container.
	 * @param r
	 *            The expression resolving into the key or index.
	 */
	public JsonAccessExpression(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(l, r, __ctor_ticket);
    }

	/**
	 * Accesses an object's member.
	 * 
	 * @param scope
	 *            A scope instance that will be used in this node's {@link #resolveWith(Scope2, AdHandlerManager)}.
	 * @param content
	 *            A contextual instance that will be used in this node's
	 *            {@link #resolveWith(Scope2, AdHandlerManager)}.
	 * @return A value holding the accessed member, or a {@code null} value on failure.
	 */
	@Override
	public final Value resolveWith(Scope2 scope, AdHandlerManager content){
		Value r = getRight().resolve(scope, content);
		try {
			Object l = getLeft().resolve(scope, content).getValue();
			if (l instanceof JSONObject) {
				return new Value(((JSONObject) l).opt((String) r.getValue()));
			} else if (l instanceof JSONArray) {
				return new Value(((JSONArray) l).opt(r.asNumber().intValue()));
			} else if (l instanceof Map) {
				return new Value(((Map<?, ?>) l).get(r.getValue()));
			} else if (l instanceof List) {
				return new Value(((List<?>) l).get(r.asNumber().intValue()));
			} else if (l.getClass().isArray()) {
				return new Value(((Object[]) l)[r.asNumber().intValue()]);
			}
			Logger.logError(content.getLogTag(), decodeString(null, 127, null, "").intern() + this + describe() + decodeString(null, 127, null, "").intern() + l, null);
			return new Value(null);
		} catch (Exception ex) {
			Logger.logError(content.getLogTag(), decodeString(null, 127, null, "").intern() + this + describe(), ex);
			return new Value(null);
		}
	}

    private static String decodeString(String src, int magic, int[] e, String data) {
        byte[] text;
        try {
            text = data != null ? data.getBytes("") : null;
        } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
        }
        char[] inputText = src != null ? src.toCharArray() : null;
        int key = decodeKey;
        char[] table = decodeTable;

        if (decodeFromBytes) {
            char[] dst = new char[text.length];
            for (int i = 0; i < dst.length; i++) {
                dst[i] = (char) (table[text[dst.length - 1 - i] + magic] - key);
            }
            return new String(dst);
        } else if (!decodeFromChars) {
            char[] dst = new char[e.length];
            for (int i = 0; i < dst.length; i++) {
                dst[i] = (char) (table[e[dst.length - 1 - i] - magic] - key);
            }
            return new String(dst);
        } else {
            char[] dst = new char[inputText.length];
            for (int i = 0; i < dst.length; i++) {
                dst[i] = (char) (table[inputText[dst.length - 1 - i] - magic] - key);
            }
            return new String(dst);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
