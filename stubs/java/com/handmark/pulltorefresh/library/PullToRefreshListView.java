// Stand-in for PullToRefresh's list: a small working replacement. Its ListView has one header row,
// the pull indicator, so list positions start at 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private TextView header;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		onRefreshingChanged(false);
		list.addHeaderView(header, null, false);
		return list;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView list = getRefreshableView();
		return list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected void onRefreshingChanged(boolean refreshing) {
		// Only the refreshing state gets text and height here, while the library also shows a pull
		// label and a progress indicator as the pull goes.
		header.setText(refreshing ? "正在刷新…" : "");
		header.setHeight(refreshing ? 64 : 0);
	}
}
