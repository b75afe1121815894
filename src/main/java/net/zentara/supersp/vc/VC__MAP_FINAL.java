/*
 * Shows one house on a Baidu map. onCreate starts the map manager before super.onCreate, centres
 * on the current city with a location overlay, then either marks the "lat"/"lon" params directly
 * or, when either reads "null", geocodes the "pname" param in the city, retrying once with "padd"
 * on error code 3. A geocode result of type 0 is kept in propRes and passed to initOverlay(false),
 * which builds the single-marker MyOverlay and its popup; tapping the marker shows a two-button
 * popup whose clicks show a short toast. The lifecycle methods pause, resume and destroy the map
 * view and manager alongside the analytics calls.
 */
package net.zentara.supersp.vc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.mobstat.StatService;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.zentara.app.AppApplication;
import net.zentara.common.Helper;

public class VC__MAP_FINAL extends AppVC
{
	// section markers
	static int ________MyOverlay________;
	static int ________OnClickListener________;

	public VC__MAP_FINAL()
	{
		super();
		//
		this.propVCProp.prop_res_layout				= R.layout.app_main;
		this.propVCProp.prop_res__panel_main	= R.id.panel_main;
		this.propVCProp.prop_res_layout__main	= R.layout.vc__map_nearhouse;
	}

	/**
	 * Created in onCreate, stopped and started in onPause/onResume, and destroyed and nulled in
	 * onDestroy.
	 */
	private BMapManager mBMapMan = null;
	private MapView mMapView = null;
	private MapController mMapController = null;
	private MyLocationOverlay myLocationOverlay = null;// 定位图层
	private MyOverlay mOverlay = null;
	private PopupOverlay pop = null;// 弹出泡泡图层，浏览节点时使用
	/**
	 * Kept after initOverlay so resetOverlay can re-add the same items after clearOverlay.
	 */
	private ArrayList<OverlayItem> mItems = null;// 用来存item跟index的关系
	private TextView popupName = null;
	private TextView popupDes = null;
	private View viewCache = null;
	private View popupRent = null;// 租
	private View popupSale = null;// 售
	private OverlayItem mCurItem = null;
	private MKSearch mSearch = null;
	/**
	 * Set only by a successful geocode; initOverlay(false) reads its geoPt, so it must be set
	 * before that call.
	 */
	private MKAddrInfo propRes;
	private String propPname;
	private String propAddress;
	/**
	 * Starts false and is set true once the address fallback has been issued.
	 */
	private Boolean propRetriedByAddress =false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		mBMapMan = new BMapManager(getApplication());
		// The manager is created and initialised before super.onCreate, so it exists before the
		// layout holding bmapsView is used.
		mBMapMan.init("YOUR_BAIDU_MAP_KEY", null);
		super.onCreate(savedInstanceState);

		AQuery aq = new AQuery(this);
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);

		mMapView = (MapView) findViewById(R.id.bmapsView);
		mMapController = mMapView.getController();
		mMapController.setZoom(17);

		// 启用内置的缩放控件
		mMapView.setBuiltInZoomControls(true);

		// 定位图层初始化
		myLocationOverlay = new MyLocationOverlay(mMapView);
		// 设置定位数据，使用当前城市的坐标
		LocationData locData = new LocationData();
		// parseDouble throws if the stored city coordinate is not a number.
		locData.latitude = Double.parseDouble(AppApplication.getIns().propCityLat);
		locData.longitude = Double.parseDouble(AppApplication.getIns().propCityLon);
		locData.direction = 2.0f;
		myLocationOverlay.setData(locData);
		// 添加定位图层
		mMapView.getOverlays().add(myLocationOverlay);

		// GeoPoint takes microdegrees, so a latitude of 39.9 becomes 39900000 after multiplying by
		// 1e6 and truncating to int.
		GeoPoint city_point = new GeoPoint((int) (locData.latitude * 1e6),
				(int) (locData.longitude * 1e6));
		mMapController.setCenter(city_point);
		// Coordinates are used directly unless either param's string form is "null"; then the
		// screen falls back to geocoding by name.
		if(!propVCProp.propParams.optString("lat").equals("null")&&(!propVCProp.propParams.optString("lon").equals("null")))
		{
		//更新定位数据 
		locData.latitude = Double.parseDouble(propVCProp.propParams.optString("lat"));
		locData.longitude = Double.parseDouble(propVCProp.propParams.optString("lon"));
							locData.direction = 2.0f; 
	//
		GeoPoint point = new GeoPoint((int) (locData.	latitude * 1e6),(int) (locData.longitude * 1e6)); 
		// Recentres from the city point to the house point set just above.
		mMapController.setCenter(point);
	// initOverlay(true) reads and parses the lat/lon params again rather than using locData.
	initOverlay(true);
		}
	 else
	 {
					// 初始化地图搜索模块，注册事件监听
					
					propPname=propVCProp.propParams.optString("pname");
					// padd is kept only for the one-time address retry in onGetAddrResult.
					propAddress=propVCProp.propParams.optString("padd");
					mSearch = new MKSearch();
					mSearch.init(mBMapMan, new MKSearchListenerImpl());
					// Hidden again in onGetAddrResult, on success or on a final failure.
					funcShowLoading();
					// 发起地址解析；未被受理时按解析失败处理
					if(mSearch.geocode(propPname, AppApplication.getIns().propCityName+"市")==-1){
						// Passing error -1 here skips the error-3 branch, so a rejected request
						// goes straight to the error toast with no address retry.
						new MKSearchListenerImpl().onGetAddrResult(null, -1);
					}
	
	 }
	}
	//
	//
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

	/**
	 * 修改位置图标
	 */
	public void initOverlay(Boolean hasCoords)
	{

		// Builds a one-marker overlay. With hasCoords true the marker comes from the lat/lon params;
		// with false it comes from propRes, which must already be set.
		mOverlay = new MyOverlay(getResources().getDrawable(
				R.drawable.ihksecond_maphouse), mMapView);
		mItems = new ArrayList<OverlayItem>();

		OverlayItem item;
		if (hasCoords)
		{
			double lat=Double.parseDouble(propVCProp.propParams.optString("lat"));
			double lon=Double.parseDouble(propVCProp.propParams.optString("lon"));	
			GeoPoint point = new GeoPoint((int) (lat * 1e6),(int) (lon * 1e6));
			item = new OverlayItem(point, "", "");
		}
		else
		{
			item = new OverlayItem(propRes.geoPt, "", "");
		}

		
		mItems.add(item);// 这里只加了一个需要显示的位置
		// addItem receives the whole list, which holds exactly the one item built above.
		mOverlay.addItem(mItems);

		// Each initOverlay call adds another MyOverlay to the map view.
		mMapView.getOverlays().add(mOverlay);
		mMapView.refresh();

		// 初始化pop
		viewCache = getLayoutInflater().inflate(R.layout.vc__map_popup, null);
		// 租售体现
		popupRent = viewCache.findViewById(R.id.popup_rent);
		popupSale = viewCache.findViewById(R.id.popup_sale);

		popupName = (TextView) viewCache.findViewById(R.id.popup_name);
		popupDes = (TextView) viewCache.findViewById(R.id.popup_des);

		// Indices follow the bitmap order in MyOverlay.onTap: 0 is the popupSale image and shows
		// "S", 1 is popupRent and shows "R".
		PopupClickListener popListener = new PopupClickListener()
		{
			@Override
			public void onClickedPopup(int index)
			{
				pop.hidePop();
				if (index == 0)
				{
					Toast.makeText(VC__MAP_FINAL.this.propThis, "S", Toast.LENGTH_SHORT).show();
				}
				else if (index == 1)
				{
					Toast.makeText(VC__MAP_FINAL.this.propThis, "R", Toast.LENGTH_SHORT).show();
				}

			}
		};
		// MyOverlay.onTap uses pop, popupName and popupDes, so a marker tap works only after this
		// method has set them.
		pop = new PopupOverlay(mMapView, popListener);
	}

	public void clearOverlay(View view)
	{
		// mOverlay is created only in initOverlay, so this needs initOverlay to have run first.
		mOverlay.removeAll();
		if (pop != null)
		{
			pop.hidePop();
		}
		mMapView.refresh();
	}

	public void resetOverlay(View view)
	{
		// Clears, then re-adds the kept mItems, so the same single marker returns.
		clearOverlay(null);
		mOverlay.addItem(mItems);
		mMapView.refresh();
	}

	@Override
	protected void onDestroy()
	{
		// The map view is destroyed before its manager, and the manager is nulled so the null
		// checks in onPause/onResume skip it afterwards.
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

	class MKSearchListenerImpl implements MKSearchListener
	{

		@Override
		public void onGetAddrResult(MKAddrInfo res, int error)
		{Helper.funcLog("******onGetAddrResult×××××××××××××");
			// A non-zero error reaches here both from the search listener and from the -1 passed
			// directly in onCreate.
			if (error != 0)
			{
				// 首次以项目名解析失败时，改用地址再解析一次
				if(error==3&&propRetriedByAddress==false){
				// propRetriedByAddress makes this fallback run only once. Any later failure, whatever its code,
				// shows the error toast instead. The fallback passes propCity as the city, not
				// propCityName plus "市".
				mSearch.geocode(propAddress, AppApplication.getIns().propCity);
				propRetriedByAddress=true;
				}
				else{
				funcHideLoading();
				// Error 4, for instance, gives "错误号：4 无法定位该地址" in a long toast.
				String str = String.format("错误号：%d", error);
				Toast.makeText(VC__MAP_FINAL.this.propThis, str+" 无法定位该地址", Toast.LENGTH_LONG).show();
				}
			}
			else
			{// 地址解析或反解析结果
				propRes = res;
				// The camera moves to the result point for any result type.
				mMapView.getController().animateTo(res.geoPt);

				if (res.type == 0)
				{
					// Only a type 0 result builds the marker overlay, from propRes.
					initOverlay(false);
				}
				if (res.type == 1)
				{
					// A type 1 result shows its address text and adds no marker.
					Toast.makeText(VC__MAP_FINAL.this.propThis, res.strAddr, Toast.LENGTH_LONG).show();
				}
				// Loading is hidden whatever the result type was.
				funcHideLoading();
			}
		}

		/**
		 * Only onGetAddrResult does work; this and the remaining search callbacks are empty.
		 */
		@Override
		public void onGetBusDetailResult(MKBusLineResult arg0, int arg1)
		{
		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1)
		{
		}

		@Override
		public void onGetPoiDetailSearchResult(int arg0, int arg1)
		{
		}

		@Override
		public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2)
		{
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult res, int arg1)
		{
		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1)
		{
		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1)
		{
		}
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
			// Records the tapped item; only onTap sets it.
			mCurItem = item;

			// Both OverlayItems built in initOverlay have empty title and snippet, so these fields
			// show empty text.
			popupName.setText(getItem(index).getTitle());
			popupDes.setText(getItem(index).getSnippet());

			// Sale comes first and rent second, which fixes the popup indices 0 and 1 handled in
			// initOverlay's listener.
			Bitmap[] bitmaps = new Bitmap[] { BMapUtil.getBitmapFromView(popupSale), BMapUtil.getBitmapFromView(popupRent) };
			pop.showPopup(bitmaps, item.getPoint(), 32);

			return true;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView)
		{
			// Taps on the map away from the marker are not consumed.
			return false;
		}
	}
}
