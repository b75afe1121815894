/*
 * Shows the user's saved listings in three tabs (broker, rental and second-hand), each read from
 * its own JSON array string in a private preferences file. A tab click sets propType, marks that
 * tab selected and calls func_load_data, which parses the matching array into propCollArry and
 * hands it to the nested adapter. The adapter picks a broker or common cell layout from the same
 * propType. propCollArry is shared with the long-press delete, which rebuilds the array without
 * one entry, writes it back, removes the entry's id from the separate COLLID list and reloads.
 * Tapping a row opens a detail screen chosen from the row's fields.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.common.Helper;
import net.zentara.ext.JSONArray_Ext;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONArray;
import org.json.JSONObject;

public class VC__LIST_MY_COLLECT extends AppVC {
	static int ________OnClickListener________;
	static int ________OnItemClickListener________;
	static int ________OnRefreshListener________;
	static int ________This_MyListAdapter________;
	static int ________func_load_data________;
	
	/**
	 * Holds the saved arrays under DataArryS, DataArryR and DataArryB, with their SExist, RExist
	 * and BExist flags; editor writes to it.
	 */
	private SharedPreferences preferences;
	/**
	 * Separate file whose COLLID string lists the ids of saved entries; editori writes to it, and
	 * each delete trims one id from it.
	 */
	public SharedPreferences preferencesi;
	private JSONObject JObject;
	/**
	 * propCollArry is the array last loaded for the current tab; the delete handler filters it by
	 * index, so it must match the rows the adapter shows.
	 */
	private JSONArray propCollArry,propJArry;
	/**
	 * Tab key: "s" for second-hand, "r" for rental, "b" for broker. It selects the preference
	 * keys, the cell layout, the tap target and the delete branch.
	 */
	public String propType="s";
	/**
	 * Overwritten by every broker cell that is drawn, so after a redraw it holds the number of the
	 * last cell bound, not the number of a chosen row.
	 */
	public String propCurrNum="";
	private int tag;
	private SharedPreferences.Editor editor,editori;
	public VC__LIST_MY_COLLECT(){
		this.propVCProp.prop_res_layout=R.layout.app_main;
		this.propVCProp.prop_res__panel_main=R.id.panel_main;
		this.propVCProp.prop_res_layout__main=R.layout.vc__my_collect;
		this.tag=0;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AQuery aq=new AQuery(this);
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		// Tab views in the order broker, rental, second-hand; onClick walks this list to clear the
		// selected state and uses it to tell tab clicks from other clicks.
		this.compMenuItemList.clear();
		this.compMenuItemList.add(aq.id(R.id.comp_coll_broker_i).getView());
		this.compMenuItemList.add(aq.id(R.id.comp_coll_rent_i).getView());
		this.compMenuItemList.add(aq.id(R.id.comp_coll_second_i).getView());
		for(View tmpItem:this.compMenuItemList){
			tmpItem.setOnClickListener(this);
		}
		this.compListView_pull=(PullToRefreshListView)findViewById(R.id.compListView_pull_li);
		this.compListView_adapter=new This_MyListAdapter<JSONObject>(this);
		this.compListView_pull.setShowIndicator(false);
		// Pull-to-refresh is turned off, so the list changes only through func_load_data.
		this.compListView_pull.setPullToRefreshEnabled(false);
		this.compListView=this.compListView_pull.getRefreshableView();
		this.compListView.setAdapter(this.compListView_adapter);
		this.compListView.setOnItemClickListener(this);
		this.compListView.setOnItemLongClickListener(this);
		// Both preference files and their editors are opened here; func_load_data and the delete
		// dialog rely on them.
		preferences=this.getSharedPreferences("android_jm_ihk_coll", Context.MODE_PRIVATE);
		preferencesi=this.getSharedPreferences("android_jm_ihk_collid", Context.MODE_PRIVATE);
		editor = preferences.edit();
		editori=preferencesi.edit();
		this.func_menu__select_by_tag(1230100);
	}
	
	public void func_load_data(){
		// Clearing first means a tab whose Exist flag is false shows an empty list instead of the
		// previous tab's rows.
		this.compListView_adapter.funcClearData();
		if (propType=="s") {
			if (preferences.getBoolean("SExist", false)){//判断SharedPreferences里有无存数据
				// The parsed array is also kept in propCollArry, which the long-press delete reads
				// later.
				this.propCollArry=JSONArray_Ext.fromString(preferences.getString("DataArryS",""));
				if (this.compListView_adapter!=null) {
					this.compListView_adapter.funcSetListData(this.propCollArry);
				}
			}
		}else if (propType=="r") {
			if (preferences.getBoolean("RExist", false)) {// 判断SharedPreferences里有无存数据
				this.propCollArry=JSONArray_Ext.fromString(preferences.getString("DataArryR",""));
				if (this.compListView_adapter!=null) {
					this.compListView_adapter.funcSetListData(this.propCollArry);
				}
			}
		}else if (propType=="b") {
			if (preferences.getBoolean("BExist", false)) {// 判断SharedPreferences里有无存数据
				this.propCollArry=JSONArray_Ext.fromString(preferences.getString("DataArryB",""));
				if (this.compListView_adapter!=null) {
					this.compListView_adapter.funcSetListData(this.propCollArry);
				}
			}
		
		}
		// Runs after every branch, so a list that was only cleared is redrawn as empty as well.
		this.compListView_adapter.notifyDataSetChanged();
	}

	public void onClick(View v) {
		switch (v.getId()){
		case R.id.compNavbar_left_back__sub:
			this.finish();
			break;
		// Call and SMS buttons exist only in broker cells; getView stores the phone number in
		// their view tag, and that tag is cast back to String here.
		case R.id.comp_broker_sms:
			AppHelper.func_vc_call("sms", (String) v.getTag(), this,"");
			break;
		case R.id.comp_broker_call:
			AppHelper.func_vc_call("call", (String) v.getTag(), this,"");
			break;
		case R.id.comp_coll_second_i:
			this.propType="s";
			break;
		case R.id.comp_coll_rent_i:
			this.propType="r";
			break;
		case R.id.comp_coll_broker_i:
			this.propType="b";
			break;
	 }
		
		// Reloads only for a tab that is not already selected, so clicking the current tab again,
		// or the back, call or SMS buttons, does not reload.
		if(this.compMenuItemList.contains(v)&&v.isSelected()==false){
			for(View tmpItem:this.compMenuItemList){
				tmpItem.setSelected(false);
			}
			v.setSelected(true);
			this.func_load_data();		
		}
	}
	
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>
	{
		public This_MyListAdapter(Context context)
		{
			super(context);
		}

		/****************************************************************************************
		* Override
		****************************************************************************************/
		public int funcGetNormalCellLayoutID()
		{
			// Evaluated against the current propType, so switching to the broker tab switches
			// every new cell to the broker layout.
			return ((propType == "b")  ? R.layout.vc__list_broker_item : R.layout.vc__list_common_items);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			
			//New a cell
			View cell = this.funcGetNormalReusableCell(convertView);
			JSONObject model= (JSONObject) this.getItem(position);
			// The model is stored on the cell under Helper.TAG_PARAM__MODEL so it can be read back
			// from the view.
			cell.setTag(Helper.TAG_PARAM__MODEL, model);
			AQuery aq=new AQuery(propThis);
			if( propType.equals("b")){
				TextView title_view=(TextView)cell.findViewById(R.id.comp_broker_title);
				TextView name_view=(TextView)cell.findViewById(R.id.comp_broker_name);
				TextView num_view=(TextView)cell.findViewById(R.id.comp_broker_num);
				ImageView pic_view=(ImageView)cell.findViewById(R.id.comp_broker_pic);
				ImageView pic_call=(ImageView)cell.findViewById(R.id.comp_broker_call);
				ImageView pic_sms=(ImageView)cell.findViewById(R.id.comp_broker_sms);
				// This activity handles both clicks in onClick and reads the phone number back
				// from the clicked view's tag.
				pic_call.setOnClickListener((View.OnClickListener) propThis);
				pic_sms.setOnClickListener((View.OnClickListener) propThis);
					propCurrNum=model.optString("bnum");
					pic_call.setTag(propCurrNum);
					pic_sms.setTag(propCurrNum);
					aq.id(title_view).text(model.optString("btitle"));
					aq.id(name_view).text(model.optString("bname"));
					aq.id(num_view).text(propCurrNum);
					// Only an image already in AQuery's file cache is shown; with no cached file
					// the placeholder drawable is used, and nothing is downloaded here.
					File file=aq.getCachedFile(model.optString("bphotourl"));
					if(file==null){
						 aq.id(pic_view).image(R.drawable.ihksecond_imgnone);
					}else{
						// The cached file is decoded at a target width of 300 pixels.
						aq.id(pic_view).image(file,300);
					}
				}else{
				TextView name_view=(TextView)cell.findViewById(R.id.common_item_name);
				TextView title_view=(TextView)cell.findViewById(R.id.common_item_title);
				TextView pri_view=(TextView)cell.findViewById(R.id.common_item_pri);
				ImageView pic_view=(ImageView)cell.findViewById(R.id.common_item_pic);
				TextView area_view=(TextView)cell.findViewById(R.id.common_item_area);
				TextView htype_view=(TextView)cell.findViewById(R.id.common_item_htype);
				ImageView station_view=(ImageView)cell.findViewById(R.id.common_item_station);
				ImageView school_view=(ImageView)cell.findViewById(R.id.common_item_school);
				ImageView icon=(ImageView)cell.findViewById(R.id.common_item_icon);
				
				if (model!=null) {
					aq.id(name_view).text(model.optString("PROPERTYNAME"));
					aq.id(title_view).text(model.optString("RecommendTitle"));
					aq.id(area_view).text(model.optString("OUTERAREA")+"㎡");
					aq.id(htype_view).text(AppHelper.func_vc_changUnicode(model.optString("HouseType")));
				if(propType.equals("r"))
					{aq.id(pri_view).text(model.optString("PRICEFORRENT")+"元/月");
					}else{
						// Sale prices get the 万 suffix unless PriceAverageUnit is exactly "亿元/套",
						// in which case they get 亿; for example PRICEFORSALE "1.2" with that unit
						// shows "1.2亿".
						if(model.optString("PriceAverageUnit").equals("亿元/套")){
							aq.id(pri_view).text(model.optString("PRICEFORSALE")+"亿");
						}else{
							aq.id(pri_view).text(model.optString("PRICEFORSALE")+"万");
						}
					}
					// optString returns "" for a missing key, so an absent School or MetroStation
					// field hides its icon, just as an empty one does.
					if(model.optString("School").equals("")){
						aq.id(school_view).gone();
					}else{
						aq.id(school_view).visible();
					}
					if(model.optString("MetroStation").equals("")){
						aq.id(station_view).gone();
					}else{
						aq.id(station_view).visible();
					}
					// The combine icon is visible only when IsCombine is the string "1".
					if(!model.optString("IsCombine").equals("1")){
							aq.id(icon).gone();
					}else{
						aq.id(icon).visible();
					}
					File file=aq.getCachedFile(model.optString("picUrl"));
					if(file==null){		 
						 aq.id(pic_view).image(R.drawable.ihksecond_imgnone);
					}else{
						aq.id(pic_view).image(file,300);
					}
				}
				
				}
			
			return cell;
		}
	}
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		if( this.propType=="b"){
			// position-1 skips the list's header row; for brokers the stored JSON object itself is
			// passed on to VC__BROKER.
			JSONObject params=(JSONObject)this.compListView_adapter.getItem(position-1);
			AppHelper.func_vc_show(this, "VC__BROKER", params, null);
		}else{
			JSONObject model =(JSONObject)this.compListView_adapter.getItem(position-1);
			String pid=model.optString("Id");
			String pname=model.optString("PropertyName");
			String city=model.optString("city");
			String type=model.optString("type");
			String type02=model.optString("type02");
			// A new params object carries only these five fields to the detail screen.
			JSONObject params=new JSONObject();
			JSONObject_Ext.put(params, "city", city);
			JSONObject_Ext.put(params, "type", type);
			JSONObject_Ext.put(params, "pid", pid);
			JSONObject_Ext.put(params, "pname", pname);
			JSONObject_Ext.put(params, "type02", type02);
			Helper.funcLog("***type************"+model.optString("type")+"***************");
			Helper.funcLog("***type02************"+this.propVCProp.propParams.optString("type02")+"***************");
			// Rules are tested in order, so a row with type02 "商铺" opens page 01 even if a later
			// rule would also match; a row that matches no rule opens page 00.
			if(type.equals("商铺")||type02.equals("商铺")){						
				AppHelper.func_vc_show(this, "VC__FINAL_PAGE_01", params, null);		
			}else if(type02.equals("写字楼")||type02.equals("厂房[地]")){		
				AppHelper.func_vc_show(this, "VC__FINAL_PAGE_02", params, null);				
			}else if(type.equals("车位")||type02.equals("车位")){
				AppHelper.func_vc_show(this, "VC__FINAL_PAGE_03", params, null);		
			}else{
				AppHelper.func_vc_show(this, "VC__FINAL_PAGE_00", params, null);		
			}
		}
	}
	
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's row id is captured for the dialog callback, which runs after this method
		// has returned.
		final long itemId = id;
		 new AlertDialog.Builder(VC__LIST_MY_COLLECT.this)   
		  .setTitle("删除")
		  .setMessage("是否要删除此项收藏") 
		  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The model is fetched at the same index so its id can be taken out of COLLID
				// below.
				final JSONObject model =(JSONObject) compListView_adapter.getItem((int) itemId);
				JSONObject odItems;
				JSONArray propNewCollArry=new JSONArray();
				String propCollid=preferencesi.getString("COLLID","");
				if(propType=="s"){
					// Copies every entry except the one at index itemId; for example, with three
					// entries and itemId 1, entries 0 and 2 are kept in that order.
					for (int i = 0; i < propCollArry.length(); i++) {
						odItems=propCollArry.optJSONObject(i);
						if(i!=itemId){
							propNewCollArry.put(odItems);
						}
				
					}
					// commit writes synchronously, so func_load_data below reads the shortened
					// array.
					editor.putString("DataArryS", String.valueOf(propNewCollArry));
					editor.commit();
					// The id and its comma are removed. For example, "12,5,7," with Id "5"
					// becomes "12,7,". Broker entries use "bid" instead of "Id".
					editori.putString("COLLID", AppHelper.func_vc_removeid(propCollid, model.optString("Id")));
					
					
				}else if(propType=="r"){
					for (int i = 0; i < propCollArry.length(); i++) {
						odItems=propCollArry.optJSONObject(i);
						if(i!=itemId){
							propNewCollArry.put(odItems);
						}
				
					}
					editor.putString("DataArryR", String.valueOf(propNewCollArry));
					editor.commit();
					editori.putString("COLLID", AppHelper.func_vc_removeid(propCollid, model.optString("Id")));
					
					
				}else if(propType=="b"){
					for (int i = 0; i < propCollArry.length(); i++) {
						odItems=propCollArry.optJSONObject(i);
						if(i!=itemId){
							propNewCollArry.put(odItems);
						}
				
					}
					editor.putString("DataArryB", String.valueOf(propNewCollArry));
					editor.commit();
					editori.putString("COLLID", AppHelper.func_vc_removeid(propCollid, model.optString("bid")));
					
				}
				// The reload reads only the data arrays, so it runs before the COLLID change is
				// committed on the next line.
				func_load_data();
				editori.commit();
			}
		}).setNegativeButton("取消", null) 
		                         .show(); 
		// Returning true consumes the long press, so no item click follows it.
		return true;
		
	
	}
	public void onPause(){
		super.onPause();
		// Both analytics agents are told when the screen leaves the foreground, and again in
		// onResume when it returns.
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	@Override
	public void onResume(){
		
			// Reloads on every resume, so changes written to the preferences while the screen was
			// hidden appear on return.
			this.func_load_data();

		super.onResume();
		 MobclickAgent.onResume(this);
		 StatService.onResume(this);	
	}
	public void onRefresh(PullToRefreshBase<ListView> arg0) {
		
		
	}
}
