package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.dralatec.traceback.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection CatchMayIgnoreException*/
public class UrlHelper {
	private static char[] charTable = {};
	private static long keyMask = -8176567656315366785L;

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
			return;
		}
		task.execute(params);
	}

	public static String getUrlParameter(String str, String str2) {
		try {
			String intern = decodeString(0, '\u0000', 5).intern();
			String intern2 = decodeString(5, '\u6a93', 1).intern();
			String replace = str.replace(intern, intern2);
			UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(replace);
			if (urlQuerySanitizer.hasParameter(str2)) {
				return urlQuerySanitizer.getValue(str2);
			}
		} catch (Exception e) {
			// malformed input yields no value
		}
		return null;
	}

	public static List<String> splitKeepDelimiter(String str, String str2) {
		List<String> arrayList = new ArrayList<>();
		try {
			String[] split = str.split(str2);
			// the part before the first delimiter is skipped
			for (int b = 1; b < split.length; b++) {
				arrayList.add(str2 + split[b].split(decodeString(6, '\u0000', 5).intern())[0]);
			}
		} catch (Exception e) {
			TraceLogger.logError(decodeString(11, '\u0000', 21).intern(), decodeString(32, '\ud5d6', 14).intern() + str2 + decodeString(46, '\u0000', 15).intern(), e, false);
		}
		return arrayList;
	}

	private static String unwrapEncodedUrl(String str) {
		if (str.contains(decodeString(61, '\u0dd8', 1).intern())) {
			try {
				String[] split = str.substring(str.indexOf(decodeString(61, '\u0dd8', 1).intern()) + 1).split(decodeString(5, '\u6a93', 1).intern());
				int length = split.length;
				int b = 0;
				while (b < length) {
					String[] split2 = split[b].split(decodeString(62, '\u0000', 1).intern());
					if (split2.length > 1) {
						String decode = URLDecoder.decode(split2[1], decodeString(63, '\u0000', 5).intern());
						if (decode.startsWith(decodeString(68, '\u2fbe', 7).intern())
								|| decode.startsWith(decodeString(75, '\ueb11', 8).intern())) {
							return unwrapEncodedUrl(decode);
						}
					}
					b++;
				}
			} catch (Exception e) {
				TraceLogger.logError(decodeString(11, '\u0000', 21).intern(), decodeString(83, '\u0000', 29).intern() + str, e, false);
			}
		}
		return str;
	}

	public static int compareVersions(String str, String str2) {
		String[] split = str.replaceAll(decodeString(112, '\u0000', 7).intern(), "").split(decodeString(119, '\ua9eb', 2).intern());
		String[] split2 = str2.replaceAll(decodeString(112, '\u0000', 7).intern(), "").split(decodeString(119, '\ua9eb', 2).intern());
		int b = 0;
		while (b < split.length && b < split2.length && split[b].equals(split2[b])) {
			b++;
		}
		return (b < split.length && b < split2.length) ? Integer.signum(Integer.valueOf(split[b]).compareTo(Integer.valueOf(split2[b]))) : Integer.signum(split.length - split2.length);
	}

	public static long getTimeMillis() {
		return Calendar.getInstance().getTimeInMillis();
	}

	public static long getElapsedTime() {
		return SystemClock.elapsedRealtime();
	}

	public static void removeReservedKeys(JSONObject jSONObject) {
		List reservedKeys = getReservedKeys();
		reservedKeys.add(JsonKeys.FIRST_EXTRA_KEY);
		reservedKeys.add(JsonKeys.SECOND_EXTRA_KEY);
		Iterator it = reservedKeys.iterator();
		while (it.hasNext()) {
			jSONObject.remove((String) it.next());
		}
	}

	public static JSONObject copyReservedKeys(JSONObject jSONObject) {
		JSONObject jSONObject2 = new JSONObject();
		if (jSONObject != null) {
			List reservedKeys = getReservedKeys();
			reservedKeys.add(JsonKeys.FIRST_EXTRA_KEY);
			reservedKeys.add(JsonKeys.SECOND_EXTRA_KEY);
			Iterator it = reservedKeys.iterator();
			while (it.hasNext()) {
				String str = (String) it.next();
				try {
					jSONObject2.put(str, jSONObject.opt(str));
				} catch (JSONException e) {
					// a key that cannot be copied is skipped
				}
			}
		}
		return jSONObject2;
	}

	public static boolean hasAnyReservedValue(JSONObject jSONObject) {
		if (jSONObject != null) {
			for (String optString : getReservedKeys()) {
				if (!TextUtils.isEmpty(jSONObject.optString(optString))) {
					return true;
				}
			}
		}
		return false;
	}

	private static List<String> getReservedKeys() {
		List<String> arrayList = new ArrayList<>();
		arrayList.add(JsonKeys.FIRST_RESERVED_KEY);
		arrayList.add(JsonKeys.SECOND_RESERVED_KEY);
		arrayList.add(JsonKeys.THIRD_RESERVED_KEY);
		arrayList.add(JsonKeys.FOURTH_RESERVED_KEY);
		arrayList.add(JsonKeys.FIFTH_RESERVED_KEY);
		arrayList.add(JsonKeys.SIXTH_RESERVED_KEY);
		arrayList.add(JsonKeys.SEVENTH_RESERVED_KEY);
		return arrayList;
	}

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(decodeString(121, '\u6d44', 16).intern(), 0);
	}

	public static String decrypt(String str, String str2, String str3, String str4) {
		byte[] bArr = Base64.decode(str.getBytes(), 0);
		bArr = Arrays.copyOfRange(bArr, 16, bArr.length);
		StringBuilder builder = new StringBuilder();
		InputStream inputStream = null;
		try {
			byte[] hexToBytes = hexToBytes(str3);
			byte[] salt = hexToBytes(str4);
			Cipher cipher = Cipher.getInstance(decodeString(137, '\u3f76', 20).intern());
			PBEKeySpec pBEKeySpec = new PBEKeySpec(str2.toCharArray(), salt, 1, 256);
			cipher.init(2, SecretKeyFactory.getInstance(decodeString(157, '\uc932', 34).intern(), decodeString(191, '\u89f0', 2).intern()).generateSecret(pBEKeySpec), new IvParameterSpec(hexToBytes, 0, cipher.getBlockSize()));
			inputStream = new CipherInputStream(new ByteArrayInputStream(bArr), cipher);
			String charset = decodeString(63, '\u0000', 5).intern();
			byte[] buffer = new byte[8192];
			int read = inputStream.read(buffer);
			while (read >= 0) {
				builder.append(new String(buffer, 0, read, charset));
				read = inputStream.read(buffer);
			}
		} catch (Exception e) {
			TraceLogger.logError(decodeString(11, '\u0000', 21).intern(), decodeString(193, '\u0000', 23).intern(), e, false);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return builder.toString();
	}

	private static byte[] hexToBytes(String str) {
		int length = str.length();
		byte[] bArr = new byte[(length / 2)];
		for (int b = 0; b < length; b += 2) {
			bArr[b / 2] = (byte) ((Character.digit(str.charAt(b), 16) << 4) + Character.digit(str.charAt(b + 1), 16));
		}
		return bArr;
	}

	public static String getHostFromUrl(String str) {
		str = unwrapEncodedUrl(str);
		try {
			return new URI(str).getHost();
		} catch (URISyntaxException e) {
			try {
				if (str.contains(decodeString(5, '\u6a93', 1).intern())) {
					String prefix = str.substring(0, str.indexOf(decodeString(5, '\u6a93', 1).intern()));
					return new URI(prefix).getHost();
				} else if (str.contains(decodeString(61, '\u0dd8', 1).intern())) {
					String prefix = str.substring(0, str.indexOf(decodeString(61, '\u0dd8', 1).intern()));
					return new URI(prefix).getHost();
				} else {
					return null;
				}
			} catch (URISyntaxException e2) {
				LogUtils.LogError(decodeString(11, '\u0000', 21).intern(), decodeString(216, '\u0000', 29).intern() + str, e2);
			}
		}
		return null;
	}

	private static String normalizeUrl(String str) {
		try {
			// decode repeatedly until the value no longer changes
			while (true) {
				String decode = URLDecoder.decode(str, decodeString(63, '\u0000', 5).intern());
				if (decode.equals(str)) {
					return decode;
				}
				str = decode;
			}
		} catch (Exception e) {
			// falls back to replacing the escapes by hand
		}
		String intern = decodeString(245, '\ufc39', 3).intern();
		String intern2 = decodeString(248, '\u0000', 1).intern();
		while (true) {
			String replace = str.replace(intern, intern2);
			if (replace.equals(str)) {
				break;
			}
			str = replace;
		}
		intern = decodeString(249, '\u7750', 3).intern();
		intern2 = decodeString(61, '\u0dd8', 1).intern();
		while (true) {
			String replace = str.replace(intern, intern2);
			if (replace.equals(str)) {
				break;
			}
			str = replace;
		}
		intern = decodeString(252, '\u0000', 3).intern();
		intern2 = decodeString(62, '\u0000', 1).intern();
		while (true) {
			String replace = str.replace(intern, intern2);
			if (replace.equals(str)) {
				break;
			}
			str = replace;
		}
		intern = decodeString(255, '\u0000', 3).intern();
		intern2 = decodeString(258, '\u9bee', 1).intern();
		while (true) {
			String replace = str.replace(intern, intern2);
			if (replace.equals(str)) {
				break;
			}
			str = replace;
		}
		return str;
	}

	public static List<String> getFirstValidMatchList(String str, String str2) {
		return collectMatches(str, str2, false);
	}

	public static List<String> findAllMatchesInArray(String str, JSONArray jSONArray) {
		List<String> arrayList = new ArrayList<>();
		for (int b = 0; b < jSONArray.length(); b++) {
			arrayList.addAll(collectMatches(str, jSONArray.optString(b), false));
		}
		return arrayList;
	}

	public static String getNormalizedMatch(String str, JSONArray jSONArray) {
		return !TextUtils.isEmpty(str) ? getFirstMatch(normalizeUrl(str), jSONArray) : null;
	}

	public static String getFirstMatch(String str, JSONArray jSONArray) {
		String str2 = null;
		if (jSONArray != null) {
			for (int b = 0; b < jSONArray.length(); b++) {
				List collectMatches = collectMatches(str, jSONArray.optString(b), true);
				str2 = collectMatches.size() > 0 ? (String) collectMatches.get(0) : null;
				if (str2 != null) {
					break;
				}
			}
		}
		return str2;
	}

	// Collects whole matches, or every capture group when the pattern has groups; stops at the first value when z is set.
	private static List<String> collectMatches(String str, String str2, boolean z) {
		List<String> arrayList = new ArrayList<>();
		Matcher matcher = Pattern.compile(str2).matcher(str);
		while (matcher.find()) {
			if (matcher.groupCount() == 0) {
				arrayList.add(matcher.group());
				if (z) {
					return arrayList;
				}
				continue;
			}
			for (int i = 1; i <= matcher.groupCount(); i++) {
				arrayList.add(matcher.group(i));
				if (z) {
					return arrayList;
				}
			}
		}
		return arrayList;
	}

	public static String getFirstValidMatch(String str, JSONArray jSONArray) {
		for (int b = 0; b < jSONArray.length(); b++) {
			String urlParameter = getUrlParameter(str, jSONArray.optString(b));
			if (urlParameter != null) {
				return urlParameter;
			}
		}
		return null;
	}

	public static String trimSuffix(String str, String str2) {
		return str.substring(0, str.length() - str2.length());
	}

	private static String decodeString(int i, char c, int i2) {
		char[] cArr = new char[i2];
		int b = 0;
		while (b < i2) {
			cArr[b] = (char) (charTable[i + b] ^ b * keyMask ^ c);
			b++;
		}
		return new String(cArr);
	}
}
