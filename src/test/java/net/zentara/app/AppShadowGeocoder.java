package net.zentara.app;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The geocoder of the tests (robolectric.properties): every Geocoder knows the places a test gives;
 * getFromLocation answers them all, getFromLocationName those whose feature name the query holds.
 */
@Implements(Geocoder.class)
public class AppShadowGeocoder {

	public static final List<Address> places = new ArrayList<Address>();

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		return new ArrayList<Address>(places);
	}

	@Implementation
	protected List<Address> getFromLocationName(String locationName, int maxResults) {
		List<Address> found = new ArrayList<Address>();
		for (Address place : places) {
			if (place.getFeatureName() != null && locationName.contains(place.getFeatureName())) {
				found.add(place);
			}
		}
		return found;
	}

	@Resetter
	public static void reset() {
		places.clear();
	}
}
