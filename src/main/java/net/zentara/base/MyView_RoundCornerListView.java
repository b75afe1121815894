package net.zentara.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the search history, drawn in a rounded box by its layout.
 */
public class MyView_RoundCornerListView extends ListView {

	public MyView_RoundCornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
