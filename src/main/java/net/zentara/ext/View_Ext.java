/*
 * Searches a view and its ancestors for an id, and sets visibility on the direct children of a
 * group.
 */
package net.zentara.ext;

import android.view.View;
import android.view.ViewGroup;

public class View_Ext {
	public static View findParent(View view_entrance, int target_view_id) {

		if (view_entrance == null) {
			return null;
		} else {
			if (view_entrance.getId() == target_view_id) {
				return view_entrance;
			} else {
				// The starting view is checked first. The search ends at the root, whose parent is
				// not a View, and returns null if no ancestor has the id.
				View parent = view_entrance.getParent() instanceof View ? (View) view_entrance.getParent() : null;
				return findParent(parent, target_view_id);
			}

		}
	}

	public static void setSubViewVisibility(ViewGroup view_parent,
			int visibility) {

		View view;
		// Only direct children change; the parent and any grandchildren keep their visibility.
		for (int i = 0; i < view_parent.getChildCount(); i++) {

			view = view_parent.getChildAt(i);
			view.setVisibility(visibility);
		}

	}
}
