// Stand-in for the Baidu map SDK: taps on the parts of a PopupOverlay.
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
