/*
 * Checks the nearby-branches map opened from the home screen's branch button for 广州市. The map must
 * centre on the app's location fix and show one marker per result row. Tapping the first marker
 * must show a single popup with that branch's name and address, and back must finish the screen.
 * It reuses the marker and centre helpers from VC__MAP_NEARHOUSETest.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.belvazo.app.R;

import com.baidu.mapapi.map.MapView;

import java.util.List;

import net.zentara.app.AppTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__MAP_NEARBRANCHTest extends AppTestBase {

	@Test
	public void aBranchMarkerShowsItsNameAndAddress() throws Exception {
		VC__HOME home = startHome("广州市");
		home.findViewById(R.id.bar_branch).performClick();
		VC__MAP_NEARBRANCH vc = open(VC__MAP_NEARBRANCH.class, nextStarted(VC__MAP_NEARBRANCH.class));
		assertEquals("附近分行", text(vc, R.id.compNavbar_title));
		MapView map = (MapView) vc.findViewById(R.id.bmapsView);
		// The centre comes from the app's stored city coordinates, not from the branch results.
		VC__MAP_NEARHOUSETest.assertCentredOnTheFix(map);
		JSONArray rows = vc.propVCProp.propResult_json_arr;
		List<View> markers = VC__MAP_NEARHOUSETest.pinned(map, true);
		assertTrue(rows.length() > 0);
		// Markers are matched to rows by count, so a missing or extra marker fails here.
		assertEquals(rows.length(), markers.size());

		markers.get(0).performClick();
		// A marker tap adds exactly one non-ImageView tagged view, the popup.
		assertEquals(1, VC__MAP_NEARHOUSETest.pinned(map, false).size());
		assertEquals(rows.getJSONObject(0).getString("name"), vc.popupName.getText().toString());
		assertEquals(rows.getJSONObject(0).getString("address"), vc.popupDes.getText().toString());
		// The navbar back button must finish the activity, not just hide the popup.
		vc.findViewById(R.id.compNavbar_left_back__sub).performClick();
		assertTrue(vc.isFinishing());
	}
}
