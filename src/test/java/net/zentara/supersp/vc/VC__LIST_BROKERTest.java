/*
 * Opens the broker list the way a search does, with keyword and district in EXTRA_PARAM_JSON, then
 * checks the rows, their call and SMS buttons and item clicks. The one test runs three searches in
 * a row. Empty keyword and district return every broker. 陈 with 天河 narrows the list to one broker
 * and puts the keyword in the title bar. An unknown name ends in a toast.
 */
package net.zentara.supersp.vc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.belvazo.app.R;

import net.zentara.app.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VC__LIST_BROKERTest extends AppTestBase {

	/** The broker list as VC__SEARCH's broker tab opens it: the keyword typed and the district picked. */
	static VC__LIST_BROKER search(String keyword, String district) throws Exception {
		JSONObject p = new JSONObject().put("keyword", keyword).put("district", district);
		return open(VC__LIST_BROKER.class, new Intent(app(), VC__LIST_BROKER.class).putExtra("EXTRA_PARAM_JSON", p.toString()));
	}

	@Test
	public void theBrokersFoundShowWithCallAndSmsAndOpenTheirPage() throws Exception {
		// Empty strings apply no filter, and four brokers come back.
		VC__LIST_BROKER list = search("", "");
		assertEquals(4, list.compListView_adapter.getCount());
		ListView listView = list.compListView;
		// A null convertView makes the adapter build a fresh row for index 1, the second broker.
		View row = list.compListView_adapter.getView(1, null, listView);
		assertEquals("李嘉欣", VC__BROKERTest.text(row, R.id.comp_broker_name));
		assertEquals("置业顾问", VC__BROKERTest.text(row, R.id.comp_broker_title));
		assertEquals("13800138002", VC__BROKERTest.text(row, R.id.comp_broker_num));
		row.findViewById(R.id.comp_broker_call).performClick();
		Intent call = VC__FINAL_PAGETest.nextIntent();
		// The call button opens the dialler with a tel: URI, and the SMS button opens the
		// messaging app with ACTION_SENDTO and an smsto: URI, both using the row's number.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13800138002", call.getDataString());
		row.findViewById(R.id.comp_broker_sms).performClick();
		Intent sms = VC__FINAL_PAGETest.nextIntent();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800138002", sms.getDataString());
		// List positions run one ahead of adapter indexes, so position 2 is the same broker as row
		// 1 above. Its page receives bid, bname and bnum.
		listView.performItemClick(null, 2, 1);
		JSONObject broker = params(nextStarted(VC__BROKER.class));
		assertEquals("91002", broker.getString("bid"));
		assertEquals("李嘉欣", broker.getString("bname"));
		assertEquals("13800138002", broker.getString("bnum"));

		VC__LIST_BROKER one = search("陈", "天河");
		assertEquals("陈", text(one, R.id.compNavbar_title));
		assertEquals(1, one.compListView_adapter.getCount());
		search("没有这个人", "");
		assertEquals("很抱歉，没有您要找的经纪人，请重新搜索", lastToast());
	}
}
