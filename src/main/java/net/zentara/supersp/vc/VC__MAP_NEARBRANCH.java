/*
 * Reuses the nearby-communities map for branches: the base still centres the map, sends city and
 * coordinates and places one marker per result, while this class swaps the URL, the marker
 * picture, the item fields and the popup for a single view.
 */
package net.zentara.supersp.vc;

import android.graphics.Bitmap;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import net.zentara.app.AppHelper;

import org.json.JSONObject;

/**
 * 附近分行：定位点附近的分行逐个标在地图上，点标记弹出分行名称和地址。
 */
public class VC__MAP_NEARBRANCH extends VC__MAP_NEARHOUSE
{
	public TextView popupDes = null;// 地址

	public VC__MAP_NEARBRANCH()
	{
		super();
		//
		this.propVCProp.prop_res_layout__main	= R.layout.vc__map_nearbranch;
		// Set in the constructor, so it is in place when the base's onCreate builds the overlay
		// and when the popup's height offset is read.
		this.propMarker = R.drawable.ihksecond_mapshop;
	}

	@Override
	protected void func_init_popup(MapView mapView)
	{
		viewCache = getLayoutInflater().inflate(R.layout.vc__map_popup_b, null);
		popupName = (TextView) viewCache.findViewById(R.id.popup_name);
		popupDes = (TextView) viewCache.findViewById(R.id.popup_des);
		pop = new PopupOverlay(mapView, new PopupClickListener()
		{
			@Override
			public void onClickedPopup(int index)
			{
				// Any tap on this bubble only hides it; no list opens from a branch.
				pop.hidePop();
			}
		});
	}

	@Override
	public String func_load_data__get_url()
	{
		return AppHelper.func_app_get_api_root() + "GetNearbyBranch";
	}

	@Override
	protected OverlayItem func_new_item(GeoPoint point, JSONObject model)
	{
		return new OverlayItem(point, model.optString("name"), model.optString("address"));
	}

	@Override
	protected void func_show_popup(OverlayItem item)
	{
		popupName.setText(item.getTitle());
		popupDes.setText(item.getSnippet());
		// One bitmap of the whole popup view, so the bubble has a single tappable part.
		pop.showPopup(new Bitmap[] { BMapUtil.getBitmapFromView(viewCache) }, item.getPoint(), getResources().getDrawable(propMarker).getIntrinsicHeight());
	}
}
