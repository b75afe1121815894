/*
 * Makes the views in compMenuItemList act as a single-choice menu. A click on one of them
 * re-enables all items, disables the clicked one and records its text and tag. It then clears the
 * list and reloads from the server. Clicks on any other view pass up to the parent onClick.
 */
package net.zentara.supersp.vc;

import android.view.View;

import com.androidquery.AQuery;

import java.util.ArrayList;

import net.zentara.common.Helper;
import net.zentara.ext.String_Ext;

public class AppVC_PRE_20 extends AppVC_PRE_10 {

	static int ________prop________;
	public String propMenuSelectedText = "";
	public String propMenuSelectedTag = "";

	static int ________menu________;
	public ArrayList<View> compMenuItemList = new ArrayList<View>();
	public ArrayList<View> compContentItemList = new ArrayList<View>();
	
	public void func_menu__select_by_tag(int the_tag) {
		// Tags are compared as strings, so a menu view matches only if its tag is the String form
		// of the number: 3 matches a tag of "3", not an Integer 3.
		String tag = String.valueOf(the_tag);
		for (View btn_one : compMenuItemList) {
			if (tag.equals(btn_one.getTag())) {
				// Every view with a matching tag is clicked in list order, and each one starts its
				// own reload.
				onClick(btn_one);
			}
		}
	}

	public void func_menu__did_select(View btn) {
		AQuery aq = new AQuery(this);
		propMenuSelectedText = String_Ext.getString(aq.id(btn).getText());
		propMenuSelectedTag = String_Ext.getString(btn.getTag());
		// The old rows are cleared first, so a failed load leaves the list empty rather than
		// showing the previous choice's data.
		func_load_data__clear();
		func_load_data(true);
	}
	
	static int ________OnClickListener________;
	@Override
	public void onClick(View view) {
		Helper.funcLog(toString(), "");

		if (compMenuItemList.contains(view)) {
			for (View v : compMenuItemList) {
				v.setEnabled(true);
			}

			// Disabled views receive no touch clicks, so the current choice can't be selected
			// again by tapping. func_menu__select_by_tag still can, because it calls onClick
			// directly.
			view.setEnabled(false);
			func_menu__did_select(view);
		}
		else {
			super.onClick(view);
		}
	}
}
