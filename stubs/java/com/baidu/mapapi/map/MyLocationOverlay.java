// Stand-in for the Baidu map SDK: the location layer; the plain map draws no location.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}
}
