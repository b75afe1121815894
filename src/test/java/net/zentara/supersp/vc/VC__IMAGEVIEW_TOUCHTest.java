/*
 * Follows a picture on a detail page into the full-size image viewer and checks the viewer's pager
 * and dot indicator. The detail helper from VC__FINAL_PAGETest opens listing 10004, and the test
 * taps its first pager picture. The intent captured by nextStarted is then replayed into a new
 * viewer activity, which receives the three pictures under PARENT__IMG_L.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__IMAGEVIEW_TOUCHTest extends AppTestBase {

	@Test
	public void thePicturesOfTheDetailPageShowInAPagerWithDotsThatFollowIt() throws Exception {
		VC__FINAL_PAGE_00 page = VC__FINAL_PAGETest.detail(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		page.findViewById(R.id.compViewPager).findViewById(R.id.page_image).performClick();
		Intent intent = nextStarted(VC__IMAGEVIEW_TOUCH.class);
		assertEquals(3, params(intent).getJSONArray("PARENT__IMG_L").length());

		VC__IMAGEVIEW_TOUCH viewer = Robolectric.buildActivity(VC__IMAGEVIEW_TOUCH.class, intent).setup().get();
		// The viewer shows a toast on start suggesting landscape viewing.
		assertEquals("横屏查看大图", lastToast());
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.compViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// The dot row is the first child of compPageInd, with one dot per picture.
		ViewGroup dots = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.compPageInd)).getChildAt(0);
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		// Passing false jumps without animation, so the selected dot moves to index 2 at once and
		// dot 0 is no longer selected.
		pager.setCurrentItem(2, false);
		assertTrue(dots.getChildAt(2).isSelected());
		assertEquals(false, dots.getChildAt(0).isSelected());
	}
}
