/*
 * Exercises the common listing screen for sale and rent: the filter bar's dialogs, the sort
 * dialog, paging through the more cell, pull-to-refresh, and row clicks that open a detail page
 * chosen by property type. The helpers follow one pattern: open the screen with stype and pname in
 * EXTRA_PARAM_JSON, act, call idleLoaded, then read the last request's parameters from
 * propVCProp.propRequestParams through sent. The rows helper leaves out the trailing more cell
 * while funcGetHasMore is true, so its counts cover listings only. A filter choice stays in force
 * through later picks and a pull refresh, while each new pick or refresh restarts at pIndex 1.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.belvazo.app.R;

import java.util.ArrayList;
import java.util.List;

import net.zentara.app.AppApplication;
import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__LIST_COMMONTest extends AppTestBase {

	/** The list as VC__HOME opens it for 二手房 (stype s) or 租房 (stype r). */
	static VC__LIST_COMMON openList(String stype, String pname) {
		// The JSON is built by concatenation, so stype and pname must not contain quotes.
		String json = "{\"stype\":\"" + stype + "\",\"pname\":\"" + pname + "\"}";
		return open(VC__LIST_COMMON.class, new Intent(app(), VC__LIST_COMMON.class).putExtra("EXTRA_PARAM_JSON", json));
	}

	/** Opens a dialog from the screen, picks one of its items and waits for the reload. */
	static void pick(VC__LIST_COMMON vc, int opener, int item) {
		vc.findViewById(opener).performClick();
		// The item index is the dialog row. In the filter dialogs row 0 is the unrestricted
		// choice, as the label tables below show.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		idleLoaded(vc);
	}

	static List<JSONObject> rows(VC__LIST_COMMON vc) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		// Example: 12 listings plus the more cell give getCount 13, so n is 12.
		int n = vc.compListView_adapter.getCount() - (vc.compListView_adapter.funcGetHasMore() ? 1 : 0);
		for (int i = 0; i < n; i++) {
			rows.add((JSONObject) vc.compListView_adapter.getItem(i));
		}
		return rows;
	}

	static String sent(VC__LIST_COMMON vc, String key) {
		// A missing key would read as the text null, so the label tables below show that an open
		// bound is sent as an empty string.
		return String.valueOf(vc.propVCProp.propRequestParams.get(key));
	}

	static void moreCell(VC__LIST_COMMON vc) {
		// The more cell is the last adapter position, and clicking its inner view loads the next
		// page.
		int last = vc.compListView_adapter.getCount() - 1;
		vc.compListView_adapter.getView(last, null, vc.compListView).findViewById(R.id.compCellMore_inner).performClick();
		idleLoaded(vc);
	}

	@Test
	public void filterBarListingsDialogsMorePagesAndPull() {
		VC__LIST_COMMON vc = openList("s", "二手房");
		assertEquals("二手房", text(vc, R.id.compNavbar_title));
		assertEquals("区域 售价 面积 地铁", text(vc, R.id.comp_list_t1) + " " + text(vc, R.id.comp_list_t2) + " "
				+ text(vc, R.id.comp_list_t3) + " " + text(vc, R.id.comp_list_t4));
		assertEquals(12, rows(vc).size());	// two top listings, then a page of 10
		assertFalse(text(vc, R.id.comp_broker_name).isEmpty());
		moreCell(vc);
		// 22 is the first 12 plus a second page of 10, requested with pIndex 2.
		assertEquals(22, rows(vc).size());
		assertEquals("2", sent(vc, "pIndex"));

		// District row 1 is 天河. It relabels the bar, sends d and restarts at page 1 with fewer
		// than the 22 rows loaded before.
		pick(vc, R.id.comp_list_n1, 1);
		assertEquals("天河", text(vc, R.id.comp_list_t1));
		assertEquals("天河", sent(vc, "d"));
		assertEquals("1", sent(vc, "pIndex"));
		int tianhe = rows(vc).size();
		assertTrue(tianhe > 0 && tianhe < 22);
		pick(vc, R.id.comp_list_n4, 3);
		assertEquals("3号线", sent(vc, "m"));
		// Sort row 2 sends orderBy 3, and the district chosen earlier is still sent.
		pick(vc, R.id.bar_sort, 2);
		assertEquals("3", sent(vc, "orderBy"));
		assertEquals("天河", sent(vc, "d"));

		// Clearing the parameters first shows that the refresh rebuilds them, with page 1 and the
		// kept metro filter.
		vc.propVCProp.propRequestParams.clear();
		View pull = vc.compListView_pull;
		long t = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 200, 100 ms later, drags the list 190 px downward, which
		// triggers the refresh.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200, 0));
		idleLoaded(vc);
		assertEquals("1", sent(vc, "pIndex"));
		assertEquals("3号线", sent(vc, "m"));
	}

	@Test
	public void moreCellOnlyAfterAFullPageThenRowsOpenTheirDetailPage() throws Exception {
		VC__LIST_COMMON vc = openList("s", "二手房");
		// Each page that leaves more to load holds at least 10 listings, and the more cell adds
		// one to getCount.
		while (vc.compListView_adapter.funcGetHasMore()) {
			assertTrue(vc.propVCProp.propResult_json_arr.length() >= 10);
			assertEquals(rows(vc).size() + 1, vc.compListView_adapter.getCount());	// the more cell
			moreCell(vc);
		}
		assertEquals(2, vc.propVCProp.propResult_json_arr.length());
		// Traced: 12, then 22, 32, and a last page of 2 gives 34 with no more cell.
		assertEquals(34, vc.compListView_adapter.getCount());
		String[] types = { "住宅", "商铺", "写字楼", "厂房[地]", "车位" };
		// Parallel to types. 写字楼 and 厂房[地] both open VC__FINAL_PAGE_02.
		Class<?>[] pages = { VC__FINAL_PAGE_00.class, VC__FINAL_PAGE_01.class, VC__FINAL_PAGE_02.class, VC__FINAL_PAGE_02.class, VC__FINAL_PAGE_03.class };
		List<JSONObject> rows = rows(vc);
		for (int t = 0; t < types.length; t++) {
			int i = 0;
			// Finds the first row of each type, so every type must appear in the loaded rows.
			while (!rows.get(i).getString("PROPERTYTYPE").equals(types[t])) {
				i++;
			}
			// Adapter row i sits at list position i + 1.
			vc.compListView.performItemClick(null, i + 1, 0);
			Intent intent = shadowOf(vc).getNextStartedActivity();
			assertEquals(pages[t].getName(), intent.getComponent().getClassName());
			assertEquals(rows.get(i).getString("Id"), params(intent).getString("pid"));
			// type02 carries the property type and type carries the stype s.
			assertEquals(types[t] + " s", params(intent).getString("type02") + " " + params(intent).getString("type"));
		}
	}

	@Test
	public void aTopListingAloneIsTheWholeFirstPage() {
		String json = "{\"stype\":\"s\",\"pname\":\"二手房\",\"keyword\":\"天河北苑\"}";
		VC__LIST_COMMON vc = open(VC__LIST_COMMON.class, new Intent(app(), VC__LIST_COMMON.class).putExtra("EXTRA_PARAM_JSON", json));
		pick(vc, R.id.comp_list_n3, 1);	// 50㎡以下: only the top listing 10003, and an empty page
		assertEquals(1, rows(vc).size());
		assertEquals("10003", rows(vc).get(0).optString("Id"));
	}

	@Test
	public void emptyAnswerDongguanMetroAndBrokerCard() throws Exception {
		VC__LIST_COMMON vc = openList("s", "二手房");
		pick(vc, R.id.comp_list_n2, 5);	// 500万以上
		pick(vc, R.id.comp_list_n3, 1);	// 50㎡以下
		// Combining the highest price band with the smallest area leaves no rows, and the screen
		// shows a toast.
		assertEquals(0, rows(vc).size());
		assertEquals("很抱歉，没有您要找的房源，请重新搜索", lastToast());

		// The broker card opens the page of the broker it names, and its call and SMS icons use
		// that broker's bnum.
		vc.findViewById(R.id.comp_broker).performClick();
		JSONObject broker = params(nextStarted(VC__BROKER.class));
		assertEquals(text(vc, R.id.comp_broker_name), broker.getString("bname"));
		vc.findViewById(R.id.comp_broker_call_i).performClick();
		assertEquals("tel:" + broker.getString("bnum"), shadowOf(vc).getNextStartedActivity().getDataString());
		vc.findViewById(R.id.comp_broker_sms).performClick();
		assertEquals("smsto:" + broker.getString("bnum"), shadowOf(vc).getNextStartedActivity().getDataString());

		// With the city code set to dg, a new list's metro opener shows a toast saying Dongguan
		// has no metro.
		AppApplication.getIns().propCity = "dg";
		VC__LIST_COMMON dg = openList("s", "二手房");
		dg.findViewById(R.id.comp_list_n4).performClick();
		assertEquals("东莞暂无地铁", lastToast());
	}

	@Test
	public void priceAreaAndRoomLabelsBecomeTheirBounds() {
		VC__LIST_COMMON vc = openList("s", "二手房");
		// Each entry is a dialog row index, a space, then the expected sp and ep joined by a
		// space. "2 100 200" picks row 2 and expects 100 and 200. "1  100" expects an empty sp and
		// ep 100.
		String[] sale = { "2 100 200", "5 500 ", "1  100", "0  " };	// 100-200万, 500万以上, 100万以下, 不限
		for (String c : sale) {
			pick(vc, R.id.comp_list_n2, Integer.parseInt(c.substring(0, 1)));
			assertEquals(c.substring(2), sent(vc, "sp") + " " + sent(vc, "ep"));
		}
		String[] area = { "1  50", "4 140 ", "2 50 90" };	// 50㎡以下, 140㎡以上, 50-90㎡
		for (String c : area) {
			pick(vc, R.id.comp_list_n3, Integer.parseInt(c.substring(0, 1)));
			assertEquals(c.substring(2), sent(vc, "sa") + " " + sent(vc, "ea"));
		}
		VC__LIST_COMMON rent = openList("r", "租房");
		// For rent, the second and third headers read 租价 and 户型 instead of price and area.
		assertEquals("租价 户型", text(rent, R.id.comp_list_t2) + " " + text(rent, R.id.comp_list_t3));
		String[] price = { "5 5000 ", "1  1000", "3 2000 3000" };	// 5000元/月以上, 1000元/月以下, 2000-3000元/月
		for (String c : price) {
			pick(rent, R.id.comp_list_n2, Integer.parseInt(c.substring(0, 1)));
			assertEquals(c.substring(2), sent(rent, "sp") + " " + sent(rent, "ep"));
		}
		// An exact room count goes in roomNumber and the open-ended 四房以上 goes in roomNumberGt: "4
		// 4" sends an empty roomNumber and roomNumberGt 4.
		String[] rooms = { "2 2 ", "4  4", "0  " };	// 二房, 四房以上, 不限
		for (String c : rooms) {
			pick(rent, R.id.comp_list_n3, Integer.parseInt(c.substring(0, 1)));
			assertEquals(c.substring(2), sent(rent, "roomNumber") + " " + sent(rent, "roomNumberGt"));
		}
	}
}
