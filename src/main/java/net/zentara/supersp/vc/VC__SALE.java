/*
 * Drives a property listing form: the user picks a listing type (rent out, sell, seek to rent,
 * seek to buy), a property kind, a room count, a city and an estate name, fills in area, prices
 * and contact, and submits it to the InserPutHouse API. Each group of buttons acts as a single
 * choice: onClick maps the tapped button to a string field and leaves only that button selected.
 * Choosing the estate opens VC__SALE_NEARHOUSE, whose result fills the name and city back in. A
 * submission starts only after funcGetParams has checked the inputs and set propSAis_ok to "Y",
 * and the server reply is judged by its msg field.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;

public class VC__SALE extends AppVC implements RadioGroup.OnCheckedChangeListener  {
	@SuppressWarnings("unused")
	static int ________OnCheckedChanged________;
	@SuppressWarnings("unused")
	static int ________OnClickListener________;
	@SuppressWarnings("unused")
	static int ________data________;
	@SuppressWarnings("unused")
	static int ________funcClear________;
	@SuppressWarnings("unused")
	static int ________funcGetParams________;
	/**
	 * Puts the shell layout, its main panel id and this screen's form layout into propVCProp;
	 * because this is the constructor, they are set before onCreate runs.
	 */
	public VC__SALE(){
		super();

		//设置各种布局ID
		//base-main
		this.propVCProp.prop_res_layout = R.layout.app_main;
		this.propVCProp.prop_res__panel_main = R.id.panel_main;
		this.propVCProp.prop_res_layout__main = R.layout.vc__sale;
	}
	
	//容器内变量声明	
	private String propSAHType = "";
	private String propSAHName = "";
	private String propSARoomNum = "";
	private String propSAHArea = "";
	private String propSAPer = "";
	private String propSAPhone = "";
	private String propSAPriS = "";
	private String propSAPriR = "";
	private String propSAType = "";
	private String propSASex = "";
	private String propCity = ""; 
	private String propCityP = "";
	/**
	 * Result of funcGetParams: "Y" when every required input is present, "N" otherwise, and empty
	 * after funcClear.
	 */
	private String propSAis_ok = "";
	private RadioGroup propsex = null;

	/**
	 * Index of the current city in listItem and listCityP, used as the preselected row of the city
	 * dialog; it is 0 when the city is not one of the four.
	 */
	private int propCityItem = 0;
	private EditText propEditarea=null;
	private EditText propEditrent=null;
	private EditText propEditsale=null;
	private EditText propEditname=null;
	private EditText propEditphone=null;
	
	private TextView propPosiName=null;
	//个性控件群
	public ArrayList<Button> compHtItemList= new ArrayList<Button>();
	public ArrayList<Button> compSizeItemList = new ArrayList<Button>();
	
	/**
	 * Parallel arrays: the name at index i goes with the code sent as the city param at the same
	 * index, so index 1 gives 佛山 and fs.
	 */
	private String[] listItem=new String[]{"广州","佛山","东莞","上海"};
	private String[] listCityP=new String[]{"gz","fs","dg","sh"}; 
	//容器内函数声明
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置本容器的创建代码块
		AQuery aq = new AQuery(this);
		propEditarea=aq.id(R.id.comp_sale_area).getEditText();
		propEditrent=aq.id(R.id.comp_sale_rentP).getEditText();
		propEditsale=aq.id(R.id.comp_sale_saleP).getEditText();
		propEditname=aq.id(R.id.comp_sale_name).getEditText();
		propEditphone=aq.id(R.id.comp_sale_num).getEditText();
		// The city name is only displayed; propCityP, the code, is what the request sends.
		propCity = AppApplication.getIns().propCityName;
		propCityP= AppApplication.getIns().propCity;
		
		propPosiName=aq.id(R.id.comp_sale_posi_name).getTextView();
		propPosiName.setText("小区\\街道\\楼盘名称" + "(所在城市：" + propCity + ")");
		// Maps the app's city name to its dialog index; an unknown name keeps the initial 0, which
		// preselects the first city.
		if(propCity.equals("广州")){
			propCityItem =0;
		}else if(propCity.equals("佛山")){
			propCityItem =1;
		}else if(propCity.equals("东莞")){
			propCityItem =2;
		}else if(propCity.equals("上海")){
			propCityItem =3;
		}
		
		//注册事件
		aq.id(R.id.compNavbar_left_back).visible();
		aq.id(R.id.compNavbar_right_posi).visible();	
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		aq.id(R.id.compNavbar_right_posi__sub).clicked(this);
		aq.id(R.id.comp_sale_submit).clicked(this);
		aq.id(R.id.comp_sale_posi).clicked(this);
		aq.id(R.id.bar_city).text(propCity);

		propsex = (RadioGroup)findViewById(R.id.comp_sale_sex);  
		propsex.setOnCheckedChangeListener(this); 
		//个性控件群事件注册
		compMenuItemList.clear();
		compMenuItemList.add(aq.id(R.id.comp_sale_r).getView());
		compMenuItemList.add(aq.id(R.id.comp_sale_s).getView());
		compMenuItemList.add(aq.id(R.id.comp_require_r).getView());
		compMenuItemList.add(aq.id(R.id.comp_require_s).getView());
		for(View view_one : compMenuItemList){
			view_one.setOnClickListener(this);
		}
		//个性控件群事件注册
		compHtItemList.clear();
		compHtItemList.add((Button)aq.id(R.id.comp_sale_zhuzai).getView());
		compHtItemList.add((Button)aq.id(R.id.comp_sale_gongyu).getView());
		compHtItemList.add((Button)aq.id(R.id.comp_sale_xiezi).getView());
		compHtItemList.add((Button)aq.id(R.id.comp_sale_shangpu).getView());
		compHtItemList.add((Button)aq.id(R.id.comp_sale_changfang).getView());
		compHtItemList.add((Button)aq.id(R.id.comp_sale_chewei).getView());
		for(View view_one : compHtItemList){
			view_one.setOnClickListener(this);
		}
		compSizeItemList.clear();
		compSizeItemList.add((Button)aq.id(R.id.comp_sale_Htone).getView());
		compSizeItemList.add((Button)aq.id(R.id.comp_sale_Httwo).getView());
		compSizeItemList.add((Button)aq.id(R.id.comp_sale_Htthr).getView());
		compSizeItemList.add((Button)aq.id(R.id.comp_sale_Htmore).getView());
		for(View view_one : compSizeItemList){
			view_one.setOnClickListener(this);
		}
		//强制选中默认项
		this.onClick(aq.id(R.id.comp_sale_r).getView());
		this.onClick(aq.id(R.id.comp_sale_zhuzai).getView());
		this.onClick(aq.id(R.id.comp_sale_Htone).getView());
	}	
	

	//容器内函数定义
	public void funcGetParams(){
		propSAHArea = propEditarea.getText().toString();
		propSAPriS = propEditsale.getText().toString();
		propSAPriR = propEditrent.getText().toString();
		propSAPer = propEditname.getText().toString();
		propSAPhone = propEditphone.getText().toString();
		if(propSAHArea.equals("")){
			propEditarea.setHint("请填面积");
			propSAis_ok = "N";
		}else if(propSAPriR.equals("")){
			propEditrent.setHint("请填租价");
			propSAis_ok = "N";
		}else if(propSAPriS.equals("")){
			propEditsale.setHint("请填售价");
			propSAis_ok = "N";
		}else if(propSAPer.equals("")){
			propEditname.setHint("请填联系人");
			propSAis_ok = "N";
		}else if(propSAPhone.equals("")){
			propEditphone.setHint("请填手机号码");
			propSAis_ok = "N";
		}else if(propSAHName.equals("")){
			Toast.makeText(this, "请选小区名", Toast.LENGTH_SHORT).show();
			propSAis_ok = "N";
		}else{
			propSAis_ok ="Y";
		}
	}
	/**
	 * Returns the form to its starting state: text, selections and request fields are emptied, the
	 * city is reread from the app, and the residential and one-room defaults are chosen again.
	 * onClick calls this before it stores a new listing type, so the propSAType emptied here is
	 * set again right after.
	 */
	public void funcClear(){
		AQuery aq = new AQuery(this);
		propEditarea.setText("");
		propEditrent.setText("");
		propEditsale.setText("");
		propEditname.setText("");
		propEditphone.setText("");
		propPosiName.setText("小区\\街道\\楼盘名称");
		propSAHType="";
		propSAHName = "";
		propSAHArea = "";
		propSARoomNum= "";		
		propSAPer = "";
		propSAPhone = "";
		propSAPriS ="";
		propSAPriR ="";
		propSAType="";
		propSASex="";
		propCity =AppApplication.getIns().propCityName;
		propCityP =AppApplication.getIns().propCity; 
		// indexOf gives -1 for a city name not in listItem, and max raises that to 0; for 东莞 the
		// index is 2.
		propCityItem = Math.max(0, Arrays.asList(listItem).indexOf(propCity));
		propSAis_ok="";
		// clearCheck calls onCheckedChanged with an id that matches neither button, so propSASex
		// keeps the empty value set above.
		propsex.clearCheck();
		aq.id(R.id.bar_city).text(propCity);
		// The clicks select a default only on a button not selected, so the defaults are deselected first.
		aq.id(R.id.comp_sale_zhuzai).getView().setSelected(false);
		aq.id(R.id.comp_sale_Htone).getView().setSelected(false);
		this.onClick(aq.id(R.id.comp_sale_zhuzai).getView());
		this.onClick(aq.id(R.id.comp_sale_Htone).getView());
		
	}
	@Override
	public String func_load_data__get_url() {
		return AppHelper.func_app_get_api_root() + "InserPutHouse";
	}
	@Override
	public HashMap<String, Object> func_load_data__get_params(
			boolean do_reload) {
	    // Rereads the text fields so the map holds the current input even when this is called
	    // outside the submit click.
	    this.funcGetParams();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city", propCityP);
		params.put("type", propSAType);
		params.put("propertyType",propSAHType);
		params.put("propertyName", propSAHName);
		params.put("roomNum", propSARoomNum);
		params.put("outerArea", propSAHArea);
		// Contact and salutation go as one string: a contact typed as X with female checked
		// becomes X小姐; with no sex chosen the name is sent alone.
		params.put("person", propSAPer+propSASex);
		params.put("phone", propSAPhone);
		params.put("priceForSale",propSAPriS);
		params.put("priceForRent",propSAPriR);
		return params;
	}	
	@Override
	public <T> void func_load_data__success(
			MyObj_AjaxCallback<T> ajax_callback) {
		// funcActiveNewData runs first; only a msg equal to OK counts as success, and any other or
		// missing msg shows the failure dialog.
		propVCProp.funcActiveNewData();
		if(propVCProp.propResult_json_obj_new.optString("msg").equals("OK")){
			new AlertDialog.Builder(VC__SALE.this)
			.setTitle("提交成功！")
			.setMessage("信息发布成功，稍后将有专人联系阁下。")
			.setPositiveButton("确定",null)
			.show();
		}else{
			new AlertDialog.Builder(VC__SALE.this)
			.setTitle("提交失败!")
			.setMessage("提交失败，请重试")
			.setPositiveButton("确定",null)
			.show();
		}
	}

	@Override
	public void onClick(View v) {
		// The switch handles navigation, the city choice, the estate picker and submit; the
		// membership checks below handle the three button groups.
		AQuery aq = new AQuery(this);
		switch (v.getId()) {
		//设置本容器的事件处理代码块
		case R.id.compNavbar_left_back__sub:
			this.finish();break;
		case R.id.compNavbar_right_posi__sub:
			// Single-choice city dialog with propCityItem preselected; picking row i takes the
			// name, the code and the index from that same row and closes the dialog. The estate
			// label above the form stays as it is.
			new AlertDialog.Builder(VC__SALE.this)
			.setTitle("城市")
			 .setSingleChoiceItems(listItem, propCityItem,
			 new DialogInterface.OnClickListener(){  
			 public void onClick(DialogInterface dialog, int which) {  
				 propCity=listItem[which];  
				 propCityP=listCityP[which];
				 aq.id(R.id.bar_city).text(propCity);
				 propCityItem =which;
				 dialog.dismiss();  
			 }  
			 } 
			 ).show(); 
			break;
		case R.id.comp_sale_posi:
			// Passes the current city so the picker starts there; the request code is 1, but
			// onActivityResult looks only at the result code.
			Intent intent = new Intent(this, VC__SALE_NEARHOUSE.class);
		    intent.putExtra("city", propCity);
		    intent.putExtra("cityp", propCityP);
		    intent.putExtra("cityItem", propCityItem);
			startActivityForResult(intent, 1);
			break;
		case R.id.comp_sale_submit:
			// Validates first; if a required input is missing, only the hint or toast from
			// funcGetParams appears and nothing is sent.
			this.funcGetParams();
			if(propSAis_ok.equals("Y")){
				this.func_load_data(true);
			}
			break;
		default: 
	            break; 
		}	
		//菜单按钮切换
		if(compMenuItemList.contains(v)){
			// A tap on the listing type that is already selected does nothing. Otherwise the whole
			// form is cleared before the new type is stored, so switching type discards what was
			// typed.
			if(!v.isSelected()){
				this.funcClear();
                    switch (v.getId()) {
                    case R.id.comp_sale_r:  
                                  propSAType = "放租"; 
                                  break;  
                    case R.id.comp_sale_s:  
                                  propSAType = "放售";
                                  break;  
                    case R.id.comp_require_r:  
                                  propSAType = "求租"; 
                                  break;  
                    case R.id.comp_require_s:  
                                  propSAType = "求购";  
                                  break; 
                    default:    
                                 break;  
                    }
				// Deselects every type button and then selects the tapped one, so exactly one
				// stays selected.
				for(View view_one : compMenuItemList){
					view_one.setSelected(false);
				}
				v.setSelected(true);
			}
		}
		if(compHtItemList.contains(v)){
			// Same single-choice rule for the property kind: the tapped kind replaces propSAHType
			// and becomes the only selected button, and tapping the selected one changes nothing.
			if(!v.isSelected()){
                   switch (v.getId()) {  
                   case R.id.comp_sale_zhuzai:  
                                 propSAHType = "普通住宅"; 
                                 break;  
                   case R.id.comp_sale_gongyu:    
                                 propSAHType = "公寓" ;
                                 break;  
                   case R.id.comp_sale_xiezi:  
                                 propSAHType = "写字楼";
                                 break;  
                   case R.id.comp_sale_shangpu:  
                                 propSAHType = "商铺";  
                                 break; 
                   case R.id.comp_sale_changfang:  
                                 propSAHType = "厂房";  
                                 break; 
                   case R.id.comp_sale_chewei:  
                                 propSAHType = "车位";  
                                 break;
                   default:    
                                  break;  
                   }
                   for(Button view_one : compHtItemList){
                        view_one.setSelected(false);
                   }
                   v.setSelected(true);
			}
		}
		if(compSizeItemList.contains(v)){
			if(!v.isSelected()){
                   // Each room-count button maps to a fixed string; the last one,
                   // comp_sale_Htmore, sends 四房.
                   switch (v.getId()) {  
                   case R.id.comp_sale_Htone:    
                                 propSARoomNum = "一房" ; 
                                 break;  
                   case R.id.comp_sale_Httwo:  
                                 propSARoomNum = "两房";     
                                 break;  
                   case R.id.comp_sale_Htthr:  
                                 propSARoomNum = "三房";   
                                 break;  
                   case R.id.comp_sale_Htmore:  
                                 propSARoomNum = "四房";   
                                 break;
                   default:    
                                  break;  
                   }
                   for(Button view_one : compSizeItemList){
                        view_one.setSelected(false);
                   }
                   v.setSelected(true);
			}
		}

	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, such as the one from clearCheck, leaves propSASex unchanged.
		if (checkedId==R.id.comp_sale_male) {
			propSASex = "先生";
		}else if(checkedId==R.id.comp_sale_female){
			propSASex = "小姐";
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, and requestCode is not checked; if the picker closes any
		// other way, name and city stay untouched.
		switch (resultCode) {
		case RESULT_OK:
			AQuery aq = new AQuery(this);
			// The picker's name, city name, code and index replace the current ones, so a city
			// changed in the picker carries over to this form.
			propSAHName = data.getStringExtra("Name");
			propCity =data.getStringExtra("city");
			propCityP=data.getStringExtra("cityp");
			propCityItem=data.getIntExtra("cityItem", 0);
			aq.id(R.id.bar_city).text(propCity);
			// An empty name brings back the placeholder label with the city; propSAHName stays
			// empty, so a submit will show the estate-name toast.
			if(!propSAHName.equals("")){
			propPosiName.setText(propSAHName);
			}else{
			propPosiName.setText("小区\\街道\\楼盘名称" + "(所在城市：" + propCity + ")");
			}
			break;

		default:

			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onResume() {
	    super.onResume();
	    // Reports the session resume and pause to both the Umeng and Baidu analytics SDKs, with
	    // onPause as the matching call.
	    MobclickAgent.onResume(this);
	    StatService.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    StatService.onPause(this);
	}	
}
