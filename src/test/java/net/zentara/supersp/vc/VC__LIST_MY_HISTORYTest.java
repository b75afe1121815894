/*
 * Exercises the saved-search history screen against three searches seeded into its preference file
 * as a JSON array. The screen is opened with no params, and the test checks the row labels. It
 * then checks that tapping a row reopens the list screen that search targets, that a confirmed
 * long press removes one entry, and that the clear button empties both the list and the stored
 * array. Every step works on the same activity and adapter, so each assertion depends on the state
 * left by the one before it.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__LIST_MY_HISTORYTest extends AppTestBase {

	/**
	 * Builds row i through the adapter's getView with no recycled view and reads its
	 * comp_history_item text, which is the label a user sees.
	 */
	static String row(VC__LIST_MY_HISTORY vc, int i) {
		return ((TextView) vc.compListView_adapter.getView(i, null, vc.compListView).findViewById(R.id.comp_history_item)).getText().toString();
	}

	@Test
	public void listsReopensDeletesOneAndClearsAll() throws Exception {
		// three searches as VC__SEARCH saves them
		app().getSharedPreferences("android_jm_ihk_history", Context.MODE_PRIVATE).edit().putBoolean("HExist", true)
				.putString("DataArryH", "[{\"keyword\":\"花园\",\"stype\":\"s\",\"d\":\"天河\",\"sp\":\"100\",\"ep\":\"200\",\"search\":\"true\"},"
						+ "{\"keyword\":\"陈\",\"district\":\"\"},"
						+ "{\"keyword\":\"\",\"stype\":\"r\",\"d\":\"\",\"sp\":\"\",\"ep\":\"1000\",\"roomNumber\":\"2\",\"search\":\"true\"}]").commit();
		// the left menu's 查询记录 opens it without params
		VC__LIST_MY_HISTORY vc = open(VC__LIST_MY_HISTORY.class, new Intent(app(), VC__LIST_MY_HISTORY.class));
		assertEquals("查询记录", text(vc, R.id.compNavbar_title));
		assertEquals(3, vc.compListView_adapter.getCount());
		// Each label joins the non-empty fields with "--", and the price pair takes a unit. For
		// example, 花园, 天河, 100 and 200 become "花园--天河--100-200万--". The rent entry with an empty
		// district, ep 1000 and roomNumber 2 becomes "2房--1000元/月以下--", so its empty keyword and
		// district leave no segment.
		assertEquals("花园--天河--100-200万--", row(vc, 0));
		assertEquals("2房--1000元/月以下--", row(vc, 2));

		// List positions run one ahead of adapter indices, so position 1 reopens entry 0 (the 天河
		// sale search) and position 2 reopens entry 1 (the broker search).
		vc.compListView.performItemClick(null, 1, 0);
		JSONObject params = params(nextStarted(VC__LIST_COMMON.class));
		assertEquals("天河 搜索列表", params.getString("d") + " " + params.getString("pname"));
		vc.compListView.performItemClick(null, 2, 0);
		assertEquals("陈", params(nextStarted(VC__LIST_BROKER.class)).getString("keyword"));

		// The listener must return true so that the long press is consumed and no item click
		// follows it; position 2 targets entry 1, the 陈 search.
		assertTrue(vc.compListView.getOnItemLongClickListener().onItemLongClick(vc.compListView, null, 2, vc.compListView.getItemIdAtPosition(2)));	// no item click after it
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否要删除此项收藏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The removal does not show in the adapter at once, so the test idles until the count
		// drops. The entry left at index 1 is then the former index 2, the rent search.
		idleUntil(() -> vc.compListView_adapter.getCount() == 2);
		assertEquals("r", ((JSONObject) vc.compListView_adapter.getItem(1)).getString("stype"));

		// Clearing empties the adapter and writes an empty JSON array back to the same preference
		// key.
		vc.findViewById(R.id.compNavbar_right_clear__sub).performClick();
		assertEquals(0, vc.compListView_adapter.getCount());
		assertEquals("[]", app().getSharedPreferences("android_jm_ihk_history", Context.MODE_PRIVATE).getString("DataArryH", ""));
	}
}
