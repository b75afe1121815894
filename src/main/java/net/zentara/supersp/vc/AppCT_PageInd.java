/*
 * Page indicator that keeps the base behaviour and only swaps in the app's drawable for each
 * item's background after the base constructor runs.
 */
package net.zentara.supersp.vc;

import android.app.Activity;
import android.view.View;

import cn.belvazo.app.R;

import net.zentara.base.MyCT_PageInd;

public class AppCT_PageInd extends MyCT_PageInd {

	public AppCT_PageInd(Activity aActivity, View aParent) {
		super(aActivity, aParent);
		
		this.prop_res_item_bg = R.drawable.x_slt__page_ind__item_bg;
	}

}
