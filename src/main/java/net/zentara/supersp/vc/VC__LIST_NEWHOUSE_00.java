/*
 * Shows a pull-to-refresh list of combined new-house entries fetched from the "GetCombineNewHouse"
 * API, with the current city as the only request parameter. onCreate wires the back button,
 * decodes one placeholder bitmap, binds the inner adapter to the list and then calls
 * func_load_data(true); the two overridden func_load_data__get_* methods supply that request's URL
 * and parameters. This_MyListAdapter draws each row from its JSONObject, loading the picture only
 * when the app's image switch is "on". Tapping a row opens VC__LIST_NEWHOUSE_01 searching by that
 * property's name, and onResume/onPause bracket Umeng and Baidu stat sessions.
 */
package net.zentara.supersp.vc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONObject;

public class VC__LIST_NEWHOUSE_00 extends AppVC
	{
			// section markers
			static int ________OnClickListener________;
			static int ________OnItemClickListener________;
			static int ________This_MyListAdapter________;
			static int ________data________;

			//
			public VC__LIST_NEWHOUSE_00()
			{
					super();
					
					// Layout ids go into propVCProp here, before onCreate runs: app_main with its
					// panel_main id is the outer pair, and vc__list_newhouse is this screen's main
					// layout.
					this.propVCProp.prop_res_layout				= R.layout.app_main;
					this.propVCProp.prop_res__panel_main	= R.id.panel_main;
					this.propVCProp.prop_res_layout__main	= R.layout.vc__list_newhouse;
			}

			
			// 当创建时
			public Resources res;
			/**
			 * Shared by every row as the preset image shown while a remote picture loads.
			 */
			public Bitmap bmp;
			@Override
			public void onCreate(Bundle savedInstanceState)
			{
					super.onCreate(savedInstanceState);
								AQuery aq = new AQuery(this);
								
								aq.id(R.id.compNavbar_left_back).visible();
								
								aq.id( R.id.compNavbar_left_back__sub ).clicked( this );
								
								
								res = this.getResources();
								// Decoded once per screen rather than once per row in getView.
								bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgnone);

					
								// compListView_pull, compListView and compListView_adapter are not
								// declared in this class; they are inherited fields filled here.
								compListView_pull = ( PullToRefreshListView )this .findViewById( R.id.compListView_pull_li );
								
								compListView_adapter = new This_MyListAdapter<JSONObject>( this );
								
								compListView_pull.setShowIndicator( false );
								// The adapter and item-click listener go on the inner ListView
								// from getRefreshableView, while the refresh listener stays on the
								// pull-to-refresh wrapper.
								compListView 		= compListView_pull.getRefreshableView();
								compListView.setAdapter( compListView_adapter );
								compListView_pull.setOnRefreshListener( this );
								
								compListView.setOnItemClickListener( this );
								
								
								this.func_load_data(true);
					
					
			}
			
			
			@Override
			public String func_load_data__get_url()
			{
					return AppHelper.func_app_get_api_root()+"GetCombineNewHouse";
								
			}


		@Override
		public HashMap<String, Object> func_load_data__get_params(boolean do_reload)
		{
					// do_reload is ignored, so the first load and any reload send the same single
					// "city" parameter.
					HashMap<String, Object> params = new HashMap<String, Object>();

															
											params.put( "city", AppApplication.getIns().propCity );
					
					return params;
					
		}


		//
		// 重写的load_data的数据成功处理方法
		@Override
		public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback)
		{
				super.func_load_data__success(ajax_callback);
					
		}
		
		@Override
		public void onClick(View v)
		{
				// 点击后退
				switch(v.getId())
				{
						case R.id.compNavbar_left_back__sub:
						{
								finish();
								break;
								
						}
				}
		}
		//
		//
		//
		public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>
		{
					//
					public This_MyListAdapter( Context context )
					{
							super(context);
							
							
					}
							
					
					@Override
					public int funcGetNormalCellLayoutID()
					{
							return R.layout.vc__list_newhouse_items
									;
							
					}
					
					@Override
					public View getView(int position, View convertView, ViewGroup parent)
					{
						//
						View _panelCell = this.funcGetNormalReusableCell( convertView );
								
						
								// getItem returns Object, so the row model is cast back to the
								// JSONObject it was loaded as, and stored on the cell under
								// Helper.TAG_PARAM__MODEL.
								JSONObject _model	= (JSONObject)getItem(position);
								_panelCell.setTag(Helper.TAG_PARAM__MODEL, _model);
								
								AQuery aq = new AQuery( propThis );
								
								//数据显示
						{
																							TextView name_view		= (TextView)_panelCell.findViewById( R.id.list_name );
																							TextView title_view		= (TextView)_panelCell.findViewById( R.id.list_title );
																							TextView price_view		= (TextView)_panelCell.findViewById( R.id.list_price );
																							
																							ImageView pic_view		= (ImageView)_panelCell.findViewById( R.id.common_item_pic );
																							
																								
																								
																								// optString gives "" for a missing key, so
																								// PropertyName "A" with District "B" shows "A【B】",
																								// and a missing district shows "A【】".
																								aq.id( name_view )
																									.text( _model.optString( "PropertyName" )+"【"+_model.optString( "District" )+"】" );
																								aq.id( title_view )
																									.text( _model.optString( "ModelTitle" ) );
																								aq.id( price_view )
																									.text( "VIP价格："+_model.optString( "CombinePrice" ) );
																							
															
																								
																								// 如果要图片
																									
																									if ( AppApplication.getIns().propImgLoad.equals( "on" ))
																									{
																											// Memory and file caching are on, target width and
																											// fallback id are 0, bmp is shown until the download
																											// finishes, then the picture fades in.
																											aq.id( pic_view ).image( _model.optString( "DisplayPicture" ), true, true, 0, 0, bmp, AQuery.FADE_IN );
																									}
																									else
																									{
																										// With the image switch off, no network request is
																										// made and every row shows the local placeholder
																										// drawable.
																										aq.id( pic_view ).image( R.drawable.ihksecond_imgnone );
																									}
						}
							
							
								return _panelCell;
					}

		}
			
			
	
		//
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
				// The list position is shifted down by one before the adapter lookup, so a tap
				// reported at position 1 reads item 0.
				JSONObject _data  = (JSONObject)this.compListView_adapter.getItem( position - 1 );
				
				String pname=_data.optString("PropertyName");
				Helper.funcLog(pname+"**********pid*********");
				//
				JSONObject  _params			= new JSONObject();
				// propSType is cleared before the next screen opens, so it starts without a
				// leftover value.
				AppApplication.getIns().propSType="";
				
				
				// stype is "s", and both keyword and pname carry the tapped property's name.
				JSONObject_Ext.put( _params, "stype", "s");
				JSONObject_Ext.put( _params, "keyword", pname );	
				JSONObject_Ext.put( _params, "pname", pname );		
				// The target screen is named by its class-name string, not a class reference.
				AppHelper.func_vc_show( this, "VC__LIST_NEWHOUSE_01", _params,null );

		}
		
				//
		@Override
		public void onResume()
		{
				super.onResume();
				// Analytics resume calls run after super.onResume; onPause below mirrors this
				// order.
				MobclickAgent.onResume(this);
				StatService.onResume(this);
		}
		
		@Override
		public void onPause()
		{
				super.onPause();
				MobclickAgent.onPause(this);
				StatService.onPause(this);
				
		}
		
		
}
