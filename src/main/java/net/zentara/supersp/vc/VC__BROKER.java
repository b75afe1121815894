/*
 * Shows one broker's profile from the parameters passed to this screen and pages through that
 * broker's listings, switching between an "s" and an "r" listing type with two menu tabs.
 * Following is kept in two private preference files: one holds a comma-terminated string of
 * followed broker ids, the other a JSON array of the followed brokers' full parameter objects,
 * capped at 15. onCreate reads the id string to set propIdExist and the navbar label,
 * payCloseAttention adds or removes the broker in both files, and onClick re-reads the id string
 * afterwards. Loading goes through the parent's hooks: the URL and params methods build the
 * request, and the success method fills the inner adapter.
 */
package net.zentara.supersp.vc;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.util.Arrays;
import java.util.HashMap;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.JSONArray_Ext;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONArray;
import org.json.JSONObject;

public class VC__BROKER extends AppVC{

		static int ________initSharedPreferences________;
		static int ________OnClickListener________;
		static int ________This_MyListAdapter________;
		static int ________OnItemClickListener________;
		static int ________data________;
		static int ________payCloseAttention________;
		
		
		/**
		 * Opened by initSharedPreferences and holds the "BExist" flag and the "DataArryB" JSON
		 * array of followed brokers, so payCloseAttention calls that method before using it.
		 */
		public SharedPreferences preferences;
		

	/**
	 * Sent as the "stype" request parameter and read by the adapter at draw time: "s" shows
	 * PriceForSale, "r" shows PriceForRent per month.
	 */
	public String  propSType = "s";    //用来存放当前是二手房（s）还是新房（r）
	public Bitmap bmp;
	public Resources res;
	/**
	 * True while this broker's id is in the COLLID string; it decides whether the navbar button
	 * removes or adds.
	 */
	public Boolean propIdExist = false;
	/**
	 * Holds only "COLLID", a comma-terminated list of followed broker ids such as "12,34,".
	 */
	public SharedPreferences preferencesi;
	/**
	 * Rebuilt from "DataArryB" on each follow toggle, then edited and written back.
	 */
	public JSONArray propCollArry = null;  //用来存放收藏数组
	public String[] arrayId = null;
	public String propBId ;
	public String propPhoneNum  ;
	
	//2.构造函数
		public VC__BROKER(){
			// Layout ids read by the parent class for the outer frame and for the page body placed
			// in panel_main.
			propVCProp.prop_res_layout = R.layout.app_main; 
			propVCProp.prop_res__panel_main = R.id.panel_main; 

			propVCProp.prop_res_layout__main = R.layout.vc__broker;
			propIdExist = false;
		}
	    
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			AQuery aq = new AQuery(this);
			
			//收藏状态，页面刷新后保持原始状态
			preferencesi = getSharedPreferences("android_jm_ihk_collid",MODE_PRIVATE);
	
			// The broker id from the launch parameters, used both as the follow key and as the
			// "id" request parameter.
			propBId= propVCProp.propParams.optString("bid");
			// Each comma-split id is compared exactly, so "12" does not match inside "123"; a hit
			// switches the button to the unfollow label.
			arrayId= preferencesi.getString("COLLID","").split(",");
			for (int i = 0; i < arrayId.length; i++){
				if(arrayId[i].equals(propBId)){
					propIdExist = true ;
					aq.id(R.id.compNavbar_right_att__sub).text("取消关注");
				}
			}
			
			aq.id(R.id.compNavbar_left_back).visible();
			aq.id(R.id.compNavbar_right_att).visible();
			aq.id(R.id.compNavbar_left_back__sub).clicked(this);
			aq.id(R.id.compNavbar_right_att__sub).clicked(this);
      
			aq.id(R.id.comp_broker_call_i).clicked(this);
			aq.id(R.id.comp_broker_sms).clicked(this);
			
			aq.id(R.id.comp_broker).clicked(this);
			
			//经纪人默认图片
			res = this.getResources();
			// Placeholder bitmap, reused as the fallback image for the broker photo and for the
			// picture in every list cell.
			bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgnone);
			
			//菜单 start
			compMenuItemList.clear();
			// Both tab views go into the parent's menu list; onClick uses membership in this list
			// to tell tab clicks from other clicks.
			compMenuItemList.add(aq.id(R.id.comp_broker_second).getView());  //二手房相关组件点击效果
			compMenuItemList.add(aq.id(R.id.comp_broker_new).getView());   //新房相关组件点击效果
			
			for (View view_one : compMenuItemList){
				view_one.setOnClickListener(this);
			}
			//菜单 end
					
			//加载经纪人信息
					aq.id(R.id.comp_broker_pic).image(propVCProp.propParams.optString("bphotourl"),true,true,0,0,bmp,AQuery.FADE_IN);
					aq.id(R.id.comp_broker_name).text(propVCProp.propParams.optString("bname"));
					aq.id(R.id.comp_broker_title).text(propVCProp.propParams.optString("btitle"));
					aq.id(R.id.comp_broker_num).text(propVCProp.propParams.optString("bnum"));
					propPhoneNum= propVCProp.propParams.optString("bnum");
			
			//页面数据列表
					compListView_pull = (PullToRefreshListView) findViewById(R.id.compListView_pull_li);
					// Refresh events and item clicks from the pull-to-refresh list come back to
					// this activity.
					compListView_adapter = new This_MyListAdapter(this);
					
					compListView_pull.setShowIndicator(false);
					compListView =compListView_pull.getRefreshableView();
					compListView.setAdapter(compListView_adapter);
					compListView_pull.setOnRefreshListener(this);
					compListView.setOnItemClickListener(this);
					
					func_menu__select_by_tag(1230100);
		}

		//收藏的存储
				public  void initSharedPreferences(){
					// Creates the "DataArryB" entry as an empty array on first use so later reads
					// find a JSON array; the BExist flag stops this from overwriting a saved list.
					preferences = getSharedPreferences("android_jm_ihk_coll",MODE_PRIVATE);
					boolean BExist = preferences.getBoolean("BExist", false);

					// BExist为false说明为第一次创建
					if (BExist == false)
					{
						propCollArry = new JSONArray();

						// 实例化Editor对象
						SharedPreferences.Editor editor = preferences.edit();
						// 存入数据
						editor.putBoolean("BExist", true);
						editor.putString("DataArryB", String.valueOf(propCollArry));
						editor.commit();
					}

				}
				

				//关注处理
				public  void payCloseAttention() {
					
					AQuery aq = new AQuery(this);
					
					//初始化存储的文件
					  this.initSharedPreferences();
					  SharedPreferences.Editor editor  = preferences.edit();

					  // Id string read before any edit; the add branch appends to this copy and
					  // the remove branch passes it to the helper.
					  String  propCollid=  preferencesi.getString("COLLID","");
					  
				      SharedPreferences.Editor editori  = preferencesi.edit();
			         // Branches on the state seen at load or after the last toggle, not on a fresh
			         // read of the files.
			         if (propIdExist) {
	
					   propCollArry = JSONArray_Ext.fromString(preferences.getString("DataArryB", "[]"));
					   
					    // Drops the entry whose "bid" equals this broker's id and writes the rest
					    // back.
					    editor.putString("DataArryB", String.valueOf(AppHelper.func_vc_removejson_by_value(propCollArry,"bid",propBId)));
					    editor.commit();
					    aq.id(R.id.compNavbar_right_att__sub).text("关注");
					    editori.putString("COLLID", AppHelper.func_vc_removeid(propCollid, propBId));
			        }  else {
			        	propCollArry = JSONArray_Ext.fromString(preferences.getString("DataArryB", "[]"));
						// Cap of 15 stored brokers: with 14 entries the 15th is added, and with 15
						// the toast is shown and neither file changes.
						if(propCollArry.length() < 15){
							// 赋值城市key
							JSONObject_Ext.put(propVCProp.propParams, "city", AppApplication.getIns().propCity);
							//将经纪人的属性值都存入jsonArray中
							propCollArry.put(propVCProp.propParams);
							editor.putString("DataArryB", String.valueOf(propCollArry));
							Toast.makeText(this, "关注成功",
									Toast.LENGTH_SHORT).show();
							aq.id(R.id.compNavbar_right_att__sub).text("取消关注");
							// Keeps the trailing-comma format, so "12," plus id 34 becomes
							// "12,34,".
							propCollid = propCollid+propBId+","; 
							editori.putString("COLLID",propCollid);
						} else { 
							Toast.makeText(this, "收藏已满上限（每组15条），请进行删除", Toast.LENGTH_SHORT).show();
						}
						// Committed in both branches; on the full-list branch nothing was put, so
						// nothing new is written.
						editor.commit();
				  }
			       // In the remove branch this commit is what persists the shortened id string.
			       editori.commit();
				}

		@Override
		public String func_load_data__get_url() {
			// One endpoint serves both listing types, told apart by the "stype" parameter.
			return AppHelper.func_app_get_api_root() + "GetSecondHandByBrokerId";
		}

		@Override
		public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {

			HashMap<String, Object> params = new HashMap<String, Object>();
			// optString gives "" when the launch parameters carry no city, and then the app-wide
			// city is sent instead.
			String city = propVCProp.propParams.optString("city");
			if (!city.equals("")) {
				params.put("city", city);
			} else {
				params.put("city", AppApplication.getIns().propCity);
			}
			// propPindex comes from the parent; the tab clicks reset it to 1 before reloading.
			params.put("pindex", propPindex);
			params.put("stype", propSType);
			params.put("id",propBId);
			return params;
		}
		


		@Override
		public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback) {
			
			 // Takes the "data" array of the parsed response; a reload replaces the list, any
			 // other load appends a page.
			 propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new.optJSONArray("data");
			 if (compListView_adapter != null){
					if (propVCProp.propToReload){
						compListView_adapter.funcSetListData(propVCProp.propResult_json_arr);
					}else{
						compListView_adapter.funcAddListData(propVCProp.propResult_json_arr);
					}
				}
		}
		
		
		
		public void onClick(View v)
		{
			
			switch (v.getId()) {
			case R.id.compNavbar_left_back__sub:
				finish();
				break;
			case R.id.compNavbar_right_att__sub://关注
				
				payCloseAttention();
				// Read back after payCloseAttention, which reads the old value to choose between
				// removing and adding; a full list leaves it as it was.
				propIdExist = Arrays.asList(preferencesi.getString("COLLID", "").split(",")).contains(propBId);
				
				break;
			case R.id.comp_broker_call_i://打电话
			
				AppHelper.func_vc_call("call",propPhoneNum, this, "");
				break;
			case R.id.comp_broker_sms://发短信
				AppHelper.func_vc_call("sms",propPhoneNum, this, "");
				break;
			case R.id.comp_broker_second:
				// Type and page are set before the selection block below reloads, so that request
				// carries the new values.
				propSType = "s";
				propPindex = 1;
				
				break;
			case R.id.comp_broker_new:
				propSType = "r";
				propPindex = 1;
				
				break;
			

			default:
				break;
			}
			
			//新的菜单的选中状态设置 start（当点击的项目包括于菜单项列表时，设置成选中状态）
			if (compMenuItemList.contains(v)){
				
				// Clicking the tab already selected triggers no reload; another tab becomes the
				// only selected one and the list reloads.
				if (v.isSelected() != true){
					for (View view_one : compMenuItemList){
						view_one.setSelected(false);
					}
					v.setSelected(true);
					
					// 重新载入数据 start		
						this.func_load_data(true);
				}
			}else{
				// 其他调用父类的公用方法
				super.onClick(v);
			}
		}

		/**
		 * Adapter for the listing rows; cells read propSType and bmp from the activity when drawn,
		 * so a tab switch changes how prices are shown.
		 */
		public class This_MyListAdapter<T> extends AppObj_ListAdapter<T> {
			public This_MyListAdapter(Context context) {
				super(context);
				// Adds a trailing cell after the data rows, which getView builds for any position
				// at or past the data size.
				propShowBottomCell = true;
				
			}
			
			@Override
			public int funcGetNormalCellLayoutID() {
				return R.layout.vc__list_common_items;	}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View compCellMore;
				if (position < this.propListData.size()) {
					compCellMore = this.funcGetNormalReusableCell(convertView);
					
					//设置json对象到缓存
					JSONObject json = (JSONObject) this.getItem(position);
					// The row's JSON is kept on the cell under the model tag.
					compCellMore.setTag(Helper.TAG_PARAM__MODEL, json);
					
					//设置listItem内的控件的内容显示 start
					AQuery aq = new AQuery(propThis);
					
					//取得各项的控件对象
					TextView title_view = (TextView) compCellMore.findViewById(R.id.common_item_title);
					TextView name_view = (TextView) compCellMore.findViewById(R.id.common_item_name);
					TextView pri_view = (TextView) compCellMore.findViewById(R.id.common_item_pri);
					TextView area_view = (TextView) compCellMore.findViewById(R.id.common_item_area);
					TextView htype_view = (TextView) compCellMore.findViewById(R.id.common_item_htype);
					
					ImageView pic_view = (ImageView) compCellMore.findViewById(R.id.common_item_pic);
					ImageView station_view = (ImageView) compCellMore.findViewById(R.id.common_item_station);
					ImageView school_view = (ImageView) compCellMore.findViewById(R.id.common_item_school);
					ImageView icon_view = (ImageView) compCellMore.findViewById(R.id.common_item_icon);
					
					//访问json并填充到控件对象中
					
					aq.id(title_view).text(AppHelper.func_vc_changUnicode(json.optString("RecommendTitle")));//描述
					aq.id(name_view).text(AppHelper.func_vc_changUnicode(json.optString("PropertyName")));//小区名称
					aq.id(area_view).text(json.optString("OuterArea")+"㎡");//面积
					aq.id(htype_view).text(json.optString("HouseType"));//户型
					
					//图片显示
					if (AppApplication.getIns().propImgLoad.equals("on")){
						// Pictures load only when the app-wide image setting is "on"; otherwise
						// the placeholder drawable is shown.
						aq.id(pic_view).image(json.optString("PicUrl"),true,true,0,0,bmp,AQuery.FADE_IN);
					}else{
						aq.id(pic_view).image(R.drawable.ihksecond_imgnone);
					}
					
					//学校和地铁站点
					if(json.optString("School").equals("")){
						//学校图标隐藏
						aq.id(school_view).gone();
					}else{
						aq.id(school_view).visible();
					}
					// Like the school icon, the metro icon shows only when its field is non-empty.
					if(json.optString("MetroStation").equals("")){
						//地铁图标隐藏
						aq.id(station_view).gone();
					}else{
						aq.id(station_view).visible();
					}
					
					
					//区分二手房和新房 start
					aq.id(icon_view).gone();//隐藏图标
					
					// For "s", PriceAverageUnit only picks the suffix: "亿元/套" keeps it and
					// anything else gets "万元/套"; any other type leaves pri_view as the reused cell
					// had it.
					if(propSType.equals("s")){
						if(json.optString("PriceAverageUnit").equals("亿元/套")){
							aq.id(pri_view).text(json.optString("PriceForSale")+"亿元/套");//价格
						}else{
							aq.id(pri_view).text(json.optString("PriceForSale")+"万元/套");//价格
						}
					}else if (propSType.equals("r")) {
						aq.id(pri_view).text(json.optString("PriceForRent")+"元/月");//价格
					}
					//区分二手房和新房 end
					
					
					//设置listItem内的控件的内容显示 end
					
				} else {
					// Trailing cell from the parent; its inner view's clicks reach this activity's
					// onClick, which passes them to the parent because it is not a menu tab.
					compCellMore = super.funcSetupAndGetCellMore();
				      View compCellMore_inner = compCellMore.findViewById(R.id.compCellMore_inner);
				      compCellMore_inner.setOnClickListener((View.OnClickListener) propThis);
				}
				return compCellMore;
			}
		}//listInner自定义类
		
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			//打开详情页
			String pid = ((JSONObject) this.compListView_adapter.getItem(position -1)).optString("Id");
			String city = propVCProp.propParams.optString("city");
			JSONObject json = new JSONObject();
			JSONObject_Ext.put(json, "pid", pid);
			JSONObject_Ext.put(json, "pname", ((JSONObject) this.compListView_adapter.getItem(position -1)).optString("PropertyName"));
			JSONObject_Ext.put(json, "city", city);
			JSONObject_Ext.put(json, "type", propSType);
			// Opens the detail screen with the listing id, its name, the launch city, which may be
			// empty, and the current type.
			AppHelper.func_vc_show(this, "VC__FINAL_PAGE_00", json,null);
		}

		
		@Override
		public void onResume()
		{

			AQuery aq = new AQuery(this);
			// Only the unfollowed label is reset here; the followed label is set in onCreate and
			// payCloseAttention.
			if (!propIdExist) {
					aq.id(R.id.compNavbar_right_att__sub).text("关注");
			}
				
			super.onResume();
			// Umeng and Baidu analytics session hooks, paired with the calls in onPause.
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
