/*
 * Drives a pull-to-refresh list in a sliding-menu activity and allows one HTTP request at a time.
 * func_load_data shows the loading view and marks the shared Model_VCProp as loading. It then
 * takes params and a URL from the subclass hooks and sends an AQuery request. The request's
 * This_AjaxCallback parses the reply as either a JSON object or a JSON array. On a usable reply,
 * func_load_data__success fills or extends the adapter; func_load_data__complete then hides the
 * loading view, clears the loading flag, ends the pull refresh and notifies the adapter, whether
 * or not the reply was usable.
 */
package net.zentara.supersp.vc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.Activity_Ext;
import net.zentara.ext.Map_Ext;
import net.zentara.model.Model_VCProp;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppVC_Sliding extends SlidingFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener{
	
	/**
	 * The activity itself, kept as the AQuery context that funcShowLoading and funcHideLoading use
	 * to find the loading view.
	 */
	public Activity propThis=this;	
	public PullToRefreshListView compListView_pull;
	public ListView compListView;
	/**
	 * The loading path checks this for null before each use, so a subclass may leave it unset
	 * while it only fetches data.
	 */
	public AppObj_ListAdapter<JSONObject> compListView_adapter;
	/**
	 * Views that func_menu__select_by_tag searches by their string tag.
	 */
	public ArrayList<View> compMenuItemList=new ArrayList<View>();
	
	/**
	 * Request state shared by func_load_data and This_AjaxCallback: the loading and reload flags,
	 * the new params, the parsed result and propDataList.
	 */
	public Model_VCProp propVCProp=new Model_VCProp();
	
	// 分段标记
	static int ________This_MyListAdapter________;
	static int ________This_AjaxCallback________;
	static int ________Loading________;
	static int ________menu________;
	static int ________data________;
	static int ________a________;
	static int ________OnClickListener________;
	static int ________OnRefreshListener________;
	static int ________OnItemClickListener________;
	
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}

		public This_MyListAdapter(Context context) {
			super(context);
			this.propShowBottomCell=true;
		}

	}
	
	/**
	 * An inner class, so the callback can reach the enclosing activity's propVCProp and load
	 * methods; data__org is cast to String, which matches the String.class that func_load_data
	 * passes to ajax.
	 */
	public class This_AjaxCallback<T> extends MyObj_AjaxCallback<T>{
		
		@Override
		public void callback(String url, T data__org, AjaxStatus status) {
			Helper.funcLog(this.toString(), "");

			/***************************************
			 * 返回数据格式可能是数组，也可能是字典
			 ***************************************/
			
			String data__str=(String) data__org;
			// is_ok stays false for null or empty text, a parse exception, or an object with a
			// non-null "code"; for example {"code":1} fails, while {"list":[]} and [1,2] succeed.
			boolean is_ok=false;
			if(Helper.TTIsStringWithAnyText(data__str)){
				try {
					// Only the first character decides the format, so any text not starting with
					// '{' is parsed as an array; " {" with a leading space fails that parse.
					if(data__str.charAt(0)=='{'){//是字典
						propVCProp.propResult_json_obj_new=new JSONObject(data__str);
						// isNull is true when "code" is absent or JSON null, so an object counts
						// as success only without a usable code.
						if(propVCProp.propResult_json_obj_new.isNull("code")){
							is_ok=true;
						}

					}else{//是数组
						propVCProp.propResult_json_arr_new=new JSONArray(data__str);
						is_ok=true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(is_ok){
				// Success runs before complete, so the adapter already holds the new rows when
				// complete notifies it.
				func_load_data__success(this);
				func_load_data__complete(this,true);
			}else{
				func_load_data__complete(this,false);
			}
		}
	}
	
	/**
	 * 请求新数据URL。子类覆盖！
	 */
	public String func_load_data__get_url(boolean do_reload){
		// do_reload is true when the rows will be replaced and false when they will be appended,
		// so an override may build a different URL for each.
		return null;
	}
	/**
	 * 请求新数据参数。子类覆盖！
	 */
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload){
		// func_load_data copies this map into a new HashMap, which throws on null, so an override
		// must return a non-null map, even an empty one.
		return null;
	}
	/**
	 * 发送数据请求后调用。子类覆盖！
	 */
	public void func_load_data__done(){
		
	}
	/**
	 * 重新加载数据。<br>
	 * 先调用 func_load_data__get_params 获取参数、<br>
	 * 再调用 func_load_data__get_url 获取URL、<br>
	 * 再调用 AQuery ajax、<br>
	 * 再调用 func_load_data__success、<br>
	 * 再调用 func_load_data__complete。<br>
	 * @param do_reload
	 */
	public void func_load_data(boolean do_reload){
		
		Helper.funcLog(this.toString(), "");
		
		/**********************************************
		 * 数据加载中的状态下，不允许重新加载数据。
		 **********************************************/
		if(propVCProp.propLoading){
			// A call made while loading is dropped, not queued, until func_load_data__complete
			// clears the flag.
			Helper.funcLog(this.toString(), "********** LOADING **********");
			return;
		}
		
		/**********************************************
		 * 显示loading...
		 * 设置状态为“加载”，设置是否已重载。
		 * 通知列表数据适配器，刷新ListView。
		 **********************************************/
		this.funcShowLoading();
		// The flag is set before the request goes out so that calls made meanwhile see it;
		// func_load_data__success later reads propToReload to choose between replacing and
		// appending.
		propVCProp.funcSetLoading("Y");
		propVCProp.funcSetToReload(do_reload?"Y":"N");
		if(compListView_adapter!=null){
			compListView_adapter.notifyDataSetChanged();
		}
		
		/**********************************************
		 * 设置要请求的参数
		 **********************************************/
		this.propVCProp.propRequestParams_new=func_load_data__get_params(do_reload);
		// Only the copy goes through func_data_fix_params and into the request, so changes to the
		// copy's entries leave propRequestParams_new as the subclass returned it.
		HashMap<String, Object> params=new HashMap<String, Object>(propVCProp.propRequestParams_new);
		AppHelper.func_data_fix_params(params);
		
		/**********************************************
		 * 获取要请求的数据URL。
		 **********************************************/
		String thePath=this.func_load_data__get_url(do_reload);
		Helper.funcLog(this.toString(), thePath+"?"+Map_Ext.getMapString(params));
		
		/**********************************************
		 * 发送请求数据
		 **********************************************/
		AQuery aq = new AQuery(this);
		// AQuery returns at once and delivers the reply to the callback later, so
		// func_load_data__done runs before any response has arrived.
		aq.ajax(thePath, params,String.class,new This_AjaxCallback());
		
		/**********************************************
		 * 子类特别方法
		 **********************************************/
		this.func_load_data__done();
	}

	/**
	 * 成功执行的方法。子类重写！
	 */
	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback){
		Helper.funcLog(this.toString(), "");
		
		/**********************************************
		 * 活跃新数据（查询条件和返回数据）
		 **********************************************/
		propVCProp.funcActiveNewData();
		
		/**********************************************
		 * 把新数据（返回数据）填充到 列表数据适配器中
		 **********************************************/
		if(compListView_adapter!=null){
			// propToReload comes from do_reload: true replaces the adapter rows with propDataList,
			// and false appends propDataList after the existing rows.
			if(propVCProp.propToReload){
				compListView_adapter.funcSetListData(propVCProp.propDataList);
			}else{
				compListView_adapter.funcAddListData(propVCProp.propDataList);
			}
		}
	}
	
	/**
	 * 失败或成功都会执行的方法。子类重写！
	 */
	public <T> void func_load_data__complete__done(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok){
		
	}
	
	/**
	 * 失败或成功都会执行的方法
	 */
	public <T> void func_load_data__complete(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok){
		Helper.funcLog(this.toString(), "");
		
		/**********************************************
		 * 隐藏loading...
		 * 设置状态为“非加载”
		 **********************************************/
		this.funcHideLoading();
		// The flag is cleared on both outcomes, which is what lets the next func_load_data
		// proceed.
		propVCProp.funcSetLoading("N");
		
		/**********************************************
		 * 是否失败
		 * 弹出错误信息
		 **********************************************/
		if(!is_ok){
			funcShowMsg(this.func_load_data__err_msg(ajax_callback));
		}
		
		/**********************************************
		 * 通知拉动刷新组件结束刷新。
		 * 通知列表适配器刷新数据。
		 **********************************************/
		if(compListView_pull!=null){
			// Stops the pull-to-refresh indicator whether the request succeeded or failed.
			compListView_pull.onRefreshComplete();
		}
		if(compListView_adapter!=null){
			compListView_adapter.notifyDataSetChanged();
		}
		
		/**********************************************
		 * 子类特别方法
		 **********************************************/
		this.func_load_data__complete__done(ajax_callback, is_ok);
	}
	
	public <T> String func_load_data__err_msg(MyObj_AjaxCallback<T> ajax_callback){
		// One fixed message for every failure; an override can inspect the callback to give a more
		// specific one.
		return "网络访问错误";
	}
	
	public void func_load_data__clear(){
		// Unlike the loading path, this does not check the adapter for null, so call it only after
		// compListView_adapter is set.
		compListView_adapter.funcClearData();
		compListView_adapter.notifyDataSetChanged();
	}
	
	public void funcShowLoading(){
		Helper.funcLog(this.toString(), "");
		AQuery aq_this = new AQuery(propThis);		
		aq_this.id(propVCProp.prop_res_compLoading).visible();
		// The empty listener makes the loading view clickable, so it takes taps itself and they do
		// not reach the views beneath it while loading.
		aq_this.id(propVCProp.prop_res_compLoading).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
	}
	
	public void funcHideLoading(){
		Helper.funcLog(this.toString(), "");
		AQuery aq_this = new AQuery(propThis);		
		aq_this.id(propVCProp.prop_res_compLoading).gone();
	}
	
	public void funcShowMsg(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup lives in a separate hook, so a subclass can extend it without overriding onCreate.
		this.onCreate__done(savedInstanceState);
	}
	
	public void onCreate__done(Bundle savedInstanceState) {
		Helper.funcLog(this.toString(), "");
		
		View rootView=Activity_Ext.getRoot(this);
		Activity_Ext.resetComps(this,rootView);
		
		AQuery aq_this = new AQuery(propThis);
		// Gives R.id.compLoading the same tap-absorbing empty listener at creation.
		aq_this.id(R.id.compLoading).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}
	
	/**
	 * 触发指定选择按钮。
	 * @param the_tag
	 */
	public void func_menu__select_by_tag(int the_tag){
		// Tags are compared as strings, so the_tag 3 matches only a view tagged with the String
		// "3", never one tagged with an Integer; every matching view is clicked, not just the
		// first.
		String tag=String.valueOf(the_tag);
		for(View btn_one : compMenuItemList){
			if(tag.equals(btn_one.getTag())){
				this.onClick(btn_one);
			}
		}
	}
}
