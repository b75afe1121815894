/*
 * Runs the left side menu: it binds buttons found in the container view and routes their clicks to
 * other screens, a phone call, an image-loading toggle or a social login user center. onCreateView
 * sets this fragment as the listener for every button and registers two SSO handlers on the social
 * service before handing off to AppFragment. onResume recounts the history and collection entries
 * from SharedPreferences each time the menu shows, and syncs the toggle icon with the
 * application-wide propImgLoad. The city code stored in AppApplication decides which number is
 * dialed.
 */
package net.zentara.supersp.vc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.HashMap;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class Fragment__LEFT extends AppFragment {
	
	// 分段标记
	static int ________data________;
	
	public Button comp_search; // 搜索按钮
	public Button comp_coll; // 收藏按钮
	public Button comp_his; // 浏览历史按钮
	public Button comp_call; // 拨打电话
	public Button comp_about; // 关于
	public Button comp_imgload; // 图片加载按钮
	public Button comp_login; // 登陆
	public Button comp_sale;// 我要卖房
	public TextView comp_his_c;
	public TextView comp_coll_c;
	public FrameLayout comp_his_f;
	public FrameLayout comp_coll_f;
	
	public ImageView img_load; // ImageView
	// 第四方登陆组件
	public UMSocialService umSocialService;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("********onCreateView*************");
		// 创建按钮以链接其它类
		comp_search = (Button) container.findViewById(R.id.comp_search);
		comp_coll = (Button) container.findViewById(R.id.comp_coll);
		comp_his = (Button) container.findViewById(R.id.comp_his);
		comp_call = (Button) container.findViewById(R.id.comp_call);
		comp_about = (Button) container.findViewById(R.id.comp_about);
		comp_imgload = (Button) container.findViewById(R.id.comp_imgload);
		comp_login = (Button) container.findViewById(R.id.comp_login);
		comp_sale=(Button)container.findViewById(R.id.comp_sale);
		img_load = (ImageView) container.findViewById(R.id.img_load);
		
		//浏览记录与收藏记录计数
		comp_his_c=(TextView)container.findViewById(R.id.comp_his_count);
		comp_coll_c=(TextView)container.findViewById(R.id.comp_coll_count);
		comp_his_f=(FrameLayout)container.findViewById(R.id.comp_his_count_f);
		comp_coll_f=(FrameLayout)container.findViewById(R.id.comp_coll_count_f);

		// 设置按钮监听
		comp_search.setOnClickListener(this);
		comp_coll.setOnClickListener(this);
		comp_his.setOnClickListener(this);
		comp_call.setOnClickListener(this);
		comp_about.setOnClickListener(this);
		comp_imgload.setOnClickListener(this);
		comp_login.setOnClickListener(this);
		comp_sale.setOnClickListener(this);
		//设置第四方
		umSocialService = UMServiceFactory.getUMSocialService(
				"com.umeng.login", RequestType.SOCIAL);
		// Both SSO handlers are registered on one shared config; the login click later chooses
		// which platforms the user center lists.
		umSocialService.getConfig().setSsoHandler(new SinaSsoHandler()); 
		umSocialService.getConfig().setSsoHandler(new QZoneSsoHandler(getActivity()));
		// The fragment's own view comes from AppFragment, while the fields above point at views in
		// the container.
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        System.out.println("********onActivityCreated*************");

		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public String func_load_data__get_url() {
		// This menu loads no remote list, so it supplies no URL or params.
		return null;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
        System.out.println("********Mode_LEFT*************");
		super.onCreate(savedInstanceState);
	}


	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {
		return null;
	}

	/**
	 * 点击事件统一处理类
	 * */
	@Override
	public void onClick(View v) {
		// Ids that are not listed fall through the switch with no action.
		switch (v.getId()) {
		case R.id.comp_search:
			AppHelper.func_vc_show(getActivity(), "VC__SEARCH", null, null);
			
			break;
		case R.id.comp_coll:

			AppHelper.func_vc_show(getActivity(), "VC__LIST_MY_COLLECT", null,
					null);
			break;
		case R.id.comp_his:

			AppHelper.func_vc_show(getActivity(), "VC__LIST_MY_HISTORY", null,
					null);
			break;
		case R.id.comp_call:
			// Only the codes gz, dg, fs and sh dial a number, and any other code does nothing;
			// equals is called on propCity, so it must not be null here.
			if (AppApplication.getIns().propCity
					.equals("gz"))
			{
				AppHelper.func_vc_call("call", "020-55500001",
						getActivity(), "");
			}
			else if (AppApplication.getIns().propCity
					.equals("dg"))
			{
				AppHelper.func_vc_call("call", "0769-55500002",
						getActivity(), "");
			}
			else if (AppApplication.getIns().propCity
					.equals("fs"))
			{
				AppHelper.func_vc_call("call", "0757-55500003",
						getActivity(), "");
			}
			else if (AppApplication.getIns().propCity
					.equals("sh"))
			{
				AppHelper.func_vc_call("call", "4005550004",
						getActivity(), "");
			}
			break;
		case R.id.comp_imgload:
			// The toggle state is kept under IMGLOAD in its own private preferences file and is
			// mirrored into AppApplication.propImgLoad for the rest of the app.
			SharedPreferences sharedImgPreferences = getActivity().getSharedPreferences("android_jm_ihk_imhload", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editorImg = sharedImgPreferences.edit();
			// The default "init" is not "on", so the first tap goes to the else branch and turns
			// loading on; after that each tap flips on to off and back.
			String img_option=sharedImgPreferences.getString("IMGLOAD", "init"); //默认无模式加载
			if(img_option.equals("on")){
				img_load.setImageResource(R.drawable.ihksecond_side_checkoff);
				editorImg.putString("IMGLOAD", "off");
				editorImg.commit();
				AppApplication.getIns().propImgLoad="off";
			}else{
				img_load.setImageResource(R.drawable.ihksecond_side_checkon);
				editorImg.putString("IMGLOAD", "on");
				editorImg.commit();
				AppApplication.getIns().propImgLoad="on";
			}
			break;
		case R.id.comp_about:
			AppHelper.func_vc_show(getActivity(), "VC__ABOUT", null, null);
			break;
		case R.id.comp_login:
			//设置登陆方式
			SocializeConfig config=umSocialService.getConfig();
			// Platforms are set on every tap, just before the user center opens.
			config.setPlatforms(SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA,SHARE_MEDIA.RENREN);
			umSocialService.openUserCenter(getActivity(), 16);
			break;
		case R.id.comp_sale:
			AppHelper.func_vc_show(getActivity(), "VC__SALE", null, null);
			break;
		}

	}

	@Override
	public void onResume() {
		//初始化收藏以及浏览记录信息
		int rent_c=0,sec_c=0,bro_c=0,his_c=0,coll_count=0;
		SharedPreferences sharedCollPreferences = getActivity().getSharedPreferences("android_jm_ihk_coll", android.content.Context.MODE_PRIVATE);
		SharedPreferences sharedHisPreferences = getActivity().getSharedPreferences("android_jm_ihk_history", android.content.Context.MODE_PRIVATE);
	try {
			JSONArray propArry;
			// Both badges start hidden and reappear only when their count is above zero, so a list
			// emptied elsewhere loses its badge on return.
			comp_his_f.setVisibility(View.GONE);
			comp_coll_f.setVisibility(View.GONE);
			// When a flag is true, the stored string is parsed and its length becomes the count; a
			// parse failure jumps to the catch, so the counts after it stay zero and their badges
			// stay hidden.
			if(sharedHisPreferences.getBoolean("HExist", false))
			{   
				propArry = new JSONArray(sharedHisPreferences.getString("DataArryH", ""));
				his_c=propArry.length();
			}
			if(sharedCollPreferences.getBoolean("RExist", false))
			{   
				propArry= new JSONArray(sharedCollPreferences.getString("DataArryR", ""));
				rent_c=propArry.length();
			}
			if(sharedCollPreferences.getBoolean("SExist", false))
			{
				propArry= new JSONArray(sharedCollPreferences.getString("DataArryS", ""));
				sec_c=propArry.length();
			}
			if(sharedCollPreferences.getBoolean("BExist", false))
			{
				propArry= new JSONArray(sharedCollPreferences.getString("DataArryB", ""));
				bro_c=propArry.length();
			}
			// The collection badge sums three stored lists; for example, R=2, S=3 and B=0 show 5.
			coll_count=rent_c+sec_c+bro_c;
			if(his_c>0)
			{
				  comp_his_f.setVisibility(View.VISIBLE);
				  comp_his_c.setText(String.valueOf(his_c));
			}
			if(coll_count>0)
			{
				comp_coll_f.setVisibility(View.VISIBLE);
				comp_coll_c.setText(String.valueOf(coll_count));
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This sits outside the try, so the toggle icon is synced even when a stored list fails to
		// parse.
		if(AppApplication.getIns().propImgLoad.equals("on"))
		{
				img_load.setImageResource(R.drawable.ihksecond_side_checkon);
		}else{
			img_load.setImageResource(R.drawable.ihksecond_side_checkoff);
		}

		super.onResume();
	}

}
