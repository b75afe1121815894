/*
 * Calls ScrollView.setOverScrollMode through reflection, so any lookup or invocation failure is
 * printed and swallowed instead of thrown.
 */
package net.zentara.ext;

import android.widget.ScrollView;

import java.lang.reflect.Method;

public class ScrollView_Ext {
	public static void setOverScrollMode(ScrollView scroll_view,int mode) {
		 try {
		        final Method method = ScrollView.class.getMethod("setOverScrollMode", int.class);
		        method.invoke(scroll_view, mode);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
	}
}
