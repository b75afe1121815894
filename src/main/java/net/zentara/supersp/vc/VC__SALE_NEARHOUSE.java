/*
 * Lets the user find an estate name for the listing form: on opening it lists estates near the
 * app's stored location, and later searches list the estates that match a typed keyword in the
 * chosen city. Tapping a row copies its name into the keyword box, and the confirm button in the
 * navbar hands that text and the city back to the caller as RESULT_OK. propSearchByName decides
 * which endpoint and parameters a load uses, and func_load_data__get_url turns it on the first
 * time it builds a URL.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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

import org.json.JSONObject;

public class VC__SALE_NEARHOUSE extends AppVC implements View.OnKeyListener {
	@SuppressWarnings("unused")
	static int ________OnItemClickListener________;
	@SuppressWarnings("unused")
	static int ________OnKeyListener________;
	@SuppressWarnings("unused")
	static int ________This_MyListAdapter________;
	@SuppressWarnings("unused")
	static int ________data________;

	/**
	 * Same layout setup as the form screen but with this screen's list layout; it starts in nearby
	 * mode.
	 */
	public VC__SALE_NEARHOUSE() {
		super();

		// 设置各种布局ID
		// base-main
		this.propVCProp.prop_res_layout = R.layout.app_main;
		this.propVCProp.prop_res__panel_main = R.id.panel_main;
		this.propVCProp.prop_res_layout__main = R.layout.vc__sale_nearhouse;
		propSearchByName = false;
	}

	// 容器内变量声明
	private boolean propSearchByName; // 是否按楼盘搜索
	private String propLat;
	private String propLon;
	private EditText propEditName;
	private String propName;
	private int propCityItem = 0;
	private String propCity;
	private String propCityP;
	private String[] listItem=new String[]{"广州","佛山","东莞","上海"};
	private String[] listCityP=new String[]{"gz","fs","dg","sh"}; 

	// 容器内函数声明
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置本容器的创建代码块
		AQuery aq = new AQuery(this);
		// City name, code and dialog index come from VC__SALE; cityItem is 0 when it is absent.
		Intent intent = getIntent(); 
		propCity = intent.getStringExtra("city");
		propCityP = intent.getStringExtra("cityp");
		propCityItem =intent.getIntExtra("cityItem", 0);
		// 注册事件
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_right_posi).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		aq.id(R.id.compNavbar_right_posi__sub).clicked(this);
		aq.id(R.id.sale_nearSearch).clicked(this);
		aq.id(R.id.bar_city).text(propCity);
		// The left navbar button reads 确定 because its click returns the chosen name to the caller.
		aq.id(R.id.compNavbar_left_back__sub_t).text("确定");
		// The list stays hidden until a load returns at least one row.
		aq.id(R.id.compListView_pull_layout).invisible();

		propEditName = aq.id(R.id.sale_nearKeyword).getEditText();
		if (propEditName != null) {
			propEditName.setOnKeyListener(this);
		}

		// 个性设置listView
		this.compListView_pull = (PullToRefreshListView) findViewById(R.id.compListView_pull_li);
		this.compListView_adapter = this.new This_MyListAdapter<JSONObject>(
				this);
		this.compListView_pull.setShowIndicator(false);
		// Pull-to-refresh is off, so loads start only from onCreate, the search button or Enter.
		this.compListView_pull.setPullToRefreshEnabled(false);
		this.compListView = this.compListView_pull.getRefreshableView();
		this.compListView.setAdapter(this.compListView_adapter);
		this.compListView.setOnItemClickListener(this);
		this.compListView.setOnItemLongClickListener(this);

		propLat = AppApplication.getIns().propCityLat;
		propLon = AppApplication.getIns().propCityLon;

		// 强制加载数据
		this.func_load_data(true);

	}

	// 容器内函数定义
	@Override
	public String func_load_data__get_url() {
		String url;
		// The first call returns the nearby endpoint and sets the flag, so every later call
		// returns the keyword search.
		if (propSearchByName) {
			url = AppHelper.func_app_get_api_root() + "FindPutHouse";
		} else {
			url = AppHelper.func_app_get_api_root() + "GetNearbyXiaoQu";
			propSearchByName = true;
		}
		return url;

	}

	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {
		// 设置POST附加参数
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Keyword mode sends the chosen city code and the keyword box contents; nearby mode sends
		// the app's location city and the stored latitude and longitude, not the city picked here.
		if (propSearchByName) {
			params.put("city", propCityP);
			params.put("keyword", propEditName.getText());
		} else {
			params.put("city", AppApplication.getIns().propLocCity);
			params.put("lat", propLat);
			params.put("lon", propLon);
		}
		return params;
	}

	@Override
	public <T> void func_load_data__success(
			MyObj_AjaxCallback<T> ajax_callback) {
		propVCProp.funcActiveNewData();
		// Results are applied only when propTag1 is not 1.
		if (propTag1 != 1) {
			AQuery aq = new AQuery(this);
			// An empty result hides the list and shows a not-found toast; any rows make the list
			// visible.
			if (propVCProp.propResult_json_arr.length() == 0) {

				aq.id(R.id.compListView_pull_layout)
						.invisible();
				Toast.makeText(propThis, "很抱歉，没有您要找的小区",
						Toast.LENGTH_LONG).show();
			} else {
				aq.id(R.id.compListView_pull_layout).visible();
			}
			if (compListView_adapter != null) {
				// A reload replaces the rows and other loads append to them; every call here uses
				// func_load_data(true).
				if (propVCProp.propToReload) {
					this.compListView_adapter
							.funcSetListData(propVCProp.propResult_json_arr);
				} else {
					this.compListView_adapter
							.funcAddListData(propVCProp.propResult_json_arr);
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter index is one less than the clicked position. The row's PropertyName only
		// fills the keyword box, and nothing is returned until confirm.
		String name = ((JSONObject) compListView_adapter.getItem(position - 1))
				.optString("PropertyName");
		propEditName.setText(name);
	}

	@Override
	public void onClick(View v) {
		AQuery aq = new AQuery(this);
		// 事件
		switch (v.getId()) {
		// 页面变化相关

		case R.id.compNavbar_left_back__sub:
			// Returns the keyword box text, whether picked from the list or typed, with the
			// current city; VC__SALE treats an empty name as no choice made.
			propName = propEditName.getText().toString();
			Intent intent = new Intent();
			Helper.funcLog(propName+"----propNamerrrr-------");
		    intent.putExtra("Name", propName);
		    intent.putExtra("city", propCity);
		    intent.putExtra("cityp", propCityP);
		    intent.putExtra("cityItem", propCityItem);
		    setResult(RESULT_OK, intent);
			this.finish();

			break;
		case R.id.compNavbar_right_posi__sub:
			// Changes only the city used by later keyword searches and by the returned result; the
			// current list is left as it is.
			new AlertDialog.Builder(this)
			.setTitle("城市")
			 .setSingleChoiceItems(listItem, propCityItem, new DialogInterface.OnClickListener() {  
			 public void onClick(DialogInterface dialog, int which) {  
				 propCity=listItem[which]; 
				 propCityP=listCityP[which];
				 propCityItem =which;
				 aq.id(R.id.bar_city).text(propCity);
				 dialog.dismiss();  
			 }  
			 } 
			 ).show(); 
			break;
		case R.id.sale_nearSearch:
			// Starts a search, then toggles the soft keyboard.
			this.func_load_data(true);
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;

		default:
			break;
		}
	}

	/**
	 * Each row shows an estate's PropertyName in the history-item layout and keeps its JSONObject
	 * as a tag under TAG_PARAM__MODEL.
	 */
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T> {
		public This_MyListAdapter(Context context) {
			super(context);
		}

		@Override
		public int funcGetNormalCellLayoutID() {
			return R.layout.vc__list_history_items;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View cell = funcGetNormalReusableCell(convertView);
			// 以下-对每个cell单独处理
			JSONObject model = (JSONObject) getItem(position);

			// 保存数据
			cell.setTag(Helper.TAG_PARAM__MODEL, model);
			AQuery aq = new AQuery(VC__SALE_NEARHOUSE.this.propThis);
			// 标题
			TextView name_view = (TextView) cell
					.findViewById(R.id.comp_history_item);
			aq.id(name_view).text(model.optString("PropertyName"));

			return cell;
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Enter in the keyword box is checked on key up, so one press searches once; it runs the
		// same search as the button and consumes the key, while other keys return false so the
		// field handles them.
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_UP) {
			Helper.funcLog("******搜索××××");
			if (v.getId() == R.id.sale_nearKeyword) {
				this.func_load_data(true);
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				return true;

			}
		}
		return false;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPause to report the screen's session to the Umeng and Baidu analytics SDKs.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
