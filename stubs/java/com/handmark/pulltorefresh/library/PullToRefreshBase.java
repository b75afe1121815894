// Stand-in for PullToRefresh: a small working replacement. It wraps a refreshable view and calls
// onRefresh when that view is pulled down at its top; onRefreshComplete ends the refreshing state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** How far, in px, a pull must go before it refreshes. */
	private static final int PULL_DISTANCE = 60;

	private final T refreshableView;
	private OnRefreshListener<T> refreshListener;
	private boolean pullToRefreshEnabled = true;
	private boolean refreshing;
	private float downY = -1;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its top, so a pull down may begin. */
	protected abstract boolean isReadyForPull();

	/** Shows the refreshing state, or the resting one. */
	protected abstract void onRefreshingChanged(boolean refreshing);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		pullToRefreshEnabled = enabled;
	}

	public void setShowIndicator(boolean show) {
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
		onRefreshingChanged(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (pullToRefreshEnabled && !refreshing) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = isReadyForPull() ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_UP:
				if (downY >= 0 && event.getY() - downY > PULL_DISTANCE) {
					downY = -1;
					refreshing = true;
					onRefreshingChanged(true);
					if (refreshListener != null) {
						refreshListener.onRefresh(this);
					}
					return true;
				}
				downY = -1;
				break;
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
