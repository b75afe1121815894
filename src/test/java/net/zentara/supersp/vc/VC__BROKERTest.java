/*
 * Tests the broker page reached from the detail page of listing 10004: its fields, the sale and
 * new tabs with paging, opening a listing, follow and unfollow in COLLID, the call and SMS
 * intents, and the fifteen-per-group limit on kept brokers.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VC__BROKERTest extends AppTestBase {

	/** The broker page that the detail page of listing 10004 opens (陈志明, 91001). */
	static VC__BROKER brokerOf10004() throws Exception {
		VC__FINAL_PAGETest.detail(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅").findViewById(R.id.comp_final_broker).performClick();
		// The click only queues the intent; open then starts that page and waits for its first
		// load.
		return open(VC__BROKER.class, nextStarted(VC__BROKER.class));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String pid(VC__BROKER broker, int row) {
		return ((JSONObject) broker.compListView_adapter.getItem(row)).optString("Id");
	}

	@Test
	public void theBrokerPageShowsTheBrokerAndListingsAndFollowsCallsAndOpensAListing() throws Exception {
		// The seeded 191001 ends in the broker's id, so the unfollow below must remove 91001 only
		// as a whole entry: ",191001,91001," minus ",91001," leaves "191001,".
		app().getSharedPreferences("android_jm_ihk_collid", 0).edit().putString("COLLID", "191001,").commit();	// an id ending in 91001
		VC__BROKER broker = brokerOf10004();
		assertEquals("经纪人资料", text(broker, R.id.compNavbar_title));
		assertEquals("陈志明", text(broker, R.id.comp_broker_name));
		assertEquals("高级置业顾问", text(broker, R.id.comp_broker_title));
		assertEquals("13800138001", text(broker, R.id.comp_broker_num));
		assertTrue(broker.findViewById(R.id.comp_broker_second).isSelected());
		// Eleven rows, the last of which, row 10, holds the more cell; its click loads the next
		// page and the count grows to 13.
		assertEquals(11, broker.compListView_adapter.getCount());
		assertEquals("10001", pid(broker, 0));
		ListView list = broker.compListView;
		broker.compListView_adapter.getView(10, null, list).findViewById(R.id.compCellMore_inner).performClick();
		idleLoaded(broker);
		assertEquals(13, broker.compListView_adapter.getCount());
		broker.findViewById(R.id.comp_broker_new).performClick();
		idleLoaded(broker);
		assertEquals(4, broker.compListView_adapter.getCount());
		assertEquals("2990元/月", text(broker.compListView_adapter.getView(0, null, list), R.id.common_item_pri));
		// List positions run one ahead of adapter rows, so position 1 opens row 0.
		list.performItemClick(null, 1, 0);
		JSONObject detail = params(nextStarted(VC__FINAL_PAGE_00.class));
		assertEquals("10024", detail.getString("pid"));
		assertEquals("天河北苑", detail.getString("pname"));
		assertEquals("r", detail.getString("type"));
		assertEquals("gz", detail.getString("city"));

		assertEquals("关注", text(broker, R.id.compNavbar_right_att__sub));
		broker.findViewById(R.id.compNavbar_right_att__sub).performClick();
		assertEquals("关注成功", lastToast());
		assertEquals("取消关注", text(broker, R.id.compNavbar_right_att__sub));
		// Following appends the broker id, with its trailing comma, after the seeded entry.
		assertEquals("191001,91001,", VC__FINAL_PAGETest.collid());
		broker.findViewById(R.id.compNavbar_right_att__sub).performClick();
		assertEquals("关注", text(broker, R.id.compNavbar_right_att__sub));
		assertEquals("191001,", VC__FINAL_PAGETest.collid());

		broker.findViewById(R.id.comp_broker_call_i).performClick();
		Intent call = VC__FINAL_PAGETest.nextIntent();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13800138001", call.getDataString());
		broker.findViewById(R.id.comp_broker_sms).performClick();
		assertEquals("smsto:13800138001", VC__FINAL_PAGETest.nextIntent().getDataString());
	}

	@Test
	public void theBrokersListingsAreHomesThatOpenWithTheirFields() throws Exception {
		VC__BROKER broker = brokerOf10004();
		for (int tab : new int[] { R.id.comp_broker_second, R.id.comp_broker_new }) {
			broker.findViewById(tab).performClick();
			idleLoaded(broker);
			View more;
			// Keeps pressing the more cell in the last row until that row no longer has one, so
			// every listing of the tab is loaded.
			while ((more = broker.compListView_adapter.getView(broker.compListView_adapter.getCount() - 1, null, broker.compListView).findViewById(R.id.compCellMore_inner)) != null) {
				more.performClick();
				idleLoaded(broker);
			}
			for (int row = 0; row < broker.compListView_adapter.getCount(); row++) {
				// Each listing of both tabs must be 住宅 or 豪宅, and its detail page, opened at
				// position row + 1, must show a house type.
				assertTrue(pid(broker, row), ((JSONObject) broker.compListView_adapter.getItem(row)).getString("PROPERTYTYPE").matches("住宅|豪宅"));
				broker.compListView.performItemClick(null, row + 1, 0);
				assertTrue(pid(broker, row), text(open(VC__FINAL_PAGE_00.class, nextStarted(VC__FINAL_PAGE_00.class)), R.id.comp_final_housetype).length() > 0);
			}
		}
	}

	@Test
	public void fifteenBrokersAreKeptThenTheFullMessageShows() throws Exception {
		JSONArray fifteen = new JSONArray();
		for (int i = 0; i < 15; i++) {
			fifteen.put(new JSONObject().put("bid", "9900" + i));
		}
		// Fifteen kept brokers, with BExist set, fill the broker group before the page opens.
		app().getSharedPreferences("android_jm_ihk_coll", 0).edit().putBoolean("BExist", true).putString("DataArryB", fifteen.toString()).commit();
		VC__BROKER broker = brokerOf10004();
		broker.findViewById(R.id.compNavbar_right_att__sub).performClick();
		// The reset clears the first click's toast, so the message checked below is the one the
		// second click shows.
		ShadowToast.reset();
		broker.findViewById(R.id.compNavbar_right_att__sub).performClick();
		assertEquals("收藏已满上限（每组15条），请进行删除", lastToast());
		assertEquals("关注", text(broker, R.id.compNavbar_right_att__sub));
		// The refused follow leaves COLLID empty.
		assertEquals("", VC__FINAL_PAGETest.collid());
	}
}
