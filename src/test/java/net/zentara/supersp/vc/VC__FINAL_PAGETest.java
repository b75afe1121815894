/*
 * Tests the detail pages of the four listing kinds, pages 00 to 03 for homes, shops, offices and
 * factories, and parking spaces, against the test server. Each test opens a page with the params a
 * list row sends and checks its fields, picture count, SMS body and share text; the home test also
 * covers collecting in COLLID, the pager, and the broker and map pages it opens. Two more check
 * that collected state holds after the page pauses and resumes, and that each group keeps at most
 * fifteen listings. The static helpers here are shared with VC__BROKERTest.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VC__FINAL_PAGETest extends AppTestBase {

	/** Opens the detail page with the params of VC__LIST_COMMON.onItemClick for that row. */
	static <T extends VC__FINAL_PAGE_00> T detail(Class<T> cls, String pid, String pname, String stype, String type02) throws Exception {
		// Waits for the page's first load, so its fields can be read at once.
		return open(cls, detailIntent(cls, pid, pname, stype, type02));
	}

	static Intent detailIntent(Class<?> cls, String pid, String pname, String stype, String type02) throws Exception {
		// type carries the stype, s for sale or r for rent; type02 the property type, such as 住宅.
		JSONObject p = new JSONObject().put("pid", pid).put("pname", pname).put("type", stype).put("type02", type02);
		return new Intent(app(), cls).putExtra("EXTRA_PARAM_JSON", p.toString());
	}

	static String collid() {
		// The comma-terminated id list the pages collect into; "" when nothing is stored.
		return app().getSharedPreferences("android_jm_ihk_collid", 0).getString("COLLID", "");
	}

	static Intent nextIntent() {
		// Each call takes the oldest started intent off the queue, so a test reads one per click.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Intent click(VC__FINAL_PAGE_00 page, int id) {
		page.findViewById(id).performClick();
		return nextIntent();
	}

	static String share(VC__FINAL_PAGE_00 page) {
		page.findViewById(R.id.compNavbar_right_share__sub).performClick();
		// Sharing shows a dialog whose message is the share text.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void aHomeShowsItsFieldsAndPicturesAndCollectsSharesCallsAndOpensBrokerAndMap() throws Exception {
		VC__FINAL_PAGE_00 page = detail(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅");
		assertEquals("石牌雅居", text(page, R.id.compNavbar_title));
		assertEquals("石牌雅居 满五唯一 3房", text(page, R.id.comp_final_title));
		assertEquals("613万元/套", text(page, R.id.comp_final_pri));
		assertEquals("98㎡", text(page, R.id.comp_final_area));
		assertEquals("62551元/㎡", text(page, R.id.comp_final_unit));
		assertEquals("3房2厅", text(page, R.id.comp_final_housetype));
		assertEquals("低层/33层", text(page, R.id.comp_final_floortype));
		assertEquals("石牌东路66号", text(page, R.id.comp_final_street));
		assertEquals("陈志明", text(page, R.id.comp_final_fullname));
		// The school line stays hidden for this listing.
		assertEquals(View.GONE, page.findViewById(R.id.comp_final_school_i).getVisibility());
		ViewPager pager = (ViewPager) page.findViewById(R.id.compViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("1/3", text(page, R.id.comp_final_pictotal));
		pager.beginFakeDrag();
		// Dragging left by one page width moves to the second picture, so the counter reads 2/3.
		pager.fakeDragBy(-pager.getWidth());
		pager.endFakeDrag();
		assertEquals("2/3", text(page, R.id.comp_final_pictotal));

		assertEquals("收藏", text(page, R.id.compNavbar_right_coll__sub));
		page.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		assertEquals("收藏成功", lastToast());
		assertEquals("取消收藏", text(page, R.id.compNavbar_right_coll__sub));
		// Collecting appends the id and a comma; uncollecting removes it as a whole entry:
		// ",10004," minus ",10004," leaves ",", and dropping the leading comma gives "".
		assertEquals("10004,", collid());
		page.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		assertEquals("收藏", text(page, R.id.compNavbar_right_coll__sub));
		assertEquals("", collid());

		String message = share(page);
		// The test server listens on a free port, so only the start of the link and its path are
		// checked.
		assertTrue(message, message.startsWith("613万元/套可买石牌雅居98平3房2厅单元，石牌雅居 满五唯一 3房 @示例地产  详情请点击： http://127.0.0.1:"));
		assertTrue(message, message.contains("/wap/sale/10004"));

		Intent call = click(page, R.id.comp_final_call);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13800138001", call.getDataString());
		Intent sms = click(page, R.id.comp_final_sms);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800138001", sms.getDataString());
		// The body joins the broker name, the listing name, the id with the city's GZ prefix, the
		// area, the layout and the price, and for a sale asks whether it is sold.
		assertEquals("陈志明，你好！我在【示例找房】手机APP看到石牌雅居（房源编号：GZ10004)98平3房2厅售价613万元/套的房源，我对该房源很感兴趣，是否已售出?请速回复。", sms.getStringExtra("sms_body"));

		page.findViewById(R.id.comp_final_broker).performClick();
		JSONObject broker = params(nextStarted(VC__BROKER.class));
		assertEquals("91001", broker.getString("bid"));
		assertEquals("陈志明", broker.getString("bname"));
		assertEquals("13800138001", broker.getString("bnum"));
		// The broker page gets the id, name and number from the listing, and the city code gz.
		assertEquals("gz", broker.getString("city"));
		page.findViewById(R.id.comp_final_position).performClick();
		JSONObject map = params(nextStarted(VC__MAP_FINAL.class));
		assertEquals("石牌雅居", map.getString("pname"));
		assertEquals("石牌东路66号", map.getString("padd"));
		// The map page gets the name, street address and latitude as Strings.
		assertEquals("23.133", map.getString("lat"));
	}

	@Test
	public void aShopShowsItsShopFieldsAndTexts() throws Exception {
		VC__FINAL_PAGE_01 page = detail(VC__FINAL_PAGE_01.class, "10041", "体育中心公寓", "s", "商铺");
		assertEquals("体育中心公寓", text(page, R.id.compNavbar_title));
		assertEquals("980万元/套", text(page, R.id.comp_final_pri));
		assertEquals("12㎡", text(page, R.id.comp_final_shopf));
		assertEquals("商场铺", text(page, R.id.comp_final_type));
		assertEquals("天河路商圈", text(page, R.id.comp_final_tarea));
		assertEquals("2层", text(page, R.id.comp_final_floor));
		assertEquals("餐饮", text(page, R.id.comp_final_shopi));
		assertEquals(View.VISIBLE, page.findViewById(R.id.comp_final_activate).getVisibility());
		assertEquals("1/3", text(page, R.id.comp_final_pictotal));
		assertEquals("陈志明，你好！我在【示例房讯】手机APP看到体育中心公寓（房源编号：GZ10041)150平售价980万元/套的商铺，我对该房源很感兴趣，是否已售出?请速回复。",
				click(page, R.id.comp_final_sms).getStringExtra("sms_body"));
		// The shop's share text names it 商铺 with its area rather than a layout.
		assertTrue(share(page).startsWith("980万元/套可买体育中心公寓150平商铺，天河路商场铺 人流旺 @示例房讯  详情请点击： http://"));
	}

	@Test
	public void anOfficeShowsItsGradeAndAFactoryItsFactoryType() throws Exception {
		VC__FINAL_PAGE_02 office = detail(VC__FINAL_PAGE_02.class, "10043", "珠江新城花园", "s", "写字楼");
		assertEquals("珠江新城花园", text(office, R.id.compNavbar_title));
		// One page class serves offices and factories; the grade label and value change with
		// type02, here 写字楼等级 and 甲级.
		assertEquals("写字楼等级:", text(office, R.id.comp_final_grade_t));
		assertEquals("甲级", text(office, R.id.comp_final_grade));
		assertEquals("珠江新城", text(office, R.id.comp_final_bname));
		assertEquals("50000元/㎡", text(office, R.id.comp_final_unit));
		assertEquals("1/1", text(office, R.id.comp_final_pictotal));
		assertEquals("陈志明，你好！我在【示例房讯】手机APP看到珠江新城花园（房源编号：GZ10043)220平甲级售价1100万元/套的写字楼，我对该房源很感兴趣，是否已售出?请速回复。",
				click(office, R.id.comp_final_sms).getStringExtra("sms_body"));
		VC__FINAL_PAGE_02 factory = detail(VC__FINAL_PAGE_02.class, "10045", "白云新城花园", "r", "厂房[地]");
		assertEquals("厂房类型:", text(factory, R.id.comp_final_grade_t));
		assertEquals("单层厂房", text(factory, R.id.comp_final_grade));
		// For a rent listing the price label is 租价, the price is per month, and the SMS asks
		// whether it is rented (已租出).
		assertEquals("租价", text(factory, R.id.comp_final_pri_rent));
		assertEquals("36000元/月", text(factory, R.id.comp_final_pri));
		assertEquals("1/3", text(factory, R.id.comp_final_pictotal));
		assertEquals("刘思敏，你好！我在【示例房讯】手机APP看到白云新城花园（房源编号：GZ10045)1200平租价36000元/月的厂房[地]，我对该房源很感兴趣，是否已租出?请速回复。",
				click(factory, R.id.comp_final_sms).getStringExtra("sms_body"));
		assertTrue(share(factory).startsWith("36000元/月可租白云新城花园1200平厂房[地]，白云 单层厂房出租 可办环评 @示例房讯  详情请点击： http://"));
	}

	@Test
	public void aParkingSpaceShowsItsFieldsAndTexts() throws Exception {
		VC__FINAL_PAGE_03 page = detail(VC__FINAL_PAGE_03.class, "10048", "东山口小区", "s", "车位");
		assertEquals("东山口小区", text(page, R.id.compNavbar_title));
		assertEquals("地面车位", text(page, R.id.comp_final_grade));
		assertEquals("32万元/套", text(page, R.id.comp_final_pri));
		assertEquals("22857元/㎡", text(page, R.id.comp_final_unit));
		assertEquals("1/3", text(page, R.id.comp_final_pictotal));
		// The parking-space body says 编号 instead of 房源编号, and 车位 where the others say 房源.
		assertEquals("李嘉欣，你好！我在【示例房源】手机APP看到东山口小区（编号：GZ10048)14平地面车位售价32万元/套的车位，我对该车位很感兴趣，是否已售出?请速回复。",
				click(page, R.id.comp_final_sms).getStringExtra("sms_body"));
		assertTrue(share(page).startsWith("32万元/套可买东山口小区14平地面车位车位，东山口 小区车位 可售可租 @示例地产  详情请点击： http://"));
	}

	@Test
	public void aCollectedPageStaysCollectedWhenTheUserComesBackToIt() throws Exception {
		// Built by hand rather than with open, so the test can pause and resume this page around
		// visits to other pages.
		ActivityController<VC__FINAL_PAGE_00> first = Robolectric.buildActivity(VC__FINAL_PAGE_00.class, detailIntent(VC__FINAL_PAGE_00.class, "10004", "石牌雅居", "s", "住宅")).setup();
		idleLoaded(first.get());
		first.get().findViewById(R.id.compNavbar_right_coll__sub).performClick();
		// The collected page pauses while the broker page and another listing's page open over it.
		first.pause();
		first.get().findViewById(R.id.comp_final_broker).performClick();
		open(VC__BROKER.class, nextStarted(VC__BROKER.class)).compListView.performItemClick(null, 1, 0);
		open(VC__FINAL_PAGE_00.class, nextStarted(VC__FINAL_PAGE_00.class));
		// After resuming it must still show 取消收藏, and one click must uncollect, leaving COLLID
		// empty.
		first.resume();
		assertEquals("取消收藏", text(first.get(), R.id.compNavbar_right_coll__sub));
		first.get().findViewById(R.id.compNavbar_right_coll__sub).performClick();
		assertEquals("", collid());
	}

	@Test
	public void eachGroupKeepsFifteenListings() throws Exception {
		JSONArray fifteen = new JSONArray();
		for (int i = 0; i < 15; i++) {
			fifteen.put(new JSONObject().put("Id", "2000" + i));
		}
		// Fifteen sale listings in DataArryS, with SExist set, fill the sale group.
		app().getSharedPreferences("android_jm_ihk_coll", 0).edit().putBoolean("SExist", true).putString("DataArryS", fifteen.toString()).commit();
		VC__FINAL_PAGE_00 full = detail(VC__FINAL_PAGE_00.class, "10016", "天河北苑", "s", "住宅");
		full.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		// Clears the first click's toast so the message below belongs to the second click.
		ShadowToast.reset();
		full.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		assertEquals("收藏已满上限（每组15条），请进行删除", lastToast());
		assertEquals("收藏", text(full, R.id.compNavbar_right_coll__sub));
		assertEquals("", collid());
		// A rent listing of the same community goes into its own group, so collecting it succeeds.
		VC__FINAL_PAGE_00 rent = detail(VC__FINAL_PAGE_00.class, "10024", "天河北苑", "r", "住宅");
		rent.findViewById(R.id.compNavbar_right_coll__sub).performClick();
		assertEquals("收藏成功", lastToast());
		assertEquals("10024,", collid());
	}
}
