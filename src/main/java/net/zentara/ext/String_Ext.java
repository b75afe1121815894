/*
 * String helpers for Android resource arrays, JSON values, null-safe trimming, lenient int parsing
 * and MD5 hex digests. getMD5 builds its output through getHex, and getJsonString trims through
 * getString.
 */
package net.zentara.ext;

import android.content.Context;

import java.security.MessageDigest;

import org.json.JSONObject;

public class String_Ext {
	public static String[] getArrayTxtVal(Context context, int array_id,int array_val_id, String val) {
		String[] array = context.getResources().getStringArray(array_id);
		String[] array__value = context.getResources().getStringArray(array_val_id);

		// Starts as the first pair, so an unmatched val falls back to entry 0. The two arrays are
		// read in parallel by index, and an empty array throws ArrayIndexOutOfBoundsException.
		String[] txt_val = new String[] { array[0], array__value[0] };

		for (int i = 0; i < array.length; i++) {
			if (val.equals(array__value[i])) {
				txt_val[0] = array[i];
				txt_val[1] = array__value[i];
				break;
			}
		}

		return txt_val;
	}

	public static int getArrayIndex(Context context, int array_id, String val) {

		String[] array = context.getResources().getStringArray(array_id);

		for (int i = 0; i < array.length; i++) {
			if (val.equals(array[i])) {
				return i;
			}
		}

		// Not found also returns 0, which looks the same as a match at the first entry.
		return 0;
	}

	public static String getJsonString(JSONObject json, String key) {
		String s;

		// A missing key and a JSON null both give an empty string; any other value is turned into
		// a string and trimmed.
		if (json.isNull(key)) {
			s = "";
		} else {
			String s1 = json.optString(key);
			s = String_Ext.getString(s1);
		}

		return s;

	}

	public static String getString(Object s) {
		String s1;

		// render null to string empty
		if (s == null) {
			s1 = "";
		} else {
			String ss = s.toString();
			if (ss.length() == 0) {
				s1 = "";
			} else {
				// The result is trimmed, so "  x " becomes "x".
				s1 = ss.trim();
			}
		}

		return s1;

	}

	public static int getInt(String s) {
		int a = 0;
		try {
			// Any parse failure, including null input, leaves the result at 0.
			a = Integer.parseInt(s);
		} catch (Exception e) {

		}
		return a;

	}

	public static String getMD5(CharSequence s) {
		try {
			// Create MD5 Hash
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			// getBytes uses the platform default charset. The result is 32 uppercase hex
			// characters for the 16-byte digest, with no separator.
			algorithm.update(s.toString().getBytes());
			// convert the digest bytes to hexadecimal
			return getHex(algorithm.digest(), "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String getHex(byte[] bytes, String separator) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			// convert byte to hexadecimal
			// mask to an unsigned value
			String hexChar = Integer.toHexString(b & 0xff);
			// to add 0 beside character with length 1 on converting hex
			if (hexChar.length() == 1) {
				hexChar = "0" + hexChar;
			}
			hexString.append(hexChar).append(separator);
		}

		// For example, bytes {0x0A, 0xFF} with ":" give "0A:FF:", with the separator also after
		// the last byte.
		return hexString.toString().toUpperCase();
	}
}
