/*
 * Reuses VC__LIST_COMMON's list screen with the same layout ids as the new-house list, then, after
 * the base onCreate, hides the list_navbar and list_Tabbar views; VC__LIST_NEWHOUSE_00 opens it
 * with stype, keyword and pname params.
 */
package net.zentara.supersp.vc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.belvazo.app.R;

import com.androidquery.AQuery;

public class VC__LIST_NEWHOUSE_01 extends VC__LIST_COMMON
	{
			//
			public VC__LIST_NEWHOUSE_01()
			{
					super();
					
					this.propVCProp.prop_res_layout				= R.layout.app_main;
					this.propVCProp.prop_res__panel_main	= R.id.panel_main;
					this.propVCProp.prop_res_layout__main	= R.layout.vc__list_newhouse;
			}
					public Bitmap bmp;
					public Resources res;
			//
			@Override
			public void onCreate(Bundle savedInstanceState)
			{
					
					super.onCreate(savedInstanceState);
					AQuery aq = new AQuery(this);
									
											aq.id(R.id.list_navbar).gone();
											aq.id( R.id.list_Tabbar ).gone();
											
			}
	
}
