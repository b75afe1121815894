// Stand-in for the Baidu map SDK: shows its bitmaps side by side above a point of the MapView as
// tappable views that call onClickedPopup(i).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	private final MapView mapView;
	private final PopupClickListener listener;
	private LinearLayout popup;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		hidePop();
		popup = new LinearLayout(mapView.getContext());
		for (int i = 0; i < bitmaps.length; i++) {
			final int index = i;
			ImageView part = new ImageView(mapView.getContext());
			part.setImageBitmap(bitmaps[i]);
			part.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClickedPopup(index);
				}
			});
			popup.addView(part);
		}
		mapView.addPinned(popup, point, yOffset);
	}

	public void hidePop() {
		if (popup != null) {
			mapView.removeView(popup);
			popup = null;
		}
	}
}
