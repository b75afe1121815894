/*
 * Home screen of the housing app. onCreate seeds default preferences, records whether a network is
 * up, builds a two-sided sliding menu with left and right fragments, binds clicks and starts a
 * location request. When a fix arrives, MyLocationListener maps the city to a code, stores it on
 * the AppApplication singleton, adapts the "guess you like" tiles and calls func_load_data, which
 * reads the URL and params hooks below. func_load_data__success turns the result array into advert
 * pages for the ViewPager. onClick then opens other screens with city-dependent params, and
 * onDestroy clears search history and stops location.
 */
package net.zentara.supersp.vc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mobstat.StatService;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.common.Helper;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用首页
 */
public class VC__HOME extends AppVC_Sliding implements View.OnClickListener, ViewPager.OnPageChangeListener,Fragment__RIGHT.OnCitySelectedListener
{
    static int ________MyLocationListener________;
    static int ________MyPagerAdapter________;
    static int ________OnClickListener________;
    static int ________OnKeyDown________;
    static int ________OnPageChangeListener________;
    static int ________data________;
    static int ________initSharedPreferences________;

    /**
     * Fills the resource ids in propVCProp before any lifecycle call; onCreate later reads
     * prop_res_layout, prop_res__panel_main and prop_res_layout__main from here to build the main
     * panel, so renaming these layouts or ids must be mirrored here.
     */
    public VC__HOME()
      	{
        super();
        propVCProp.prop_res_compNavbar              = R.id.compNavbar;
        propVCProp.prop_res_compNavbar_title        = R.id.compNavbar_title;
        propVCProp.prop_res_compNavbar_bg           = R.id.compNavbar_bg;
        propVCProp.prop_res_compNavbar_image        = R.id.compNavbar_image;
        propVCProp.prop_res_compNavbar_left         = R.id.compNavbar_left;
        propVCProp.prop_res_compNavbar_right        = R.id.compNavbar_right;
        propVCProp.prop_res_compLoading             = R.id.compLoading;
        propVCProp.prop_res_layout                  = R.layout.app_main;
        propVCProp.prop_res__panel_main             = R.id.panel_main;
        propVCProp.prop_res_layout__main            = R.layout.vc__home;
      	}
	
   	
	public ScrollView compScrollView;   //ScrollView
	public SlidingMenu compSMenu;
	AppCT_PageInd compPageInd;          //图片下方的索引
	public Button comp_call;            //“拨打电话”按钮
	public Button posi_gz;                //位置选择
	public Button posi_fs;
	public Button posi_dg;
	public Button posi_sh;
	public ViewPager propViewPager;
	public long propExitTime;           //程序退出标记
	public ImageView posi_gz_i;         //位置选择
	public ImageView posi_fs_i;
	public ImageView posi_dg_i;
	public ImageView posi_sh_i;
	public ImageView propZufang_i;      //猜你喜欢中“租房”、“免佣新房”图片
	public ImageView propErshou_i;      //猜你喜欢中“二手房”、“首付低价房”图片
	public ImageView propMian_i;        //猜你喜欢中“新房”、“免佣房”图片
	public TextView propZufang_t;       //猜你喜欢中“租房”、“免佣新房”文本
    public TextView propErshou_t;       //猜你喜欢中“二手房”、“首付低价房”文本
    public TextView propMian_t;         //猜你喜欢中“新房”、“免佣房”文本
	
	public Fragment__RIGHT fragmentRight = new Fragment__RIGHT();  //右侧定义

	
    /**
     * Flipped only by the menu key in onKeyDown; opening a menu through onClick leaves it as it
     * was.
     */
    public Boolean propMenu             = false;     //如果打开菜单，则此值为真
    public UMSocialService umSocialService;
    /**
     * Set once in onCreate from the connectivity check and read later by the location listener to
     * decide whether to load data; it is not refreshed when the network changes.
     */
    public Boolean propInternet;               //网络判断 

    public LocationClient mLocationClient;     //定位
    public BDLocationListener myListener;      //定位
    public TextView bar_city;
	
	// 初始化SharedPreferences
    public void initSharedPreferences()
    {
    	/* 图片设置 */
    	{
		// Image-loading switch: a missing key reads back as the default "init", so on first run
		// "on" is written; any value already stored is kept as is.
		SharedPreferences mSharedPreferences = this.getSharedPreferences("android_jm_ihk_imhload", Activity.MODE_PRIVATE);    //声明sharedpreferences实例
    	
		if ("init".equals(mSharedPreferences.getString("IMGLOAD", "init")))  //初始状态
    		{
    		SharedPreferences.Editor editor = mSharedPreferences.edit();  //存入数据
        	  editor.putString("IMGLOAD", "on");
        	  editor.commit();
    		}
		
		// Read after the commit above, so on first run the singleton gets "on" rather than "init".
		AppApplication.getIns().propImgLoad = mSharedPreferences.getString("IMGLOAD", "init");
    	}
    	
		/* 收藏ID */
		{
	    // Collection ids are seeded to an empty string only when the key is missing, so an
	    // existing list of saved ids survives restarts.
	    SharedPreferences mSharedPreferences = this.getSharedPreferences("android_jm_ihk_collid", Activity.MODE_PRIVATE);    //声明sharedpreferences实例

		if ("init".equals(mSharedPreferences.getString("COLLID", "init")))  //初始状态
			{
			SharedPreferences.Editor editor = mSharedPreferences.edit();  //存入数据
	  	    editor.putString("COLLID", "");
	      	editor.commit();
			}
		}

		// 搜索历史
		{
	    // Only SEARCHDATA_GZ is tested, but all four city keys are written together, here and in
	    // onDestroy, so they exist or are missing as a group.
	    SharedPreferences mSharedPreferences = this.getSharedPreferences("android_jm_ihk_search", Activity.MODE_PRIVATE);    //声明sharedpreferences实例

		if ("init".equals(mSharedPreferences.getString("SEARCHDATA_GZ", "init")))  //初始状态
			{
			SharedPreferences.Editor editor = mSharedPreferences.edit();  //存入数据
	  	    editor.putString("SEARCHDATA_GZ", "");
	      	editor.putString("SEARCHDATA_FS", "");
	      	editor.putString("SEARCHDATA_DG", "");
	      	editor.putString("SEARCHDATA_SH", "");
	      	editor.commit();
			}
		}
    

    }
	

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
   	    // The base class runs first so the sliding-menu and fragment manager calls below have an
   	    // initialised activity.
   	    super.onCreate(savedInstanceState);
   	    
   	    /***初始化SharedPreferences***/
   	    initSharedPreferences();
   	    
   	 /** 获取当前网络状态*/
	   	ConnectivityManager con=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		
	   	// 设备可能没有对应的网络类型（如无移动网络的平板），此时返回null
	   	boolean wifi_net = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
	   			&& con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
	   	boolean mobileNet = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
	   			&& con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();  //判断是否有网络

	   	// Both flags are already computed, so the non-short-circuit OR just means connected or
	   	// connecting on either Wi-Fi or mobile counts as online.
	   	if(wifi_net | mobileNet)   //如果有网络则执行下面函数
	      		{
	      		propInternet = true;	    
	      		}
	   	else
	   			{
	   			propInternet = false;    //没有网络
	           	}

   	   	
   	    /**配置分享**/
   	     umSocialService = UMServiceFactory.getUMSocialService("", RequestType.SOCIAL);
   	     //新浪平台一键分享
			umSocialService.getConfig().setSinaSsoHandler(new SinaSsoHandler());

   	    
   	    
   	    
        /***加载滑动面板***/
	    setBehindContentView(R.layout.vc__home__left);	      // set the content of the 侧边栏 
		// The behind view set just above must exist before the menu is configured and before the
		// left fragment is placed into frame_left, which lives in that layout.
		compSMenu = getSlidingMenu();         // get the SlidingMenu
  	    compSMenu.setMode(SlidingMenu.LEFT_RIGHT); 		// 左右菜单同时显示
		// Shadow width is a fortieth of the display width, e.g. 720 px wide gives an 18 px shadow.
		compSMenu.setShadowWidth(this.getWindowManager().getDefaultDisplay().getWidth() / 40);			// 设置阴影宽度
	    compSMenu.setShadowDrawable(R.drawable.x_bg__sliding_shadow__left);   // 阴影图片
	    compSMenu.setSecondaryShadowDrawable(R.drawable.x_bg__sliding_shadow__right);  
	    // The offset leaves a fifth of the screen showing the content while a menu is open, e.g.
	    // 144 px on a 720 px display.
	    compSMenu.setBehindOffset(this.getWindowManager().getDefaultDisplay().getWidth() / 5);  // 设置预留宽度
	    compSMenu.setFadeEnabled(true);
	    compSMenu.setFadeDegree(0.40f);  //渐变
	    compSMenu.setBehindScrollScale(0f);
	    // With touch mode none, swiping the content never opens a menu; only the navbar buttons
	    // and the menu key do.
	    compSMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);  // 设置触碰屏幕范围

		/*FragmentTransaction 负责 Activity 中 Fragment 的添加、删除、替换以及执行其他动作*/
		{
	  		// 使用 FrameLayout 填充内容
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		// Each side gets its own transaction; the left fragment fills frame_left of the behind
		// view.
		Fragment f = new Fragment__LEFT();
		t.replace(R.id.frame_left, f);
		t.commit();
			
		FragmentTransaction t1 = this.getSupportFragmentManager().beginTransaction();
		Fragment f1 = new Fragment__RIGHT();
		// The secondary layout must be set first because frame_right is inside it; replacing
		// before this would find no container.
		compSMenu.setSecondaryMenu(R.layout.vc__home__right);
		t1.replace(R.id.frame_right, f1);
		t1.commit();
	    }
		
		
		


        // == panel_main ==
        setContentView(this.propVCProp.prop_res_layout); //"main"

        // Inflates vc__home into the panel of app_main; if either the panel or the inflated view
        // is null, the page is simply left empty.
        ViewGroup panel_main = (ViewGroup) this.findViewById(this.propVCProp.prop_res__panel_main);  //"main"    
        if (panel_main != null)
        {
            View view_main = this.getLayoutInflater().inflate(this.propVCProp.prop_res_layout__main, null);  //"main"  
            if (view_main != null)
            {
                panel_main.addView(view_main, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            }
        }



        /* 控件绑定函数 */
     	AQuery aq = new AQuery(this);
     	
     	// Both navbar buttons route to onClick, which opens the left or right menu by view id.
     	View compLeft = this.findViewById(R.id.compNavbar_left_menu__sub);    //打开左侧菜单
     	compLeft.setOnClickListener(this);
     	
     	View compRight = this.findViewById(R.id.compNavbar_right_posi__sub);   //打开右侧菜单
     	compRight.setOnClickListener(this);
     	
     	//猜你喜欢控件
     	aq.id(R.id.compXinfang).clicked(this);
		aq.id(R.id.compErshou).clicked(this);
		aq.id(R.id.compShangpu).clicked(this);
		aq.id(R.id.compZufang).clicked(this);
		aq.id(R.id.compFangwang).clicked(this);
		aq.id(R.id.compshoucang).clicked(this);
		
		//下方工具条 
		aq.id(R.id.bar_house).clicked(this);
	    aq.id(R.id.bar_search).clicked(this);
	    aq.id(R.id.bar_branch).clicked(this);
	    
	    bar_city = (TextView) this.findViewById(R.id.bar_city);
	    
	    //导航条设置部分
	    aq.id(R.id.compNavbar_left_back).gone();          //隐藏左侧返回键
		aq.id(R.id.compNavbar_right_coll).gone();         //隐藏右侧收藏
		aq.id(R.id.compNavbar_right_share).gone();        //隐藏右侧分享键
		aq.id(R.id.compNavbar_right_clear).gone();        //隐藏右侧清除按钮
		aq.id(R.id.compNavbar_right_list).gone();         //隐藏右侧“切换列表”按钮
		aq.id(R.id.compNavbar_right_att).gone();          //隐藏右侧客人偏好按钮
		aq.id(R.id.list_navbar).gone();                   //搜索框的导航栏
		

		//广告部分
        compPageInd = new AppCT_PageInd(this, this.findViewById(R.id.compPageInd)); //滑动广告下方的索引，从0开始，默认为0
        compPageInd.funcSetCount(1);

		//拨打电话按钮
     	comp_call = (Button)findViewById(R.id.comp_call);

   
   	    // Only the chosen city's icon and button are marked by the location listener; nothing in
   	    // this activity clears the other cities.
   	    posi_gz = (Button)findViewById(R.id.posi_gz);                  //广州
   	    posi_gz_i = (ImageView)findViewById(R.id.posi_gz_icon);        //广州图片
   	    posi_fs = (Button)findViewById(R.id.posi_fs);                  //佛山
   	    posi_fs_i = (ImageView)findViewById(R.id.posi_fs_icon);        //佛山图片
   	    posi_dg = (Button)findViewById(R.id.posi_dg);                  //东莞
   	    posi_dg_i = (ImageView)findViewById(R.id.posi_dg_icon);        //东莞图片
   	    posi_sh = (Button)findViewById(R.id.posi_sh);                  //上海
   	    posi_sh_i = (ImageView)findViewById(R.id.posi_sh_icon); 
   	    
   	    
   	    // These tiles are reused for Shanghai with different images and labels, and onClick reads
   	    // the city code to pick the matching screen.
   	    propZufang_i = (ImageView)findViewById(R.id.compZufang_img); //猜你喜欢中“租房” 图片
   	    propErshou_i = (ImageView)findViewById(R.id.compErshou_img); //猜你喜欢中“二手房” 图片
    	propMian_i   = (ImageView)findViewById(R.id.compXinfang_img);  //猜你喜欢中“新房”图片

    	propZufang_t = (TextView)findViewById(R.id.compZufang_t);    //猜你喜欢中“租房”文本
    	propErshou_t = (TextView)findViewById(R.id.compErshou_t);    //猜你喜欢中“二手房”文本
   	    propMian_t   = (TextView)findViewById(R.id.compXinfang_t);     //猜你喜欢中“新房”文本
 	    
   	    
   	    /*********BaiduMapLocationService 定位服务 **************/
        mLocationClient = new LocationClient(this);
        //声明LocationClient类
        myListener = new MyLocationListener();
        // The listener must be registered before start so the first fix is delivered to it.
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        
        
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");       // 返回的定位结果包含地址信息
        option.setCoorType("bd09ll");    // 返回的定位结果是百度经纬度
        option.disableCache(true);       // 禁止启用缓存定位
        option.setPoiNumber(5);          // 最多返回POI个数
        option.setPoiDistance(1000); // poi查询距离
        option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息
        mLocationClient.setLocOption(option);
        mLocationClient.start();         //开始定位
        // The spinner is hidden by the listener when location or city is null; in the matched-city
        // path no call here hides it.
        funcShowLoading();
     
        // The explicit request asks for a fix right after start; if the client did not start, only
        // a log line is written and no data load happens from here.
        if (mLocationClient != null && mLocationClient.isStarted()) 
		      {
        	  mLocationClient.requestLocation();
		      }
        
		   else Helper.funcLog("LocSDK3", "locClient is null or not started");
		   
		   /****************************************************/
   	    
    
    }



/**
 * 实现百度定位
 * 实现BDLocationListener接口,
*/


public class MyLocationListener implements BDLocationListener 
   {

	/**
	 * Decides the current city and triggers the index data load. A null location keeps the app's
	 * existing city name and loads only when online. A null city name falls back to Guangzhou.
	 * Otherwise the name is matched, coordinates are stored and the load runs.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		//Receive Location 
		Helper.funcLog(location + "****location******");
        // Built only for the debug log at the end of the matched-city path.
        StringBuffer sb = new StringBuffer(256);
        if (location == null) {
            funcHideLoading();
            // The city label shows whatever name the singleton already holds, since no code is
            // chosen here.
            bar_city.setText(AppApplication.getIns().propCityName);
            Toast.makeText(propThis, "定位置失败，请手动选择所在城市",
               Toast.LENGTH_SHORT).show(); //百度定位失败时执行
            if(propInternet){
    		   	func_load_data(true); 		   
    	    	}
    	    	else{
    	    		Toast.makeText(propThis, "请连接网络",Toast.LENGTH_SHORT).show(); 
    	    	}
           }else{
        
        
        sb.append("\nlatitude : ");//
        sb.append(location.getLatitude());//纬度
        sb.append("\nlontitude : ");//
        sb.append(location.getLongitude());//经度
        
        sb.append("\n城市 : ");//
        sb.append(location.getCity());//城市
        
        // Location can be non-null while the city is null, e.g. when the address lookup is
        // missing; that case is handled like a failure with Guangzhou as the default.
        String location_city = location.getCity();
        if(location_city == null){
        	funcHideLoading();
        //百度定位失败时执行
            Toast.makeText(propThis, "定位置失败，请手动选择所在城市",
            Toast.LENGTH_SHORT).show();
            AppApplication.getIns().propCity = "gz";
            AppApplication.getIns().propLocCity="gz";
            AppApplication.getIns().propCityName="广州";
        	bar_city.setText(AppApplication.getIns().propCityName);
            posi_gz_i.setVisibility(View.VISIBLE);
	    	posi_gz.setSelected(true);
           
           if(propInternet){
   		   	func_load_data(true);  //下载数据  		   
   	    	}
   	    	else{
   	    		Toast.makeText(propThis, "请连接网络",Toast.LENGTH_SHORT).show(); 
   	    	}
        	       
        }else{
        // Names are compared exactly, including the trailing 市, so "佛山市" gives "fs" while "深圳市"
        // matches nothing and falls to the Guangzhou default below with no city toast.
        boolean city_matched = false;
        if(location_city.equals("广州市")){
        	AppApplication.getIns().propCity = "gz";
            AppApplication.getIns().propLocCity="gz";
            AppApplication.getIns().propCityName="广州";
	    	city_matched = true;
	    	posi_gz_i.setVisibility(View.VISIBLE);
	    	posi_gz.setSelected(true);
        }
        else if(location_city.equals("佛山市")){
        	AppApplication.getIns().propCity = "fs";
            AppApplication.getIns().propLocCity="fs";
            AppApplication.getIns().propCityName="佛山";
	    	city_matched = true;
	    	posi_fs_i.setVisibility(View.VISIBLE);
		    posi_fs.setSelected(true);
        }
        else if(location_city.equals("东莞市")){
        	AppApplication.getIns().propCity = "dg";
            AppApplication.getIns().propLocCity="dg";
            AppApplication.getIns().propCityName="东莞";
	    	city_matched = true;
	    	posi_dg_i.setVisibility(View.VISIBLE);
		    posi_dg.setSelected(true);
        }
        else if(location_city.equals("上海市")){
        	AppApplication.getIns().propCity = "sh";
            AppApplication.getIns().propLocCity="sh";
            AppApplication.getIns().propCityName="上海";
	    	city_matched = true;
	    	posi_sh_i.setVisibility(View.VISIBLE);
	    	posi_sh.setSelected(true);
        }
        
	    // propCity and propLocCity end up identical here; only the matched case tells the user the
	    // detected city.
	    if(city_matched){   //如果城市名字配置正确，则执行下面代码
	    	Toast.makeText(propThis, "您所在的城市是："+location_city, Toast.LENGTH_SHORT).show();
	    	
	    }else{      //如果不含以上城市，则默认为广州
	    	AppApplication.getIns().propCity = "gz";
            AppApplication.getIns().propLocCity="gz";
            AppApplication.getIns().propCityName="广州";
            posi_gz_i.setVisibility(View.VISIBLE);
	    	posi_gz.setSelected(true);
	    }
	    
	    // Coordinates are stored only in this path; the two failure paths leave the previous
	    // values in place.
	    AppApplication.getIns().propCityLat = String.valueOf(location.getLatitude());
        AppApplication.getIns().propCityLon = String.valueOf(location.getLongitude());
        bar_city.setText(AppApplication.getIns().propCityName);
	    
	    //更新图片及文本
	    if(AppApplication.getIns().propCity.equals("sh")) {
	    	propZufang_i.setImageResource(R.drawable.ihksecond_newfree); //上海情况下：猜你喜欢中“豪宅” 图片
	    	propMian_i.setImageResource(R.drawable.ihksecond_renting);   //上海情况下：猜你喜欢中“租房”图片
	    	propZufang_t.setText("豪宅"); 
	    	propMian_t.setText("租房"); 
	    	
	    }
	    else{
	    	propZufang_i.setImageResource(R.drawable.ihksecond_renting); //非上海情况下：猜你喜欢中“租房” 图片
	    	propMian_i.setImageResource(R.drawable.ihksecond_newfree);   //非上海情况下：猜你喜欢中“免佣新房” 图片
	    	propZufang_t.setText("租房");
	    	propMian_t.setText("免佣新房"); 
	    }
	    
	    

        
        
		// This load runs without checking propInternet, unlike the two failure paths.
		func_load_data(true);  //下载数据        
        Helper.funcLog(sb.toString() + "****sb.toString()******");
      }
        
      } 
        
     }

    /**
     * POI results are not used; a null result returns and a non-null one does nothing either.
     */
    @Override
    public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null){
                return ;
            }
        
        
    }
     
 }
    

	/**
	 * 此函数负责获取要下载文件的地址
	 * 
	 * @return 返回要下载文件的地址
	 */
	@Override
	public String func_load_data__get_url(boolean do_reload)
	{
		// The index endpoint is the app API root with "getindex" appended; do_reload does not
		// change it.
		return AppHelper.func_app_get_api_root()+"getindex";
		
	}
	/**
	 * 此函数负责获取请求参数
	 * 
	 * @return 返回请求参数
	 */
	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload)                   //HashMap<key值，所对应的值> 
	{
		// The only parameter is the city code, so func_load_data must run after the listener has
		// set propCity; in the null-location path it is whatever code the app already held.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city", AppApplication.getIns().propCity);              //city=默认的城市参数

		return params;
	}
	
	
	
    /**
     * 此函数在所需要文件加载完毕时调用
     * @return 无
     */
    @Override
    public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback)
    {
        Helper.funcLog(this.toString(), ""); //打印到调试信息中
        
        // The base class handles the response first; this method then reads
        // propVCProp.propResult_json_arr, and skips the pager entirely when it is null.
        super.func_load_data__success(ajax_callback);
        
        
        
        if (this.propVCProp.propResult_json_arr != null)
        {

      
       
            AQuery aq = new AQuery(this);

            MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
            Resources res = this.getResources();

            // One placeholder bitmap is decoded once and shared by every page while its remote
            // image loads.
            Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgloading01);   //缓冲时获取图片
            for (int i = 0; i < this.propVCProp.propResult_json_arr.length(); i++)              //对投放的所有新房都进行设置
            {
            	// Each array entry becomes one inflated page whose image comes from its
            	// DisplayPicture field; pages are kept in order so the adapter position equals the
            	// array index.
            	JSONObject data = this.propVCProp.propResult_json_arr.optJSONObject(i);

                View page = this.getLayoutInflater().inflate(R.layout.vc__home_page_cell, null);

                View image_view = page.findViewById(R.id.page_image);
                View progress_view = page.findViewById(R.id.page_progress);
                aq.id(image_view).progress(progress_view).image(data.optString("DisplayPicture"), true, true, 0, 0, bmp, AQuery.FADE_IN);
                //给出DisplayPicture的地址，是否内存缓存，是否磁盘缓存，最大宽度，折叠角度，缓存图片，渐显动画
                
                myPagerAdapter.compViewPager_list.add(page);
            }
            
            /* 在此添加viewPage图片 */
            this.propViewPager = (ViewPager)this.findViewById(R.id.compViewPager);
            // A new adapter replaces any previous one on each successful load, so reloads rebuild
            // all pages.
            this.propViewPager.setAdapter(myPagerAdapter);        //myPagerAdapter viewPage
            this.propViewPager.setOnPageChangeListener(this);     //地址
            this.compPageInd.funcSetSelectedIndex(0);             //设置滑动页面的索引
            // The indicator count follows the array length, e.g. 3 adverts give 3 dots with the
            // first selected.
            this.compPageInd.funcSetCount(this.propVCProp.propResult_json_arr.length()); //添加图片
            // Jumping to the first page without animation is done only when there is at least one
            // page.
            if (this.propViewPager.getAdapter().getCount() > 0)
            {
                this.propViewPager.setCurrentItem(0, false);
            }
          
        }
       
        //友盟检查升级
        UmengUpdateAgent.setUpdateOnlyWifi(false); 
		UmengUpdateAgent.update(this);        
		
    }

    /**防止重复点击退出程序**/
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back exits only when pressed twice within 2000 ms. propExitTime starts at 0, so the
        // first press always shows the toast. A press at 10000 ms stores that time; another at
        // 11500 ms gives 1500, which is at most 2000, so the activity finishes; one at 12500 ms
        // would toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //返回键
            if ((System.currentTimeMillis() - propExitTime) > 2000) {  
                Toast.makeText(this, "再按一下返回键退出程序！",Toast.LENGTH_SHORT).show(); 
                propExitTime = System.currentTimeMillis();
            } 
            else {  
                finish();  
               }  
            return true;
        } 
        
        else if (keyCode == KeyEvent.KEYCODE_MENU ) {		// 设置菜单键功能
        							

			// The menu key toggles between content and the left menu using propMenu, then still
			// falls through to the base handler.
			if (propMenu) {
				getSlidingMenu().showContent();
			} else {
				getSlidingMenu().showMenu();
			}

			propMenu = !propMenu;		// 值取反，下次菜单键时给予关闭菜单

		}
        return super.onKeyDown(keyCode, event);
    } 

            

	
	/**
	 * Holds pre-built page views; each view is also its own key object, so isViewFromObject is an
	 * identity check.
	 */
	class MyPagerAdapter<T> extends PagerAdapter 
	{

		public List<View> compViewPager_list = new ArrayList<View>();

		public MyPagerAdapter() 
		{

		}

		/**
		 * Removes the view from the pager but keeps it in the list so it can be added again when
		 * the user swipes back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object)     
		{
			((ViewPager) container).removeView(this.compViewPager_list.get(position));
		}

		@Override
		public void finishUpdate(View container) 
		{
		}

		@Override
		public int getCount() 
		{
			return this.compViewPager_list.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) 
		{
			((ViewPager) container).addView(this.compViewPager_list.get(position), 0);
			// Taps on an advert open the new-house list filtered by the PropertyName at the same
			// index of the result array.
			ImageView page_image = (ImageView)container.findViewById(R.id.page_image);   //设置广告图片可以点击     
			page_image.setOnClickListener(new View.OnClickListener() {  
			    @Override  
			    public void onClick(View v) {  
			    	// Stays empty if the entry lacks PropertyName, since getString throws and the
			    	// exception is only printed.
			    	String pname = "";  
			    	try {
						pname = propVCProp.propResult_json_arr.optJSONObject(position).getString("PropertyName");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				    JSONObject params = new JSONObject();


				    // An empty type selects the new-house module on the singleton before the list
				    // screen opens.
				    AppApplication.getIns().propSType = "";   //新房模块显示
					JSONObject_Ext.put(params, "stype", "s");
					JSONObject_Ext.put(params, "pname", pname);
					JSONObject_Ext.put(params, "keyword",pname);
					AppHelper.func_vc_show(VC__HOME.this, "VC__LIST_NEWHOUSE_01", params, null);
			    	
			    }  
			});  
			return this.compViewPager_list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) 
		{
			return (view == object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) 
		{
		}

		@Override
		public Parcelable saveState()   
		{
			// No state is saved, so the pager is rebuilt only by a new data load.
			return null;
		}

		@Override
		public void startUpdate(View container) 
		{
		}
		
	}

	/**
	 * 此函数在页面列表滚动状态发生变化时被调用，参数为当前的滚动状态
	 * 
	 * @param state 页面的滚动状态值
	 */
	@Override
	public void onPageScrollStateChanged(int state)  //这里不做设置
	{
	}

	/**
	 * 此函数负责当页面列表滚动时的动作，参数中涉及当前位置坐标和偏移量
	 * 
	 * @param position 当前显示页面位置
	 * @param positionOffset 页面滚动时的偏移比例
	 * @param positionOffsetPixels 页面滚动时的偏移像素
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)  //这里不做设置
	{
	}

	/**
	 * 此函数负责获取页面列表当前选中的那一页
	 * 
	 * @param index 选中页面的位置值，从0开始
	 */
	@Override
	public void onPageSelected(int index)
	{
		// Keeps the dot indicator in step with swipes; the index is zero-based like the pages.
		this.compPageInd.funcSetSelectedIndex(index);
	}

	@Override
	public void func_city__select_by_tag(ImageView v) {
		
	}
	
	
	//分享回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
	      // Forwards the result to the share service's sign-on handler for this request code;
	      // other activity results get no handler and are ignored here.
	      super.onActivityResult(requestCode, resultCode, intent);
	   /**
	    *使用SSO授权必须添加如下代码 
	    */
	      UMSsoHandler ssoHandler = umSocialService.getConfig().getSsoHandler(requestCode) ;
	      if(ssoHandler != null){
	            ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
	        }
	}
	

	//统计使用
    @Override
    public void onResume() {
     super.onResume();
    // Both analytics SDKs need matching resume and pause calls for session timing.
    MobclickAgent.onResume(this);
    StatService.onResume(this);
    }

    @Override
    public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    StatService.onPause(this);
    }
    
    /**
	 * 各类点击事件
	 */
	@Override
	public void onClick(View v) 
	{
		// Two switches run in turn on the same id: the first opens menus, the second opens list or
		// map screens; each id appears in only one of them.
		switch (v.getId()) 
		{
		case R.id.compNavbar_left_menu__sub:   		//打开左侧菜单
			// The call button text is chosen per city just before the left menu opens; an empty
			// code counts as Guangzhou, and any other unknown code leaves the text unchanged.
			if (AppApplication.getIns().propCity.equals("gz")||AppApplication.getIns().propCity.equals(""))
			{
				this.comp_call.setText("放售、放租   020-55500001");  //不同城市的拨打电话
				}
			else if (AppApplication.getIns().propCity.equals("dg"))
			{
				this.comp_call.setText("放售、放租   0769-55500002");  //不同城市的拨打电话
				}
			else if (AppApplication.getIns().propCity.equals("fs"))
			{
				this.comp_call.setText("放售、放租   0757-55500003");  //不同城市的拨打电话
				}
			else if (AppApplication.getIns().propCity.equals("sh"))
			{
				this.comp_call.setText("放售、放租  4005550004");  //不同城市的拨打电话
				}
			
			getSlidingMenu().showMenu();
			break;
		case R.id.compNavbar_right_posi__sub:       //打开右侧菜单
			getSlidingMenu().showSecondaryMenu();
			break;
			
		}

		// A fresh params object per click, so filters from one tile never leak into another.
		JSONObject params = new JSONObject();
		
		switch (v.getId())
        {
        // Second-hand listings use type "s" and the common list screen.
        case R.id.compErshou:      //显示二手房
        	if(AppApplication.getIns().propCity.equals("sh")){   //判断为上海情况
	   	        AppApplication.getIns().propSType = "s";          //显示“二手”模块
		        JSONObject_Ext.put(params, "stype", "s");
			    JSONObject_Ext.put(params, "pname", "二手房");
			    AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null);    
	       	}
        	else{     //非上海情况
        	AppApplication.getIns().propSType = "s";          //显示“二手”模块
	        JSONObject_Ext.put(params, "stype", "s");
	        JSONObject_Ext.put(params, "pname", "二手房");
	    	AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null);
           	}
		break;
		
        // In Shanghai this tile is labelled rent, so it opens the rent list; elsewhere it opens
        // the new-house screen with no params.
        case R.id.compXinfang:      //显示新房，上海显示租房
	    	if(AppApplication.getIns().propCity.equals("sh")){   //判断为上海情况
	    		AppApplication.getIns().propSType = "r";          //显示租房模块
	    		JSONObject_Ext.put(params, "stype", "r");
	    		JSONObject_Ext.put(params, "pname", "租房");
	    		AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null);    
	    		}
	    	else{     //非上海情况
	    		AppApplication.getIns().propSType = "";          //新房模块显示
	    		AppHelper.func_vc_show(this,"VC__LIST_NEWHOUSE_00",null,null);
	    		}
	    	break;
	    	
        // The module type is "b" while the request keeps stype "s" and narrows by the type field.
        case R.id.compShangpu:      //商铺
        	AppApplication.getIns().propSType = "b";
        	JSONObject_Ext.put(params, "stype", "s");
        	JSONObject_Ext.put(params, "type", "商铺");
    		JSONObject_Ext.put(params, "pname", "商铺");
    		AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null); 
	    	break;
	    	
		
	    // In Shanghai this tile is labelled luxury and opens the new-house-style list filtered by
	    // type; elsewhere it opens rent listings.
	    case R.id.compZufang:      //显示 租房  豪宅
	    	if(AppApplication.getIns().propCity.equals("sh")){   //判断为上海情况
	    		 AppApplication.getIns().propSType = "h";          //豪宅模块显示
	   	         JSONObject_Ext.put(params, "stype", "s");
	   	         JSONObject_Ext.put(params, "type", "豪宅");
	    		 JSONObject_Ext.put(params, "pname", "豪宅");
			     AppHelper.func_vc_show(this,"VC__LIST_NEWHOUSE_01",params,null);
		      }
	    	else{     //非上海情况
	    		 AppApplication.getIns().propSType = "r";      
	    		 JSONObject_Ext.put(params, "stype", "r");
	    		 JSONObject_Ext.put(params, "pname", "租房");
	    		 AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null);    
		         }
	    	break;
	    	
	    // Same as second-hand listings plus the etao flag.
	    case R.id.compFangwang:   //显示"房王一套"
	    	AppApplication.getIns().propSType = "s";  //房王一套
			JSONObject_Ext.put(params, "stype", "s");
			JSONObject_Ext.put(params, "etao", "y");
			JSONObject_Ext.put(params, "pname", "房王1套");
			AppHelper.func_vc_show(this,"VC__LIST_COMMON",params,null);
	    	break;
	    	
	    case R.id.compshoucang:    //显示"收藏房源"
	    	AppHelper.func_vc_show(this, "VC__LIST_MY_COLLECT", null,null);
	    	break;
	    	
	    	//下方的工具条选择功能
	    case R.id.bar_house:
	    	AppHelper.func_vc_show(this, "VC__MAP_NEARHOUSE", null,null);
	    	Helper.funcLog("附近");
	    	break;
	    
	    case R.id.bar_search:
	    	AppHelper.func_vc_show(this, "VC__SEARCH", null,null);
	    	
	    	break;
	    	
	    case R.id.bar_branch:
	    	AppHelper.func_vc_show(this, "VC__MAP_NEARBRANCH", null,null);
	    	
	    	break;
        
        }	
	
	}

	@Override
	protected void onDestroy() {
		// Search history for all four cities is cleared each time this activity is destroyed, then
		// the location client is stopped before the base teardown.
		SharedPreferences mSharedPreferences = this.getSharedPreferences("android_jm_ihk_search", Activity.MODE_PRIVATE);    //声明sharedpreferences实例
		SharedPreferences.Editor editor = mSharedPreferences.edit();  //清空搜索历史
    	  editor.putString("SEARCHDATA_GZ", "");
      	  editor.putString("SEARCHDATA_DG", "");
      	  editor.putString("SEARCHDATA_FS", "");
      	  editor.putString("SEARCHDATA_SH", "");
      	  editor.commit();
		mLocationClient.stop();
		super.onDestroy();
	}

	

	
}
