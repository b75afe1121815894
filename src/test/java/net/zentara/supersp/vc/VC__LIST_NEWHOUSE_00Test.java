/*
 * Checks the fee-free new-house list for the default city and the step from one of its rows to
 * that property's listings. The list opened with no params holds three properties. Tapping a row
 * starts VC__LIST_NEWHOUSE_01 with a sale search keyed on the property name, and the test then
 * opens that screen with the same intent.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__LIST_NEWHOUSE_00Test extends AppTestBase {

	@Test
	public void listsTheCitysNewHousesAndARowOpensItsListings() throws Exception {
		// VC__HOME's 新房 (outside 上海) opens it without params; the city is 广州
		VC__LIST_NEWHOUSE_00 vc = open(VC__LIST_NEWHOUSE_00.class, new Intent(app(), VC__LIST_NEWHOUSE_00.class));
		assertEquals("免佣新房", text(vc, R.id.compNavbar_title));
		assertEquals(3, vc.compListView_adapter.getCount());
		JSONObject house = (JSONObject) vc.compListView_adapter.getItem(1);
		assertEquals("番禺星湾", house.getString("PropertyName"));

		// Position 2 maps to adapter item 1, 番禺星湾, so the params carry that name as both keyword
		// and pname with stype s.
		vc.compListView.performItemClick(null, 2, 0);
		Intent intent = nextStarted(VC__LIST_NEWHOUSE_01.class);
		assertEquals("{\"stype\":\"s\",\"keyword\":\"番禺星湾\",\"pname\":\"番禺星湾\"}", params(intent).toString());
		VC__LIST_NEWHOUSE_01 list = open(VC__LIST_NEWHOUSE_01.class, intent);
		assertEquals("番禺星湾", text(list, R.id.compNavbar_title));
		int rows = list.compListView_adapter.getCount();
		assertTrue(rows > 0);
		// Every listing on the opened screen must mention the property name, so a filter that
		// leaked other properties would fail here.
		for (int i = 0; i < rows; i++) {
			assertTrue(((JSONObject) list.compListView_adapter.getItem(i)).toString().contains("番禺星湾"));
		}
	}
}
