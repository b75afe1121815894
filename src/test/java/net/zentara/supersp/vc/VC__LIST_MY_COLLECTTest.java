/*
 * Checks the collections screen, whose tabs list the sale and rent listings collected on detail
 * pages and the brokers followed on broker pages. Tests build that state through the real screens.
 * collect opens a detail page and taps its collect button, follow taps the follow button on the
 * broker page reached from listing 10004, and collections opens the screen with no params and
 * switches tab. Collecting, following and deleting also edit the COLLID string in the
 * android_jm_ihk_collid preferences, which the collid test reads back. Rows are deleted through
 * deleteRow, a long press confirmed in a dialog.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__LIST_MY_COLLECTTest extends AppTestBase {

	/**
	 * Returns the page so callers can read its button label. A second call for the same listing
	 * removes it again, as the collid test shows.
	 */
	static <T extends VC__FINAL_PAGE_00> T collect(Class<T> cls, String pid, String pname, String stype, String type02) throws Exception {
		T page = VC__FINAL_PAGETest.detail(cls, pid, pname, stype, type02);
		page.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		return page;
	}

	/** Follows 陈志明 (91001) from the broker page of listing 10004. */
	static VC__BROKER follow() throws Exception {
		VC__BROKER broker = VC__BROKERTest.brokerOf10004();
		broker.findViewById(R.id.compNavbar_right_att__sub).performClick();
		return broker;
	}

	/** The collections as home and the left menu open them (no params), on that tab. */
	static VC__LIST_MY_COLLECT collections(int tab) {
		// Opened with no extras. The tab click then selects which collection fills the list.
		VC__LIST_MY_COLLECT coll = open(VC__LIST_MY_COLLECT.class, new Intent(app(), VC__LIST_MY_COLLECT.class));
		coll.findViewById(tab).performClick();
		return coll;
	}

	static void deleteRow(VC__LIST_MY_COLLECT coll, int row) {
		ListView list = coll.compListView;
		// List position row + 1 is adapter row, one ahead because list positions run past adapter
		// indexes.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, row + 1, list.getItemIdAtPosition(row + 1)));	// no item click after it
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要删除此项收藏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the removal and the list refresh run before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theTabsListWhatWasCollectedAndFollowedWhichOpensOrIsDeleted() throws Exception {
		collect(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		collect(VC__FINAL_PAGE_00.class, "10024", "天河北苑", "r", "住宅");
		follow();
		VC__LIST_MY_COLLECT coll = collections(R.id.comp_coll_second_i);
		assertEquals("我的收藏", text(coll, R.id.compNavbar_title));
		assertTrue(coll.findViewById(R.id.comp_coll_second_i).isSelected());
		ListView list = coll.compListView;
		// Only the sale listing shows on this tab, because the rent listing collected above is
		// kept under the rent tab.
		assertEquals(1, coll.compListView_adapter.getCount());
		assertEquals("石牌雅居", VC__BROKERTest.text(coll.compListView_adapter.getView(0, null, list), R.id.common_item_name));
		// Sale prices end in 万 and rent prices in 元/月.
		assertEquals("613万", VC__BROKERTest.text(coll.compListView_adapter.getView(0, null, list), R.id.common_item_pri));
		// A sale row opens VC__FINAL_PAGE_00 with its pid and type s.
		list.performItemClick(null, 1, 0);
		JSONObject sale = params(nextStarted(VC__FINAL_PAGE_00.class));
		assertEquals("10004", sale.getString("pid"));
		assertEquals("s", sale.getString("type"));

		coll.findViewById(R.id.comp_coll_rent_i).performClick();
		assertEquals("2990元/月", VC__BROKERTest.text(coll.compListView_adapter.getView(0, null, list), R.id.common_item_pri));
		coll.findViewById(R.id.comp_coll_broker_i).performClick();
		assertEquals("陈志明", VC__BROKERTest.text(coll.compListView_adapter.getView(0, null, list), R.id.comp_broker_name));
		list.performItemClick(null, 1, 0);
		assertEquals("91001", params(nextStarted(VC__BROKER.class)).getString("bid"));

		coll.findViewById(R.id.comp_coll_second_i).performClick();
		deleteRow(coll, 0);
		assertEquals(0, coll.compListView_adapter.getCount());
		VC__FINAL_PAGE_00 page = VC__FINAL_PAGETest.detail(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		// After the deletion, the detail page offers 收藏 again, so the listing is no longer
		// collected.
		assertEquals("收藏", text(page, R.id.compNavbar_right_coll__sub));
	}

	@Test
	public void eachBrokerRowCallsAndTextsItsOwnBroker() throws Exception {
		follow();
		// Follows a second broker through the broker card on listing 10019, so the broker tab
		// holds two rows in follow order.
		VC__FINAL_PAGETest.detail(VC__FINAL_PAGE_00.class, "10019", "北京路名苑", "s", "住宅").findViewById(R.id.comp_final_broker).performClick();
		open(VC__BROKER.class, nextStarted(VC__BROKER.class)).findViewById(R.id.compNavbar_right_att__sub).performClick();
		VC__LIST_MY_COLLECT coll = collections(R.id.comp_coll_broker_i);
		View first = coll.compListView_adapter.getView(0, null, coll.compListView);
		View second = coll.compListView_adapter.getView(1, null, coll.compListView);
		first.findViewById(R.id.comp_broker_call).performClick();
		assertEquals("tel:13800138001", VC__FINAL_PAGETest.nextIntent().getDataString());
		first.findViewById(R.id.comp_broker_sms).performClick();
		assertEquals("smsto:13800138001", VC__FINAL_PAGETest.nextIntent().getDataString());
		// Each row's buttons use the number of that row's own broker.
		second.findViewById(R.id.comp_broker_call).performClick();
		assertEquals("tel:13800138002", VC__FINAL_PAGETest.nextIntent().getDataString());
	}

	@Test
	public void collidHoldsEveryCollectedListingAndFollowedBroker() throws Exception {
		String older = "110004,191001,110024,";	// ids kept before, each ending in one of this test's ids
		// Seeding ids that end in this test's ids checks that removal matches whole
		// comma-separated entries: 110004 stays when 10004 is removed.
		app().getSharedPreferences("android_jm_ihk_collid", 0).edit().putString("COLLID", older).commit();
		collect(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		follow();
		collect(VC__FINAL_PAGE_00.class, "10024", "天河北苑", "r", "住宅");
		// New ids are appended in the order they were collected or followed, each followed by a
		// comma.
		assertEquals(older + "10004,91001,10024,", VC__FINAL_PAGETest.collid());
		// The broker page reads 取消关注 while the broker is followed.
		assertEquals("取消关注", text(VC__BROKERTest.brokerOf10004(), R.id.compNavbar_right_att__sub));
		// Collecting the same listing again uncollects it: the label returns to 收藏 and its id
		// leaves the middle of the string.
		VC__FINAL_PAGE_00 again = collect(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		assertEquals("收藏", text(again, R.id.compNavbar_right_coll__sub));
		assertEquals(older + "91001,10024,", VC__FINAL_PAGETest.collid());
		deleteRow(collections(R.id.comp_coll_broker_i), 0);
		assertEquals(older + "10024,", VC__FINAL_PAGETest.collid());
		// Deleting the broker row and then the rent row removes their ids, leaving exactly the
		// seeded string.
		deleteRow(collections(R.id.comp_coll_rent_i), 0);
		assertEquals(older, VC__FINAL_PAGETest.collid());
	}

	@Test
	public void aCollectedListingOpensTheDetailPageOfItsPropertyType() throws Exception {
		collect(VC__FINAL_PAGE_01.class, "10041", "体育中心公寓", "s", "商铺");
		collect(VC__FINAL_PAGE_02.class, "10043", "珠江新城花园", "s", "写字楼");
		collect(VC__FINAL_PAGE_02.class, "10046", "市桥广场", "s", "厂房[地]");
		collect(VC__FINAL_PAGE_03.class, "10047", "珠江新城花园", "s", "车位");
		// 豪宅 is collected on VC__FINAL_PAGE_00 and must open that page again.
		collect(VC__FINAL_PAGE_00.class, "10038", "天河北苑", "s", "豪宅");
		ListView list = collections(R.id.comp_coll_second_i).compListView;
		Class<?>[] pages = { VC__FINAL_PAGE_01.class, VC__FINAL_PAGE_02.class, VC__FINAL_PAGE_02.class, VC__FINAL_PAGE_03.class, VC__FINAL_PAGE_00.class };
		for (int row = 0; row < pages.length; row++) {
			// Rows keep the order of collection, and each opens the detail page matching the
			// type02 it was collected with.
			list.performItemClick(null, row + 1, row);
			assertEquals(pages[row].getName(), VC__FINAL_PAGETest.nextIntent().getComponent().getClassName());
		}
	}
}
