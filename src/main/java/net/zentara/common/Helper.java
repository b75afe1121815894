/*
 * Holds app-wide static constants and small utilities: an environment switch that picks the app
 * root URL, a process-wide lock flag guarded by a monitor, paging arithmetic, caller-aware debug
 * logging, and string, list and JSON helpers. Callers pair funcGlobalLock with funcGlobalUnLock
 * around work that must not overlap, and that lock state is static and shared by every caller. The
 * funcLog overloads all lead into the two-argument form, which finds the calling frame itself.
 */
package net.zentara.common;

import android.util.Log;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class Helper {

	public static final String FIRST_CALLED_Y = "Y";
	public static final String FIRST_CALLED_N = "N";
	public static final int TAG_PARAM__MODEL = 98760000;
	public static final int TAG_PARAM__ID = 98760001;
	public static final int TAG_PARAM__INDEX = 98760002;
	public static final int TAG_PARAM__TYPE = 98760003;
	public static final String STR_Y = "Y";
	public static final String STR_N = "N";
	public static final String STR_OK = "";
	public static final String STR_ERROR = "#";
	public static final int STATUS_STOPPED = 0;
	public static final int STATUS_RUNNING = 10;
	public static final int STATUS_TO_BE_STOPPED = 20;
	public static final String STR_SELECTED = "SELECTED";
	public static final String STR_KEY = "KEY";
	public static final String STR_VALUE = "VALUE";
	public static final String NETWORK_ERROR = "Network Error";
	public static final String UTF8 = "utf-8";
	public static final int FIRST_CALLED_TAG_KEY = 1;
	public static final int REQUEST_CODE__TAKE_PHOTO = 10;
	public static final String CELL_ID_NORMAL = "CELL_ID_NORMAL";
	public static final String CELL_ID_MORE = "CELL_ID_MORE";
	public static final int REQUEST_CODE__PICK_PHOTO = 20;
	public static final String EXTRA_PARAM__SP_VC_SETTING = "EXTRA_PARAM_SP_VC_SETTING";
	public static final String EXTRA_PARAM__SP_SITE = "EXTRA_PARAM_SP_SITE";
	public static final String EXTRA_PARAM__JSON = "EXTRA_PARAM_JSON";
	/**
	 * Read by app_get_app_root; any value other than DEV, UAT or LIVE makes it return null.
	 */
	public static String g_running_env = "LIVE";

	public static void funcInit() {

	}

	public static void funcDeinit() {

	}

	/**
	 * Null until the first lock, then "Y" while held and "N" after release; it is only read or
	 * written while holding propGlobalLocked_lock.
	 */
	private static String propGlobalLocked = null;
	private static Object propGlobalLocked_lock = new Object();

	/**
	 * When false, every funcLog call returns without reading the stack or calling Log.
	 */
	public static boolean propDebug = true;
	public static String propLogTag = "test";

	// ---------- !!! set system for different env - start
	// deploy setting

	public static String app_get_app_root() {
		String app_root = null;
		if (g_running_env == "DEV") {
			app_root = "http://192.168.0.88:10088/web/web-mm-app/src/";

		} else if (g_running_env == "UAT") {
			app_root = "http://192.168.0.89:9000/";

		} else if (g_running_env == "LIVE") {
			app_root = "http://app-root.example/";
		}

		return app_root;
	}

	// ---------- deploy setting - end

	public static String funcGlobalLock() {
		// Starts as STR_ERROR, and only the branch that takes the lock switches it to STR_OK. The
		// lock is not reentrant, so a second call before funcGlobalUnLock returns STR_ERROR even
		// from the same thread.
		String r = STR_ERROR;
		synchronized (propGlobalLocked_lock) {
			if (propGlobalLocked != "Y") {
				propGlobalLocked = "Y";
				r = STR_OK;
			} else {
				funcLog("****** Helper - funcGlobalLock - already locked");
			}
		}
		return r;
	}

	public static void funcGlobalUnLock() {
		synchronized (propGlobalLocked_lock) {
			propGlobalLocked = "N";
		}
	}

	public static String funcGetGlobalLocked() {
		synchronized (propGlobalLocked_lock) {
			return propGlobalLocked;
		}
	}

	public static int funcGetPageCount(int recordCount, int pageSize) {
		// Ceiling division for positive counts: 25 records at 10 per page gives (24/10)+1 = 3. A
		// pageSize of zero throws ArithmeticException.
		return ((recordCount - 1) / pageSize) + 1;
	}

	public static int funcGetNextPageIndex(int recordCount, int pageSize) {
		// Without this check, zero records would give (-1/10)+1 = 1 page, because integer division
		// truncates toward zero.
		if (recordCount == 0) {
			return 0;
		} else {
			// For example, 25 records at 10 per page make 3 pages, so 4 is returned.
			return funcGetPageCount(recordCount, pageSize) + 1;
		}
	}

	static int ________android________;

	static int ________init________;

	static int ________other________;

	public static void funcLog() {
		funcLog("");
	}

	public static void funcLog(String msg) {
		funcLog("", msg);
	}

	public static void funcLog(String class_str, String msg) {

		if (propDebug) {

			// Walks the stack past native frames, Thread's own getStackTrace frame and every
			// funcLog overload, so stElem stops on the caller's frame.
			StackTraceElement stElemList[] = Thread.currentThread()
					.getStackTrace();
			StackTraceElement stElem = null;

			for (int i = 0; i < stElemList.length; ++i) {
				stElem = stElemList[i];
				if (stElem.isNativeMethod()
						|| stElem.getClassName().equals(
								Thread.class.getName())
						|| stElem.getMethodName().equals("funcLog")) {
					continue;
				}

				break;
			}

			String logTag = String.format("%s.%s.%d", propLogTag, stElem
					.getFileName().split("[.]")[0], stElem.getLineNumber());

			String logMsg = String.format("%s %s %s", stElem.getMethodName(),
					msg == "" ? "" : "-", msg);

			// When class_str is given, it is logged as its own line under the same tag, before the
			// message.
			if (class_str != "") {
				Log.i(logTag, class_str);
			}
			Log.i(logTag, logMsg);

		}

	}

	public static String funcUrlEncode(CharSequence s) {
		String s1 = null;

		// render null to string empty
		if (s == null || s.length() == 0) {
			s1 = "";

			return s1;
		}

		// The input is trimmed before encoding, so " a b " becomes "a+b". If encoding throws, the
		// trace is printed and null is returned.
		try {
			s1 = URLEncoder.encode(s.toString().trim(), "utf-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return s1;
	}

	public static String funcKillBR(String html) {
		// Only the exact forms <br> and <BR> are removed; <Br> and <br/> stay.
		return html.replaceAll("<br>|<BR>", "");
	}

	public static String funcList2Str(List<?> list, String spliter) {
		StringBuilder sb = new StringBuilder();

		for (Object obj : list) {
			// append each item followed by the splitter
			sb.append(obj.toString());
			sb.append(spliter);
		}

		// The loop leaves a trailing separator, which is cut by its length: [a, b] with "," builds
		// "a,b," and returns "a,b". An empty list gives an empty string, and a null element throws
		// NullPointerException.
		if (sb.length() > 0) {
			sb.setLength(sb.length() - spliter.length());
		}

		return sb.toString();

	}

	public static String funcList2Str(List<?> list) {
		return funcList2Str(list, ",");
	}

	public static String funcGetClassLogName(Class cls) {
		return cls.getSimpleName();
	}

	public static String funcGetObjectNameMain(Object obj) {
		// Keeps the text after the last dot of toString, so "a.b.C" gives "C".
		String[] items = obj.toString().split("\\.");
		String item = items[items.length - 1];
		return item;
	}

	/*
	 * 
	 * return the value for a dot nested key
	 */
	public static Object func_valueForKey_parse(JSONObject jsonObject, String s) {

		Object o = jsonObject;
		JSONObject object = jsonObject;

		String[] items = s.split("\\.");

		// Each segment descends while it names a nested object. At the first one that does not,
		// its raw value is returned (null if absent) and later segments are ignored. With
		// {"user":{"name":"x"}}, "user.name" gives "x" and "user" gives the inner object.
		for (String item : items) {
			JSONObject jobj = object.optJSONObject(item);
			if (jobj == null) {
				o = object.opt(item);
				break;
			}
			object = jobj;
			o = object;
		}

		return o;
	}

	public static boolean TTIsStringWithAnyText(String s) {
		// Whitespace-only strings count as having no text.
		if (s == null || s.length() == 0 || s.trim().length() == 0) {
			return false;
		} else {
			return true;
		}

	}
}
