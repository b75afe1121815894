/*
 * Tests the community picker that the sale form opens for a result. On open, it lists communities
 * near the fix. A keyword, sent by the search button or by Enter, searches the chosen city and
 * hides the list when nothing matches. The city dialog switches the searched city. Tapping a row
 * copies its name into the keyword box, and back returns the name and city to the form.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__SALE_NEARHOUSETest extends AppTestBase {

	/** The picker as the form's community row opens it. */
	static VC__SALE_NEARHOUSE openPicker(VC__SALE sale) {
		sale.findViewById(R.id.comp_sale_posi).performClick();
		// peek leaves the started-for-result intent in place, so a later get in the test or in
		// VC__SALETest.pick can still deliver the result to the form.
		return open(VC__SALE_NEARHOUSE.class, shadowOf(sale).peekNextStartedActivityForResult().intent);
	}

	static String row(VC__SALE_NEARHOUSE picker, int i) {
		// optString yields an empty string for a row without PropertyName, so a missing name fails
		// the comparison instead of throwing.
		return ((JSONObject) picker.compListView_adapter.getItem(i)).optString("PropertyName");
	}

	static void search(VC__SALE_NEARHOUSE picker, String keyword, boolean enter) {
		EditText box = (EditText) picker.findViewById(R.id.sale_nearKeyword);
		box.setText(keyword);
		if (enter) {
			// Both key-down and key-up are sent so that a listener reacting to either edge of
			// Enter starts the search.
			box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		} else {
			picker.findViewById(R.id.sale_nearSearch).performClick();
		}
		idleLoaded(picker);
	}

	@Test
	public void opensWithTheCommunitiesNearTheFix() {
		// At this fix, the nearest communities come first and the list holds 16 rows.
		VC__SALE_NEARHOUSE picker = openPicker(VC__SALETest.openForm(23.101, 113.365, "广州市"));
		assertEquals(View.VISIBLE, picker.findViewById(R.id.compListView_pull_layout).getVisibility());
		assertEquals("琶洲湾", row(picker, 0));
		assertEquals("海珠滨江府", row(picker, 1));
		assertEquals(16, picker.compListView_adapter.getCount());
	}

	@Test
	public void aKeywordSearchListsTheCitysMatchesOrHidesTheList() {
		VC__SALE_NEARHOUSE picker = openPicker(VC__SALETest.openForm("广州市"));
		search(picker, "花园", false);
		// All four matches must contain the keyword.
		assertEquals(4, picker.compListView_adapter.getCount());
		for (int i = 0; i < 4; i++) {
			assertTrue(row(picker, i).contains("花园"));
		}
		// A keyword with no match hides the list as INVISIBLE and toasts. The next matching search
		// must make it visible again.
		search(picker, "无此小区", true);
		assertEquals(View.INVISIBLE, picker.findViewById(R.id.compListView_pull_layout).getVisibility());
		assertEquals("很抱歉，没有您要找的小区", lastToast());
		search(picker, "名苑", true);
		assertEquals(View.VISIBLE, picker.findViewById(R.id.compListView_pull_layout).getVisibility());
		assertEquals("北京路名苑", row(picker, 0));
	}

	@Test
	public void theCityDialogChangesTheCitySearched() {
		VC__SALE_NEARHOUSE picker = openPicker(VC__SALETest.openForm("广州市"));
		picker.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		// Item 3 is 上海, so the same 花园 keyword now returns that city's two matches instead of
		// four.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("上海", text(picker, R.id.bar_city));
		search(picker, "花园", false);
		assertEquals(2, picker.compListView_adapter.getCount());
		assertEquals("联洋花园", row(picker, 0));
	}

	@Test
	public void aRowFillsTheKeywordAndBackReturnsTheNameAndCityToTheForm() {
		VC__SALE sale = VC__SALETest.openForm("广州市");
		VC__SALE_NEARHOUSE picker = openPicker(sale);
		picker.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		// Item 1 is 佛山. The empty keyword then lists that city's communities, and position 2 picks
		// row 1.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		search(picker, "", false);
		picker.compListView.performItemClick(null, 2, 0);
		assertEquals(row(picker, 1), text(picker, R.id.sale_nearKeyword));
		picker.findViewById(R.id.compNavbar_left_back__sub).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent asked = shadowOf(sale).getNextStartedActivityForResult().intent;
		// The picker sets RESULT_OK, and once its intent reaches the form, the form shows both the
		// picked name and 佛山.
		shadowOf(sale).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals(row(picker, 1), text(sale, R.id.comp_sale_posi_name));
		assertEquals("佛山", text(sale, R.id.bar_city));
	}
}
