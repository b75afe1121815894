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

import org.json.JSONObject;

/**
 * 附近分行：定位点附近的分行逐个标在地图上，点标记弹出分行名称和地址。
 */
public class VC__MAP_NEARBRANCH extends AppVC
{
	// section markers
	static int ________MyOverlay________;

	public VC__MAP_NEARBRANCH()
	{
		super();
		//
		this.propVCProp.prop_res_layout				= R.layout.app_main;
		this.propVCProp.prop_res__panel_main	= R.id.panel_main;
		this.propVCProp.prop_res_layout__main	= R.layout.vc__map_nearbranch;
	}

	private BMapManager mBMapMan = null;
	private MapView mMapView = null;
	private MyOverlay mOverlay = null;
	private PopupOverlay pop = null;// 弹出泡泡图层
	private View viewCache = null;
	public TextView popupName = null;
	public TextView popupDes = null;// 地址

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
		MapController mMapController = mMapView.getController();
		mMapController.setZoom(13);
		mMapView.setBuiltInZoomControls(true);
		// 地图以定位所得坐标为中心
		mMapController.setCenter(new GeoPoint((int) (Double.parseDouble(AppApplication.getIns().propCityLat) * 1e6),
				(int) (Double.parseDouble(AppApplication.getIns().propCityLon) * 1e6)));

		mOverlay = new MyOverlay(getResources().getDrawable(R.drawable.ihksecond_mapshop), mMapView);
		mMapView.getOverlays().add(mOverlay);

		// 初始化pop
		viewCache = getLayoutInflater().inflate(R.layout.vc__map_popup_b, null);
		popupName = (TextView) viewCache.findViewById(R.id.popup_name);
		popupDes = (TextView) viewCache.findViewById(R.id.popup_des);
		pop = new PopupOverlay(mMapView, new PopupClickListener()
		{
			@Override
			public void onClickedPopup(int index)
			{
				pop.hidePop();
			}
		});

		this.func_load_data(true);
	}

	@Override
	public String func_load_data__get_url()
	{
		return AppHelper.func_app_get_api_root() + "GetNearbyBranch";
	}

	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload)
	{
		// The nearby search uses the location city and coordinates.
		HashMap<String, Object> params = new HashMap<String, Object>();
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
		// 每个分行一个标记
		mOverlay.removeAll();
		for (int i = 0; i < propVCProp.propResult_json_arr.length(); i++)
		{
			JSONObject model = propVCProp.propResult_json_arr.optJSONObject(i);
			GeoPoint point = new GeoPoint((int) (model.optDouble("BaiduLat") * 1e6), (int) (model.optDouble("BaiduLon") * 1e6));
			mOverlay.addItem(new OverlayItem(point, model.optString("name"), model.optString("address")));
		}
		mMapView.refresh();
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
			OverlayItem item = getItem(index);
			popupName.setText(item.getTitle());
			popupDes.setText(item.getSnippet());
			// 泡泡立在标记之上
			pop.showPopup(new Bitmap[] { BMapUtil.getBitmapFromView(viewCache) }, item.getPoint(), getResources().getDrawable(R.drawable.ihksecond_mapshop).getIntrinsicHeight());
			return true;
		}
	}
}
