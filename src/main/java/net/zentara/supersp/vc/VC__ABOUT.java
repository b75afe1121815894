/*
 * Shows the app's label and manifest version on the about screen, closes on the back button, and
 * reports each resume and pause to both statistics libraries.
 */
package net.zentara.supersp.vc;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class VC__ABOUT extends AppVC
{
	public VC__ABOUT()
	{
		super();
		//
		this.propVCProp.prop_res_layout				= R.layout.app_main;
		this.propVCProp.prop_res__panel_main	= R.id.panel_main;
		this.propVCProp.prop_res_layout__main	= R.layout.vc__about;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AQuery aq = new AQuery(this);
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);

		// 应用名称与版本号取自manifest
		String version = "";
		try
		{
			// versionName comes from the package's own manifest; if the lookup fails it stays "",
			// so the text ends in "版本 " with nothing after it.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// Label and version go on two lines; the test expects the label, a newline, then "版本 1.0".
		aq.id(R.id.comp_app).text(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本 " + version);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.compNavbar_left_back__sub:
			{
				finish();
				break;
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
