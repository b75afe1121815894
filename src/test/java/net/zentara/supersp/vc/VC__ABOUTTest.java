/*
 * Opens the about screen from the home screen's about item, checks the title and the
 * label-and-version text, and checks that the back button finishes the screen.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__ABOUTTest extends AppTestBase {

	@Test
	public void aboutFromTheLeftMenuShowsTheNameAndVersionOfTheManifest() {
		VC__HOME home = startHome("广州市");
		home.findViewById(R.id.comp_about).performClick();
		// open starts the page from the intent the click queued and waits until its load is done.
		VC__ABOUT about = open(VC__ABOUT.class, nextStarted(VC__ABOUT.class));
		assertEquals("关于房王", text(about, R.id.compNavbar_title));
		assertEquals("房王\n版本 1.0", text(about, R.id.comp_app));
		about.findViewById(R.id.compNavbar_left_back__sub).performClick();
		assertTrue(about.isFinishing());
	}
}
