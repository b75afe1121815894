/*
 * Shows a pull-to-refresh list of property listings with a four-slot filter bar, a sort dialog and
 * a broker panel. The first load, with propTag1 at 1, fetches filter groups and turns each group
 * into a single-choice dialog. Choosing an item stores the filter in fields, resets to page 1,
 * sets propTag1 to 2 and reloads the listings. func_load_data__get_url and
 * func_load_data__get_params pick the endpoint and query from propTag1 and the search param.
 * func_load_data__success either builds the dialogs or reads the broker and listing rows into the
 * adapter. When a search param is present, its filters are copied into the same fields and echoed
 * on the bar by funcSetnav.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.JSONArray_Ext;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONArray;
import org.json.JSONObject;

public class VC__LIST_COMMON extends AppVC {
	/**
	 * Sets the main and list layouts and starts propTag1 at 1, so the func_load_data call at the
	 * end of onCreate asks for the filter bar (GetBar) rather than for listings.
	 */
	public VC__LIST_COMMON() {
		propVCProp.prop_res_layout = R.layout.app_main;
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__list;
		propTag1 = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity as click handler for the back, sort, search and branch buttons,
		// the four filter slots and the broker call, SMS and panel views; all of them are
		// dispatched in onClick.
		AQuery aq = new AQuery(this);
		// 后退按钮功能
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		aq.id(R.id.bar_sort).clicked(this);
		aq.id(R.id.bar_search).clicked(this);
		aq.id(R.id.bar_branch).clicked(this);
		aq.id(R.id.comp_list_n1).clicked(this);
		aq.id(R.id.comp_list_n2).clicked(this);
		aq.id(R.id.comp_list_n3).clicked(this);
		aq.id(R.id.comp_list_n4).clicked(this);
		aq.id(R.id.comp_broker_call_i).clicked(this);
		aq.id(R.id.comp_broker_sms).clicked(this);
		aq.id(R.id.comp_broker).clicked(this);
		comp_list_t3 = (Button) findViewById(R.id.comp_list_t3);
		Resources res = getResources();
		img_area = res.getDrawable(R.drawable.ihksecond_sicon03);
		img_type = res.getDrawable(R.drawable.ihksecond_sicon05);
		// The bounds are needed because func_load_data__success attaches these drawables with
		// setCompoundDrawables, which draws a drawable at its own bounds; without them the icons
		// would have no size.
		img_area.setBounds(0, 0, img_area.getMinimumWidth(), img_area.getMinimumHeight());
		img_type.setBounds(0, 0, img_type.getMinimumWidth(), img_type.getMinimumHeight());
		this.res = getResources();
		// Placeholder bitmap decoded once and reused by every list cell image and by the broker
		// photo while they load.
		bmp = BitmapFactory.decodeResource(this.res, R.drawable.ihksecond_imgnone);
		// dialog里的item
		if (propVCProp.propParams.optString("stype").equals("r")) {
			propDialogOrder = AlertDialog("排序", propOrderByItem02, propCheckedOrderBy);
		} else {
			propDialogOrder = AlertDialog("排序", propOrderByItem, propCheckedOrderBy);
		}
		compListView_pull = (PullToRefreshListView) findViewById(R.id.compListView_pull_li);
		// The adapter sits on the inner ListView of the pull-to-refresh wrapper, while this
		// activity receives both the refresh and the item-click callbacks.
		compListView_adapter = new This_MyListAdapter<JSONObject>(this);
		compListView_pull.setShowIndicator(false);
		compListView = compListView_pull.getRefreshableView();
		compListView.setAdapter(compListView_adapter);
		compListView_pull.setOnRefreshListener(this);
		compListView.setOnItemClickListener(this);
		// 显示navbar
		aq.id(R.id.list_navbar).visible();
		aq.id(R.id.list_Tabbar).visible();
		// load data
		func_load_data(true);
	}

	/**
	 * getView renders positions below propListData.size() as listing cells and any later position
	 * as the more cell supplied by the base class.
	 */
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T> {
		public This_MyListAdapter(Context context) {
			super(context);
			propShowBottomCell = true;
		}

		@Override
		// 返回普通单元格布局
		public int funcGetNormalCellLayoutID() {
			return (R.layout.vc__list_common_items);
		}

		@Override
		// 渲染普通单元格
		public View getView(int position, View convertView, ViewGroup parent) {
			View compCellMore;
			if (position < propListData.size()) {
				compCellMore = funcGetNormalReusableCell(convertView);
				// model
				final JSONObject model = (JSONObject) getItem(position);
				// The row's JSON model is stored on the cell under Helper.TAG_PARAM__MODEL, so
				// code that holds only the view can get the model back.
				compCellMore.setTag(Helper.TAG_PARAM__MODEL, model);
				// View
				AQuery aq = new AQuery(propThis);
				TextView title_view = (TextView) compCellMore.findViewById(R.id.common_item_title);
				TextView name_view = (TextView) compCellMore.findViewById(R.id.common_item_name);
				TextView pri_view = (TextView) compCellMore.findViewById(R.id.common_item_pri);
				TextView area_view = (TextView) compCellMore.findViewById(R.id.common_item_area);
				TextView htype_view = (TextView) compCellMore.findViewById(R.id.common_item_htype);
				ImageView pic_view = (ImageView) compCellMore.findViewById(R.id.common_item_pic);
				ImageView station_view = (ImageView) compCellMore.findViewById(R.id.common_item_station);
				ImageView school_view = (ImageView) compCellMore.findViewById(R.id.common_item_school);
				ImageView icon = (ImageView) compCellMore.findViewById(R.id.common_item_icon);
				aq.id(title_view).text(model.optString("RecommendTitle"));
				aq.id(name_view).text(model.optString("PropertyName"));
				aq.id(area_view).text(model.optString("OuterArea") + "㎡");
				// The converted HouseType is tested first: when it is empty the label is hidden,
				// otherwise the same converted text is shown and the label made visible again,
				// which matters for reused cells.
				if (AppHelper.func_vc_changUnicode(model.optString("HouseType")).equals("")) {
					aq.id(htype_view).gone();
				} else {
					aq.id(htype_view).text(AppHelper.func_vc_changUnicode(model.optString("HouseType"))).visible();
				}
				// Price text follows the list mode. Rent shows PriceForRent with a per-month
				// suffix; sale shows PriceForSale with "亿" only when PriceAverageUnit is exactly
				// "亿元/套", and "万" otherwise. For example, PriceForSale "320" with any other unit
				// shows "320万".
				if (propVCProp.propParams.optString("stype").equals("r")) {
					aq.id(pri_view).text(model.optString("PriceForRent") + "元/月");
				} else {
					if (model.optString("PriceAverageUnit").equals("亿元/套")) {
						aq.id(pri_view).text(model.optString("PriceForSale") + "亿");
					} else {
						aq.id(pri_view).text(model.optString("PriceForSale") + "万");
					}
				}
				// Remote images load only when the app-wide propImgLoad is "on". That call uses
				// the shared placeholder bmp and fades in; otherwise the static placeholder
				// drawable is shown.
				if (AppApplication.getIns().propImgLoad.equals("on")) {
					aq.id(pic_view).image(model.optString("PicUrl"), true, true, 0, 0, bmp, AQuery.FADE_IN);
				} else {
					aq.id(pic_view).image(R.drawable.ihksecond_imgnone);
				}
				// School and MetroStation only toggle their badge icons; their text is never shown
				// in the cell.
				if (model.optString("School").equals("")) {
					aq.id(school_view).gone();
				} else {
					aq.id(school_view).visible();
				}
				if (model.optString("MetroStation").equals("")) {
					aq.id(station_view).gone();
				} else {
					aq.id(station_view).visible();
				}
				// The icon is visible only for IsCombine "1" while the app-wide propSType is
				// not "h".
				if (model.optString("IsCombine").equals("1") && !AppApplication.getIns().propSType.equals("h")) {
					aq.id(icon).visible();
				} else {
					aq.id(icon).gone();
				}
			} else {
				// more cell
				compCellMore = super.funcSetupAndGetCellMore();
				View compCellMore_inner = compCellMore.findViewById(R.id.compCellMore_inner);
				compCellMore_inner.setOnClickListener((View.OnClickListener) propThis);
			}
			return (compCellMore);
		}
	}

	/**
	 * Writes the four filter bar labels from propParams, using "不限" for any empty filter. Within
	 * this class it is called only from the search branch of func_load_data__get_params, on page
	 * 1.
	 */
	public void funcSetnav() {
		AQuery aq = new AQuery(this);
		// d
		if (!propVCProp.propParams.optString("d").equals("")) {
			aq.id(R.id.comp_list_t1).text(propVCProp.propParams.optString("d"));
		} else {
			aq.id(R.id.comp_list_t1).text("不限");
		}
		// price
		if (propVCProp.propParams.optString("sp").equals("") && propVCProp.propParams.optString("ep").equals("")) {
			aq.id(R.id.comp_list_t2).text("不限");
		} else {
			String pri = "";
			if (propVCProp.propParams.optString("stype").equals("r")) {
				// 租
				if (propVCProp.propParams.optString("sp").equals("") && !propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("ep") + "元/月以下";
				} else if (!propVCProp.propParams.optString("sp").equals("") && propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("sp") + "元/月以上";
				} else if (!propVCProp.propParams.optString("sp").equals("") && !propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("sp") + "-" + propVCProp.propParams.optString("ep");
				}
			} else {
				if (propVCProp.propParams.optString("sp").equals("") && !propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("ep") + "万以下";
				} else if (!propVCProp.propParams.optString("sp").equals("") && propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("sp") + "万以上";
				} else if (!propVCProp.propParams.optString("sp").equals("") && !propVCProp.propParams.optString("ep").equals("")) {
					pri = propVCProp.propParams.optString("sp") + "-" + propVCProp.propParams.optString("ep") + "万";
				}
			}
			aq.id(R.id.comp_list_t2).text(pri);
		}
		// area
		String area = "";
		// 租
		if (propVCProp.propParams.optString("stype").equals("r")) {
			if (!propVCProp.propParams.optString("roomNumber").equals("")) {
				area = propVCProp.propParams.optString("roomNumber") + "房";
			} else if (!propVCProp.propParams.optString("roomNumberGt").equals("")) {
				area = "多房";
			} else {
				area = "不限";
			}
		} else {
			if (propVCProp.propParams.optString("sa").equals("") && !propVCProp.propParams.optString("ea").equals("")) {
				area = propVCProp.propParams.optString("ea") + "㎡以下";
			} else if (!propVCProp.propParams.optString("sa").equals("") && propVCProp.propParams.optString("ea").equals("")) {
				area = propVCProp.propParams.optString("sa") + "㎡以上";
			} else if (!propVCProp.propParams.optString("sa").equals("") && !propVCProp.propParams.optString("ea").equals("")) {
				area = propVCProp.propParams.optString("sa") + "-" + propVCProp.propParams.optString("ea") + "㎡";
			} else {
				area = "不限";
			}
		}
		aq.id(R.id.comp_list_t3).text(area);
		// m
		if (!propVCProp.propParams.optString("m").equals("")) {
			aq.id(R.id.comp_list_t4).text(propVCProp.propParams.optString("m"));
		} else {
			aq.id(R.id.comp_list_t4).text("不限");
		}
	}

	/**
	 * Builds a single-choice dialog whose click handler branches on the title text. The title must
	 * match one of the group keys used in func_load_data__success, or "排序"; any other title only
	 * triggers the reload. For the filter titles, item 0 clears that filter.
	 */
	public Dialog AlertDialog(final String title, final String[] listItem, final int checkedItem) {
		final AQuery aq = new AQuery(this);
		Dialog dialog = new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(listItem, checkedItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (title.equals("区域")) {
					if (which == 0) {
						propD = "";
					} else {
						propD = listItem[which];
					}
					aq.id(R.id.comp_list_t1).text(listItem[which]);
				} else if (title.equals("租价")) {
					propBartext2 = listItem[which];
					aq.id(R.id.comp_list_t2).text(listItem[which]);
					// Price lists must be ordered: index 1 is an upper bound only, the last index
					// a lower bound only, and the indices between are ranges. Example:
					// "1000-2000元/月" with suffix "元/月" splits into {"1000", "2000"}, which become
					// propSp and propEp.
					if (which == 1) {
						String[] range = getJsonValue(listItem[which], "元/月以下");
						propEp = range[0];
						propSp = "";
					} else if (which == listItem.length - 1) {
						String[] range = getJsonValue(listItem[which], "元/月以上");
						propSp = range[0];
						propEp = "";
					} else if (which == 0) {
						propSp = "";
						propEp = "";
					} else {
						String[] range = getJsonValue(listItem[which], "元/月");
						propSp = range[0];
						propEp = range[1];
					}
				} else if (title.equals("售价")) {
					propBartext2 = listItem[which];
					aq.id(R.id.comp_list_t2).text(listItem[which]);
					if (which == 1) {
						String[] range = getJsonValue(listItem[which], "万以下");
						propEp = range[0];
						propSp = "";
					} else if (which == listItem.length - 1) {
						String[] range = getJsonValue(listItem[which], "万以上");
						propSp = range[0];
						propEp = "";
					} else if (which == 0) {
						propSp = "";
						propEp = "";
					} else {
						String[] range = getJsonValue(listItem[which], "万");
						propSp = range[0];
						propEp = range[1];
					}
				} else if (title.equals("户型")) {
					propBartext3 = listItem[which];
					aq.id(R.id.comp_list_t3).text(listItem[which]);
					// Both room fields are cleared first, so at most one of them is non-empty. The
					// index itself is the room count: with six items, index 2 sends roomNumber "2"
					// and index 5 sends roomNumberGt "5". The list order must therefore match room
					// counts.
					propRoomNumber = "";
					propRoomNumberGt = "";
					if (which == 0) {
					} else if (which == listItem.length - 1) {
						propRoomNumberGt = String.valueOf(which);
					} else {
						propRoomNumber = String.valueOf(which);
					}
				} else if (title.equals("面积")) {
					propBartext3 = listItem[which];
					aq.id(R.id.comp_list_t3).text(listItem[which]);
					if (which == 1) {
						String[] range = getJsonValue(listItem[which], "㎡以下");
						propEa = range[0];
						propSa = "";
					} else if (which == listItem.length - 1) {
						String[] range = getJsonValue(listItem[which], "㎡以上");
						propSa = range[0];
						propEa = "";
					} else if (which == 0) {
						propSa = "";
						propEa = "";
					} else {
						String[] range = getJsonValue(listItem[which], "㎡");
						propSa = range[0];
						propEa = range[1];
					}
				} else if (title.equals("地铁")) {
					if (which == 0) {
						propM = "";
					} else {
						propM = listItem[which];
					}
					aq.id(R.id.comp_list_t4).text(listItem[which]);
				} else if (title.equals("排序")) {
					// The sort index is shifted by one, so "不限" at index 0 sends orderBy 1 and the
					// last of six labels sends 6.
					propOrderBy = which + 1;
				}
				// Every choice restarts at page 1 and sets propTag1 to 2. That makes
				// func_load_data__get_params send the filter fields, not the search params or the
				// bar request.
				propPindex = 1;
				propTag1 = 2;
				func_load_data(true);
				dialog.dismiss();
			}
		}).create();
		return dialog;
	}

	// 将json array转变为数组
	public void changeJsonArry(JSONArray jsonArray, String[] listItem) {
		// listItem must be one longer than jsonArray. Slot 0 is "不限", and slot i takes the
		// ShowName of element i-1, so three groups give a four-item list.
		for (int i = 0; i < listItem.length; i++) {
			if (i == 0) {
				listItem[i] = "不限";
			} else {
				listItem[i] = jsonArray.optJSONObject(i - 1).optString("ShowName");
			}
		}
	}

	/**
	 * Removes every occurrence of type, then splits on "-". For example, "500万以下" with type
	 * "万以下" gives {"500"}, and "100-200万" with type "万" gives {"100", "200"}.
	 */
	public String[] getJsonValue(String value, String type) {
		return value.replace(type, "").split("-");
	}

	static int ________OnClickListener________;
	static int ________OnItemClickListener________;
	static int ________This_MyListAdapter________;
	static int ________changeJsonArry________;
	static int ________data________;
	static int ________dialog________;
	static int ________funcSetnav________;
	static int ________getJsonValue________;
	/**
	 * Filter dialogs built in func_load_data__success, one per bar slot. Slots 2 and 3 each hold
	 * whichever of their two possible groups was read last from the response.
	 */
	public Dialog propDialogBar1;
	public Dialog propDialogBar2;
	public Dialog propDialogBar3;
	public Dialog propDialogBar4;
	public Dialog propDialogOrder;
	public Button comp_list_t3;
	public Drawable img_area;
	public Drawable img_type;
	/**
	 * Sort labels for sale and rent mode; the picked index maps to orderBy as index + 1.
	 */
	public String[] propOrderByItem = { "不限", "总价  由低到高", "总价  由高到低", "面积  由小到大", "面积  由大到小", "发布时间新到旧" };
	public String[] propOrderByItem02 = { "不限", "租价  由低到高", "租价  由高到低", "面积  由小到大", "面积  由大到小", "发布时间新到旧" };
	/**
	 * These item arrays are static, so every instance of this screen shares them, and each bar
	 * load replaces them.
	 */
	public static String[] propBar1;
	public static String[] propBar2;
	public static String[] propBar3;
	public static String[] propBar4;
	/**
	 * Initial checked item passed to each dialog when it is built.
	 */
	public int propCheckedOrderBy = 0;
	public int propCheckedbar1 = 0;
	public int propCheckedbar2 = 0;
	public int propCheckedbar3 = 0;
	public int propCheckedbar4 = 0;
	/**
	 * Broker details taken from the first entry of the latest listing response. The call, SMS and
	 * broker-panel clicks reuse them.
	 */
	public String propPhoneNum;
	public String propUserId;
	public Bitmap bmp;
	public Resources res;
	public String propBPhotoUrl;
	public String propBName;
	public String propBTitle;

	/**
	 * propTag1 1 asks GetBar for the filter groups; every other value asks GetSecondHand for
	 * listings. Both paths use the API root from AppHelper.
	 */
	@Override
	// 重写父类 返回get地址
	public String func_load_data__get_url() {
		String url_str = "";
		if (propTag1 == 1) {
			url_str = AppHelper.func_app_get_api_root() + "GetBar";
		} else {
			url_str = AppHelper.func_app_get_api_root() + "GetSecondHand";
		}
		return url_str;
	}

	@Override
	// 重写父类 返回请求参数
	public HashMap<String, Object> func_load_data__get_params(
			boolean do_reload) {
		// city is sent in every branch; the other params depend on propTag1 and on the search
		// param.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city", AppApplication.getIns().propCity);
		// Bar request: stype "b" and "h" are both sent as type "s", and any other stype is sent
		// unchanged.
		if (propTag1 == 1) {
			String type = propVCProp.propParams.optString("stype");
			if (type.equals("b") || type.equals("h")) {
				type = "s";
			}
			params.put("type", type);
		} else if (propVCProp.propParams.optString("search").equals("")
				|| propTag1 == 2) {
			// Used when there is no search param, or after a dialog choice (propTag1 2). The
			// filters come from the fields that AlertDialog fills, and the remaining values come
			// from propParams.
			params.put("keyword", propVCProp.propParams.optString("keyword"));
			params.put("etao", propVCProp.propParams.optString("etao"));
			params.put("stype", propVCProp.propParams.optString("stype"));
			params.put("type", propVCProp.propParams.optString("type"));
			params.put("orderBy", propOrderBy);
			params.put("pIndex", propPindex);
			params.put("d", propD);
			params.put("sp", propSp);
			params.put("ep", propEp);
			params.put("sa", propSa);
			params.put("ea", propEa);
			params.put("m", propM);
			params.put("roomNumber", propRoomNumber);
			params.put("roomNumberGt", propRoomNumberGt);
			params.put("property",
					propVCProp.propParams.optString("property"));
		} else {
			// Search branch: each filter is copied from propParams into its field as it is sent,
			// so later dialog choices start from the searched values. On page 1 the bar labels are
			// refreshed too. Setting propTag1 to 3 keeps later pages on this branch until a dialog
			// choice sets 2. Only this branch sends blockname.
			Helper.funcLog("SEARCH*********SEARCH******************");
			if (propPindex == 1) {
				funcSetnav();
			}
			params.put("keyword", propVCProp.propParams.optString("keyword"));
			params.put("stype", propVCProp.propParams.optString("stype"));
			params.put("orderBy", propOrderBy);
			params.put("pIndex", propPindex);
			params.put("d", propVCProp.propParams.optString("d"));
			propD = propVCProp.propParams.optString("d");
			params.put("sp", propVCProp.propParams.optString("sp"));
			propSp = propVCProp.propParams.optString("sp");
			params.put("ep", propVCProp.propParams.optString("ep"));
			propEp = propVCProp.propParams.optString("ep");
			params.put("sa", propVCProp.propParams.optString("sa"));
			propSa = propVCProp.propParams.optString("sa");
			params.put("ea", propVCProp.propParams.optString("ea"));
			propEa = propVCProp.propParams.optString("ea");
			params.put("m", propVCProp.propParams.optString("m"));
			propM = propVCProp.propParams.optString("m");
			params.put("roomNumber",
					propVCProp.propParams.optString("roomNumber"));
			propRoomNumber = propVCProp.propParams.optString("roomNumber");
			params.put("roomNumberGt",
					propVCProp.propParams.optString("roomNumberGt"));
			propRoomNumberGt = propVCProp.propParams.optString("roomNumberGt");
			params.put("blockname",
					propVCProp.propParams.optString("blockname"));
			params.put("type", propVCProp.propParams.optString("type"));
			propTag1 = 3;
		}
		return (params);
	}

	@Override
	// 重写父类 success
	public <T> void func_load_data__success(
			MyObj_AjaxCallback<T> ajax_callback) {
		AQuery aq = new AQuery(this);
		Helper.funcLog(this.toString(), "");
		// 激活数据（对newdata）
		propVCProp.funcActiveNewData();
		// 判断是,label或data数据集结构
		if (propTag1 == 1) {
			// Bar response: each key of compFirst_obj is a group name, and its value is a JSON
			// array of options. Known keys set their slot label and build that slot's dialog;
			// other keys are skipped.
			Iterator it = compFirst_obj.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				if (key.equals("区域")) {
					aq.id(R.id.comp_list_t1).text(key);
					propBar1 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar1);
					propDialogBar1 = AlertDialog(key, propBar1, propCheckedbar1);
				} else if (key.equals("售价")) {
					aq.id(R.id.comp_list_t2).text(key);
					propBar2 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar2);
					propDialogBar2 = AlertDialog(key, propBar2, propCheckedbar2);
				} else if (key.equals("租价")) {
					aq.id(R.id.comp_list_t2).text(key);
					propBar2 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar2);
					propDialogBar2 = AlertDialog(key, propBar2, propCheckedbar2);
				} else if (key.equals("面积")) {
					// The size and room-type groups share slot 3 and differ in their left icon.
					comp_list_t3.setCompoundDrawables(img_area, null, null, null);
					aq.id(R.id.comp_list_t3).text(key);
					propBar3 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar3);
					propDialogBar3 = AlertDialog(key, propBar3, propCheckedbar3);
				} else if (key.equals("户型")) {
					comp_list_t3.setCompoundDrawables(img_type, null, null, null);
					aq.id(R.id.comp_list_t3).image(img_type);
					aq.id(R.id.comp_list_t3).text(key);
					propBar3 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar3);
					propDialogBar3 = AlertDialog(key, propBar3, propCheckedbar3);
				} else if (key.equals("地铁")) {
					aq.id(R.id.comp_list_t4).text(key);
					propBar4 = new String[compFirst_obj.optJSONArray(key)
							.length() + 1];
					changeJsonArry(compFirst_obj.optJSONArray(key), propBar4);
					propDialogBar4 = AlertDialog(key, propBar4, propCheckedbar4);
				}
			}
		} else {
			// 取出sub view 数据
			propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new
					.optJSONArray("broker");
			// Broker fields come from the first element of the "broker" array. That array sits in
			// propResult_json_arr only until the listing rows replace it below.
			propBTitle = propVCProp.propResult_json_arr.optJSONObject(0)
					.optString("userTitle");
			propBName = propVCProp.propResult_json_arr.optJSONObject(0)
					.optString("FULLNAME");
			propBPhotoUrl = propVCProp.propResult_json_arr.optJSONObject(0)
					.optString("Photo");
			propPhoneNum = propVCProp.propResult_json_arr.optJSONObject(0)
					.optString("mphone");
			propUserId = propVCProp.propResult_json_arr.optJSONObject(0)
					.optString("USERID");
			aq.id(R.id.comp_broker_pic).image(propBPhotoUrl, true, true, 0, 0,
					bmp, -1);
			aq.id(R.id.comp_broker_name).text(propBName);
			aq.id(R.id.comp_broker_title).text(propBTitle);
			aq.id(R.id.comp_broker_num).text(propPhoneNum);
			// 取出data
			if (propVCProp.propParams.optString("etao").equals("y")) {
				// With etao "y" the data is one flat array of rows.
				propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new
						.optJSONArray("data");
			} else {
				// Otherwise data holds two arrays: page 1 shows both merged, and later pages use
				// only the second array.
				if (propPindex == 1) {
					JSONArray jsArrayF = propVCProp.propResult_json_obj_new
							.optJSONArray("data").optJSONArray(0);
					JSONArray jsArrayS = propVCProp.propResult_json_obj_new
							.optJSONArray("data").optJSONArray(1);
					String mergedString = "";
					// With both arrays non-empty, "[{a}]" + "[{b}]" becomes "[{a}][{b}]", and
					// replacing "][" with "," gives "[{a},{b}]".
					if (jsArrayF.length() != 0 && jsArrayS.length() != 0) {
						mergedString = "" + jsArrayF + jsArrayS;
						// Either array in data may be empty. Concatenating the two arrays as
						// text gives "[][{...}]" or "[{...}][]", and removing "][" leaves "[{...}]".
						mergedString = mergedString.replace("][", ",");
					} else {
						mergedString = "" + jsArrayF + jsArrayS;
						mergedString = mergedString.replace("][", "");
					}
					propVCProp.propResult_json_arr = JSONArray_Ext
							.fromString(mergedString);
				} else {
					propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new
							.optJSONArray("data").optJSONArray(1);
				}
			}
			// An empty first page shows a long toast; empty later pages add nothing and show no
			// message.
			if (propVCProp.propResult_json_arr.length() == 0 && propPindex == 1) {
				Toast.makeText(propThis, "很抱歉，没有您要找的房源，请重新搜索",
						Toast.LENGTH_LONG).show();
			}
			// 渲染、适配
			if (compListView_adapter != null) {
				// propToReload chooses between replacing the rows and appending another page of
				// rows.
				if (propVCProp.propToReload) {
					compListView_adapter
							.funcSetListData(propVCProp.propResult_json_arr);
				} else {
					compListView_adapter
							.funcAddListData(propVCProp.propResult_json_arr);
				}
			}
		}
	}

	@Override
	// 事件绑定
	public void onClick(View v) {
		// Handles the views registered in onCreate. super.onClick runs after every case, whether
		// or not one matched.
		switch (v.getId()) {
		case R.id.compNavbar_left_back__sub:
			finish();
			break;
		case R.id.comp_broker_call_i:
			// Call and SMS use the broker number from the last listing load.
			AppHelper.func_vc_call("call", propPhoneNum, this, "");
			break;
		case R.id.comp_broker_sms:
			AppHelper.func_vc_call("sms", propPhoneNum, this, "");
			break;
		case R.id.bar_search:
			AppHelper.func_vc_show(this, "VC__SEARCH", null, null);
			break;
		case R.id.bar_branch:
			AppHelper.func_vc_show(this, "VC__MAP_NEARBRANCH", null, null);
			break;
		case R.id.comp_broker:
			// Opens the broker screen with the city and the broker fields captured in
			// func_load_data__success.
			JSONObject params = new JSONObject();
			JSONObject_Ext.put(params, "city", AppApplication.getIns().propCity);
			JSONObject_Ext.put(params, "bid", propUserId);
			JSONObject_Ext.put(params, "bphotourl", propBPhotoUrl);
			JSONObject_Ext.put(params, "bname", propBName);
			JSONObject_Ext.put(params, "btitle", propBTitle);
			JSONObject_Ext.put(params, "bnum", propPhoneNum);
			AppHelper.func_vc_show(this, "VC__BROKER", params, null);
			break;
		case R.id.comp_list_n1:
			// Slots 1 to 4 show the dialogs built from the bar response.
			propDialogBar1.show();
			break;
		case R.id.comp_list_n2:
			propDialogBar2.show();
			break;
		case R.id.comp_list_n3:
			propDialogBar3.show();
			break;
		case R.id.comp_list_n4:
			// Metro slot: when the app city is "dg", a short toast is shown instead of the dialog.
			if (AppApplication.getIns().propCity.equals("dg")) {
				Toast.makeText(this.propThis, "东莞暂无地铁", Toast.LENGTH_SHORT).show();
			} else {
				propDialogBar4.show();
			}
			break;
		case R.id.bar_sort:
			propDialogOrder.show();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	// 绑定itemlistener
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is reduced by one before the adapter lookup, so list row 1 maps to
		// adapter item 0.
		JSONObject model = (JSONObject) compListView_adapter.getItem(position - 1);
		String pid = model.optString("Id");
		String pname = model.optString("PropertyName");
		String type02 = model.optString("PROPERTYTYPE");
		JSONObject params = new JSONObject();
		JSONObject_Ext.put(params, "pid", pid);
		JSONObject_Ext.put(params, "pname", pname);
		JSONObject_Ext.put(params, "type", propVCProp.propParams.optString("stype"));
		JSONObject_Ext.put(params, "type02", type02);
		// The detail screen is picked by PROPERTYTYPE, with any unlisted type going to
		// VC__FINAL_PAGE_00. Each screen gets the id, the name, the list mode as type and the
		// property type as type02.
		if(type02.equals("商铺")){
			AppHelper.func_vc_show(this, "VC__FINAL_PAGE_01", params, null);
		}else if(type02.equals("写字楼")||type02.equals("厂房[地]")){
			AppHelper.func_vc_show(this, "VC__FINAL_PAGE_02", params, null);
		}else if(type02.equals("车位")){
			AppHelper.func_vc_show(this, "VC__FINAL_PAGE_03", params, null);
		}else{
			AppHelper.func_vc_show(this, "VC__FINAL_PAGE_00", params, null);
		}
	}

	public void onResume() {
		// Resume and pause are forwarded to the two analytics agents, each onResume call matched
		// by one in onPause.
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);

	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);

	}
}
