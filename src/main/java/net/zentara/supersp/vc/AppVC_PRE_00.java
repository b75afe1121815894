/*
 * Drives a screen's network loading in two phases, chosen by propTag1. propTag1 defaults to 0, so
 * the first phase runs only if a subclass sets it to 1. In phase 1, func_load_data sends a request
 * and the callback parses a JSON object into compFirst_obj. On success,
 * func_load_data__complete__done sets propTag1 to 0 and at once starts a phase-2 load with reload.
 * Phase 2 is guarded by propVCProp.propLoading. It parses either an object or an array into the
 * _new fields, activates them, and fills or extends the list adapter; completion then ends
 * pull-to-refresh and refreshes the list. Pull-to-refresh restarts at page 1, and the "more" cell
 * moves to the next page and appends.
 */
package net.zentara.supersp.vc;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.base.MyVC;
import net.zentara.common.Helper;
import net.zentara.ext.JSONArray_Ext;
import net.zentara.ext.JSONObject_Ext;
import net.zentara.ext.Map_Ext;

import org.json.JSONObject;

public class AppVC_PRE_00 extends MyVC implements
View.OnClickListener,
PullToRefreshBase.OnRefreshListener<ListView>,
AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	static int ________prop________;
	/**
	 * Phase marker: 1 means the first load; any other value means the regular list load.
	 */
	public int propTag1; // 1: 第一次load数据, 2：第二次load

	public AppObj_ListAdapter<JSONObject> compListView_adapter;
	public PullToRefreshListView compListView_pull;
	public ListView compListView;
	public WebView compWebView;
	public EditText compKeyword;
	public JSONObject compFirst_obj;
	
	
	static int ________data________;
	/**
	 * 页码
	 */
	public int propPindex = 1;
	public int propOrderBy = 1;
	public String propD = "";
	public String propSp = "";
	public String propEp = "";
	public String propSa = "";
	public String propEa = "";
	public String propM = "";
	public String propMName = "";
	/** 房型 */
	public String propRoomNumber = "";
	/** 房型以上 */
	public String propRoomNumberGt = "";
	public String propKeyword = "";
	public String propBlockName = "";
	public String propType = "";
	public String propBartext1 = "";
	public String propBartext2 = "";
	public String propBartext3 = "";
	public String propBartext4 = "";

	public String func_load_data__get_url() {
		return null;
	}

	public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {
		return null;
	}

	public void func_load_data__done() {
	}

	public void func_load_data(boolean do_reload) {
		// In phase 1 the propLoading guard is skipped, and the loading flags are not set.
		Helper.funcLog(toString(), "");
		if (propTag1 == 1) { // 第一次load数据
			funcShowLoading();
		}
		else {
			// Stops a second phase-2 request while one is running; func_load_data__complete clears
			// this flag when a response arrives.
			if (propVCProp.propLoading) {
				Helper.funcLog(toString(), "********** LOADING **********");
				return;
			}
			funcShowLoading();
			propVCProp.funcSetLoading("Y");
			propVCProp.funcSetToReload(do_reload ? "Y" : "N");
		}

		// Subclasses must return a non-null map here, because copying a null map into a HashMap
		// throws.
		propVCProp.propRequestParams_new = func_load_data__get_params(do_reload);
		HashMap<String, Object> params = new HashMap<String, Object>(propVCProp.propRequestParams_new);
		
		// The fix-up works on the copy, so propRequestParams_new keeps the values exactly as the
		// subclass returned them.
		AppHelper.func_data_fix_params(params);
		
		String url = func_load_data__get_url();
		Helper.funcLog(toString(), url + "?" + Map_Ext.getMapString(params));
		AQuery aq = new AQuery(this);
		// The request is asynchronous, so func_load_data__done runs right after it is sent, before
		// any response arrives.
		aq.ajax(url, params, String.class, new This_AjaxCallback<String>());
		func_load_data__done();
	}

	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback) {
		Helper.funcLog(toString(), "");
		// Activated before the checks below, so they read this response's array.
		propVCProp.funcActiveNewData();
		if (propTag1 != 1) { // 第二次load数据
			// Only an empty first page counts as "no results"; an empty later page gives no
			// message. The message is chosen by the concrete class name.
			if (propVCProp.propResult_json_arr.length() == 0 && propPindex == 1) {
				// 没有数据
				String class_name = getClass().getSimpleName();
				if (class_name.equals("VC__MAP_NEARBRANCH")) {
					Toast.makeText(propThis, "很抱歉，没有您要找的分行", Toast.LENGTH_LONG).show();
				}
				else if (class_name.equals("VC__MAP_NEARHOUSE")) {
					Toast.makeText(propThis, "很抱歉，没有您要找的小区", Toast.LENGTH_LONG).show();
				}
				else {
					Toast.makeText(propThis, "很抱歉，没有您要找的房源，请重新搜索", Toast.LENGTH_LONG).show();
				}
			}
			if (compListView_adapter != null) {
				// do_reload decides this: pull-to-refresh (true) replaces the rows, and the "more"
				// cell (false) appends the next page.
				if (propVCProp.propToReload) {
					compListView_adapter.funcSetListData(propVCProp.propResult_json_arr);
				}
				else {
					compListView_adapter.funcAddListData(propVCProp.propResult_json_arr);
				}
			}
		}
	}
	
	/**
	 * On phase-1 success this is what chains into phase 2: propTag1 becomes 0 first, so the nested
	 * func_load_data call takes the guarded branch.
	 */
	public <T> void func_load_data__complete__done(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok) {
		if (propTag1 == 1 ) { // 第一次load数据
			funcHideLoading(); // 关闭loading图片
			if (is_ok == false) {
				funcShowMsg(func_load_data__err_msg(ajax_callback));
			}
			else {
				Helper.funcLog("*************第一次load完成*************");
				propTag1 = 0;
				func_load_data(true);
			}
		}
		else {
			Helper.funcLog("*************第二次load完成*************");
		}
	}

	public <T> void func_load_data__complete(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok) {
		Helper.funcLog(toString(), "");
		// Phase 1 never touched the loading flag or the list, so it goes straight to the final
		// step.
		if (propTag1 == 1 ) { // 第一次load数据
			func_load_data__complete__done(ajax_callback, is_ok);
		}
		else {
			funcHideLoading(); // 关闭loading图片
			// Must be cleared before complete__done, or the guard in func_load_data would block
			// the next load.
			propVCProp.funcSetLoading("N");
			if (is_ok == false) {
				funcShowMsg(func_load_data__err_msg(ajax_callback));
			}
			if (compListView_pull != null) {
				compListView_pull.onRefreshComplete();
			}
			if (compListView_adapter != null) {
				compListView_adapter.notifyDataSetChanged();
			}

			func_load_data__complete__done(ajax_callback, is_ok);
		}
	}

	public <T> String func_load_data__err_msg(MyObj_AjaxCallback<T> ajax_callback) {
		// Any caller that asks for the message also hides the loading image.
		funcHideLoading(); // 关闭loading图片
		return "网络访问错误";
	}

	public void func_load_data__clear() {
		// Requires compListView_adapter to be set; the menu selection in AppVC_PRE_20 calls this
		// before each reload.
		compListView_adapter.funcClearData();
		compListView_adapter.notifyDataSetChanged();
	}

	static int ________OnRefreshListener________;
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh always uses the regular load, starting again from page 1.
		propTag1 = 2; // 表示第二次load数据；如果为1则表示第一次load数据
		propPindex = 1;
		HashMap<String, Object> params = new HashMap<String, Object>(propVCProp.propRequestParams_new);
		params.put("pIndex", propPindex);
		func_load_data(true);		
	}

	static int ________OnItemClickListener________;
	public void onItemClick(AdapterView<?> listview, View view, int position, long id) {

	}

	static int ________OnItemLongClickListener________;
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	static int ________OnClickListener________;
	public void onClick(View view) {
		Helper.funcLog(toString(), "");
		switch (view.getId()) {
		case R.id.compCellMore_inner:// 点击“更多”
			// Example: on page 1, a tap moves to page 2 and loads with do_reload false, so the new
			// rows are appended.
			propPindex += 1;
			HashMap<String, Object> params = new HashMap<String, Object>(propVCProp.propRequestParams_new);
			params.put("pIndex", propPindex);

			propTag1 = 2;
			func_load_data(false);
			break;
		}
	}

	static int ________This_AjaxCallback________;
	public class This_AjaxCallback<T> extends MyObj_AjaxCallback<T> {
		@Override
		public void callback(String url, T data, AjaxStatus status) {
			Helper.funcLog(toString(), "");

			// The request asked for String.class, so the payload arrives as a String. A null or
			// empty body leaves is_success false.
			String data_str = (String) data;
			boolean is_success = false;

			if (Helper.TTIsStringWithAnyText(data_str)) {
				if (propTag1 == 1 ) { // 第一次load数据
					compFirst_obj = JSONObject_Ext.fromString(data_str);
					// isNull is true both when "code" is absent and when it is JSON null, so any
					// real "code" value marks failure.
					if (compFirst_obj.isNull("code")) {
						is_success = true;
					}
				}
				else {
					// The first character picks the parser: '{' means an object that fails if it
					// carries "code"; anything else is parsed as an array and always counts as
					// success.
					if (data_str.charAt(0) == '{') {
						propVCProp.propResult_json_obj_new = JSONObject_Ext.fromString(data_str);
						if (propVCProp.propResult_json_obj_new.isNull("code")) {
							is_success = true;
						}
					}
					else {
						propVCProp.propResult_json_arr_new = JSONArray_Ext.fromString(data_str);
						is_success = true;
					}
				}
			}

			if (is_success) {
				// Success runs before complete, so the adapter already holds the new rows when
				// complete calls notifyDataSetChanged.
				func_load_data__success(this);
				func_load_data__complete(this, true);
			} else {
				func_load_data__complete(this, false);
			}

		}
	}

}
