/*
 * Finds an activity's content root, and clears the text of tagged leaf views by walking a view
 * tree depth-first.
 */
package net.zentara.ext;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;

public class Activity_Ext {
	public static ViewGroup  getRoot(Activity temp_act) {
		return (ViewGroup)temp_act.findViewById(android.R.id.content);
	}
	
	public static void resetComps(Context temp_context, View temp_view) {
		
		// A ViewGroup is never cleared itself; only its descendants are visited.
		if (temp_view instanceof ViewGroup) {
			// loop comps
			ViewGroup temp_vg = (ViewGroup) temp_view;
			for (int i = 0; i < temp_vg.getChildCount(); i++) {
				View v = temp_vg.getChildAt(i);
				resetComps(temp_context, v);
			}
		} else {
			// Non-numeric string tags parse to 0 through String_Ext.getInt, so those views are
			// left untouched.
			Object tag = temp_view.getTag();
			if(tag != null && tag instanceof String) {
				// reset text box when its numeric tag is above 43210000
				if(String_Ext.getInt((String) tag) > 43210000) {
					AQuery aq = new AQuery(temp_context);
					aq.id(temp_view).text("");
				}
			}
			
		}

	}

}
