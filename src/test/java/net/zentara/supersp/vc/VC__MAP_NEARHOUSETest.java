/*
 * Tests the nearby-communities map and supplies shared helpers for the branch map. Views pinned on
 * the map are told apart by a GeoPoint tag and by whether they are ImageViews (markers) or not
 * (the popup). With a fix in 广州市, each marker's popup offers sales and rentals, both opening the
 * common list keyed on the community name. With a fix far from every city, both nearby screens
 * toast that nothing was found.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belvazo.app.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import net.zentara.app.AppApplication;
import net.zentara.app.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__MAP_NEARHOUSETest extends AppTestBase {

	/** The views pinned on the map: markers are ImageViews, a popup is a row of them. */
	static List<View> pinned(MapView map, boolean markers) {
		// Keeps only children tagged with a GeoPoint. Passing true selects markers (ImageViews)
		// and false selects every other pinned view, such as the popup.
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < map.getChildCount(); i++) {
			View v = map.getChildAt(i);
			if (v.getTag() instanceof GeoPoint && (v instanceof ImageView) == markers) {
				views.add(v);
			}
		}
		return views;
	}

	/** The map is centred on the app's location fix. */
	static void assertCentredOnTheFix(MapView map) {
		// propCityLat and propCityLon are strings, so they are parsed, scaled by 1e6 and truncated
		// to match the map's microdegree centre.
		assertEquals((int) (Double.parseDouble(AppApplication.getIns().propCityLat) * 1e6), map.getMapCenter().getLatitudeE6());
		assertEquals((int) (Double.parseDouble(AppApplication.getIns().propCityLon) * 1e6), map.getMapCenter().getLongitudeE6());
	}

	@Test
	public void aCommunityMarkerOpensItsSalesAndRentals() throws Exception {
		VC__HOME home = startHome("广州市");
		home.findViewById(R.id.bar_house).performClick();
		VC__MAP_NEARHOUSE vc = open(VC__MAP_NEARHOUSE.class, nextStarted(VC__MAP_NEARHOUSE.class));
		assertEquals("附近小区", text(vc, R.id.compNavbar_title));
		MapView map = (MapView) vc.findViewById(R.id.bmapsView);
		assertCentredOnTheFix(map);
		JSONArray rows = vc.propVCProp.propResult_json_arr;
		List<View> markers = pinned(map, true);
		// At least two rows are needed because the test works on marker 1.
		assertTrue(rows.length() > 1);
		assertEquals(rows.length(), markers.size());

		String name = rows.getJSONObject(1).getString("PropertyName");
		String[] stypes = { "s", "r" };
		for (int i = 0; i < 2; i++) {
			// Each pass taps the marker again because the previous choice leaves the popup. The
			// popup's choices start at its second child: child 1 opens sales (stype s) and child 2
			// opens rentals (stype r).
			markers.get(1).performClick();
			assertEquals(name, vc.popupName.getText().toString());
			((ViewGroup) pinned(map, false).get(0)).getChildAt(1 + i).performClick();
			JSONObject p = params(nextStarted(VC__LIST_COMMON.class));
			assertEquals(stypes[i], p.getString("stype"));
			assertEquals(name, p.getString("keyword"));
			assertEquals(name, p.getString("pname"));
		}
		vc.findViewById(R.id.compNavbar_left_back__sub).performClick();
		assertTrue(vc.isFinishing());
	}

	@Test
	public void aFixFarFromEveryCityFindsNothingNearby() {
		// A fix in 北京市 lies outside every city's data, so both nearby searches come back empty and
		// toast their own message.
		VC__HOME home = startHome(39.91, 116.40, "北京市");
		home.findViewById(R.id.bar_house).performClick();
		open(VC__MAP_NEARHOUSE.class, nextStarted(VC__MAP_NEARHOUSE.class));
		assertEquals("很抱歉，没有您要找的小区", lastToast());
		home.findViewById(R.id.bar_branch).performClick();
		open(VC__MAP_NEARBRANCH.class, nextStarted(VC__MAP_NEARBRANCH.class));
		assertEquals("很抱歉，没有您要找的分行", lastToast());
	}
}
