/*
 * Shows the detail page of one parking-space listing. func_load_data__success takes the loaded
 * JSON and keeps the first entry of its data array as the listing. It builds one swipeable page
 * per imgList entry and fills the labelled views. It also stores broker, price, share-text and
 * listing fields in inherited properties. initSMS later builds the message for the broker from
 * several of those fields, so its text depends on a successful load having run first.
 */
package net.zentara.supersp.vc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.belvazo.app.R;

import com.androidquery.AQuery;

import net.zentara.app.AppApplication;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;

import org.json.JSONObject;

/**
 * Its onCreate and onClick add nothing to the parent's except a log line; this class supplies only
 * its layout ids, message text and data binding.
 */
public class VC__FINAL_PAGE_03 extends VC__FINAL_PAGE_00
{
	//******************************************************************
	//--- constants --------------------------------------------------
	//******************************************************************
	//--- constant values ---
	public static final String APP_ID = "YOUR_WX_APP_ID";
	
	//--- section markers ---
	static int ________OnClickListener________;
	static int ________initSMS________;
	
	//*************************************************************************
	//--- instance methods --------------------------------------------
	//*************************************************************************
	
	//------------------------------------------------------------------
	//--- constructors, etc. ------------------------------------------
	//------------------------------------------------------------------
	public VC__FINAL_PAGE_03()
	{
		//*************************************************************************
		//--- properties ---
		//*************************************************************************
		propVCProp.prop_res_layout = R.layout.app_main;
		
		// The three ids give an outer layout, the container id inside it, and the listing layout
		// used for that container.
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__final_page03;
		
		//------------------------------------------------------------------
		//--- properties defaults ------------------------------------------
		//------------------------------------------------------------------
		propIdExist = false;
		// No id is known yet, and the message stays empty until initSMS builds it.
		propSms = "";

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//--- misc ---
		Helper.funcLog("++++++++++VC__FINAL_PAGE_03************");
	}

	//--------------------------------------------------------------------------------------
	//--- builds the sms text sent to the broker ---
	//--------------------------------------------------------------------------------------	
	@Override
	public void initSMS()
	{
		// Picks the verb for the closing question: a type of "r" or "商铺" gets the rented-out
		// wording, and any other type gets the sold wording.
		String str_sell_rent;
		
		if(propSType.equals("r"))
			str_sell_rent = "租出";
		else if(propSType.equals("商铺"))
			str_sell_rent = "租出";
		else
			str_sell_rent = "售出";
		
		// The listing name comes from the page parameters (pname). The broker name, id, area,
		// grade and price phrase come from fields set in func_load_data__success. For example,
		// area "12", grade "B" and propSP "售价30万元/套" yield "...12平B售价30万元/套的车位...".
		propSms = propBName + "，你好！我在【示例房源】手机APP看到"+ propVCProp.propParams.optString("pname") + "（编号："+propSid+")" 
				+ propArea + "平"+ propHtype+propSP+"的车位，我对该车位很感兴趣，是否已"+ str_sell_rent +"?请速回复。";
	}
	
	//--- declared func: load data/success ---
	@Override
	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback) 
	{
		//--- update temp data --- 
		propVCProp.funcActiveNewData();
		// imgList may be absent; the pager block below is then skipped and the picture counter
		// shows 0.
		propVCProp.propResult_json_arr = propVCProp.propResult_json_obj_new.optJSONArray("imgList");//图片列表imgList
		// Only the first element of the data array is used as the listing. A missing or empty data
		// array shows the load error instead of a page.
		propVCProp.propResult_json_obj = propVCProp.propResult_json_obj_new.optJSONArray("data") == null ? null : propVCProp.propResult_json_obj_new.optJSONArray("data").optJSONObject(0);
		if (propVCProp.propResult_json_obj == null)
		{
			funcShowMsg(func_load_data__err_msg(ajax_callback));
			return;
		}
		//--- process data ---
		if(propVCProp.propResult_json_arr != null)
		{
			//--- misc vars ---
			AQuery aq = new AQuery(this);

			//--- proc ---
			//--- set previews of images ---
			MyPagerAdapter<View> myPagerAdapter = new MyPagerAdapter<View>();
			
			Resources res = getResources();
			// One loading placeholder is decoded here and shared by every page's image request.
			Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgloading01);
			
			for(int i = 0; i < propVCProp.propResult_json_arr.length(); i++)
			{
				JSONObject data = propVCProp.propResult_json_arr.optJSONObject(i);
					
				// Each picture gets its own inflated cell, and pages are added in JSON order.
				View page = getLayoutInflater().inflate(R.layout.vc__home_page_cell, null);
				View image_view = page.findViewById(R.id.page_image);
				View progress_view = page.findViewById(R.id.page_progress);
					
				// Only the exact app-wide value "on" downloads ImageUrl, with AQuery memory and
				// file caching, the progress view and the placeholder. Any other value hides the
				// progress view and shows a fixed no-image drawable.
				if(AppApplication.getIns().propImgLoad.equals("on"))
				{
					aq.id(image_view).progress(progress_view).image(data.optString("ImageUrl"), true, true, 0, 0, bmp, AQuery.FADE_IN);
				}
				else
				{
					aq.id(progress_view).gone();
					aq.id(image_view).image(R.drawable.ihksecond_imgnone03);
				}
				myPagerAdapter.compViewPager_list.add(page);
			}
			propViewPager = (ViewPager)findViewById(R.id.compViewPager);
			propViewPager.setAdapter(myPagerAdapter);
			propViewPager.setOnPageChangeListener(this);
				
			// Jumps to the first picture without animation, and only when at least one page
			// exists.
			if(propViewPager.getAdapter().getCount() > 0)
				propViewPager.setCurrentItem(0, false);
		}//image array
		
		// Missing keys become empty strings through optString, so these fields are never null
		// after a load.
		propUserId = propVCProp.propResult_json_obj.optString("USERID"); 
		propBPhotoUrl = propVCProp.propResult_json_obj.optString("Photo");//图片url
		propBName = propVCProp.propResult_json_obj.optString("FULLNAME");//姓名
		propBTitle = propVCProp.propResult_json_obj.optString("userTitle");//title
		propBNum = propVCProp.propResult_json_obj.optString("mphone");//手机号
		// Points picUrl at the smaller variant by inserting a size folder after every "second", so
		// "img/second/a.jpg" becomes "img/second/145_133/a.jpg".
		propPicUrl = propVCProp.propResult_json_obj.optString("picUrl").replace("second", "second/145_133");//大图小图
		propLat = propVCProp.propResult_json_obj.optString("BaiduLat");//小区经纬度
		propLon = propVCProp.propResult_json_obj.optString("BaiduLon");
		propAddress = propVCProp.propResult_json_obj.optString("street");//小区地址 
		propRTitle = propVCProp.propResult_json_obj.optString("RecommendTitle");
			
		////////////////////////////////////////////
		////////////////////////////////////////////
		//BEGIN LAYOUT Elements
			
		AQuery aq = new AQuery(this);
		aq.id(R.id.comp_final_title).text(propRTitle);
	
		// Only type "r" shows the rent price and uses RentUrl; all other types, "商铺" included,
		// show the sale price and use SecondUrl.
		if(propSType.equals("r"))
		{
			aq.id(R.id.comp_final_pri_rent).text("租价");
			aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORRENT") + "元/月");
			// propShareContent starts here with the price phrase, such as "3000元/月可租", and is
			// completed after the shared fields below.
			propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORRENT") + "元/月可租";
			propSP = "租价"+ propVCProp.propResult_json_obj.optString("PRICEFORRENT") + "元/月";
			propWapAdd = propVCProp.propResult_json_obj.optString("RentUrl");
		}
		else
		{
			// Only an exact match of the hundred-million-yuan unit switches the suffix; any other
			// or missing unit is shown in ten-thousand yuan.
			if(propVCProp.propResult_json_obj.optString("PriceAverageUnit").equals("亿元/套"))
			{
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "亿元/套");
				propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "亿元/套可买";
				propSP = "售价"+ propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "亿元/套";
			}
			else
			{
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "万元/套");
				propShareContent = propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "万元/套可买";
				propSP = "售价"+ propVCProp.propResult_json_obj.optString("PRICEFORSALE") + "万元/套";
			}
			propWapAdd = propVCProp.propResult_json_obj.optString("SecondUrl");
		}
		aq.id(R.id.comp_final_area).text(propVCProp.propResult_json_obj.optString("OUTERAREA") + "㎡");
		aq.id(R.id.comp_final_pname).text(propVCProp.propResult_json_obj.optString("PROPERTYNAME"));
		aq.id(R.id.comp_final_unit).text(propVCProp.propResult_json_obj.optString("unitPRICE") + "元/㎡");
		aq.id(R.id.comp_final_grade).text(propVCProp.propResult_json_obj.optString("PropertyGrade"));
		aq.id(R.id.comp_final_bname).text(propVCProp.propResult_json_obj.optString("BlockName"));
		aq.id(R.id.comp_final_fitment).text(propVCProp.propResult_json_obj.optString("Fitment"));
		// An empty PropertyExpense leaves that view with whatever text the layout gives it.
		if(!propVCProp.propResult_json_obj.optString("PropertyExpense").equals(""))
			aq.id(R.id.comp_final_proexpense).text(propVCProp.propResult_json_obj.optString("PropertyExpense") + "元/㎡/月");

		aq.id(R.id.comp_final_school_t).text(propVCProp.propResult_json_obj.optString("School"));
		aq.id(R.id.comp_final_street).text(propVCProp.propResult_json_obj.optString("street"));
		aq.id(R.id.comp_final_dianping).text(propVCProp.propResult_json_obj.optString("dianping"));
		aq.id(R.id.comp_final_fullname).text(propVCProp.propResult_json_obj.optString("FULLNAME"));
		aq.id(R.id.comp_final_usertitle).text(propVCProp.propResult_json_obj.optString("userTitle"));
		aq.id(R.id.comp_final_phone).text(propVCProp.propResult_json_obj.optString("mphone"));
		// Appends name, area, grade, title and the page link to the price phrase, so the price
		// branch above must run first; propWapAdd is also chosen there.
		propShareContent += propVCProp.propResult_json_obj.optString("PROPERTYNAME") + propVCProp.propResult_json_obj.optString("OUTERAREA") + "平"+propVCProp.propResult_json_obj.optString("PropertyGrade")+"车位，"+propVCProp.propResult_json_obj.optString("RecommendTitle") +" @示例地产  详情请点击： " + propWapAdd;
			
		// The counter starts at 1 over the image count, so five images give "1/5" and no imgList
		// gives "1/0".
		aq.id(R.id.comp_final_pictotal).text("1/" + (propVCProp.propResult_json_arr != null ? propVCProp.propResult_json_arr.length() : 0));
		
		Resources res = getResources();
		Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_broker_imgloading);
		aq.id(R.id.comp_final_photo).image(propVCProp.propResult_json_obj.optString("Photo"), true, true, 0, 0, bmp, AQuery.FADE_IN);
		
		// An empty School or MetroStation hides the matching icon, and the Activate marker shows
		// only for exactly "Y".
		if(propVCProp.propResult_json_obj.optString("School").equals(""))
			aq.id(R.id.comp_final_school_i).gone();
		if(propVCProp.propResult_json_obj.optString("MetroStation").equals(""))
			aq.id(R.id.comp_final_station_i).gone();
		if(propVCProp.propResult_json_obj.optString("Activate").equals("Y"))
			aq.id(R.id.comp_final_activate).visible();
		//END LAYOUT Elements
		///////////////////////////////////
		///////////////////////////////////
		propArea = propVCProp.propResult_json_obj.optString("OUTERAREA");//面积
		// Area, source id and grade are stored last; initSMS reads them together with propBName
		// and propSP.
		propSid = propVCProp.propResult_json_obj.optString("SourceId");//编号
		propHtype = propVCProp.propResult_json_obj.optString("PropertyGrade");
		
	}
	
	@Override
	public void onClick(View v)
	{
		//--- super click ---
		super.onClick(v);
	}

}
