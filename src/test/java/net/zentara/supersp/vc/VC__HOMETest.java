package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import cn.belvazo.app.R;

import net.zentara.app.AppApplication;
import net.zentara.app.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__HOMETest extends AppTestBase {

	@Test
	public void startShowsTheCityOfTheFixAndItsPromos() {
		VC__HOME home = startHome("佛山市");
		assertEquals("佛山", text(home, R.id.bar_city));
		assertEquals("fs", AppApplication.getIns().propCity);
		int promos = home.propVCProp.propResult_json_arr.length();
		assertTrue(promos > 0);
		assertEquals(promos, ((ViewPager) home.findViewById(R.id.compViewPager)).getAdapter().getCount());
		assertEquals(promos, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.compPageInd)).getChildAt(0)).getChildCount());
	}

	@Test
	public void aCityOutsideTheFourFallsBackToGuangzhou() {
		VC__HOME home = startHome("北京市");
		assertEquals("广州", text(home, R.id.bar_city));
		assertEquals("gz", AppApplication.getIns().propLocCity);
	}

	@Test
	public void noFixAsksToPickTheCity() {
		VC__HOME home = Robolectric.buildActivity(VC__HOME.class).setup().get();
		idleUntil(() -> lastToast() != null);
		assertEquals("定位置失败，请手动选择所在城市", lastToast());
		assertEquals(AppApplication.getIns().propCityName, text(home, R.id.bar_city));
	}

	@Test
	public void navbarButtonsOpenTheMenus() {
		VC__HOME home = startHome("广州市");
		assertFalse(home.getSlidingMenu().isMenuShowing());
		home.findViewById(R.id.compNavbar_left_menu__sub).performClick();
		assertTrue(home.getSlidingMenu().isMenuShowing());
		assertFalse(home.getSlidingMenu().isSecondaryMenuShowing());
		home.findViewById(R.id.compNavbar_right_posi__sub).performClick();
		assertTrue(home.getSlidingMenu().isSecondaryMenuShowing());
	}
}
