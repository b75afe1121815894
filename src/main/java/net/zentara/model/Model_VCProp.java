/*
 * Holds the per-screen state that a screen activity shares with its list adapter: the layout and
 * view ids for the navbar and loading views, the matching view references, the request and
 * response JSON, and the loading and reload flags. Request results go first into the fields ending
 * in _new. funcActiveNewData then copies them into the live fields in one step. funcDo_viewDidLoad
 * needs compOwnerVC set first, because it reads the owner's class name and then resets the live
 * data to empty containers.
 */
package net.zentara.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_VCProp {

	static int ________res________;
	public int prop_res_layout;
	public int prop_res__panel_main;
	public int prop_res_layout__main;
	public int prop_res_compNavbar;
	public int prop_res_compNavbar_title;
	public int prop_res_compNavbar_bg;
	public int prop_res_compNavbar_image;
	public int prop_res_compNavbar_left;
	public int prop_res_compNavbar_right;
	public int prop_res_compLoading;

	static int ________c________;
	public View compNavbar;
	public TextView compNavbar_title;
	public ImageView compNavbar_bg;
	public ImageView compNavbar_image;
	public ViewGroup compNavbar_left;
	public ViewGroup compNavbar_right;
	
	static int ________view________;

	/**
	 * Created here rather than left null, so funcDo_viewDidLoad can read launch options from it
	 * even when none were supplied; optString gives "" for a missing key.
	 */
	public JSONObject propParams = new JSONObject();
	public JSONObject propData = null;
	public JSONArray propDataList = null;
	public JSONObject propDataDict = null;
	public JSONObject propDataListByType = null;
	public HashMap<String, Object> propRequestParams = null;
	public JSONObject propResult_json_obj = null;
	public JSONArray propResult_json_arr = null;
	/**
	 * Staging copies that a request fills before the live fields above take them over.
	 */
	public JSONObject propData_new = null;
	public JSONArray propDataList_new = null;
	public HashMap<String, Object> propRequestParams_new = null;
	public JSONObject propResult_json_obj_new = null;
	public JSONArray propResult_json_arr_new = null;
	public JSONObject propSpVCSetting;

	static int ________func________;
	/**
	 * Only the exact string "Y" counts as true, and propLoaded is always set to the opposite of
	 * propLoading.
	 */
	public void funcSetLoading(String loading) {
		propLoading = loading.equals("Y");
		propLoaded = ! propLoading;
	}
	/**
	 * Reload and load-more always end up with the same value.
	 */
	public void funcSetToReload(String to_reload) {
		propToReload = to_reload.equals("Y");
		propToLoadMore = propToReload;
	}
	/**
	 * Copies references rather than contents, so after this call the live and _new fields point to
	 * the same objects.
	 */
	public void funcActiveNewData() {
		propData = propData_new;
		propDataList = propDataList_new;
		propRequestParams = propRequestParams_new;
		propResult_json_obj = propResult_json_obj_new;
		propResult_json_arr = propResult_json_arr_new;
	}

	public Activity compOwnerVC;
	public boolean prop_did_viewDidAppear;
	public String propClassName;
	public String prop_VCX__class;
	public String prop_VCX__load_url;
	public boolean propToLoadMore;
	public boolean propToReload;
	
	public int propPageSize = 10; // 10 条数据1页
	public boolean propShouldReload;
	public boolean propLoading;
	public boolean propLoaded;

	public void funcDo_viewDidLoad() {
		propClassName = compOwnerVC.getClass().getSimpleName();
		prop_VCX__class = propParams.optString("VCX__class");
		prop_VCX__load_url = propParams.optString("VCX__load_url");
		
		propShouldReload = false; // 打开指定VC并重新load数据
		propLoading = false;
		propLoaded = false;
		prop_did_viewDidAppear = false;

		// Only the live containers are reset; the _new fields keep whatever they held before.
		propData = new JSONObject();
		propDataList = new JSONArray();
		propDataDict = new JSONObject();
		propDataListByType = new JSONObject();
	}
	public void funcDo_viewDidUnload() {
	}

}
