/*
 * Shows the detail page of one office or other commercial listing. propType02 picks whether the
 * grade row shows PropertyGrade (for "写字楼") or is relabelled to show a factory type. The
 * constructor picks the layouts, and func_load_data__success fills the image pager, price, detail
 * rows, broker fields and share text from the first "data" object. initSMS reads propBName,
 * propSid, propArea, propHtype and propSP, which are set only in that callback, and adds
 * propType02 to the message.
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

//写字楼的详细页
public class VC__FINAL_PAGE_02 extends VC__FINAL_PAGE_00{
	static int ________OnClickListener________;
	static int ________initSMS________;
	
	public final static String APP_ID = "YOUR_WECHAT_APP_ID";
	public VC__FINAL_PAGE_02(){
		// propVCProp receives the shared app_main frame and this page's own vc__final_page02
		// content layout for the parent class.
		propVCProp.prop_res_layout= R.layout.app_main;
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__final_page02;
		propIdExist=false;
		propSms = "";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helper.funcLog("++++++++++VC__FINAL_PAGE_02************");
	}
	@Override
	public void initSMS(){
		//SMS
		String str_sell_rent;
		// A rental ("r") or "商铺" asks if the property is already rented out (租出). Anything else
		// asks if it is already sold (售出).
		if(propSType.equals("r")){
			str_sell_rent="租出";
		}else if(propSType.equals("商铺")){
			str_sell_rent="租出";
		}else{
			str_sell_rent="售出";
		}
		// Example: propArea "300", propHtype "甲级", propSP "售价800万元/套" and propType02 "写字楼" give
		// "…300平甲级售价800万元/套的写字楼…". propHtype holds PropertyGrade on this page.
		propSms = propBName+"，你好！我在【示例房讯】手机APP看到"+propVCProp.propParams.optString("pname")+
				"（房源编号："+propSid+")"+propArea+""+"平"+propHtype+""+propSP+
				"的"+propType02+"，我对该房源很感兴趣，是否已"+str_sell_rent+"?请速回复。";
	}
	@Override
    public<T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback){
        // Runs before propResult_json_obj_new is read below.
        propVCProp.funcActiveNewData();
        
		//set prop
        propVCProp.propResult_json_arr=propVCProp.propResult_json_obj_new.optJSONArray("imgList");//图片数组列表
        // An absent or non-array "data", an empty array, or a first item that is not an object all
        // give null. Later items are ignored.
        propVCProp.propResult_json_obj=propVCProp.propResult_json_obj_new.optJSONArray("data")==null?null:propVCProp.propResult_json_obj_new.optJSONArray("data").optJSONObject(0);
        // A missing or empty data array shows the load error instead of a page.
        if(propVCProp.propResult_json_obj == null){
            funcShowMsg(func_load_data__err_msg(ajax_callback));
            return;
        }

		//写入图片数组　----------------------
        if(propVCProp.propResult_json_arr !=null)
		{
			AQuery aq = new AQuery(this);
			MyPagerAdapter<View> myPagerAdapter = new MyPagerAdapter<View>();
			Resources res = getResources();  
			// One placeholder bitmap serves every page.
			Bitmap bmp=BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgloading01);  
			for(int i=0;i<propVCProp.propResult_json_arr.length();i++){
				JSONObject data = propVCProp.propResult_json_arr.optJSONObject(i);
				View page= getLayoutInflater().inflate(R.layout.vc__home_page_cell, null);
				View image_view = page.findViewById(R.id.page_image);
				View progress_view = page.findViewById(R.id.page_progress);
				
				// With propImgLoad "on", ImageUrl is loaded with memory and file caching, no
				// target width or fallback id, the placeholder and a fade-in. Otherwise the
				// spinner is hidden and a fixed no-image drawable is shown without fetching.
				if(AppApplication.getIns().propImgLoad.equals("on")){
					aq.id(image_view).progress(progress_view).image(data.optString("ImageUrl"), true, true, 0 , 0, bmp, AQuery.FADE_IN);
				}else{
					aq.id(progress_view).gone();
					
					aq.id(image_view).image(R.drawable.ihksecond_imgnone03);
				}
				myPagerAdapter.compViewPager_list.add(page);
			}
			propViewPager = (ViewPager)findViewById(R.id.compViewPager); 
			propViewPager.setAdapter(myPagerAdapter);
			// Page changes go to this activity. The jump to page 0 happens only when the adapter
			// reports pages.
			propViewPager.setOnPageChangeListener(this);
			// After seting the adapter  
			if(propViewPager.getAdapter().getCount() > 0) {  
				propViewPager.setCurrentItem(0,false);  
			}  
		}
        
		//经纪人信息
		propUserId=propVCProp.propResult_json_obj.optString("USERID");//经纪人的id  
		propBPhotoUrl=propVCProp.propResult_json_obj.optString("Photo");//经纪人的照片url
		propBName=propVCProp.propResult_json_obj.optString("FULLNAME");//经纪人的姓名  
		propBTitle=propVCProp.propResult_json_obj.optString("userTitle");
		propBNum=propVCProp.propResult_json_obj.optString("mphone");//经纪人的电话
		
		//分享相关信息
		propPicUrl=propVCProp.propResult_json_obj.optString("picUrl").replace("second", "second/145_133");//缩略图
		propLat=propVCProp.propResult_json_obj.optString("BaiduLat");//纬度
		propLon=propVCProp.propResult_json_obj.optString("BaiduLon");//经度
		propAddress=propVCProp.propResult_json_obj.optString("street");//地址
		propRTitle=propVCProp.propResult_json_obj.optString("RecommendTitle");
		
		//详情写字楼信息
		AQuery aq = new AQuery(this);  
		aq.id(R.id.comp_final_title).text(propRTitle);
		
		// Rentals use PRICEFORRENT per month and RentUrl. Sales use PRICEFORSALE with SecondUrl,
		// and the unit is 亿元/套 only for an exact PriceAverageUnit match, else 万元/套.
		if (propSType.equals("r")) {
			aq.id(R.id.comp_final_pri_rent).text("租价");
			aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORRENT")+"元/月");
			propShareContent=propVCProp.propResult_json_obj.optString("PRICEFORRENT")+"元/月可租";
			propSP="租价"+propVCProp.propResult_json_obj.optString("PRICEFORRENT")+"元/月";
			propWapAdd=propVCProp.propResult_json_obj.optString("RentUrl");
		} else {  
			if(propVCProp.propResult_json_obj.optString("PriceAverageUnit").equals("亿元/套")){
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"亿元/套");
				propShareContent=propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"亿元/套可买";
				propSP="售价"+propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"亿元/套";
			}else{
				aq.id(R.id.comp_final_pri).text(propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"万元/套");
				propShareContent=propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"万元/套可买";
				propSP="售价"+propVCProp.propResult_json_obj.optString("PRICEFORSALE")+"万元/套";
			}
			propWapAdd=propVCProp.propResult_json_obj.optString("SecondUrl");
		}
		// The unit is appended as is, so an empty value shows just "㎡" or "元/㎡", and a JSON null
		// shows "null" before the unit.
		aq.id(R.id.comp_final_area).text(propVCProp.propResult_json_obj.optString("OUTERAREA")+"㎡");
		aq.id(R.id.comp_final_pname).text(propVCProp.propResult_json_obj.optString("PROPERTYNAME"));
		aq.id(R.id.comp_final_unit).text(propVCProp.propResult_json_obj.optString("unitPRICE")+"元/㎡");

		// Only an exact "写字楼" keeps the layout label and shows PropertyGrade. Any other propType02
		// relabels the row "厂房类型:" and shows FACTORTYPE.
		if(propType02.equals("写字楼")){
			aq.id(R.id.comp_final_grade).text(propVCProp.propResult_json_obj.optString("PropertyGrade"));	
		}else{
			aq.id(R.id.comp_final_grade_t).text("厂房类型:");		
			aq.id(R.id.comp_final_grade).text(propVCProp.propResult_json_obj.optString("FACTORTYPE"));
		}
		aq.id(R.id.comp_final_bname).text(propVCProp.propResult_json_obj.optString("BlockName"));

		aq.id(R.id.comp_final_fitment).text(propVCProp.propResult_json_obj.optString("Fitment"));
		// A missing or empty PropertyExpense leaves the layout's own text.
		if(!propVCProp.propResult_json_obj.optString("PropertyExpense").equals("")){
			aq.id(R.id.comp_final_proexpense).text(propVCProp.propResult_json_obj.optString("PropertyExpense")+"元/㎡/月");
		}
		aq.id(R.id.comp_final_school_t).text(propVCProp.propResult_json_obj.optString("School"));
		aq.id(R.id.comp_final_street).text(propVCProp.propResult_json_obj.optString("street"));	
		aq.id(R.id.comp_final_dianping).text(propVCProp.propResult_json_obj.optString("dianping"));		
				
		//经纪人信息
		aq.id(R.id.comp_final_fullname).text(propVCProp.propResult_json_obj.optString("FULLNAME"));	
		aq.id(R.id.comp_final_usertitle).text(propVCProp.propResult_json_obj.optString("userTitle"));	
		aq.id(R.id.comp_final_phone).text(propVCProp.propResult_json_obj.optString("mphone"));		
		
		//分享内容
		propShareContent =propShareContent+ propVCProp.propResult_json_obj.optString("PROPERTYNAME")+propVCProp.propResult_json_obj.optString("OUTERAREA")+"平"+propVCProp.propResult_json_obj.optString("PropertyGrade")+propType02+"，"+propVCProp.propResult_json_obj.optString("RecommendTitle")+" @示例房讯  详情请点击： "+propWapAdd;
			
		
		//图片集合提示信息
		aq.id(R.id.comp_final_pictotal).text("1/"+(propVCProp.propResult_json_arr != null ? propVCProp.propResult_json_arr.length() : 0));
		
		//经纪人
		Resources resX = getResources();  
		Bitmap bmpX=BitmapFactory.decodeResource(resX, R.drawable.ihksecond_broker_imgloading);  
		// The broker photo loads whatever propImgLoad says.
		aq.id(R.id.comp_final_photo).image(propVCProp.propResult_json_obj.optString("Photo"), true, true, 0 , 0, bmpX, AQuery.FADE_IN);
		
		//详情--------------------------------
		//学校图标
		if(propVCProp.propResult_json_obj.optString("School").equals("")){
			// These icons are only hidden here, and the activate badge is only shown for an exact
			// "Y". Nothing in this method reverses either change.
			aq.id(R.id.comp_final_school_i).gone();
		}
		//地铁图标
		if(propVCProp.propResult_json_obj.optString("MetroStation").equals("")){
			aq.id(R.id.comp_final_station_i).gone();
		}
		
		if(propVCProp.propResult_json_obj.optString("Activate").equals("Y")){
			aq.id(R.id.comp_final_activate).visible();
		}
		//----------------------------------------

		propArea=propVCProp.propResult_json_obj.optString("OUTERAREA");
		propSid=propVCProp.propResult_json_obj.optString("SourceId");
		propHtype=propVCProp.propResult_json_obj.optString("PropertyGrade");
    }
	
	@Override
	public void onClick(View v) {
		// Every click is passed straight to the parent class.
		super.onClick(v);
	}

}
