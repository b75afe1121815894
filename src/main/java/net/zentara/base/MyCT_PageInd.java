/*
 * Builds a row of page-indicator dots inside the first child of a wrapper view and tracks which
 * dot is selected. The constructor takes that child as the container. funcSetCount rebuilds every
 * dot and marks the one at propSelectedIndex. funcSetSelectedIndex moves the mark among the dots
 * that currently exist. Set prop_res_item_bg before funcSetCount, because each dot uses it as its
 * background.
 */
package net.zentara.base;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MyCT_PageInd
{
	// props
	protected int prop_res_item_bg = 0;
	protected int propSelectedIndex;
	protected Activity compActivity;
	protected ViewGroup compWrapperViewGroup;
	// funcs
	public void funcSetCount(int count)
	{
		compWrapperViewGroup.removeAllViews();

		DisplayMetrics dm = new DisplayMetrics();
		compActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each dot is 8 by 8 scaled pixels with a 4-pixel margin on each side, so at scaledDensity
		// 2 it is 16 px square with 8 px margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(8*dm.scaledDensity), (int)(8*dm.scaledDensity));
		lp.leftMargin = (int)(4 * dm.scaledDensity);
		lp.rightMargin = (int)(4 * dm.scaledDensity);

		for(int i=0;i<count;++i)
		{
			ImageButton ib = new ImageButton(compActivity);
			ib.setBackgroundResource(prop_res_item_bg);
			ib.setSelected(false);
			if(i == propSelectedIndex)
			{
				ib.setSelected(true);
			}
			compWrapperViewGroup.addView(ib, lp);
		}
	}
	public void funcSetSelectedIndex(int index)
	{
		// An index outside the current dots is ignored and leaves the selection unchanged.
		if(index >= 0 && index < compWrapperViewGroup.getChildCount())
		{
			// After a rebuild with fewer dots the old index may have no dot left to deselect.
			View selected = compWrapperViewGroup.getChildAt(propSelectedIndex);
			if(selected != null) selected.setSelected(false);
			propSelectedIndex = index;
			((ImageButton)compWrapperViewGroup.getChildAt(propSelectedIndex)).setSelected(true);
		}
	}
	// util
	public MyCT_PageInd(Activity activity, View wrapper)
	{
		compActivity = activity;
		compWrapperViewGroup = (ViewGroup)((ViewGroup)wrapper).getChildAt(0);
	}
}
