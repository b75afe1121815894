/*
 * Shows a map centred on the located point and marks each nearby community the server returns;
 * tapping a marker raises a bubble, and tapping its sale or rent part opens that community's
 * listings. onCreate starts the map manager, centres and zooms the map, adds the marker overlay,
 * builds the popup and starts the load, whose URL and params come from the overrides here. On
 * success the markers are rebuilt from the result array; MyOverlay.onTap feeds func_show_popup,
 * which records the tapped item that func_show_list later reads. Subclasses change the URL,
 * marker, popup and item fields through the protected hooks.
 */
package net.zentara.supersp.vc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mobstat.StatService;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONObject;

/**
 * 附近小区：定位点附近的小区逐个标在地图上，点标记弹出小区名及售、租，点售或租打开该小区的房源列表。
 */
public class VC__MAP_NEARHOUSE extends AppVC
{
	// section markers
	static int ________MyOverlay________;

	public VC__MAP_NEARHOUSE()
	{
		super();
		//
		this.propVCProp.prop_res_layout				= R.layout.app_main;
		this.propVCProp.prop_res__panel_main	= R.id.panel_main;
		this.propVCProp.prop_res_layout__main	= R.layout.vc__map_nearhouse;
	}

	private BMapManager mBMapMan = null;
	private MapView mMapView = null;
	private MyOverlay mOverlay = null;
	protected PopupOverlay pop = null;// 弹出泡泡图层
	protected View viewCache = null;
	public TextView popupName = null;
	private View popupRent = null;// 租
	private View popupSale = null;// 售
	private OverlayItem mCurItem = null;
	/** 标记图片 */
	protected int propMarker = R.drawable.ihksecond_maphouse;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The map manager is initialized before super.onCreate builds the layout holding the MapView.
		mBMapMan = new BMapManager(getApplication());
		mBMapMan.init("YOUR_BAIDU_MAP_KEY", null);
		super.onCreate(savedInstanceState);

		AQuery aq = new AQuery(this);
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);

		mMapView = (MapView) findViewById(R.id.bmapsView);
		MapController mapController = mMapView.getController();
		// Zoom level 13; the centre below is given in micro-degrees, so the default latitude
		// 23.129163 becomes 23129163 after the int cast.
		mapController.setZoom(13);
		mMapView.setBuiltInZoomControls(true);
		// 地图以定位所得坐标为中心
		mapController.setCenter(new GeoPoint((int) (Double.parseDouble(AppApplication.getIns().propCityLat) * 1e6),
				(int) (Double.parseDouble(AppApplication.getIns().propCityLon) * 1e6)));

		// propMarker is read here, after any subclass constructor has set it, so the overlay draws
		// that subclass's marker.
		mOverlay = new MyOverlay(getResources().getDrawable(propMarker), mMapView);
		mMapView.getOverlays().add(mOverlay);

		// The popup is built before the load starts, so pop and viewCache exist by the time any
		// marker can be tapped.
		func_init_popup(mMapView);
		this.func_load_data(true);
	}

	/**
	 * 初始化pop：小区名及售、租
	 */
	protected void func_init_popup(MapView mapView)
	{
		viewCache = getLayoutInflater().inflate(R.layout.vc__map_popup, null);
		popupName = (TextView) viewCache.findViewById(R.id.popup_name);
		popupSale = viewCache.findViewById(R.id.popup_sale);
		popupRent = viewCache.findViewById(R.id.popup_rent);
		// The tapped part's index matches the order of the three bitmaps in func_show_popup; a tap
		// on index 0 does nothing and the bubble stays.
		pop = new PopupOverlay(mapView, new PopupClickListener()
		{
			@Override
			public void onClickedPopup(int index)
			{
				// 0 小区名, 1 售, 2 租
				if (index == 1)
				{
					func_show_list("s");
				}
				else if (index == 2)
				{
					func_show_list("r");
				}
			}
		});
	}

	/**
	 * Opens the listings of the tapped community, stype s (sale) or r (rent).
	 */
	public void func_show_list(String stype)
	{
		// Relies on mCurItem, which func_show_popup sets before any part of the bubble can be
		// tapped; the bubble is hidden before the list opens.
		pop.hidePop();
		// The app-wide module is switched to the same stype that goes in the params.
		AppApplication.getIns().propSType = stype;
		JSONObject params = new JSONObject();
		JSONObject_Ext.put(params, "stype", stype);
		// The community title serves as both the search keyword and the page name.
		JSONObject_Ext.put(params, "keyword", mCurItem.getTitle());
		JSONObject_Ext.put(params, "pname", mCurItem.getTitle());
		AppHelper.func_vc_show(this, "VC__LIST_COMMON", params, null);
	}

	@Override
	public String func_load_data__get_url()
	{
		return AppHelper.func_app_get_api_root() + "GetNearbyXiaoQu";
	}

	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload)
	{
		// The nearby search uses the location city and coordinates.
		HashMap<String, Object> params = new HashMap<String, Object>();
		// All three values are Strings from the application; do_reload does not change them, and
		// the city is the located one, not the chosen propCity.
		params.put("city", AppApplication.getIns().propLocCity);
		params.put("lat", AppApplication.getIns().propCityLat);
		params.put("lon", AppApplication.getIns().propCityLon);
		return params;
	}

	@Override
	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback)
	{
		// The base makes the data live and shows the no-result message for this class.
		super.func_load_data__success(ajax_callback);
		// 每个小区一个标记
		mOverlay.removeAll();
		// The markers were cleared just above so a reload does not stack duplicates; each result's
		// BaiduLat and BaiduLon become micro-degrees, e.g. 23.133 gives 23133000, and a missing
		// value reads as NaN, which the int cast turns into 0.
		for (int i = 0; i < propVCProp.propResult_json_arr.length(); i++)
		{
			JSONObject model = propVCProp.propResult_json_arr.optJSONObject(i);
			GeoPoint point = new GeoPoint((int) (model.optDouble("BaiduLat") * 1e6), (int) (model.optDouble("BaiduLon") * 1e6));
			mOverlay.addItem(func_new_item(point, model));
		}
		// Redraws the map so the new markers appear.
		mMapView.refresh();
	}

	protected OverlayItem func_new_item(GeoPoint point, JSONObject model)
	{
		// The title is the community name, later used as the list keyword; the snippet stays
		// empty, as this popup shows no address.
		return new OverlayItem(point, model.optString("PropertyName"), "");
	}

	/**
	 * 泡泡立在标记之上
	 */
	protected void func_show_popup(OverlayItem item)
	{
		mCurItem = item;
		popupName.setText(item.getTitle());
		// The name's text is set before the snapshots, since each bitmap copies its view as drawn
		// at this moment.
		Bitmap[] bitmaps = new Bitmap[] { BMapUtil.getBitmapFromView(popupName), BMapUtil.getBitmapFromView(popupSale), BMapUtil.getBitmapFromView(popupRent) };
		pop.showPopup(bitmaps, item.getPoint(), getResources().getDrawable(propMarker).getIntrinsicHeight());
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.compNavbar_left_back__sub:
			{
				finish();
				break;
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		// The map view goes before the manager, and the manager is nulled so a second destroy, or
		// a later pause or resume, skips it.
		mMapView.destroy();
		if (mBMapMan != null)
		{
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		// The map pauses and the manager stops before super; onResume mirrors this, starting both
		// before super.
		mMapView.onPause();
		if (mBMapMan != null)
		{
			mBMapMan.stop();
		}
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume()
	{
		mMapView.onResume();
		if (mBMapMan != null)
		{
			mBMapMan.start();
		}
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public class MyOverlay extends ItemizedOverlay
	{
		public MyOverlay(Drawable defaultMarker, MapView mapView)
		{
			super(defaultMarker, mapView);
		}

		@Override
		public boolean onTap(int index)
		{
			// Returning true consumes the tap once the bubble is shown for that marker.
			func_show_popup(getItem(index));
			return true;
		}
	}
}
