/*
 * Drives the home screen under Robolectric and checks what each view shows and which screen each
 * tap starts. Most tests call startHome with a city name, click views by id, and then read the
 * results from the application singleton's fields, the screen's propVCProp state, the sliding menu
 * and the next started intent. The static helper opens taps a view and compares the started
 * activity's short class name and its EXTRA_PARAM_JSON extra. The helper icon reads which drawable
 * resource an ImageView was built from. Tests that reload promos or switch city wait with
 * idleUntil before asserting, because the result arrives after the click returns.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belvazo.app.R;

import net.zentara.app.AppApplication;
import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VC__HOMETest extends AppTestBase {

	@Test
	public void startShowsTheCityOfTheFixAndItsPromos() {
		VC__HOME home = startHome("佛山市");
		// The bar shows the short city label, while propCity holds the two-letter code, here fs
		// for the city passed in.
		assertEquals("佛山", text(home, R.id.bar_city));
		assertEquals("fs", AppApplication.getIns().propCity);
		// Each promo in the loaded array must appear once as a pager page and once as a dot in the
		// indicator's first child, so all three counts agree.
		int promos = home.propVCProp.propResult_json_arr.length();
		assertTrue(promos > 0);
		assertEquals(promos, ((ViewPager) home.findViewById(R.id.compViewPager)).getAdapter().getCount());
		assertEquals(promos, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.compPageInd)).getChildAt(0)).getChildCount());
	}

	@Test
	public void aCityOutsideTheFourFallsBackToGuangzhou() {
		// A city that none of the codes gz, fs, dg and sh covers falls back to the gz label. This
		// test checks propLocCity rather than propCity.
		VC__HOME home = startHome("北京市");
		assertEquals("广州", text(home, R.id.bar_city));
		assertEquals("gz", AppApplication.getIns().propLocCity);
	}

	@Test
	public void noFixAsksToPickTheCity() {
		// Built without startHome, so no city is handed in. The toast comes after setup, so the
		// test waits for it and then expects the bar to keep the propCityName the application
		// already holds.
		VC__HOME home = Robolectric.buildActivity(VC__HOME.class).setup().get();
		idleUntil(() -> lastToast() != null);
		assertEquals("定位置失败，请手动选择所在城市", lastToast());
		assertEquals(AppApplication.getIns().propCityName, text(home, R.id.bar_city));
	}

	@Test
	public void navbarButtonsOpenTheMenus() {
		VC__HOME home = startHome("广州市");
		// The left menu opens from the navbar's left button and the secondary menu from its right
		// button, and each is checked closed before its click.
		assertFalse(home.getSlidingMenu().isMenuShowing());
		home.findViewById(R.id.compNavbar_left_menu__sub).performClick();
		assertTrue(home.getSlidingMenu().isMenuShowing());
		assertFalse(home.getSlidingMenu().isSecondaryMenuShowing());
		home.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		assertTrue(home.getSlidingMenu().isSecondaryMenuShowing());
	}

	/** Taps v, checks the screen it opens (by name) and its params. */
	static void opens(View v, String name, String params) throws Exception {
		v.performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Strips the package prefix so callers pass short names such as VC__SEARCH.
		assertEquals(name, intent.getComponent().getClassName().replace("net.zentara.supersp.vc.", ""));
		// Reparsing params accepts lenient JSON such as {stype:'s',pname:'租房'} and reserialises it
		// as quoted JSON. The comparison is by exact string, so keys must be listed in the order
		// the screen writes them. A null params expects no extra at all.
		assertEquals(params == null ? null : new JSONObject(params).toString(), intent.getStringExtra("EXTRA_PARAM_JSON"));
	}

	static int icon(View v) {
		// Works only for drawables the shadow records as created from a resource id.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aPromoOpensTheNewHousesOfItsProperty() throws Exception {
		VC__HOME home = startHome("广州市");
		ViewPager pager = (ViewPager) home.findViewById(R.id.compViewPager);
		// Waits until the pager has two page children before tapping, then reaches each page
		// through the adapter's own compViewPager_list.
		idleUntil(() -> pager.getChildCount() == 2);
		for (int i = 0; i < 2; i++) {
			String pname = home.propVCProp.propResult_json_arr.getJSONObject(i).getString("PropertyName");
			// A promo opens the new-house list searched by its PropertyName, which is sent both as
			// pname and as keyword, with stype s.
			opens(((VC__HOME.MyPagerAdapter<?>) pager.getAdapter()).compViewPager_list.get(i).findViewById(R.id.page_image),
					"VC__LIST_NEWHOUSE_01", new JSONObject().put("stype", "s").put("pname", pname).put("keyword", pname).toString());
		}
	}

	@Test
	public void theRightMenuCityReloadsThePromosAndRelabelsTheShortcuts() throws Exception {
		VC__HOME home = startHome("广州市");
		home.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		home.findViewById(R.id.posi_sh).performClick();
		// Picking a city reloads the promos, so the test waits for propLoading to clear before it
		// reads the request and the pager.
		idleUntil(() -> !home.propVCProp.propLoading);
		assertEquals("sh", home.propVCProp.propRequestParams.get("city"));
		assertEquals(home.propVCProp.propResult_json_arr.length(), ((ViewPager) home.findViewById(R.id.compViewPager)).getAdapter().getCount());
		assertEquals("上海", text(home, R.id.bar_city));
		// For sh the shortcut labels change. The compZufang slot reads 豪宅 and the compXinfang slot
		// reads 租房, the reverse of what those two views open for gz in
		// theShortcutsAndToolbarOpenTheirScreens.
		assertEquals("豪宅", text(home, R.id.compZufang_t));
		assertEquals("租房", text(home, R.id.compXinfang_t));
		// In sh the first shortcut opens the new-house list filtered by type 豪宅 and sets propSType
		// to h.
		opens(home.findViewById(R.id.compZufang), "VC__LIST_NEWHOUSE_01", "{stype:'s',type:'豪宅',pname:'豪宅'}");
		assertEquals("h", AppApplication.getIns().propSType);
		opens(home.findViewById(R.id.compXinfang), "VC__LIST_COMMON", "{stype:'r',pname:'租房'}");
	}

	@Test
	public void theLeftMenuShowsAndCallsTheHotlineOfTheCity() {
		VC__HOME home = startHome("广州市");
		int[] cities = { R.id.posi_gz, R.id.posi_fs, R.id.posi_dg, R.id.posi_sh };
		// Parallel to cities: index i holds the hotline expected after picking cities[i].
		String[] lines = { "020-55500001", "0757-55500003", "0769-55500002", "4005550004" };
		for (int i = 0; i < 4; i++) {
			home.findViewById(cities[i]).performClick();
			idleUntil(() -> !home.propVCProp.propLoading);
			// The left menu is opened again each round before its call row is read and tapped.
			home.findViewById(R.id.compNavbar_left_menu__sub).performClick();
			// The call row's label ends with a space and then that city's number.
			assertTrue(text(home, R.id.comp_call).endsWith(" " + lines[i]));
			home.findViewById(R.id.comp_call).performClick();
			Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// The tap opens the dialler with a tel: URI and does not place the call.
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals("tel:" + lines[i], dial.getDataString());
		}
	}

	@Test
	public void imageLoadingSwitchesOffAndStaysOffAcrossAStart() {
		VC__HOME home = startHome("广州市");
		assertEquals(R.drawable.ihksecond_side_checkon, icon(home.findViewById(R.id.img_load)));
		home.findViewById(R.id.comp_imgload).performClick();
		assertEquals(R.drawable.ihksecond_side_checkoff, icon(home.findViewById(R.id.img_load)));
		assertEquals("off", AppApplication.getIns().propImgLoad);
		// Setting the field back to on in memory shows that the next start reloads the setting
		// instead of keeping the field. The second screen must restore off and show the unchecked
		// icon.
		AppApplication.getIns().propImgLoad = "on";
		VC__HOME again = startHome("广州市");
		assertEquals("off", AppApplication.getIns().propImgLoad);
		assertEquals(R.drawable.ihksecond_side_checkoff, icon(again.findViewById(R.id.img_load)));
		again.findViewById(R.id.comp_imgload).performClick();
		assertEquals("on", AppApplication.getIns().propImgLoad);
		assertEquals(R.drawable.ihksecond_side_checkon, icon(again.findViewById(R.id.img_load)));
	}

	@Test
	public void signInOpensTheStandInWithItsPlatforms() {
		VC__HOME home = startHome("广州市");
		home.findViewById(R.id.comp_login).performClick();
		// The sign-in row opens an alert dialog titled 登录 whose message lists the sign-in
		// platforms.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("登录", dialog.getTitle().toString());
		assertEquals("QQ空间、新浪微博、人人网", dialog.getMessage().toString());
	}

	@Test
	public void theLeftMenuCountsSavedHistoryAndCollections() {
		VC__HOME home = startHome("广州市");
		assertEquals(View.GONE, home.findViewById(R.id.comp_his_count_f).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.comp_coll_count_f).getVisibility());
		// With HExist true, the history count is the length of DataArryH: "[{},{}]" gives 2.
		app().getSharedPreferences("android_jm_ihk_history", 0).edit().putBoolean("HExist", true).putString("DataArryH", "[{},{}]").commit();
		// The collection count sums the R, S and B arrays whose flags are true: 1 + 3 + 2 gives 6.
		app().getSharedPreferences("android_jm_ihk_coll", 0).edit().putBoolean("RExist", true).putString("DataArryR", "[{}]")
				.putBoolean("SExist", true).putString("DataArryS", "[{},{},{}]").putBoolean("BExist", true).putString("DataArryB", "[{},{}]").commit();
		// The counts are checked on a fresh home, because the first one was drawn before the
		// preferences were written.
		home = startHome("广州市");
		assertEquals(View.VISIBLE, home.findViewById(R.id.comp_his_count_f).getVisibility());
		assertEquals("2", text(home, R.id.comp_his_count));
		assertEquals(View.VISIBLE, home.findViewById(R.id.comp_coll_count_f).getVisibility());
		assertEquals("6", text(home, R.id.comp_coll_count));
	}

	@Test
	public void theLeftMenuOpensItsScreens() throws Exception {
		VC__HOME home = startHome("广州市");
		// Each left-menu row opens its screen with no EXTRA_PARAM_JSON.
		opens(home.findViewById(R.id.comp_search), "VC__SEARCH", null);
		opens(home.findViewById(R.id.comp_coll), "VC__LIST_MY_COLLECT", null);
		opens(home.findViewById(R.id.comp_his), "VC__LIST_MY_HISTORY", null);
		opens(home.findViewById(R.id.comp_about), "VC__ABOUT", null);
		opens(home.findViewById(R.id.comp_sale), "VC__SALE", null);
	}

	@Test
	public void theShortcutsAndToolbarOpenTheirScreens() throws Exception {
		VC__HOME home = startHome("广州市");
		// Each shortcut also sets propSType: s for second-hand, empty for new houses, b for shops,
		// r for rent, and s again for 房王1套.
		opens(home.findViewById(R.id.compErshou), "VC__LIST_COMMON", "{stype:'s',pname:'二手房'}");
		assertEquals("s", AppApplication.getIns().propSType);
		// In gz the new-house shortcut opens VC__LIST_NEWHOUSE_00 with no params and clears
		// propSType to an empty string.
		opens(home.findViewById(R.id.compXinfang), "VC__LIST_NEWHOUSE_00", null);
		assertEquals("", AppApplication.getIns().propSType);
		opens(home.findViewById(R.id.compShangpu), "VC__LIST_COMMON", "{stype:'s',type:'商铺',pname:'商铺'}");
		assertEquals("b", AppApplication.getIns().propSType);
		opens(home.findViewById(R.id.compZufang), "VC__LIST_COMMON", "{stype:'r',pname:'租房'}");
		assertEquals("r", AppApplication.getIns().propSType);
		// 房王1套 is the sale list with etao y added.
		opens(home.findViewById(R.id.compFangwang), "VC__LIST_COMMON", "{stype:'s',etao:'y',pname:'房王1套'}");
		assertEquals("s", AppApplication.getIns().propSType);
		opens(home.findViewById(R.id.compshoucang), "VC__LIST_MY_COLLECT", null);
		opens(home.findViewById(R.id.bar_house), "VC__MAP_NEARHOUSE", null);
		opens(home.findViewById(R.id.bar_search), "VC__SEARCH", null);
		opens(home.findViewById(R.id.bar_branch), "VC__MAP_NEARBRANCH", null);
	}

	@Test
	public void backTwiceExitsAndTheMenuKeyTogglesTheMenu() {
		VC__HOME home = startHome("广州市");
		// The menu key toggles the left menu: the first press opens it and the second closes it.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(home.getSlidingMenu().isMenuShowing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(home.getSlidingMenu().isMenuShowing());
		// The first back press only shows the toast and the activity keeps running. The second
		// press finishes it.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一下返回键退出程序！", lastToast());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}
}
