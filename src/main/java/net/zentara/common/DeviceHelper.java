/*
 * Returns the display metrics, screen size and density, of the context's resources.
 */
package net.zentara.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceHelper {

	public static DisplayMetrics funcGetDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
