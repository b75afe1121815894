// Stand-in for the Baidu map SDK: the location layer keeps its data.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}
}
