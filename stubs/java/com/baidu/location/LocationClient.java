// Stand-in for the Baidu location SDK over Android's own location API: requestLocation() posts to
// the main thread a BDLocation built from LocationManager's last known fix, its city from
// android.location.Geocoder; no fix gives null.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Ignores the option here, while the Baidu SDK applies it, its coordinate type included, so
	 * fixes here stay in Android's own coordinates.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	/**
	 * Only sets a flag in this stub, while the Baidu SDK's start also starts its location service.
	 */
	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		final BDLocation location = lastLocation();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}

	private BDLocation lastLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER }) {
			try {
				fix = manager.getLastKnownLocation(provider);
			} catch (RuntimeException e) {
				fix = null;
			}
			if (fix != null) {
				break;
			}
		}
		if (fix == null) {
			return null;
		}
		String city = null;
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				city = addresses.get(0).getLocality();
			}
		} catch (Exception e) {
			city = null;
		}
		return new BDLocation(fix.getLatitude(), fix.getLongitude(), city);
	}
}
