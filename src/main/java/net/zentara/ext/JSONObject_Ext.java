package net.zentara.ext;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObject_Ext {

	/**
	 * Malformed JSON gives null, so callers must check.
	 */
	public static JSONObject fromString(String temp_string) {
		JSONObject new_json_obj;

		try {
			new_json_obj = new JSONObject(temp_string);
		} catch (JSONException e) {
			e.printStackTrace();
			new_json_obj = null;
		}

		return new_json_obj;
	}

	/**
	 * put without the checked exception; a failed put is printed and skipped.
	 */
	public static void put(JSONObject json_obj, String key, Object value) {
		try {
			json_obj.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies every key of from into to, replacing keys that to already holds.
	 */
	public static void putAll(JSONObject to, JSONObject from) {
		Iterator<String> keys = from.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			put(to, key, from.opt(key));
		}
	}
}
