/*
 * Helpers over org.json arrays: parse from text, find the first object whose field matches a
 * value, and build copies with one element removed or inserted. remove and insert leave the input
 * array untouched and return a new array.
 */
package net.zentara.ext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONArray_Ext {

	public static JSONArray fromString(String temp_string) {
		JSONArray new_json_array;

		try {

			new_json_array = new JSONArray(temp_string);

		} catch (JSONException e) {
			// A malformed string prints the trace and returns null.
			e.printStackTrace();
			new_json_array = null;
		}

		return new_json_array;
	}

	public static JSONObject firstJSONObjectByValue(JSONArray json_array,
			String id_value, String key) {
		JSONObject new_json_obj;

		for (int i = 0; i < json_array.length(); i++) {
			new_json_obj = json_array.optJSONObject(i);
			// The comparison goes through optString, so a numeric field such as 5 matches the
			// value "5".
			if (id_value.equals(new_json_obj.optString(key))) {
				return new_json_obj;
			}
		}

		return null;
	}

	public static JSONArray remove(JSONArray json_array, int index) {
		JSONArray new_array = new JSONArray();
		try {
			for (int i = 0; i < json_array.length(); i++) {
				// An index outside 0 to length-1 matches nothing, so the result is a plain copy.
				if (i == index) {
					// skip
				} else {
					// just add me
					new_array.put(json_array.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new_array;
	}

	public static JSONArray insert(JSONArray json_array, Object obj, int index) {
		JSONArray new_array = new JSONArray();
		try {
			for (int i = 0; i < json_array.length(); i++) {
				// The new object goes before the element at index, so inserting X at 1 into [a, b]
				// gives [a, X, b].
				if (i == index) {
					// insert the new object
					new_array.put(obj);
				}

				new_array.put(json_array.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new_array;
	}

}
