/*
 * Shows one property listing and lets the user contact its agent, share it or save it. onCreate
 * takes the sale/rent type and city from the launch params or the app-wide values, and checks
 * whether the listing id is already in the saved COLLID list. It then wires the navbar and contact
 * buttons and starts a load whose URL and params come from func_load_data__get_url and
 * func_load_data__get_params. On success it builds an image pager from imgList and fills the
 * listing and agent fields from the first "data" object, storing the share text, price text and
 * link in fields. onClick routes taps to back, collect, share, map, broker, call or SMS; those
 * handlers read the fields the successful load filled in.
 */
package net.zentara.supersp.vc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves both rentals (propSType "r") and every other type, switching labels, prices,
 * links and storage keys on that value.
 */
public class VC__FINAL_PAGE_00 extends AppVC implements ViewPager.OnPageChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aq = new AQuery(this);
		// A non-empty "type" launch param wins over the app-wide default, and the same rule
		// applies to city below.
		if (!propVCProp.propParams.optString("type").equals("")) {
			propSType = propVCProp.propParams.optString("type");
		} else {
			propSType = AppApplication.getIns().propSType;
		}
		if (!propVCProp.propParams.optString("city").equals("")) {
			propCity = propVCProp.propParams.optString("city");
		} else {
			propCity = AppApplication.getIns().propCity;
		}
		// type02 is not shown; it is only copied into entries saved by collectThisPage.
		propType02 = propVCProp.propParams.optString("type02");
		Helper.funcLog(propType02 + "**propType02*************");
		// This service is built with an empty descriptor and a Sina SSO handler, and
		// onActivityResult asks for handlers through umSocialService; initSharedContent later
		// replaces this field with a "Weixin" service.
		umSocialService = com.umeng.socialize.controller.UMServiceFactory
				.getUMSocialService("", RequestType.SOCIAL);
		umSocialService.getConfig().setSsoHandler(new SinaSsoHandler());
		// COLLID is a comma-joined id list that collectThisPage extends as "pid," (for example
		// "101,205,"), and split drops the trailing empty piece.
		preferencesi = getSharedPreferences("android_jm_ihk_collid", MODE_PRIVATE);
		arrayId = preferencesi.getString("COLLID", "")
				.split(",");
		// The loop does not break, so a repeated id sets the same flag and label again.
		for (int i = 0; i < arrayId.length; i++) {
			if (arrayId[i].equals(propVCProp.propParams.optString("pid"))) {
				propIdExist = true;
				aq.id(R.id.compNavbar_right_coll__sub).text("取消收藏");
			}
		}
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		aq.id(R.id.compNavbar_right_coll).visible();
		aq.id(R.id.compNavbar_right_coll__sub).clicked(this);
		aq.id(R.id.compNavbar_right_share).visible();
		aq.id(R.id.compNavbar_right_share__sub).clicked(this);
		aq.id(R.id.comp_final_call).clicked(this);
		aq.id(R.id.comp_final_sms).clicked(this);
		aq.id(R.id.comp_final_broker).clicked(this);
		aq.id(R.id.comp_final_position).clicked(this);
		// The activate marker stays hidden unless a loaded listing has Activate equal to "Y".
		aq.id(R.id.comp_final_activate).gone();
		func_load_data(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO handler registered for this request code receives the result so a Sina login
		// started from the share panel can finish.
		UMSsoHandler ssoHandler = umSocialService.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public String func_load_data__get_url() {
		return AppHelper.func_app_get_api_root() + "GetFinalPage";
	}

	@Override
	public HashMap<String, Object> func_load_data__get_params(
			boolean do_reload) {
		// do_reload is ignored; each request sends only the current city and the listing id "pid"
		// from the launch params.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city", propCity);
		params.put("id", propVCProp.propParams.optString("pid"));
		return params;
	}

	/**
	 * Holds one pre-inflated page per image, indexed by pager position; pages are kept in the list
	 * and re-added whenever the pager asks for them.
	 */
	@SuppressWarnings("unchecked")
	class MyPagerAdapter<T> extends PagerAdapter {
		public List<View> compViewPager_list = new ArrayList<View>();

		/**
		 * Detaches the stored page for this position without discarding it, so instantiateItem can
		 * add the same view again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(compViewPager_list.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return compViewPager_list.size();
		}

		/**
		 * The page is inserted at child index 0, so the findViewById search, which walks children
		 * in order, reaches this page's image first. The tap listener opens the image viewer with
		 * the whole imgList array.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(compViewPager_list.get(position), 0);
			ImageView page_image = (ImageView) container
					.findViewById(R.id.page_image);
			page_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					JSONObject params = new JSONObject();
					JSONObject_Ext.put(params, "PARENT__IMG_L",
							propVCProp.propResult_json_arr);
					AppHelper.func_vc_show(propThis,
							"VC__IMAGEVIEW_TOUCH",
							params, null);
				}
			});
			return compViewPager_list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * No pager state is saved, and restoreState ignores what it is given.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	@Override
	public <T> void func_load_data__success(
			MyObj_AjaxCallback<T> ajax_callback) {
		// Expects a "data" array whose first object holds every listing field read below; without
		// one the load error shows instead. imgList may be absent.
		propVCProp.funcActiveNewData();
		// When imgList is absent, the pager and the "1/N" counter are skipped, but the text fields
		// are still filled.
		propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new
				.optJSONArray("imgList");
		// Guards both a missing "data" array and an empty one: optJSONObject(0) yields null for an
		// empty array, which leads to the error message.
		propVCProp.propResult_json_obj = propVCProp.propResult_json_obj_new.optJSONArray("data") == null ? null
				: propVCProp.propResult_json_obj_new.optJSONArray("data").optJSONObject(0);
		if (propVCProp.propResult_json_obj == null) {
			funcShowMsg(func_load_data__err_msg(ajax_callback));
			return;
		}
		if (propVCProp.propResult_json_arr != null) {
			AQuery aq = new AQuery(this);
			MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
			Resources res = this.getResources();
			// Decoded once and shared by every page as the preset shown while a remote image
			// loads.
			Bitmap bmp = BitmapFactory.decodeResource(res,
					R.drawable.ihksecond_imgloading01);
			for (int i = 0; i < propVCProp.propResult_json_arr.length(); i++) {
				JSONObject data = propVCProp.propResult_json_arr.optJSONObject(i);
				View page = getLayoutInflater().inflate(
						R.layout.vc__home_page_cell, null);
				View image_view = page.findViewById(R.id.page_image);
				View progress_view = page.findViewById(R.id.page_progress);
				// Only when the app-wide image setting is "on" does each page fetch its ImageUrl
				// (memory and file cache enabled, fading in over the placeholder). Otherwise the
				// spinner is hidden and a fixed no-image drawable is shown.
				if (AppApplication.getIns().propImgLoad.equals("on")) {

					aq.id(image_view)
							.progress(progress_view)
							.image(data.optString("ImageUrl"), true,
									true, 0, 0, bmp, AQuery.FADE_IN);
				} else {
					aq.id(progress_view).gone();
					aq.id(image_view)
							.image(R.drawable.ihksecond_imgnone03);
				}
				myPagerAdapter.compViewPager_list.add(page);
			}
			propViewPager = (ViewPager) findViewById(R.id.compViewPager);
			propViewPager.setAdapter(myPagerAdapter);
			propViewPager.setOnPageChangeListener(this);
			// Jumps to the first image without animation, and only when there is at least one
			// page.
			if (propViewPager.getAdapter().getCount() > 0) {
				propViewPager.setCurrentItem(0, false);
			}
		}
		propUserId = propVCProp.propResult_json_obj.optString("USERID");// 经纪人id
		propBPhotoUrl = propVCProp.propResult_json_obj.optString("Photo");// 经纪人图片
		propBName = propVCProp.propResult_json_obj.optString("FULLNAME");// 经纪人名字
		propBTitle = propVCProp.propResult_json_obj.optString("userTitle"); // 经纪人title
		propBNum = propVCProp.propResult_json_obj.optString("mphone");// 经纪人电话
		// Every "second" in the path gains a size segment, for example ".../second/a.jpg" becomes
		// ".../second/145_133/a.jpg"; initSharedContent uses it as the share image.
		propPicUrl = propVCProp.propResult_json_obj.optString("picUrl").replace(
				"second", "second/145_133"); // 分享图片url
		propLat = propVCProp.propResult_json_obj.optString("BaiduLat"); // 百度地图坐标lat
		propLon = propVCProp.propResult_json_obj.optString("BaiduLon"); // 百度地图坐标lon
		propAddress = propVCProp.propResult_json_obj.optString("street"); // 楼盘地址
		propArea = propVCProp.propResult_json_obj.optString("OUTERAREA"); // 获取面积
		propSid = propVCProp.propResult_json_obj.optString("SourceId"); // 获取房源编号
		propHtype = propVCProp.propResult_json_obj.optString("HouseType");// 获取户型
		propRTitle = propVCProp.propResult_json_obj.optString("RecommendTitle"); // 房源标题
		propProName = propVCProp.propResult_json_obj.optString("PROPERTYNAME"); // 楼盘名称
		AQuery aq = new AQuery(this);
		aq.id(R.id.comp_final_title).text(propRTitle); // 显示标题
		aq.id(R.id.comp_final_area).text(propArea + "㎡"); // 显示面积
		aq.id(R.id.comp_final_unit).text(propVCProp.propResult_json_obj.optString("unitPRICE")
				+ "元/㎡"); // 显示单价
		aq.id(R.id.comp_final_housetype).text(propHtype); // 显示户型
		aq.id(R.id.comp_final_pname).text(propProName); // 显示楼盘名称
		aq.id(R.id.comp_final_floortype).text(propVCProp.propResult_json_obj.optString("FloorType")); // 显示楼层
		aq.id(R.id.comp_final_facedir).text(propVCProp.propResult_json_obj.optString("FaceDirection")); // 显示朝向
		aq.id(R.id.comp_final_fitment).text(propVCProp.propResult_json_obj.optString("Fitment")); // 显示装修
		aq.id(R.id.comp_final_school_t).text(propVCProp.propResult_json_obj.optString("School")); // 显示学校
		aq.id(R.id.comp_final_street).text(propAddress); // 显示地址
		aq.id(R.id.comp_final_dianping).text(propVCProp.propResult_json_obj.optString("dianping"));
		// 电评
		aq.id(R.id.comp_final_fullname).text(propBName); // 显示经纪人名字
		aq.id(R.id.comp_final_usertitle).text(propBTitle); // 显示经纪人title
		aq.id(R.id.comp_final_phone).text(propBNum); // 显示经纪人电话
		// The counter starts at "1/N" and onPageScrolled keeps it current.
		if (propVCProp.propResult_json_arr != null) {
			aq.id(R.id.comp_final_pictotal).text("1/"
					+ propVCProp.propResult_json_arr.length()); // 显示图片index
		}
		Resources res = this.getResources();
		Bitmap bmp = BitmapFactory.decodeResource(res,
				R.drawable.ihksecond_broker_imgloading); // 经纪人头像占位
		aq.id(R.id.comp_final_photo).image(
				propVCProp.propResult_json_obj.optString("Photo"), true, true,
				0, 0, bmp, AQuery.FADE_IN); // 显示经纪头像
		// Rentals show PRICEFORRENT per month and link RentUrl. Sales use the 亿元/套 unit only when
		// PriceAverageUnit says so, and 万元/套 otherwise; for example PRICEFORSALE "120" gives
		// "120万元/套", share prefix "120万元/套可买" and propSP "售价120万元/套". The share prefix later gets
		// the listing details and propWapAdd appended.
		if (propSType.equals("r")) {
			aq.id(R.id.comp_final_pri_rent).text("租价");
			aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORRENT")
					+ "元/月"); // 显示租金
			propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORRENT")
					+ "元/月可租"; // 显示分享参数
			propSP = "租价" + propVCProp.propResult_json_obj.optString("PRICEFORRENT")
					+ "元/月";
			propWapAdd = propVCProp.propResult_json_obj.optString("RentUrl");
		} else {
			if (propVCProp.propResult_json_obj.optString("PriceAverageUnit").equals("亿元/套")) {
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "亿元/套"); // 显示售价
				propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "亿元/套可买"; // 显示分享参数
				propSP = "售价" + propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "亿元/套";
			} else {
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "万元/套"); // 显示售价
				propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "万元/套可买"; // 显示分享参数
				propSP = "售价" + propVCProp.propResult_json_obj.optString("PRICEFORSALE")
						+ "万元/套";
			}
			propWapAdd = propVCProp.propResult_json_obj.optString("SecondUrl");
		}
		// The unit is appended first, and the literal "null元/㎡/月" is then stripped, so an expense
		// that reads as "null" leaves the field blank rather than showing the word.
		if (!propVCProp.propResult_json_obj.optString("PropertyExpense").equals("")) {
			aq.id(R.id.comp_final_proexpense).text((propVCProp.propResult_json_obj
					.optString("PropertyExpense") + "元/㎡/月").replace(
					"null元/㎡/月", ""));
		}
		// Icons for school and metro are hidden when their fields are empty; their text views are
		// still set.
		if (propVCProp.propResult_json_obj.optString("School").equals("")) {
			aq.id(R.id.comp_final_school_i).gone();
		}
		if (propVCProp.propResult_json_obj.optString("MetroStation").equals("")) {
			aq.id(R.id.comp_final_station_i).gone();
		}
		if (propVCProp.propResult_json_obj.optString("Activate").equals("Y")) {
			aq.id(R.id.comp_final_activate).visible();
		}
		// 分享参数
		propShareContent += propProName + propArea + "平" + propHtype
				+ "单元，" + propRTitle + " @示例地产  详情请点击： " + propWapAdd;
	}

	/**
	 * One listener serves every view registered in onCreate, switching on its id; params is only
	 * filled by the map and broker cases.
	 */
	@Override
	public void onClick(View v) {
		JSONObject params = new JSONObject();
		switch (v.getId()) {
			case R.id.compNavbar_left_back__sub:
				finish();
				break;
			case R.id.compNavbar_right_coll__sub: // 收藏
				collectThisPage();
				break;
			case R.id.compNavbar_right_share__sub: // 分享
				// The share service and its content are rebuilt on each tap, so the panel always
				// uses the text and image from the latest load.
				initSharedContent();
				umSocialService.openShare(propThis, false);
				com.umeng.socom.Log.LOG = true; // 开启日志
				break;
			// The map screen gets the name from the launch params, and the street and Baidu
			// coordinates from the loaded listing.
			case R.id.comp_final_position:
				JSONObject_Ext.put(params, "pname",
						propVCProp.propParams.optString("pname"));
				JSONObject_Ext.put(params, "padd", propAddress);
				JSONObject_Ext.put(params, "lat", propLat);
				JSONObject_Ext.put(params, "lon", propLon);
				AppHelper.func_vc_show(this, "VC__MAP_FINAL", params, null);
				break;
			case R.id.comp_final_broker:
				params = new JSONObject();
				JSONObject_Ext.put(params, "city", propCity);
				JSONObject_Ext.put(params, "bid", propUserId);
				JSONObject_Ext.put(params, "bphotourl",
						propBPhotoUrl);
				JSONObject_Ext.put(params, "bname", propBName);
				JSONObject_Ext.put(params, "btitle", propBTitle);
				JSONObject_Ext.put(params, "bnum", propBNum);
				AppHelper.func_vc_show(this,
						"VC__BROKER", params, null);
				break;
			// Calling and texting both go to the agent number from the load; the SMS case runs
			// initSMS first so propSms reflects the current fields.
			case R.id.comp_final_call:
				AppHelper.func_vc_call("call", propBNum, this,
						"");
				break;
			case R.id.comp_final_sms:
				initSMS();
				AppHelper.func_vc_call("sms", propBNum,
						this, propSms);

				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position is the page at the left edge while scrolling, so the counter shows position+1
		// over the image count; for example index 2 of 5 images shows "3/5". This listener is only
		// registered when imgList was present.
		aq.id(R.id.comp_final_pictotal).text(position + 1 + "/"
				+ propVCProp.propResult_json_arr.length());
	}

	@Override
	public void onPageSelected(int position) {

	}

	// -------------------------------------------------------------------统计区域----------------------------------------------------------
	@Override
	public void onResume() {
		// onCreate only ever sets "取消收藏", so the label is reset here whenever the flag says the
		// listing is not collected.
		if (!propIdExist) {
			aq.id(R.id.compNavbar_right_coll__sub).text("收藏");
		}
		super.onResume();
		// Both analytics services need the matching onPause calls below.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	// ----------------------------------------------------------收藏功能区----------------------------------------------------------

	public void initSharedPreferences() {
		// The first time each type is used, its empty array is stored and an RExist/SExist flag is
		// set, so later reads of DataArryR/DataArryS find a JSON array; the flag stops the array
		// from being reset.
		preferences = getSharedPreferences("android_jm_ihk_coll", MODE_PRIVATE);
		if (propSType.equals("r")) {
			if (!preferences.getBoolean("RExist", false)) {
				propCollArry = new JSONArray();
				// 存入数据
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("RExist", true);
				editor.putString("DataArryR", String.valueOf(propCollArry));
				editor.commit();
			}
		} else {
			if (!preferences.getBoolean("SExist", false)) {
				propCollArry = new JSONArray();
				// 存入数据
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("SExist", true);
				editor.putString("DataArryS", String.valueOf(propCollArry));
				editor.commit();
			}
		}
	}

	public void initSharedContent() {
		Helper.funcLog("++分享图片url==+" + propPicUrl);
		// The service uses the "Weixin" descriptor and offers QZone, Sina and Renren, plus WeChat
		// and Moments with APP_ID and the listing URL as the link target.
		umSocialService = com.umeng.socialize.controller.UMServiceFactory
				.getUMSocialService("Weixin", RequestType.SOCIAL);
		umSocialService.setShareContent(propShareContent);
		// 设置分享的平台
		SocializeConfig socializeConfig = umSocialService.getConfig();
		socializeConfig.setPlatforms(SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,
				SHARE_MEDIA.RENREN);
		umSocialService.getConfig().supportWXPlatform(propThis, APP_ID, propWapAdd);
		umSocialService.getConfig().supportWXCirclePlatform(propThis, APP_ID,
				propWapAdd);
		umSocialService.setShareMedia(new UMImage(propThis, propPicUrl));
	}

	// 将收藏的数据放入缓存和存入sharedPreferences
	public void collectThisPage() {
		// preferences is only assigned inside initSharedPreferences, so this call must precede
		// preferences.edit() below.
		initSharedPreferences();
		// 向sharedPreferences中添加收藏的值
		SharedPreferences.Editor editor = preferences.edit();
		String propCollid = preferencesi.getString("COLLID", "");
		SharedPreferences.Editor editori = preferencesi.edit();
		// A collected listing is removed, otherwise it is added. Each type ("r" or other) keeps
		// its own array, while COLLID is shared by both.
		if (propIdExist) {
			try {
				if (propSType.equals("r")) {
					propCollArry = new JSONArray(preferences.getString(
							"DataArryR", "[]"));
					JSONObject entry;
					JSONArray propNewCollArry = new JSONArray();
					// Builds a new array without every entry whose "Id" equals pid, so duplicates
					// are removed too.
					for (int i = 0; i < propCollArry.length(); i++) {
						entry = propCollArry.optJSONObject(i);
						if (!propCollArry.optJSONObject(i).optString("Id")
								.equals(propVCProp.propParams.optString("pid"))) {
							propNewCollArry.put(entry);
						}
					}
					editor.putString("DataArryR", String.valueOf(propNewCollArry));
					editor.commit();
				} else {
					propCollArry = new JSONArray(preferences.getString(
							"DataArryS", "[]"));
					JSONObject entry;
					JSONArray propNewCollArry = new JSONArray();
					for (int i = 0; i < propCollArry.length(); i++) {
						entry = propCollArry.optJSONObject(i);
						if (!propCollArry.optJSONObject(i).optString("Id")
								.equals(propVCProp.propParams.optString("pid"))) {
							propNewCollArry.put(entry);
						}
					}
					editor.putString("DataArryS", String.valueOf(propNewCollArry));
					editor.commit();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			aq.id(R.id.compNavbar_right_coll__sub).text("收藏");
			// The id is dropped from COLLID even if parsing the stored array failed above.
			String newCollid = AppHelper.func_vc_removeid(propCollid,
					propVCProp.propParams.optString("pid"));
			editori.putString("COLLID", newCollid);
		} else {
			try {
				if (propSType.equals("r")) {
					propCollArry = new JSONArray(preferences.getString(
							"DataArryR", "[]"));
					// Each type holds at most 15 entries; when full, only a toast is shown and
					// neither the array nor COLLID changes, so the flag recomputed at the end
					// stays false.
					if (propCollArry.length() < 15) {
						// put returns the same object, so the saved entry is the loaded listing
						// itself, with city, type and type02 added to it in memory too.
						JSONObject entry = propVCProp.propResult_json_obj.put("city",
								propCity).put("type", propSType).put("type02", propType02);
						Helper.funcLog(propType02 + "**propType02*************");
						propCollArry.put(entry);
						editor.putString("DataArryR", String.valueOf(propCollArry));
						Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
						aq.id(R.id.compNavbar_right_coll__sub)
								.text("取消收藏");
						propCollid += propVCProp.propParams.optString("pid") + ",";
						editori.putString("COLLID", propCollid);

					} else {
						Toast.makeText(this, "收藏已满上限（每组15条），请进行删除",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					propCollArry = new JSONArray(preferences.getString(
							"DataArryS", "[]"));
					if (propCollArry.length() < 15) {
						JSONObject entry = propVCProp.propResult_json_obj.put("city",
								propCity).put("type", propSType).put("type02", propType02);
						Helper.funcLog(propType02 + "**propType02*************");
						propCollArry.put(entry);
						editor.putString("DataArryS", String.valueOf(propCollArry));
						Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
						aq.id(R.id.compNavbar_right_coll__sub)
								.text("取消收藏");
						propCollid += propVCProp.propParams.optString("pid") + ",";
						editori.putString("COLLID", propCollid);

					} else {
						Toast.makeText(this, "收藏已满上限（每组15条），请进行删除",
								Toast.LENGTH_SHORT).show();
					}
				}
				// In the full case this commits an unchanged editor.
				editor.commit();
			} catch (JSONException e) {
				// A stored string that does not parse as a JSON array cancels the add and shows a
				// failure toast.
				Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		// COLLID changes are committed on every path, after the entry file.
		editori.commit();
		Helper.funcLog(preferencesi.getString("COLLID", "")
				+ "*********COLLID*********");
		// The flag follows COLLID, so a full group leaves it as it was; onResume and the next tap read it.
		propIdExist = Arrays.asList(preferencesi.getString("COLLID", "").split(",")).contains(propVCProp.propParams.optString("pid"));
	}

	/**
	 * Wording depends on type: "r" reads 租出, a type of 商铺 switches the noun to 商铺 and also reads
	 * 租出, and anything else reads 售出.
	 */
	public void initSMS() {
		String str_kind = "房源";
		String str_sell_rent;
		if (propSType.equals("r")) {
			str_sell_rent = "租出";
		} else {
			if (propSType.equals("商铺")) {
				str_kind = "商铺";
				str_sell_rent = "租出";
			} else {
				str_sell_rent = "售出";
			}
		}
		// The message combines the agent name, the launch-param name and the loaded source id,
		// area, layout and propSP, so it needs a prior successful load to read fully.
		propSms = propBName
				+ "，你好！我在【示例找房】手机APP看到"
				+ propVCProp.propParams.optString("pname") + "（房源编号："
				+ propSid + ")" + propArea + "平" + propHtype
				+ propSP + "的" + str_kind
				+ "，我对该房源很感兴趣，是否已" + str_sell_rent + "?请速回复。";
	}

	static int ________onActivityResult________;
	static int ________initSharedContent________;
	static int ________collectThisPage________;
	static int ________initSMS________;
	static int ________initSharedPreferences________;
	static int ________data________;
	static int ________MyPagerAdapter________;
	static int ________OnClickListener________;
	static int ________OnPageChangeListener________;


	/**
	 * Sets the outer layout, main panel id and page layout in propVCProp. It also starts with the
	 * listing not collected and an empty SMS text.
	 */
	public VC__FINAL_PAGE_00() {

		propVCProp.prop_res_layout = R.layout.app_main;
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__final_page;
		propIdExist = false; // 收藏标识
		propSms = "";
	}

	/**
	 * preferences holds the saved entries per type and is set in initSharedPreferences, while
	 * preferencesi holds the COLLID list and is set in onCreate.
	 */
	public SharedPreferences preferences, preferencesi;
	/**
	 * Per page. The constructor clears it and onCreate sets it from COLLID.
	 */
	public Boolean propIdExist;
	/**
	 * 分享
	 */
	public UMSocialService umSocialService, umSocialService02;
	/**
	 * propShareContent and propWapAdd (RentUrl or SecondUrl) are set in func_load_data__success,
	 * and propPicUrl holds the resized share image path.
	 */
	public String propShareContent, propPicUrl, propWapAdd, propSharePic;
	public String  propSid, propArea;
	public String[] arrayId;
	// 工具类
	public AQuery aq;
	/**
	 * Holds whichever type's array collectThisPage or initSharedPreferences last read or created.
	 */
	public JSONArray propCollArry = null;
	public Bitmap propbm;
	/**
	 * 第三方平台申请
	 */
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";

	// 获取值
	public String propRTitle, propAddress, propProName, propBName, propBNum,
			propSms, propLat,
			propLon,
			propCity, propSType, propBTitle, propHtype, propRP, propSP,
			propUserId, propBPhotoUrl, propType02,
			propBroWapAdd;

	/**
	 * Only assigned when the loaded result has imgList.
	 */
	public ViewPager propViewPager;

	AppCT_PageInd compPageInd;
}
