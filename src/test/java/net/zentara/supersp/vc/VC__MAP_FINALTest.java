/*
 * Tests the single-listing map screen. Its intent comes from a detail page's position button or is
 * built directly with name, address and coordinates. The helpers open the map and find views
 * pinned on the MapView by class and tag. The tests cover three things: the map centres on the
 * listing, a marker tap shows a two-choice popup whose choices toast S or R and close it, and
 * without coordinates the screen geocodes the name first, then the address, and shows an error
 * when both fail.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belvazo.app.R;

import com.baidu.mapapi.map.MapView;

import net.zentara.app.AppShadowGeocoder;
import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class VC__MAP_FINALTest extends AppTestBase {

	/** The map that the detail page of that listing opens. */
	static Intent mapOf(String pid, String pname) throws Exception {
		// Opens the detail page of a sale listing of type 住宅 and taps its position button, so the
		// intent holds whatever params that page hands to the map.
		VC__FINAL_PAGE_00 page = VC__FINAL_PAGETest.detail(VC__FINAL_PAGE_00.class, pid, pname, "s", "住宅");
		page.findViewById(R.id.comp_final_position).performClick();
		return nextStarted(VC__MAP_FINAL.class);
	}

	static MapView map(Intent intent) {
		// Opens the map screen with the intent and returns its map view, whose context is the
		// opened activity.
		return (MapView) open(VC__MAP_FINAL.class, intent).findViewById(R.id.bmapsView);
	}

	static void assertCentre(MapView map, double lat, double lon) {
		// The map centre is compared in microdegrees, with the expected degrees scaled by 1e6 and
		// truncated to int. For example, 23.133 gives 23133000.
		assertEquals((int) (lat * 1e6), map.getMapCenter().getLatitudeE6());
		assertEquals((int) (lon * 1e6), map.getMapCenter().getLongitudeE6());
	}

	/** The pinned views of the map: markers (ImageView) and the popup (a row of ImageViews). */
	static View pinned(MapView map, Class<?> cls) {
		// Only children with a tag count as pinned, which separates markers and the popup from the
		// map's own child views. The first match is returned, or null when there is none.
		for (int i = 0; i < map.getChildCount(); i++) {
			if (cls.isInstance(map.getChildAt(i)) && map.getChildAt(i).getTag() != null) {
				return map.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void theMapCentresOnTheListingWhoseMarkerShowsThePopup() throws Exception {
		MapView map = map(mapOf("10004", "石牌雅居"));
		assertEquals("地图", text((VC__MAP_FINAL) map.getContext(), R.id.compNavbar_title));
		assertCentre(map, 23.133, 113.343);
		// Before any marker tap there is no popup, so a popup shown on open would fail this.
		assertEquals(null, pinned(map, LinearLayout.class));
		pinned(map, ImageView.class).performClick();
		ViewGroup popup = (ViewGroup) pinned(map, LinearLayout.class);
		assertEquals(2, popup.getChildCount());
		// Choosing the first option toasts "S" and removes the popup from the map.
		popup.getChildAt(0).performClick();
		assertEquals("S", lastToast());
		assertEquals(null, pinned(map, LinearLayout.class));
	}

	/** The popup's first choice shows 售 (red) and answers sale; the second shows 租 (blue) and answers rent. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachPopupChoiceAnswersWhatItShows() throws Exception {
		// The params are built by hand with lat and lon as strings, so no detail page or geocoding
		// is involved.
		JSONObject p = new JSONObject().put("pname", "石牌雅居").put("padd", "石牌东路66号").put("lat", "23.133").put("lon", "113.343");
		MapView map = map(new Intent(app(), VC__MAP_FINAL.class).putExtra("EXTRA_PARAM_JSON", p.toString()));
		pinned(map, ImageView.class).performClick();
		ViewGroup popup = (ViewGroup) pinned(map, LinearLayout.class);
		String[] answers = { "S", "R" };
		int[] colours = { 0xFFC62828, 0xFF1565C0 };
		for (int i = 0; i < 2; i++) {
			Bitmap shown = ((BitmapDrawable) ((ImageView) popup.getChildAt(i)).getDrawable()).getBitmap();
			// Pixel (1,1) of each choice's bitmap must match its colour: red for the first choice
			// and blue for the second.
			assertEquals(colours[i], shown.getPixel(1, 1));
			popup.getChildAt(i).performClick();
			assertEquals(answers[i], lastToast());
			// A choice closes the popup, so the marker is tapped again and the popup is looked up
			// afresh before the next pass.
			pinned(map, ImageView.class).performClick();
			popup = (ViewGroup) pinned(map, LinearLayout.class);
		}
	}

	@Test
	public void withoutCoordinatesTheNameIsGeocodedThenTheAddressThenAnErrorShows() throws Exception {
		Intent intent = mapOf("10021", "市桥广场");
		// This listing has no coordinates, and its lat param arrives as the string "null", not a
		// JSON null.
		assertEquals("null", params(intent).getString("lat"));
		// With both address and name registered, the centre matches the name's point (22.95,
		// 113.37), which shows the name is tried before the address.
		addPlace("繁华路15号", 22.94, 113.36);
		addPlace("市桥广场", 22.95, 113.37);
		MapView byName = map(intent);
		assertCentre(byName, 22.95, 113.37);
		assertTrue(pinned(byName, ImageView.class) != null);
		// After the places are cleared and only the address is registered, the map falls back to
		// the address's point.
		AppShadowGeocoder.places.clear();
		addPlace("繁华路15号", 22.94, 113.36);
		MapView byAddress = map(intent);
		assertCentre(byAddress, 22.94, 113.36);
		assertTrue(pinned(byAddress, ImageView.class) != null);
		// With no places at all, neither lookup resolves and the screen toasts error number 3.
		AppShadowGeocoder.places.clear();
		map(intent);
		assertEquals("错误号：3 无法定位该地址", lastToast());
	}
}
