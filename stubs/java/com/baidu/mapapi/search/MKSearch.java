// Stand-in for the Baidu map SDK's geocoder over android.location.Geocoder: geocode answers
// onGetAddrResult (type 0) on the main thread, or ERROR_NOT_FOUND where it finds nothing.
package com.baidu.mapapi.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKSearch {

	public static final int ERROR_NOT_FOUND = 3;

	private Context context;
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.context = manager.getApplication();
		this.listener = listener;
		return true;
	}

	/**
	 * Returns 0 once the request is taken; the answer follows on the main thread.
	 */
	public int geocode(String address, String city) {
		MKAddrInfo info = null;
		try {
			List<Address> found = new Geocoder(context).getFromLocationName(city + address, 1);
			if (found != null && !found.isEmpty()) {
				info = new MKAddrInfo();
				info.type = 0;
				info.strAddr = address;
				info.geoPt = new GeoPoint((int) (found.get(0).getLatitude() * 1e6), (int) (found.get(0).getLongitude() * 1e6));
			}
		} catch (Exception e) {
			info = null;
		}
		final MKAddrInfo result = info;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onGetAddrResult(result, result == null ? ERROR_NOT_FOUND : 0);
			}
		});
		return 0;
	}
}
