/*
 * Tests the sell-or-let form opened from the home screen's comp_sale button. Helpers open the form
 * at a given fix and city and fill its five text fields in order. Another helper picks a community
 * through VC__SALE_NEARHOUSE and delivers the picker's result back to the form by hand. The tests
 * cover the default selections, a type switch that resets the form and its city, the city dialog,
 * the field-by-field validation that sends nothing, and the request parameters built on a
 * successful submit.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.belvazo.app.R;

import java.util.Map;

import net.zentara.app.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__SALETest extends AppTestBase {

	/** The form as the left menu's 我要卖房 opens it. */
	static VC__SALE openForm(String city) {
		// The default fix is a point in 广州; tests that need a particular area pass their own
		// coordinates.
		return openForm(23.13, 113.26, city);
	}

	static VC__SALE openForm(double lat, double lon, String city) {
		startHome(lat, lon, city).findViewById(R.id.comp_sale).performClick();
		return open(VC__SALE.class, nextStarted(VC__SALE.class));
	}

	/** Picks row `row` of the community picker opened from the form and hands its answer back. */
	static void pick(VC__SALE sale, int row) {
		// The picker's list positions run one ahead of its rows, so row 0 is tapped as position 1.
		// Back then sets the picker's result.
		VC__SALE_NEARHOUSE picker = VC__SALE_NEARHOUSETest.openPicker(sale);
		picker.compListView.performItemClick(null, row + 1, 0);
		picker.findViewById(R.id.compNavbar_left_back__sub).performClick();
		// The result is handed to the form through receiveResult, using the intent the form
		// started for that result, so the form's result handling runs as it would after the system
		// returns.
		shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void fill(VC__SALE sale, String... values) {
		// The values fill area, rent price, sale price, contact name and phone in that order. Any
		// field without a value is set to empty, so a short call also clears the later fields.
		int[] ids = { R.id.comp_sale_area, R.id.comp_sale_rentP, R.id.comp_sale_saleP, R.id.comp_sale_name, R.id.comp_sale_num };
		for (int i = 0; i < ids.length; i++) {
			((EditText) sale.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
		}
	}

	static String submit(VC__SALE sale) {
		sale.findViewById(R.id.comp_sale_submit).performClick();
		// The submit waits until the request has loaded, then reads the title of the latest alert
		// dialog as the outcome.
		idleLoaded(sale);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void defaultsAreSelectedAndATypeSwitchClearsTheForm() {
		VC__SALE sale = openForm("佛山市");
		// On open, rent, 住宅 and one room are selected, and the bar shows the city without its
		// trailing 市.
		assertTrue(sale.findViewById(R.id.comp_sale_r).isSelected());
		assertTrue(sale.findViewById(R.id.comp_sale_zhuzai).isSelected());
		assertTrue(sale.findViewById(R.id.comp_sale_Htone).isSelected());
		assertEquals("佛山", text(sale, R.id.bar_city));
		assertEquals("小区\\街道\\楼盘名称", text(sale, R.id.comp_sale_posi_name));
		fill(sale, "90", "3000");
		((RadioGroup) sale.findViewById(R.id.comp_sale_sex)).check(R.id.comp_sale_male);
		// Switching to the sale type clears the typed fields and the sex choice and moves the
		// selection off rent.
		sale.findViewById(R.id.comp_require_s).performClick();
		assertTrue(sale.findViewById(R.id.comp_require_s).isSelected());
		assertFalse(sale.findViewById(R.id.comp_sale_r).isSelected());
		assertEquals("", text(sale, R.id.comp_sale_area));
		assertEquals("", text(sale, R.id.comp_sale_rentP));
		assertEquals(-1, ((RadioGroup) sale.findViewById(R.id.comp_sale_sex)).getCheckedRadioButtonId());
	}

	@Test
	public void theCityDialogChangesTheCity() {
		VC__SALE sale = openForm("广州市");
		sale.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		// Item 3 of the city dialog is 上海. The community picker is then asked for city code "sh"
		// and item 3.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("上海", text(sale, R.id.bar_city));
		sale.findViewById(R.id.comp_sale_posi).performClick();
		Intent intent = shadowOf(sale).getNextStartedActivityForResult().intent;
		assertEquals("sh", intent.getStringExtra("cityp"));
		assertEquals(3, intent.getIntExtra("cityItem", 0));
	}

	@Test
	public void fieldsAreAskedForInOrderAndNothingIsSent() {
		VC__SALE sale = openForm("广州市");
		String[] asked = { "请填面积", "请填租价", "请填售价", "请填联系人", "请填手机号码" };
		int[] ids = { R.id.comp_sale_area, R.id.comp_sale_rentP, R.id.comp_sale_saleP, R.id.comp_sale_name, R.id.comp_sale_num };
		String[] values = { "90", "3000", "200", "王", "13800000000" };
		for (int i = 0; i < ids.length; i++) {
			// Pass i fills only the first i fields, so field i is the first empty one. Its hint
			// must become that field's request while every later hint stays null, which shows that
			// validation stops at the first gap.
			String[] filled = new String[i];
			System.arraycopy(values, 0, filled, 0, i);
			fill(sale, filled);
			sale.findViewById(R.id.comp_sale_submit).performClick();
			assertEquals(asked[i], ((EditText) sale.findViewById(ids[i])).getHint().toString());
			for (int j = i + 1; j < ids.length; j++) {
				assertNull(((EditText) sale.findViewById(ids[j])).getHint());
			}
		}
		fill(sale, values);
		sale.findViewById(R.id.comp_sale_submit).performClick();
		// With all five fields filled but no community picked, a toast asks for one and no request
		// params are ever built.
		assertEquals("请选小区名", lastToast());
		assertNull(sale.propVCProp.propRequestParams_new);
	}

	@Test
	public void submitSendsTheFormAndShowsSuccess() {
		VC__SALE sale = openForm("广州市");
		// Apartment, three rooms and female give 公寓, 三房 and a person of 王小姐. The type is 放租
		// because rent is the default, and the city code is gz.
		sale.findViewById(R.id.comp_sale_gongyu).performClick();
		sale.findViewById(R.id.comp_sale_Htthr).performClick();
		((RadioGroup) sale.findViewById(R.id.comp_sale_sex)).check(R.id.comp_sale_female);
		fill(sale, "90", "3000", "200", "王", "13800000000");
		pick(sale, 0);
		assertEquals("提交成功！", submit(sale));
		Map<String, Object> sent = sale.propVCProp.propRequestParams_new;
		assertEquals("gz", sent.get("city"));
		assertEquals("放租", sent.get("type"));
		assertEquals("公寓", sent.get("propertyType"));
		assertEquals("三房", sent.get("roomNum"));
		assertEquals("王小姐", sent.get("person"));
		assertEquals("北京路名苑", text(sale, R.id.comp_sale_posi_name));
		assertEquals("北京路名苑", sent.get("propertyName"));
		assertEquals("90", sent.get("outerArea"));
		assertEquals("13800000000", sent.get("phone"));
	}

	@Test
	public void aTypeSwitchSendsTheDefaultsShown() {
		VC__SALE sale = openForm("广州市");
		// After a switch to sale with nothing else touched, the sent values are the defaults the
		// form shows: 放售, 普通住宅 and 一房.
		sale.findViewById(R.id.comp_sale_s).performClick();
		fill(sale, "90", "3000", "200", "王", "13800000000");
		pick(sale, 0);
		assertEquals("提交成功！", submit(sale));
		assertEquals("放售", sale.propVCProp.propRequestParams_new.get("type"));
		assertEquals("普通住宅", sale.propVCProp.propRequestParams_new.get("propertyType"));
		assertEquals("一房", sale.propVCProp.propRequestParams_new.get("roomNum"));
	}

	@Test
	public void aTypeSwitchChecksTheBarsCityInTheCityDialog() {
		VC__SALE sale = openForm("广州市");
		sale.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		// The city is first changed to 上海. Switching type then puts the bar back to 广州, and the
		// reopened dialog's checked item (0) must follow the bar, not the earlier choice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		sale.findViewById(R.id.comp_require_r).performClick();
		assertEquals("广州", text(sale, R.id.bar_city));
		sale.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}
}
