package net.zentara.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zentara.base.MyVC;
import net.zentara.common.Helper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App-wide helpers: the API root, request params, opening screens, calls and SMS.
 */
public class AppHelper {

	/**
	 * The system property app.api.root points the app at another server, such as the API
	 * stand-in on this machine; unset, the deploy setting of Helper stays.
	 */
	public static String func_app_get_api_root() {
		return System.getProperty("app.api.root", Helper.app_get_app_root());
	}

	/**
	 * Every value becomes sendable text: null gives "", anything else its String.
	 */
	public static void func_data_fix_params(HashMap<String, Object> params) {
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			entry.setValue(entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
		}
	}

	/**
	 * Opens the screen class_name of MyVC.propClassPkgPrefix, with params as EXTRA_PARAM_JSON.
	 */
	public static void func_vc_show(Context context, String class_name, JSONObject params, JSONObject show_params) {
		Helper.funcLog(class_name);
		Intent intent = new Intent();
		intent.setClassName(context, MyVC.propClassPkgPrefix + class_name);
		if (params != null) {
			intent.putExtra(Helper.EXTRA_PARAM__JSON, params.toString());
		}
		context.startActivity(intent);
	}

	/**
	 * type "call" opens the dialer with num; "sms" the SMS composer with num and sms_body.
	 */
	public static void func_vc_call(String type, String num, Context context, String sms_body) {
		Intent intent;
		if (type.equals("sms")) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + num));
			intent.putExtra("sms_body", sms_body);
		}
		else {
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
		}
		context.startActivity(intent);
	}

	/**
	 * Turns \\uXXXX escapes in server text into their characters; other text stays.
	 */
	public static String func_vc_changUnicode(String text) {
		Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(sb, String.valueOf((char) Integer.parseInt(matcher.group(1), 16)));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * A new array without the elements whose key holds value.
	 */
	public static JSONArray func_vc_removejson_by_value(JSONArray array, String key, String value) {
		JSONArray new_array = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			if (obj == null || !value.equals(obj.optString(key))) {
				new_array.put(array.opt(i));
			}
		}
		return new_array;
	}

	/**
	 * ids is a comma-terminated id list such as COLLID; removes id as a whole entry, so "134,34,"
	 * minus 34 gives "134,".
	 */
	public static String func_vc_removeid(String ids, String id) {
		return ("," + ids).replace("," + id + ",", ",").substring(1);
	}
}
