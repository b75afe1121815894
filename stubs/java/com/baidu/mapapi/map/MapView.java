// Stand-in for the Baidu map SDK's map renderer: a plain view that keeps its overlays, centre and
// zoom, and shows each ItemizedOverlay item as a tappable marker placed by its distance from the
// centre (a tap calls onTap(index)); no map tiles are drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xDF));
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	/**
	 * Shows the markers of every ItemizedOverlay again.
	 */
	public void refresh() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (getChildAt(i).getTag() instanceof GeoPoint && getChildAt(i) instanceof ImageView) {
				removeViewAt(i);
			}
		}
		for (Overlay overlay : overlays) {
			if (overlay instanceof ItemizedOverlay) {
				final ItemizedOverlay items = (ItemizedOverlay) overlay;
				for (int i = 0; i < items.size(); i++) {
					final int index = i;
					ImageView marker = new ImageView(getContext());
					marker.setImageDrawable(items.getMarker());
					marker.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							items.onTap(index);
						}
					});
					addPinned(marker, items.getItem(i).getPoint(), 0);
				}
			}
		}
	}

	void addPinned(View view, GeoPoint point, int yOffset) {
		view.setTag(point);
		view.setTranslationY(-yOffset);
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Pinned views stand with their bottom centre on their point: 256 px a world at zoom 0,
	 * doubling with each level.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		double scale = 256 * Math.pow(2, zoom) / 360e6;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getTag() instanceof GeoPoint) {
				GeoPoint point = (GeoPoint) child.getTag();
				int x = (int) ((right - left) / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale);
				int y = (int) ((bottom - top) / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale);
				child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight(), x + (child.getMeasuredWidth() + 1) / 2, y);
			}
			else {
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			}
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}
}
