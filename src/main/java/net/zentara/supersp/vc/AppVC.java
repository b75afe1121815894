/*
 * Concrete screen base that fills propVCProp with this app's layout and view ids at construction.
 * In onCreate it runs the navbar and tab-bar setup from the parent classes, hides a fixed set of
 * views and prepares an optional WebView. On resume it reloads data once if propShouldReload was
 * set.
 */
package net.zentara.supersp.vc;

import android.os.Bundle;
import android.webkit.WebView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;

import net.zentara.common.Helper;

public class AppVC extends AppVC_PRE_20 {

	/**
	 * The ids are set in the constructor, so they are already in place when any lifecycle method
	 * runs.
	 */
	public AppVC() {
		super();
		propVCProp.prop_res_compNavbar = R.id.compNavbar;
		propVCProp.prop_res_compNavbar_title = R.id.compNavbar_title;
		propVCProp.prop_res_compNavbar_bg = R.id.compNavbar_bg;
		propVCProp.prop_res_compNavbar_image = R.id.compNavbar_image;
		propVCProp.prop_res_compNavbar_left = R.id.compNavbar_left;
		propVCProp.prop_res_compNavbar_right = R.id.compNavbar_right;

		propVCProp.prop_res_compLoading = R.id.compLoading;

		propVCProp.prop_res_layout = R.layout.app_main;
		propVCProp.prop_res__panel_main = R.id.panel_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Helper.funcLog(toString(), "");
		super.onCreate(savedInstanceState);
		Helper.funcLog("[propParams]", propVCProp.propParams.toString());

		// onCreate__navbar does nothing unless compNavbar has been assigned by this point.
		onCreate__navbar(savedInstanceState);
		onCreate__tabbar(savedInstanceState);

		AQuery aq = new AQuery(this);

		aq.id(R.id.list_navbar).gone();
		aq.id(R.id.list_Tabbar).gone();
		aq.id(R.id.compNavbar_image).gone();

		compWebView = (WebView) findViewById(R.id.compWebView);
		if (compWebView != null) {
			// 0 as a color int is fully transparent, so the layout behind the WebView shows
			// through.
			compWebView.setBackgroundColor(0);
			compWebView.getSettings().setDefaultTextEncodingName("utf-8");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (propVCProp.propShouldReload) {
			func_load_data(true);
		}
		// Cleared on every resume, so a single request to reload causes at most one reload.
		propVCProp.propShouldReload = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
