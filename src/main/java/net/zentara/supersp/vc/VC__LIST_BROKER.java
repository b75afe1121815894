/*
 * Shows a paged list of brokers with pull-to-refresh. onCreate wires the back button, builds the
 * list and its adapter, then starts the first load. The request goes to GetBrokerList with city,
 * page index, keyword and district, and the success callback replaces or extends the adapter's
 * rows. Tapping a row opens VC__BROKER with that broker's details, while each row's call and
 * message icons act on the broker's mobile number. After the last row, the adapter adds a "more"
 * cell whose taps go to this page's onClick.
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
import android.widget.Toast;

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

public class VC__LIST_BROKER extends AppVC
{
	//*************************************************************************
	//--- properties ---------------------------------------------
	//*************************************************************************
	public String propSType;
	public String propPhoneNum;
	//-----------------------------------------------------------------
	public Resources res;
	/**
	 * Decoded once in onCreate and shared by every row's photo request, so it has to exist before
	 * the first row is drawn.
	 */
	public Bitmap bmp;
	
	//*************************************************************************
	//--- section markers ---
	//*************************************************************************
	static int ________OnClickListener________;
	static int ________OnItemClickListener________; 
	
	static int ________This_MyListAdapter________;
	
	static int ________data________;
	//*************************************************************************
	//--- instance methods ---
	//*************************************************************************
	
	//------------------------------------------------------------------
	//--- constructors, etc. ------------------------------------------
	//------------------------------------------------------------------
	public VC__LIST_BROKER()
	{
		//--- page data variables ---
		propVCProp.prop_res_layout = R.layout.app_main;
		
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__list_broker;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		AQuery aq = new AQuery(this);
		//------------------------------------------------------------------
		//--- layout update ------------------------------------------------
		//------------------------------------------------------------------

		aq.id(R.id.compNavbar_left_back).visible();
		
		// Taps on the back area reach onClick, which finishes the page.
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
				

		res = getResources();
		bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgnone);
		
		
		//------------------------------------------------------------------
		//--- list init ----------------------------------------------------
		//------------------------------------------------------------------
		compListView_pull = (PullToRefreshListView)findViewById(R.id.compListView_pull_li);
		// The adapter must exist before func_load_data runs, because the success callback writes
		// rows into it.
		compListView_adapter = new This_MyListAdapter<JSONObject>(this);
		
		compListView_pull.setShowIndicator(false);
		compListView = compListView_pull.getRefreshableView();
		compListView.setAdapter(compListView_adapter);
		
		//--- events ---
		compListView_pull.setOnRefreshListener(this);
		// Row taps go to onItemClick, and pull gestures go to this page's refresh listener.
		compListView.setOnItemClickListener(this);


		//------------------------------------------------------------------
		//--- data load, process, and layout update ------------------------
		//------------------------------------------------------------------
		//--- data load ---
		func_load_data(true);

	}
	
	//*************************************************************************
	//--- declared funcs: load data/url ---
	//*************************************************************************
	@Override
	public String func_load_data__get_url()
	{
		// The endpoint is the app's API root with GetBrokerList appended.
		return AppHelper.func_app_get_api_root() + "GetBrokerList";
	}
	
	//*************************************************************************
	//--- declared funcs: load data/params ---
	//*************************************************************************
	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload)
	{
		//--- misc vars ---
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		//--- proc ---
		params.put("city", AppApplication.getIns().propCity);
		// propPindex selects the page. keyword and district come from the parameters this page was
		// opened with, and optString sends them as empty strings when absent.
		params.put("pindex", propPindex);
		params.put("keyword", propVCProp.propParams.optString("keyword"));
		params.put("district", propVCProp.propParams.optString("district"));
	
		return params;
	}

	//*************************************************************************
	//--- declared func: load data/ajax/success ---
	//*************************************************************************
	@Override
	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback) 
	{
		//--- update temp data --- 
		propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new.optJSONArray("data");
		
		//--- process data ---
		if (propVCProp.propResult_json_arr.length() == 0)
		{
			// An empty result shows this message, but the empty array is still passed to the
			// adapter below.
			Toast.makeText(this.propThis, "很抱歉，没有您要找的经纪人，请重新搜索", Toast.LENGTH_LONG).show();
		}

		//----------------------------------------------------------------
		//--- add cells to list ------------------------------------------
		//----------------------------------------------------------------  
		if(compListView_adapter != null)
		{
			// When propToReload is set, the rows are replaced by this result; otherwise the result
			// is added after the rows already shown.
			if(propVCProp.propToReload)
				compListView_adapter.funcSetListData(propVCProp.propResult_json_arr);
			else
				compListView_adapter.funcAddListData(propVCProp.propResult_json_arr);
		}
	}

	
	//--- handlers ---
	@Override
	public void onClick(View dom)
	{
		// Only the back area is handled here; every id, the "more" cell included, is then passed
		// on to the parent's onClick.
		switch (dom.getId())
		{
			case R.id.compNavbar_left_back__sub: 
				finish();
				break;
		}
		//--- call parent ---
		super.onClick(dom);
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		//--- misc vars ---
		JSONObject model = null;
		JSONObject param;
		String bname;
		String bphotourl;
		String bid;
		String bnum;
		String btitle;

		//--- proc ---
		//--- get selected item model json object (list has a pull header row) ---
		model = (JSONObject)compListView_adapter.getItem(position - 1); 
		
			// The five broker fields are copied into a new parameter object under the keys bid,
			// bphotourl, bname, btitle and bnum, which is then used to open VC__BROKER.
			bname = model.optString("FULLNAME");
			bphotourl = model.optString("Photo");
			bid = model.optString("USERID");
			bnum = model.optString("mphone");
			btitle =  model.optString("userTitle");
			param = new JSONObject();
			JSONObject_Ext.put(param, "bid", bid);
			JSONObject_Ext.put(param, "bphotourl", bphotourl);
			JSONObject_Ext.put(param, "bname", bname); 
			JSONObject_Ext.put(param, "btitle", btitle);  
			JSONObject_Ext.put(param, "bnum", bnum);
			
			//---------------------------------------------------
			//--- show broker view controller ---
			//---------------------------------------------------
			AppHelper.func_vc_show(this, "VC__BROKER", param, null);
		
	}
	

	//*************************************************************************
	//--- list ---------------------------------------------------
	//*************************************************************************
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>
	{
		//------------------------------------------------------------------
		//--- constructors, etc. ------------------------------------------
		//------------------------------------------------------------------
		public This_MyListAdapter(Context context)
		{
			//--- call parent ---
			super(context);
			//--- set parent properties ---
			propShowBottomCell = true;
		}
		

		//------------------------------------------------------------------
		//--- get cell view -----------------------------------------------
		//------------------------------------------------------------------
		@Override
		public int funcGetNormalCellLayoutID()
		{
			//--- cell layout ---
			return R.layout.vc__list_broker_item;
		}
		
		
		//--- getView() will render each item into views ---
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			//--- cell view ---
			View compCellMore;
			
			//--- misc vars ---
			TextView title_view;
			TextView name_view;
			TextView num_view;
			ImageView pic_view;
			ImageView pic_call;
			ImageView pic_sms;
			
			//--- proc ---
			if(position < propListData.size())
			{
				// Positions inside propListData get a reused or newly inflated normal cell; the
				// single position past the end is the "more" cell turned on by propShowBottomCell.
				compCellMore = funcGetNormalReusableCell(convertView);
				// Declared final so the two click listeners below capture this row's model.
				// Because cells are reused, both listeners are set again on every bind and act on
				// the number of the row now shown.
				final JSONObject model = (JSONObject)getItem(position);
				// The row's model is stored on the cell under the shared model tag key.
				compCellMore.setTag(Helper.TAG_PARAM__MODEL, model);
				AQuery aq = new AQuery(VC__LIST_BROKER.this.propThis);
				title_view = (TextView)compCellMore.findViewById(R.id.comp_broker_title);
				name_view = (TextView)compCellMore.findViewById(R.id.comp_broker_name);
				num_view = (TextView)compCellMore.findViewById(R.id.comp_broker_num);
				pic_view = (ImageView)compCellMore.findViewById(R.id.comp_broker_pic);
				pic_call = (ImageView)compCellMore.findViewById(R.id.comp_broker_call);
				pic_sms = (ImageView)compCellMore.findViewById(R.id.comp_broker_sms);
				
				aq.id(title_view).text(model.optString("userTitle"));
				aq.id(name_view).text(model.optString("FULLNAME"));
				aq.id(num_view).text(model.optString("mphone"));
				// Downloads the broker photo with memory and file caching, showing the shared
				// placeholder until it arrives.
				aq.id(pic_view).image(model.optString("Photo"), true, true, 0, 0, VC__LIST_BROKER.this.bmp, AQuery.FADE_IN);
				
				pic_call.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						// The "call" and "sms" icons pass the same mphone value and differ only in
						// the action name.
						AppHelper.func_vc_call("call", model.optString("mphone"), VC__LIST_BROKER.this.propThis, "");
					}
				});
				pic_sms.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						AppHelper.func_vc_call("sms", model.optString("mphone"), VC__LIST_BROKER.this.propThis, "");
					}
				});
			}
			else
			{
				// The "more" cell comes from the parent adapter, and its inner view forwards taps
				// to this page's onClick through propThis.
				compCellMore = super.funcSetupAndGetCellMore();
				//--- events ---
				View compCellMore_inner = compCellMore.findViewById(R.id.compCellMore_inner);
				compCellMore_inner.setOnClickListener((View.OnClickListener)VC__LIST_BROKER.this.propThis);
			}

	
			return compCellMore;
			
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Each resume sent to the two analytics agents here is matched by a pause below.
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
