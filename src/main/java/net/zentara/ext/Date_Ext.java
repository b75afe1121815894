/*
 * Formats and parses dates with SimpleDateFormat, by default using a date-time pattern whose kk
 * hour field runs 1 to 24, so midnight shows as 24.
 */
package net.zentara.ext;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Date_Ext {
	public static String getString(Date date_param) {
		return getString(date_param, "yyyy-MM-dd kk:mm:ss");
	}

	public static String getString(Date date_param, String format_param) {

		// A new formatter is made on each call, using the default locale and time zone.
		SimpleDateFormat date_format = new SimpleDateFormat(format_param);
		return date_format.format(date_param);

	}

	public static Date fromString(String date_str_param) {
		return fromString(date_str_param, "yyyy-MM-dd kk:mm:ss");
	}

	public static Date fromString_date(String date_str_param) {
		return fromString(date_str_param, "yyyy-MM-dd");
	}

	public static Date fromString(String date_str_param,String format_param) {

		SimpleDateFormat formatDate = new SimpleDateFormat(format_param);
		Date date = null;

		// Unparseable text yields null instead of an exception, so callers must check for null.
		try {
			date = formatDate.parse(date_str_param);
		} catch (Exception e) {
			date = null;
		}
		return date;

	}
}
