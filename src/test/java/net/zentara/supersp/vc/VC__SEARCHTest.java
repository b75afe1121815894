/*
 * Tests the search screen opened from the home screen. The helpers pick from chained dialogs, drag
 * seek bars through their listener, and submit a keyword while capturing the params of the screen
 * that opens. One test covers the three tabs (sale, rent, broker), their filters, both ways to
 * submit, and the cache used when the screen reopens. One traces how buttons, seek bars and the
 * price dialog set the six numeric bounds. One covers the history: up to 20 non-empty searches
 * kept, four shown until more is tapped, and a row that reopens its search.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__SEARCHTest extends AppTestBase {

	/** The search as VC__HOME's 搜索 opens it, with no params. */
	static VC__SEARCH openSearch() {
		return open(VC__SEARCH.class, new Intent(app(), VC__SEARCH.class));
	}

	static void pick(VC__SEARCH vc, int opener, int... items) {
		// The opener shows a dialog, and each item index is clicked in the latest dialog in turn.
		// For example, district then sub-area.
		vc.findViewById(opener).performClick();
		for (int item : items) {
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		}
	}

	static void drag(SeekBar bar, int progress) {
		// Setting progress between start and stop tracking mimics a user's drag, so a listener
		// that acts when tracking stops sees the final value.
		SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
		l.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		l.onStopTrackingTouch(bar);
	}

	static JSONObject submit(VC__SEARCH vc, String keyword, Class<? extends android.app.Activity> opens) throws Exception {
		vc.compKeyword.setText(keyword);
		vc.findViewById(R.id.comp_search_submit).performClick();
		return params(nextStarted(opens));
	}

	@Test
	public void optionsTabsFiltersSubmitAndEnter() throws Exception {
		VC__SEARCH vc = openSearch();
		// Opening the screen stores the city's option data under SEARCHDATA_GZ, and the first
		// reopen later reads it without a request.
		assertTrue(app().getSharedPreferences("android_jm_ihk_search", Context.MODE_PRIVATE).getString("SEARCHDATA_GZ", "").contains("珠江新城"));
		assertTrue(vc.findViewById(R.id.comp_coll_second_i).isSelected());
		assertEquals("二房 多房 50-90㎡", text(vc, R.id.comp_search_Httwo) + " " + text(vc, R.id.comp_search_Htmore) + " " + text(vc, R.id.comp_search_Areatwo));

		// District item 1 then sub-area item 1 give 天河 and 珠江新城, and metro items 3 then 2 give 3号线
		// and 体育西路.
		pick(vc, R.id.comp_search_dis, 1, 1);
		assertEquals("天河 珠江新城", text(vc, R.id.comp_search_dis_sub) + " " + text(vc, R.id.comp_search_dis_subname));
		pick(vc, R.id.comp_search_metro, 3, 2);
		assertEquals("3号线 体育西路", text(vc, R.id.comp_search_metro_sub) + " " + text(vc, R.id.comp_search_metro_subname));
		pick(vc, R.id.comp_search_htype, 1);
		pick(vc, R.id.comp_search_pri, 2);
		vc.findViewById(R.id.comp_search_Httwo).performClick();
		drag((SeekBar) vc.findViewById(R.id.seekBar_a), 3);
		assertEquals("90-140㎡", text(vc, R.id.mianji));
		// The submitted params gather every choice. The metro is sent as "(line)station", the
		// sub-area as blockname, and the area stop 3 as 90 to 140.
		JSONObject p = submit(vc, "花园", VC__LIST_COMMON.class);
		assertEquals("{\"keyword\":\"花园\",\"stype\":\"s\",\"d\":\"天河\",\"sp\":\"100\",\"ep\":\"200\",\"sa\":\"90\",\"ea\":\"140\","
				+ "\"m\":\"(3号线)体育西路\",\"roomNumber\":\"2\",\"roomNumberGt\":\"\",\"blockname\":\"珠江新城\",\"type\":\"住宅\",\"search\":\"true\"}", p.toString());
		// This search is the first saved one, so the history shows a single row.
		assertEquals(1, vc.compListView_adapter.getCount());

		// The rent tab resets district and price to 不限. Rent price item 5 has only a lower bound
		// of 5000, and an empty keyword submitted by Enter still opens the list.
		vc.findViewById(R.id.comp_coll_rent_i).performClick();
		assertEquals("不限 不限", text(vc, R.id.comp_search_dis_sub) + " " + text(vc, R.id.comp_search_pri_sub));
		pick(vc, R.id.comp_search_pri, 5);
		vc.compKeyword.setText("");
		vc.compKeyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		vc.compKeyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		p = params(nextStarted(VC__LIST_COMMON.class));
		assertEquals("r 5000 ", p.getString("stype") + " " + p.getString("sp") + " " + p.getString("ep"));

		// The broker tab shows the layouyF panel, hides layouyS, and sends only the keyword and
		// district.
		vc.findViewById(R.id.comp_coll_broker_i).performClick();
		assertEquals(View.VISIBLE, vc.findViewById(R.id.comp_search_layouyF).getVisibility());
		assertEquals(View.GONE, vc.findViewById(R.id.comp_search_layouyS).getVisibility());
		pick(vc, R.id.comp_search_dis_b, 1);
		assertEquals("{\"keyword\":\"陈\",\"district\":\"天河\"}", submit(vc, "陈", VC__LIST_BROKER.class).toString());

		vc.findViewById(R.id.comp_search_clear).performClick();
		assertEquals("不限", text(vc, R.id.comp_search_dis_sub_b));
		assertEquals("", vc.compKeyword.getText().toString());
		assertEquals(3, vc.compListView_adapter.getCount());

		// The reopened screen builds no request params because it fills its options from the
		// stored data.
		VC__SEARCH again = openSearch();	// from the cache: no request
		assertEquals(null, again.propVCProp.propRequestParams_new);
		assertEquals("二房", text(again, R.id.comp_search_Httwo));
	}

	static String bounds(VC__SEARCH vc) {
		// The six bounds are joined in order (sale price, end price, start area, end area, rooms,
		// rooms-above), with an empty field meaning no bound.
		return vc.propSp + "," + vc.propEp + "," + vc.propSa + "," + vc.propEa + "," + vc.propRoomNumber + "," + vc.propRoomNumberGt;
	}

	@Test
	public void priceAreaAndRoomLabelsBecomeTheirBounds() {
		VC__SEARCH vc = openSearch();
		int[] buttons = { R.id.comp_search_Areamore, R.id.comp_search_Areaone, R.id.comp_search_Areathr, R.id.comp_search_Htmore, R.id.comp_search_Httwo,
				R.id.comp_search_Htnone };
		// Each area button replaces both area bounds: more gives 140 and up, one gives up to 50,
		// and three gives 90 to 140. Room buttons set either rooms (two gives 2) or rooms-above
		// (more gives 4) and clear the other, and none clears both.
		String[] after = { ",,140,,,", ",,,50,,", ",,90,140,,", ",,90,140,,4", ",,90,140,2,", ",,90,140,," };
		for (int i = 0; i < buttons.length; i++) {
			vc.findViewById(buttons[i]).performClick();
			assertEquals(after[i], bounds(vc));
		}
		SeekBar rooms = (SeekBar) vc.findViewById(R.id.seekBar_hType), area = (SeekBar) vc.findViewById(R.id.seekBar_a), price = (SeekBar) vc.findViewById(R.id.seekBar_p);
		// Rooms at 4, area at 1 and price at 5 are open-ended stops, giving rooms-above 4, area up
		// to 50 and price from 500.
		drag(rooms, 4);
		drag(area, 1);
		drag(price, 5);
		assertEquals("四房以上 50㎡以下 500万以上", text(vc, R.id.huxing) + " " + text(vc, R.id.mianji) + " " + text(vc, R.id.jiage));
		assertEquals("500,,,50,,4", bounds(vc));
		drag(rooms, 3);
		drag(area, 4);
		drag(price, 2);
		// Rooms 3, area 4 and price 2 become an exact 3 rooms, area from 140 and price 100 to 200.
		// Price dialog item 1 then means up to 100.
		assertEquals("100,200,140,,3,", bounds(vc));
		pick(vc, R.id.comp_search_pri, 1);
		assertEquals(",100,140,,3,", bounds(vc));

		// The rent tab clears all six bounds. Its price stops are in yuan per month: stop 1 means
		// up to 1000 and stop 3 means 2000 to 3000.
		vc.findViewById(R.id.comp_coll_rent_i).performClick();
		assertEquals(",,,,,", bounds(vc));
		drag(price, 1);
		assertEquals("1000元/月以下", text(vc, R.id.jiage));
		assertEquals(",1000,,,,", bounds(vc));
		drag(price, 3);
		assertEquals("2000,3000,,,,", bounds(vc));
		pick(vc, R.id.comp_search_pri, 5);
		assertEquals("5000,,,,,", bounds(vc));
	}

	@Test
	public void historyKeepsTwentyNonEmptySearchesShowsFourAndReopensOne() throws Exception {
		VC__SEARCH vc = openSearch();
		// An empty keyword still opens the list but adds no history row.
		submit(vc, "", VC__LIST_COMMON.class);	// an empty search opens the list but is not saved
		assertEquals(0, vc.compListView_adapter.getCount());
		// Of 21 searches, only the newest 20 stay, so k1 is dropped and k2 leads the saved array.
		for (int i = 1; i <= 21; i++) {
			submit(vc, "k" + i, VC__LIST_COMMON.class);
		}
		String saved = app().getSharedPreferences("android_jm_ihk_history", Context.MODE_PRIVATE).getString("DataArryH", "");
		assertEquals(20, new org.json.JSONArray(saved).length());
		assertTrue(saved.startsWith("[{\"keyword\":\"k2\"") && saved.contains("\"k21\""));

		// Only four history rows are shown before a fifth cell, "more", which expands the list to
		// all 20.
		assertEquals(5, vc.compListView_adapter.getCount());	// four rows and the more cell
		assertEquals("k2--", ((android.widget.TextView) vc.compListView_adapter.getView(0, null, vc.cornerListView)
				.findViewById(R.id.comp_history_item)).getText().toString());
		vc.compListView_adapter.getView(4, null, vc.cornerListView).findViewById(R.id.comp_search_his_more).performClick();
		assertEquals(20, vc.compListView_adapter.getCount());

		// cornerListView positions match adapter indices, so position 19 is the last entry, k21,
		// reopened as a list search.
		vc.cornerListView.performItemClick(null, 19, 0);
		JSONObject p = params(nextStarted(VC__LIST_COMMON.class));
		assertEquals("k21 true 搜索列表", p.getString("keyword") + " " + p.getString("search") + " " + p.getString("pname"));
	}
}
