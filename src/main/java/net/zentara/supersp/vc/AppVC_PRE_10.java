/*
 * Sets up the navbar and tab area shared by the app's screens. Navbar setup first hides every left
 * and right navbar button and routes their clicks to this activity. It then sets the title from
 * the VC__title launch option, and a fixed table of screen class names can replace that title.
 * func_tab_hide strips the main panel's side and bottom padding.
 */
package net.zentara.supersp.vc;

import android.os.Bundle;
import android.view.View;

import cn.belvazo.app.R;

import com.androidquery.AQuery;

import net.zentara.common.Helper;

public class AppVC_PRE_10 extends AppVC_PRE_00 {

	static int ________onCreate________;
	
	public void onCreate__navbar(Bundle savedInstanceState) {
        // Everything here needs compNavbar, compNavbar_title and both button containers to be
        // assigned; only compNavbar is checked.
        if (propVCProp.compNavbar != null) {
            func_nav_reset_btn();
            // A title passed at launch is applied first, and a match in the class-name table below
            // overwrites it. Example: VC__SEARCH shows "高级搜索" even when VC__title was given.
            String VC__title = propVCProp.propParams.optString("VC__title");
            if (Helper.TTIsStringWithAnyText(VC__title)) {
                propVCProp.compNavbar_title.setText(VC__title);
            }
            // 按页面类名设置标题
            String class_name = getClass().getSimpleName();
            if (class_name.equals("VC__LIST_COMMON")
                    || class_name.equals("VC__FINAL_PAGE_00")
                    || class_name.equals("VC__FINAL_PAGE_01")
                    || class_name.equals("VC__FINAL_PAGE_02")
                    || class_name.equals("VC__FINAL_PAGE_03")) {
                // For these list and final-page screens the title comes from the "pname" option,
                // which becomes "" if the key is missing.
                propVCProp.compNavbar_title.setText(propVCProp.propParams.optString("pname"));
            }
            else if (class_name.equals("VC__LIST_NEWHOUSE_00")) {
                propVCProp.compNavbar_title.setText("免佣新房");
            }
            else if (class_name.equals("VC__LIST_NEWHOUSE_01")) {
                propVCProp.compNavbar_title.setText(propVCProp.propParams.optString("pname"));
            }
            else if (class_name.equals("VC__LIST_MY_COLLECT")) {
                propVCProp.compNavbar_title.setText("我的收藏");
            }
            else if (class_name.equals("VC__LIST_MY_HISTORY")) {
                propVCProp.compNavbar_title.setText("查询记录");
            }
            else if (class_name.equals("VC__SEARCH")) {
                propVCProp.compNavbar_title.setText("高级搜索");
            }
            else if (class_name.equals("VC__BROKER")) {
                propVCProp.compNavbar_title.setText("经纪人资料");
            }
            else if (class_name.equals("VC__MAP_NEARBRANCH")) {
                propVCProp.compNavbar_title.setText("附近分行");
            }
            else if (class_name.equals("VC__MAP_NEARHOUSE")) {
                propVCProp.compNavbar_title.setText("附近小区");
            }
            else if (class_name.equals("VC__MAP_FINAL")) {
                propVCProp.compNavbar_title.setText("地图");
            }
            else if (class_name.equals("VC__ABOUT")) {
                propVCProp.compNavbar_title.setText("关于房王");
            }
            else if (class_name.equals("VC__LIST_BROKER")) {
                propVCProp.compNavbar_title.setText(propVCProp.propParams.optString("keyword"));
            }
		}
	}

	public void onCreate__tabbar(Bundle savedInstanceState) {
	}
	
	static int ________nav________;
	/**
	 * Hides every button in both navbar containers and sets this activity as their click listener,
	 * so each screen starts with no visible buttons.
	 */
	public void func_nav_reset_btn() {
		AQuery aq = new AQuery(this);

		// LEFT
		int child_count = propVCProp.compNavbar_left.getChildCount();
		for (int i = 0; i < child_count; i++) {
            View view = propVCProp.compNavbar_left.getChildAt(i);
            view.setVisibility(View.GONE);
            aq.id(view).clicked(this);
        }

        // RIGHT
        child_count = propVCProp.compNavbar_right.getChildCount();
        for (int i = 0; i < child_count; i++) {
            View view = propVCProp.compNavbar_right.getChildAt(i);
            view.setVisibility(View.GONE);
            aq.id(view).clicked(this);
        }
	}

	static int ________tab________;
	public void func_tab_hide() {
		// Needs R.id.panel_main in the current layout; only the top padding is kept.
		View panel_main = findViewById(R.id.panel_main);
		panel_main.setPadding(0, panel_main.getPaddingTop(), 0, 0);
	}
	
	static int ________OnClickListener________;
	@Override
	public void onClick(View view) {
		// Only logs here; the click handling itself is in AppVC_PRE_00 and AppVC_PRE_20.
		Helper.funcLog(toString(), "");
		super.onClick(view);
	}
}
