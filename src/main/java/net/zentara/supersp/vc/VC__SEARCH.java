/*
 * A search screen lets the user build a property or broker query and keeps a history of submitted
 * queries. It has three modes in propSType: "s" and "r" share one filter layout, and "b" uses a
 * smaller one. Filter options come from a per-city JSON cache in preferences, or from the
 * GetSearch request when that cache is empty. func_load_Searchdata turns that JSON into label
 * arrays, seek bar ranges, button texts and dialogs, so it must run before any filter control is
 * used. Dialogs, buttons and seek bars write the shared prop* filter fields, and func_data__submit
 * packs them into params, opens a list screen and appends the params to a capped history array.
 * The inner adapter renders that history as text rows.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.base.MyObj_AjaxCallback;
import net.zentara.base.MyVC;
import net.zentara.base.MyView_RoundCornerListView;
import net.zentara.common.Helper;
import net.zentara.ext.JSONArray_Ext;
import net.zentara.ext.JSONObject_Ext;
import net.zentara.model.Model_VCProp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click, item-click and key listener. onClick, onItemClick and onKey route
 * every interaction back into the shared filter fields.
 */
public class VC__SEARCH extends AppVC implements View.OnKeyListener{
	static int ________OnClickListener________;
	static int ________OnItemClickListener________;
	static int ________OnKeyListener________;
	static int ________OnSeekBarChangeListener________;
	static int ________This_MyListAdapter________;
	static int ________changeJsonArry________;
	static int ________data________;
	static int ________dialog________;
	static int ________func_data__clear________;
	static int ________func_data__submit________;
	static int ________func_load_Searchdata________;
	static int ________func_load_data________;
	static int ________getJsonValue________;
	static int ________initHistoryPreferences________;
	static int ________setListViewHeightBasedOnChildren________;

	/**
	 * History store: the "HExist" flag and the JSON text of the history array under "DataArryH".
	 */
	public SharedPreferences preferences;
	/**
	 * Filter-option cache: one JSON object per city code, under keys SEARCHDATA_GZ, _DG, _FS and
	 * _SH.
	 */
	public SharedPreferences preferencesSearch;
	/**
	 * This field is overwritten from "DataArryH" before each append and on each history load, so
	 * the stored text is the real source.
	 */
	public JSONArray propHisArry=null;                              //历史搜索数据
	public StringBuffer propHistory;
	
	public MyView_RoundCornerListView cornerListView = null;       //历史搜索圆角列表
	/**
	 * Besides the row count, propTag also decides how many rows setListViewHeightBasedOnChildren
	 * measures.
	 */
	public int propTag = 1;                                        //显示标识，1：显示前4条，2：显示全部
	public InputMethodManager propInput;          //输入法控制
	/**
	 * Bars 1 to 3 are district, metro and type. Bar 4 lists propPri_arr and bar 5 lists
	 * propRent_arr. They are rebuilt on every load and clear, which resets the checked item to 0.
	 */
	public Dialog propDialogBar1,propDialogBar2,propDialogBar3,propDialogBar4,propDialogBar5;     //区域,地铁,类型,价格弹窗
	
	/**
	 * In every array index 0 is "不限" (no limit) and index i is the label of JSON element i-1. So
	 * an array is one longer than its JSON source, and a seek bar max of length-1 lets progress
	 * index it directly.
	 */
	public String[] propDis_arr,propMetro_arr,propHType_arr,propUType_arr,propArea_arr,propPri_arr,propRent_arr;   //区域,地铁,户型,价格数据
	/**
	 * Row j belongs to entry j of the parent array, and row 0 is a lone "不限".
	 */
	public String[][] propDis_arr_sub,propMetro_arr_sub;                      //区域子内容，地铁子内容

	public String propFormatArea,propFormatHType,propFormatPri;                  //面积，房型，价格格式化
	
	/**
	 * Each bar's max comes from its label array in func_load_Searchdata, so progress is always a
	 * valid index there.
	 */
	private SeekBar seekBar_t;                                                    //户型seekBar
	private SeekBar seekBar_a;                                                    //面积seekBar
	private SeekBar seekBar_p;                                                    //价格seekBar
	
	/**
	 * The mode ("s", "r" or "b") picks the layout, the price array, the target list screen and the
	 * "type" sent to GetSearch.
	 */
	public String propSType;
	
	/**
	 * These lists are positional: button i gets label i of propUType_arr or propArea_arr. Five
	 * buttons each means the arrays need at least five entries.
	 */
	public ArrayList<Button> compHtItemList = new ArrayList<Button>();          //户型按钮元素列表
	public ArrayList<Button> compAreaItemList = new ArrayList<Button>();          //面积按钮元素列表

	/**
	 * The constructor sets layout ids and starts in sale mode with an empty in-memory history.
	 * Preferences are read later in onCreate.
	 */
	public VC__SEARCH(){
		propVCProp.prop_res_layout = R.layout.app_main;
		propVCProp.prop_res__panel_main = R.id.panel_main;
		propVCProp.prop_res_layout__main = R.layout.vc__search;
		propSType="s";
		propHisArry=new JSONArray();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onClick uses this manager to hide the soft keyboard on every click.
		propInput=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	
	    //绑定导航事件
	    AQuery aq = new AQuery(this);
	    aq.id(R.id.comp_search_dis)
	    .clicked(this);
	    aq.id(R.id.comp_search_metro)
	    .clicked(this);
	    aq.id(R.id.comp_search_htype)
	    .clicked(this);
	    aq.id(R.id.comp_search_submit)
	    .clicked(this);
	    aq.id(R.id.comp_search_clear)
	    .clicked(this);
	    aq.id(R.id.comp_search_dis_b)
	    .clicked(this);
	    aq.id(R.id.comp_search_pri)
	    .clicked(this);
	    aq
		    .id(R.id.compNavbar_left_back)
		    .visible();
	    aq
		    .id(R.id.compNavbar_left_back__sub)
		    .clicked(this);
	    
	    // The three mode tabs. onClick keeps exactly one of them selected.
	    compMenuItemList.clear();
	    compMenuItemList.add(aq.id(R.id.comp_coll_broker_i).getView());          //经纪
	    compMenuItemList.add(aq.id(R.id.comp_coll_rent_i).getView());          //租
	    compMenuItemList.add(aq.id(R.id.comp_coll_second_i).getView());          //新房二手房
	    
	    for (View view : compMenuItemList) {
			view.setOnClickListener(this);
		}
	    
	    //户型项
	    compHtItemList.clear();
	    // The add order must match propUType_arr indexes, which label these buttons in
	    // func_load_Searchdata.
	    compHtItemList.add((Button)aq.id(R.id.comp_search_Htnone).getView());     
	    compHtItemList.add((Button)aq.id(R.id.comp_search_Htone).getView());  
	    compHtItemList.add((Button)aq.id(R.id.comp_search_Httwo).getView());          
	    compHtItemList.add((Button)aq.id(R.id.comp_search_Htthr).getView());          
	    compHtItemList.add((Button)aq.id(R.id.comp_search_Htmore).getView()); 
	    
	    for (Button view : compHtItemList) {
			view.setOnClickListener(this);
		}
	    
	    //面积 
	    compAreaItemList.clear();
	    // The add order must match propArea_arr indexes 0 to 4, which onClick also uses as fixed
	    // indexes when parsing a chosen area.
	    compAreaItemList.add((Button)aq.id(R.id.comp_search_Areanone).getView());     
	    compAreaItemList.add((Button)aq.id(R.id.comp_search_Areaone).getView());  
	    compAreaItemList.add((Button)aq.id(R.id.comp_search_Areatwo).getView());          
	    compAreaItemList.add((Button)aq.id(R.id.comp_search_Areathr).getView());          
	    compAreaItemList.add((Button)aq.id(R.id.comp_search_Areamore).getView()); 
	    
	    for (Button view : compAreaItemList) {
			view.setOnClickListener(this);
		}
	    
	    //关键字搜索监听
	    compKeyword = aq.id(R.id.compKeyword).getEditText();
		// With this listener, pressing Enter in the keyword field submits the search through
		// onKey.
		if (compKeyword != null) {
			compKeyword.setOnKeyListener(this);
		}
		
		//seekBar init
		seekBar_t = (SeekBar) findViewById(R.id.seekBar_hType);
		seekBar_a = (SeekBar) findViewById(R.id.seekBar_a);
		seekBar_p = (SeekBar) findViewById(R.id.seekBar_p);
		seekBar_t.setOnSeekBarChangeListener(new OnSeekBarChangeImplT());
		seekBar_a.setOnSeekBarChangeListener(new OnSeekBarChangeImplA());
		seekBar_p.setOnSeekBarChangeListener(new OnSeekBarChangeImplP());
		
		//*****************添加历史搜索列表数据**************//
	    cornerListView = (MyView_RoundCornerListView) findViewById(R.id.RoundCornerListView_pull_li);
	    compListView_adapter = new This_MyListAdapter<JSONObject>(this);
	    cornerListView.setAdapter(compListView_adapter);
	    cornerListView.setOnItemClickListener(this);
	    setListViewHeightBasedOnChildren(cornerListView);
		
	    preferencesSearch = getSharedPreferences("android_jm_ihk_search",Context.MODE_PRIVATE);
		preferences = getSharedPreferences("android_jm_ihk_history",Context.MODE_PRIVATE);
		//默认选中菜单项
		func_menu__select_by_tag(1230100);
		
		//读取搜索条件缓存，缓存为空时请求接口
		if(AppApplication.getIns().propCity.equals("gz")){
			// An empty cache string means fetch. func_load_data(true) then reaches
			// func_load_data__success, which fills the screen and writes the cache. Otherwise the
			// cached JSON is parsed and applied at once. Only these four city codes load filter
			// data here.
			if(preferencesSearch.getString("SEARCHDATA_GZ", "").equals("")){
				func_load_data(true);
			}else{
				JSONObject searchData=JSONObject_Ext.fromString(preferencesSearch.getString("SEARCHDATA_GZ", ""));
				func_load_Searchdata(searchData);
			}
		}else if(AppApplication.getIns().propCity.equals("dg")){
			if(preferencesSearch.getString("SEARCHDATA_DG", "").equals("")){
				func_load_data(true);
			}else{
				JSONObject searchData=JSONObject_Ext.fromString(preferencesSearch.getString("SEARCHDATA_DG", ""));
				func_load_Searchdata(searchData);
			}
		}else if(AppApplication.getIns().propCity.equals("fs")){
			if(preferencesSearch.getString("SEARCHDATA_FS", "").equals("")){
				func_load_data(true);
			}else{
				JSONObject searchData=JSONObject_Ext.fromString(preferencesSearch.getString("SEARCHDATA_FS", ""));
				func_load_Searchdata(searchData);
			}
		}else if(AppApplication.getIns().propCity.equals("sh")){
			if(preferencesSearch.getString("SEARCHDATA_SH", "").equals("")){
				func_load_data(true);
			}else{
				JSONObject searchData=JSONObject_Ext.fromString(preferencesSearch.getString("SEARCHDATA_SH", ""));
				func_load_Searchdata(searchData);
			}
		}
		// History is loaded whichever path the filter data took.
		func_load_history_data();
	}
	
	//装配搜索条件数据
	public void func_load_Searchdata(JSONObject searchData){
		Helper.funcLog("***********func_load_Searchdata**********");
		
		propVCProp.funcActiveNewData();	
		// The success handler caches this stored object, so later launches parse exactly what is
		// applied here.
		propVCProp.propResult_json_obj=searchData;
		// In broker mode the arrays are not rebuilt. The button texts and dialogs below are still
		// rebuilt from whatever arrays already exist.
		if(!propSType.equals("b")){
			// Each array is sized JSON length + 1 for the "不限" slot. For example, 10 districts
			// give 11 labels.
			propDis_arr=new String [propVCProp.propResult_json_obj.optJSONArray("District").length()+1];
			propMetro_arr=new String [propVCProp.propResult_json_obj.optJSONArray("Metro").length()+1];
			propHType_arr=new String [propVCProp.propResult_json_obj.optJSONArray("HouseType").length()+1];
			propUType_arr=new String [propVCProp.propResult_json_obj.optJSONArray("UnitType").length()+1];
			propArea_arr=new String [propVCProp.propResult_json_obj.optJSONArray("Area").length()+1];
			propPri_arr=new String [propVCProp.propResult_json_obj.optJSONArray("PriceAverage").length()+1];
			propRent_arr=new String [propVCProp.propResult_json_obj.optJSONArray("PriceAverageRent").length()+1];
		
			// Only the outer dimension is allocated here. changeJsonArryD fills each row with its
			// own length.
			propDis_arr_sub=new String [propVCProp.propResult_json_obj.optJSONArray("District").length()+1][];
			propMetro_arr_sub=new String[propVCProp.propResult_json_obj.optJSONArray("Metro").length()+1][];
			//dis遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("District"),propDis_arr, "showKey");
			//metro遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("Metro"),propMetro_arr, "showKey");
			//houseType遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("HouseType"),propHType_arr, "ShowName");
			//UintType遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("UnitType"),propUType_arr, "ShowName");
			//area遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("Area"),propArea_arr, "ShowName");
			//priceArea遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("PriceAverage"),propPri_arr, "ShowName");
			//leasePriceArea遍历加载
			changeJsonArry(propVCProp.propResult_json_obj.optJSONArray("PriceAverageRent"),propRent_arr, "ShowName");
			
			//dis_sub遍历加载
			changeJsonArryD(propVCProp.propResult_json_obj.optJSONArray("District"),propDis_arr_sub, "showValue", "ShowName");
			//metro_sub遍历加载
			changeJsonArryD(propVCProp.propResult_json_obj.optJSONArray("Metro"),propMetro_arr_sub, "showValue", "ShowName");
			
			// The seek bar max is labels - 1. For example, 6 area labels give max 5, so progress 0
			// to 5 maps one-to-one onto the array.
			seekBar_t.setMax(propUType_arr.length-1);
			seekBar_a.setMax(propArea_arr.length-1);
			seekBar_p.setMax(propPri_arr.length-1);
		}
		
		//按钮初始化  UnitType
		int i=0,j=0;
		// The area buttons take the first five area labels, with button 0 getting "不限".
		for (Button view : compAreaItemList) {
			view.setText(propArea_arr[i]);
			i++;
		}
		for (Button view : compHtItemList) {
			view.setText(propUType_arr[j]);
			// The last room button always reads "多房" (multiple rooms), whatever its label says,
			// because its filter is the open-ended roomNumberGt.
			if(view.getId()==R.id.comp_search_Htmore){
				view.setText("多房");
			}
			j++;
		}
		//dia 初始化
		propDialogBar1=AlertDialog("区域", propDis_arr,0);
		propDialogBar2=AlertDialog("地铁", propMetro_arr, 0);
		propDialogBar3=AlertDialog("类型", propHType_arr, 0);
		propDialogBar4=AlertDialog("价格", propPri_arr, 0);
		propDialogBar5=AlertDialog("价格", propRent_arr, 0);
	}
	
  //历史记录初始化
  	public void initHistoryPreferences(){
  		// On the first call this sets HExist and seeds DataArryH with the current propHisArry.
  		// Later calls change nothing. func_load_history_data reads only when HExist is set, so no
  		// history shows before the first submit.
  		preferences = getSharedPreferences("android_jm_ihk_history",Context.MODE_PRIVATE);
  		if(!preferences.getBoolean("HExist", false)){
  			final	SharedPreferences.Editor editor = preferences.edit(); 
  		    editor.putBoolean("HExist", true);
  		    editor.putString("DataArryH", String.valueOf(propHisArry));
  		    editor.commit();    
  		}
  	}
	
	/**
	 * The suffix is removed and the remainder split on "-". "50-70万" with "万" gives ["50","70"],
	 * and "50万以下" with "万以下" gives ["50"]. The caller must pass the exact suffix, or the parts
	 * keep text.
	 */
	public String[] getJsonValue(String value,String type){
		return value.replace(type, "").split("-");
	}
	
	//init List数据
	public void changeJsonArry(JSONArray jarry,String[] strings,String key){
	    // The loop is bounded by the target array, not the JSON array, so the caller's sizing
	    // (JSON length + 1) decides how many entries are read.
	    for(int i=0;i<strings.length;i++){
	    	if(i==0){
	    		strings[i]="不限";
	    	}else{
	    	   strings[i]=jarry.optJSONObject(i-1).optString(key);}
	    }
	}
	
	//init dialog数据
	public void changeJsonArryD(JSONArray jarry,String[][] string,String key1,String key2){
		// Row 0 is a one-entry "不限" placeholder, so row j lines up with entry j of the parent list
		// built by changeJsonArry. AlertDialogD gets the parent's index as parentWhich and reads that
		// row directly. Each real row also starts with "不限", followed by the key2 labels of the
		// key1 array of JSON element j-1.
		for(int j=0;j<string.length;j++){
			if(j!=0){
			// The row is one longer than element j-1's key1 array. A district with 5 blocks gets a
			// row of 6.
			string[j]=new String[jarry.optJSONObject(j-1).optJSONArray(key1).length()+1];
				for(int i=0;i<jarry.optJSONObject(j-1).optJSONArray(key1).length()+1;i++){
					if(i==0){
						string[j][i]="不限";					                                         
				    }else{
				       string[j][i]=jarry.optJSONObject(j-1).optJSONArray(key1).optJSONObject(i-1).optString(key2);
					}
				}
			}else{
				string[j]=new String[1];
				string[j][0]="不限";
			}
		    
		}
	}

	//Dialog
	public Dialog AlertDialog(final String title,final String[] listItem,int checkedItem){
		final AQuery aq = new AQuery(this);
		Dialog dialog=new AlertDialog.Builder(this)
        .setTitle(title)
        .setSingleChoiceItems(listItem, checkedItem, new DialogInterface.OnClickListener(){
        			  public void onClick(DialogInterface dialog, int which){
        				  Helper.funcLog((which+"")+"******which**********");
        				//区域
        				  if(title.equals("区域")){
        					  // Choosing "不限" clears both district and block. A real district
        					  // stores its label and, outside broker mode, opens the block dialog
        					  // on the row with the same index.
        					  if( which==0){
        						  propD="";
        						  propBlockName="";
        						  aq.id(R.id.comp_search_dis_subname).text("不限");
        					  }else{
        				          // The filter value is the display label itself, not an id.
        				          propD=propDis_arr[which];
        				          if(!propSType.equals("b")){
        				        	AlertDialogD("区域-板块",propDis_arr_sub,0,which);
        				          }
        					  }
        					  //判断输入框相应显示
        					  if(!propSType.equals("b")){
        						  aq.id(R.id.comp_search_dis_sub).text(listItem[which]);
        					  }else{
        						  aq.id(R.id.comp_search_dis_sub_b).text(listItem[which]);
        					  }
        					  Helper.funcLog(propSType+"******propSType**********");
        				//metro
            			  }else if(title.equals("地铁")){
            				  // Metro follows the district pattern. Choosing a line stores its
            				  // label and opens the station row with the same index.
            				  if( which==0){
            					  propM="";
            					  propMName="";
            					  aq.id(R.id.comp_search_metro_subname).text("不限");
            				  }else{
            					  // The line label is later combined with the station as
            					  // "(line)station" in func_data__submit.
            					  propM=propMetro_arr[which];
            					//广佛线地铁站没数据
            					  if(!propM.equals("广佛线")){
            						  AlertDialogD("地铁-站名",propMetro_arr_sub,0,which);
            					  }
            				  }
            				  aq.id(R.id.comp_search_metro_sub).text(listItem[which]);
            				  Helper.funcLog(propM+"******propM**********");
            			//房型类型
            			  }else if(title.equals("类型")){
            				  // Index 0 clears the type. Any other choice sends the label text.
            				  if( which==0){
            					  propType="";
            				  }else{
            					  propType=propHType_arr[which]; 
            				  }
            				 
            				  aq.id(R.id.comp_search_htype_sub).text(listItem[which]);
            			//价格
            			  }else if(title.equals("价格")){
            				  // Rent labels carry "元/月" suffixes. Index 1 is the open lower band,
            				  // so only the end is set. The last index is the open upper band, so
            				  // only the start is set. Middle bands set both: "3000-5000元/月" gives
            				  // sp "3000" and ep "5000".
            				  if(propSType.equals("r")){
            					  if( which==0){
	        						  propSp="";
	        						  propEp="";
	        					  }else if(which==1){
	        						  String[] str=getJsonValue(propRent_arr[1],"元/月以下");
	        						  propEp=str[0];									
	        						  propSp="";
	        					  }else if(which==propRent_arr.length-1){
	        						  String[] str=getJsonValue(propRent_arr[which],"元/月以上");
	        						  propSp=str[0];						
	        						  propEp="";
	        					  }else{
	        						  String[] str=getJsonValue(propRent_arr[which],"元/月");
	        						  propSp=str[0];
	        						  propEp=str[1];
	        					  }
            				  }else{
	        					  // Outside rent mode the same index rules apply to propPri_arr
	        					  // with "万" suffixes.
	        					  if( which==0){
	        						  propSp="";
	        						  propEp="";
	        					  }else if(which==1){
	        						  String[] str=getJsonValue(propPri_arr[1],"万以下");
	        						  propEp=str[0];									
	        						  propSp="";
	        					  }else if(which==propPri_arr.length-1){
	        						  String[] str=getJsonValue(propPri_arr[which],"万以上");
	        						  propSp=str[0];						
	        						  propEp="";
	        					  }else{
	        						  String[] str=getJsonValue(propPri_arr[which],"万");
	        						  propSp=str[0];
	        						  propEp=str[1];
	        					  }
            				  }
            				  aq.id(R.id.comp_search_pri_sub).text(listItem[which]);
            			  }
        				  // Dismissing here covers every branch, including choices that open a sub
        				  // dialog.
        				  dialog.dismiss();
          }
		}).create();
		return dialog;
	}
	
	//子Dialog
	public void AlertDialogD(final String title,final String[][] listItem,int checkedItem,final int parentWhich){
		final AQuery aq = new AQuery(this);
		new AlertDialog.Builder(this)
        .setTitle(title)
        .setSingleChoiceItems(listItem[parentWhich], checkedItem, new DialogInterface.OnClickListener(){
        			  public void onClick(DialogInterface dialog, int which){
        				  Helper.funcLog((which+"")+"******which**********");
        				  //区域
        				  if(title.equals("区域-板块")){
        					  if( which==0){
        						  propBlockName="";
        					  }else{
        				          // The block and station names are label text taken from the same
        				          // row that was listed.
        				          propBlockName=propDis_arr_sub[parentWhich][which];
        					  }
        					  aq.id(R.id.comp_search_dis_subname).text(listItem[parentWhich][which]);
        					  Helper.funcLog(propBlockName+"******propBlockName**********");
        				//metro
            			  }else if(title.equals("地铁-站名")){
            				  if( which==0){
            					  propMName="";
            				  }else{
            					  propMName=propMetro_arr_sub[parentWhich][which];
            				  }
            				  aq.id(R.id.comp_search_metro_subname).text(listItem[parentWhich][which]);
            				  Helper.funcLog(propMName+"******propMName**********");
            			  }
        				  dialog.dismiss();
          }
		}).show();
	}
	
	/**
	 * Broker mode sends only keyword and district to the broker list. The other modes send every
	 * filter field to the common list. Both then append the same params to history.
	 */
	public void func_data__submit(){
		JSONObject params = new JSONObject();
		if(propSType.equals("b")){
			JSONObject_Ext.put(params, "keyword", compKeyword.getText());
			JSONObject_Ext.put(params, "district", propD);
    		AppHelper.func_vc_show(this, "VC__LIST_BROKER", params, null);
    	}else{
    		JSONObject_Ext.put(params, "keyword", compKeyword.getText());
    		JSONObject_Ext.put(params, "stype", propSType); 
    		JSONObject_Ext.put(params, "d", propD);
    		JSONObject_Ext.put(params, "sp", propSp);
    		JSONObject_Ext.put(params, "ep", propEp);
    		JSONObject_Ext.put(params, "sa", propSa);
    		JSONObject_Ext.put(params, "ea", propEa);
    		// With no line and no station, "m" is sent empty. Otherwise it becomes
    		// "(line)station". A line alone gives "(line)", because the station stays "".
    		if(propM.equals("")&&propMName.equals("")){
    			JSONObject_Ext.put(params, "m", propM);
    		}else{
    			JSONObject_Ext.put(params, "m", "("+propM+")"+propMName);
    		}
    		JSONObject_Ext.put(params, "roomNumber", propRoomNumber);        //隐藏元素 区型值
    		JSONObject_Ext.put(params, "roomNumberGt", propRoomNumberGt);        //隐藏元素 区型值
    		JSONObject_Ext.put(params, "blockname", propBlockName);	//隐藏元素区域下的 板块子元素
    		JSONObject_Ext.put(params, "type", propType);      //隐藏元素 房屋类型值		
    		JSONObject_Ext.put(params, "search", "true");      //隐藏元素 搜索标识
    		
    		AppHelper.func_vc_show(this, "VC__LIST_COMMON", params, null);
    	}
		
		//历史记录保存数据//
		//获取键值对的内容
		//存入历史记录数组
		initHistoryPreferences();
		// initHistoryPreferences above guarantees DataArryH exists before this editor appends to
		// it.
		final	SharedPreferences.Editor editor = preferences.edit(); 

		// The values of all keys except search and stype are joined. An empty result means no
		// keyword and no filter was set, and then nothing is saved.
		StringBuffer sb = new StringBuffer();
		Iterator<String> iterator = params.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Boolean isValue = true;
			isValue = isValue & !(key.equals("search"));     //筛选search
			isValue = isValue & !(key.equals("stype"));     //筛选stype
			if(isValue){
			    sb.append(params.optString(key));
			}
		}
		//不存入空数据
		if(!sb.toString().equals("")){
		  // The array is re-read from preferences so entries saved earlier are kept. "[]" covers a
		  // missing key.
		  propHisArry = JSONArray_Ext.fromString(preferences.getString("DataArryH", "[]"));
		  JSONArray propNewHisArry=new JSONArray();
		  // With 20 or more entries, index 0 (the oldest) is dropped and the new params appended.
		  // For example, 20 stored become 19 + 1 = 20, so the list stays capped at 20.
		  if(propHisArry.length()>=20){
			JSONObject odItems = new JSONObject();
  	        for(int i=0;i<propHisArry.length();i++){
			    odItems=propHisArry.optJSONObject(i);
			    if(i!=0){                     //去除首个元素
			    	propNewHisArry.put(odItems);
			    }
			}
  	        propNewHisArry.put(params);
		    editor.putString("DataArryH", String.valueOf(propNewHisArry)); 
		  }else{
		    propHisArry.put(params);
		    editor.putString("DataArryH", String.valueOf(propHisArry)); 
		  }
 		  // commit writes synchronously, so the reload just below sees the new entry.
 		  editor.commit();
	    }
		//手动刷新页面
		func_load_history_data();
	}
	
	/**
	 * Resets every filter field, the keyword, the seek bars, the summary texts and the button
	 * groups, then rebuilds the dialogs so their checked item returns to 0.
	 */
	public void func_data__clear(){
		AQuery aq = new AQuery(this);
		propMName="";
	    propBlockName="";
	    propType="";
	    propM="";
	    propD="";
	    propSp="";
	    propEp="";
	    propSa="";
	    propEa="";
	    propRoomNumber="";
	    propRoomNumberGt="";
		compKeyword.setText("");
		// When progress changes, setProgress fires onProgressChanged, so the seek bar labels go
		// back to index 0.
		seekBar_t.setProgress(0);
		seekBar_a.setProgress(0);
		seekBar_p.setProgress(0);
		aq.id(R.id.comp_search_metro_sub).text("不限");
		aq.id(R.id.comp_search_metro_subname).text("不限");
		aq.id(R.id.comp_search_dis_sub).text("不限");
		aq.id(R.id.comp_search_dis_subname).text("不限");
		aq.id(R.id.comp_search_htype_sub).text("不限");
		aq.id(R.id.comp_search_dis_sub_b).text("不限");
		aq.id(R.id.comp_search_pri_sub).text("不限");
		// Routing through onClick selects the "none" buttons and clears their fields with the
		// group logic. It acts only if those buttons are not already selected.
		onClick(aq.id(R.id.comp_search_Htnone).getView());
		onClick(aq.id(R.id.comp_search_Areanone).getView());
		//resetData 重置Dialog
		propDialogBar1=AlertDialog("区域", propDis_arr, 0);
		propDialogBar2=AlertDialog("地铁", propMetro_arr, 0);
		propDialogBar3=AlertDialog("类型", propHType_arr, 0);
		propDialogBar4=AlertDialog("价格", propPri_arr, 0);
		propDialogBar5=AlertDialog("价格", propRent_arr, 0);
	}

	@Override
	public String func_load_data__get_url() {
		return AppHelper.func_app_get_api_root() + "GetSearch";
	}

	@Override
	public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {
		// The server gets the city code and the current mode as "type".
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city", AppApplication.getIns().propCity);
		params.put("type", propSType);
		
		return params;
	}

	/**
	 * On success, func_load_Searchdata applies propResult_json_obj_new and stores it as
	 * propResult_json_obj. That stored object is then cached under the city's key, so the next
	 * launch skips the request.
	 */
	@Override
	public <T> void func_load_data__success(
			MyObj_AjaxCallback<T> ajax_callback) {
		//更新数据
		func_load_Searchdata(propVCProp.propResult_json_obj_new);

		//保存更新后的缓存
		final	SharedPreferences.Editor editor = preferencesSearch.edit(); 
		// The key choice mirrors onCreate. For any other city code nothing is put, and the commit
		// writes no change.
		if(AppApplication.getIns().propCity.equals("gz")){
			editor.putString("SEARCHDATA_GZ", String.valueOf(propVCProp.propResult_json_obj));
		}else if(AppApplication.getIns().propCity.equals("dg")){
			editor.putString("SEARCHDATA_DG", String.valueOf(propVCProp.propResult_json_obj));
		}else if(AppApplication.getIns().propCity.equals("fs")){
			editor.putString("SEARCHDATA_FS", String.valueOf(propVCProp.propResult_json_obj));
		}else if(AppApplication.getIns().propCity.equals("sh")){
			editor.putString("SEARCHDATA_SH", String.valueOf(propVCProp.propResult_json_obj));
		}
		editor.commit(); 
	}
	
	/**
	 * One click passes through three stages in order: navigation and mode actions, then dialog
	 * opening, then selection groups. A mode tab therefore clears filters in the first stage and
	 * updates tab selection in the third.
	 */
	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, so a dialog or the next screen is not covered by it.
		propInput.hideSoftInputFromWindow(v.getWindowToken(), 0);
		AQuery aq = new AQuery(this);
		
		switch (v.getId())
		{
			case R.id.compNavbar_left_back__sub:
				this.finish();
				break;
			// Changing mode clears all filters first, so no value from the old mode is carried
			// over. Sale and rent share layout S, and broker uses layout F. Only sale and rent
			// copy the mode to the application object.
			case R.id.comp_coll_second_i:
				this.func_data__clear();
				propSType="s";
				AppApplication.getIns().propSType=propSType;
				compKeyword.setHint("请输入楼盘名称和路段关键词");
				aq.id(R.id.comp_search_layouyF).gone();
				aq.id(R.id.comp_search_layouyS).visible();
				break;
			case R.id.comp_coll_rent_i:
				this.func_data__clear();
				propSType="r";
				AppApplication.getIns().propSType=propSType;
				compKeyword.setHint("请输入楼盘名称和路段关键词");
				aq.id(R.id.comp_search_layouyF).gone();
				aq.id(R.id.comp_search_layouyS).visible();
				break;
			case R.id.comp_coll_broker_i:
				this.func_data__clear();
				propSType="b";
				compKeyword.setHint("请输入经纪姓名或手机号码");
				aq.id(R.id.comp_search_layouyS).gone();
				aq.id(R.id.comp_search_layouyF).visible();
				break;
			case R.id.comp_search_submit:
				this.func_data__submit();
				break;
			case R.id.comp_search_clear:
				this.func_data__clear();
				break;
			// The "more" cell switches to showing all entries. It raises the adapter page size to
			// 30 and reloads.
			case R.id.comp_search_his_more:
				propTag=2;
				//显示数据标志改为全部
				compListView_adapter.propPageSize=30;
				func_load_history_data();
				Helper.funcLog("***********func_load_history_data*********");
				break;
			
		}
		
		switch (v.getId())
		{
		    case R.id.comp_search_dis_b:
		    	propDialogBar1.show();
				break;
			case R.id.comp_search_dis:
				propDialogBar1.show();
				break;
			case R.id.comp_search_metro:
				propDialogBar2.show();
				break;
			case R.id.comp_search_htype:
				propDialogBar3.show();
				break;
			// Only sale mode uses the sale price dialog. Rent and broker modes open the rent price
			// dialog.
			case R.id.comp_search_pri:
				if(propSType.equals("s")){
					propDialogBar4.show();
				}else{
					propDialogBar5.show();
				}
				break;
		}
		
		// Clicking the selected tab again does nothing. Otherwise all tabs are cleared and the
		// clicked one selected.
		if (compMenuItemList.contains(v)){
			if (!v.isSelected()){
				for (View _view : compMenuItemList){
					_view.setSelected(false);
				}
				
				v.setSelected(true);
			}
		}
		else if(compAreaItemList.contains(v)){
			// Each button parses a fixed label index. Index 1 is the open lower band, so only ea
			// is set: "50㎡以下" gives "50". Index 4 is the open upper band, so only sa is set.
			// Indexes 2 and 3 set both from "a-b㎡".
			if(!v.isSelected()){
				switch(v.getId()){
				    case R.id.comp_search_Areanone:
				    	propSa="";
				    	propEa="";
				    	break;
				    case R.id.comp_search_Areaone:
				    	propSa="";
				    	String[] str1=getJsonValue(propArea_arr[1],"㎡以下");
				    	propEa=str1[0];
				    	break;
				    case R.id.comp_search_Areatwo:
				    	String[] str2=getJsonValue(propArea_arr[2],"㎡");
				    	propSa=str2[0];
				    	propEa=str2[1];
				    	break;
				    case R.id.comp_search_Areathr:
				    	String[] str3=getJsonValue(propArea_arr[3],"㎡");
				    	propSa=str3[0];
				    	propEa=str3[1];
				    	break;
				    case R.id.comp_search_Areamore:
				    	propEa="";
				    	String[] str4=getJsonValue(propArea_arr[4],"㎡以上");
				    	propSa=str4[0];
				    	break;
				}
				for (View _view : compAreaItemList){
					_view.setSelected(false);
				}	
				v.setSelected(true);
			}
		
		}else if(compHtItemList.contains(v)){
			// roomNumberGt is cleared before the switch, so only the "more" button can set it.
			// That button sends roomNumberGt "4" with an empty roomNumber.
			if (!v.isSelected()){
				propRoomNumberGt="";
				switch(v.getId()){
				    case R.id.comp_search_Htnone:
				    	propRoomNumber="";
				    	break;
				    case R.id.comp_search_Htone:
				    	propRoomNumber="1";
				    	break;
				    case R.id.comp_search_Httwo:
				    	propRoomNumber="2";
				    	break;
				    case R.id.comp_search_Htthr:
				    	propRoomNumber="3";
				    	break;
				    case R.id.comp_search_Htmore:
				    	propRoomNumber="";
				    	propRoomNumberGt="4";
				    	break;
				}
				for (View _view : compHtItemList){
					_view.setSelected(false);
				}
				v.setSelected(true);
			}
		}else{
			Helper.funcLog(propSType+"******type××××");
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {	
		// Only the key-up of Enter counts, so one press submits once. The event is consumed only
		// for the keyword field, and other keys return false and pass through.
		if(keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction() == KeyEvent.ACTION_UP){
			Helper.funcLog("******搜索××××");
			switch(v.getId()){
			case R.id.compKeyword:
				this.func_data__submit();
				return true;
			}
		}
		return false;
	}
	
	class OnSeekBarChangeImplT implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Progress 0 clears the filter. The last position means "this many or more" and sets
			// propRoomNumberGt to progress. Any other position is the room count itself. With
			// five labels (max 4), progress 3 sends roomNumber "3" and progress 4 sends
			// roomNumberGt "4".
			int progress=seekBar.getProgress();
			if(progress==0){
				propRoomNumber="";
			}else if(progress!=propUType_arr.length-1){
				propRoomNumber=String.valueOf(progress);
			}else if(progress==propUType_arr.length-1){
				propRoomNumberGt=String.valueOf(progress);
			}
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Both fields are cleared when a drag starts, so the stop handler, which sets only one
			// of them, never leaves a stale partner value.
			propRoomNumber="";
			propRoomNumberGt="";
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The bar's max is the label count - 1, so progress indexes the label array directly.
			new AQuery(VC__SEARCH.this).id(R.id.huxing).text(propUType_arr[progress]);
		}
	}
	
	class OnSeekBarChangeImplA implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Index 0 clears both fields. Index 1 is the "㎡以下" band and sets only ea. The last
			// index is the "㎡以上" band and sets only sa. Other indexes split "a-b㎡", so "70-90㎡"
			// gives sa "70" and ea "90".
			int progress=seekBar.getProgress();
			if(progress==0){
				propSa="";
				propEa="";
			}else if(progress==1){
				String[] str=getJsonValue(propArea_arr[1],"㎡以下");
				propEa=str[0];
			}else if(progress==propArea_arr.length-1){
				String[] str=getJsonValue(propArea_arr[progress],"㎡以上");
				propSa=str[0];
			}else{
				String[] str=getJsonValue(propArea_arr[progress],"㎡");
				propSa=str[0];
				propEa=str[1];
			}
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// As with the room bar, clearing at drag start keeps a one-sided band from inheriting
			// the other bound.
			propSa="";
       	    propEa="";
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			new AQuery(VC__SEARCH.this).id(R.id.mianji).text(propArea_arr[progress]);
		}
	}
	
	class OnSeekBarChangeImplP implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress=seekBar.getProgress();
			// Sale mode indexes propPri_arr, which also sets this bar's max; rent mode indexes
			// propRent_arr, parsed with the "元/月" suffixes.
			if(propSType.equals("r")){
				if(progress==0){
					propSp="";
					propEp="";
				}else if(progress==1){
					String[] str=getJsonValue(propRent_arr[1],"元/月以下");
					propEp=str[0];									
				}else if(progress==propRent_arr.length-1){
					String[] str=getJsonValue(propRent_arr[progress],"元/月以上");
					propSp=str[0];						
				}else{
					String[] str=getJsonValue(propRent_arr[progress],"元/月");
					propSp=str[0];
					propEp=str[1];
				}
			}else{
				if(progress==0){
					propSp="";
					propEp="";
				}else if(progress==1){
					String[] str=getJsonValue(propPri_arr[1],"万以下");
					propEp=str[0];									
				}else if(progress==propPri_arr.length-1){
					String[] str=getJsonValue(propPri_arr[progress],"万以上");
					propSp=str[0];						
				}else{
					String[] str=getJsonValue(propPri_arr[progress],"万");
					propSp=str[0];
					propEp=str[1];
				}
			}
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Cleared at drag start so that a one-sided price band leaves the other bound empty.
			propSp="";
       	    propEp="";
		}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The label array follows the current mode, the same choice the stop handler makes.
			new AQuery(VC__SEARCH.this).id(R.id.jiage).text((propSType.equals("r")?propRent_arr:propPri_arr)[progress]);
		}
	}
	/*
	 *设置历史搜索自定义listVIew 高度
	 */

	public void setListViewHeightBasedOnChildren(ListView listView){
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter==null){
			return;
		}
		//item+分割线，最多计算5个item
		int totalHeight=0;
		int propListCount=0;
		if(listAdapter.getCount()<5){
			propListCount = listAdapter.getCount();
		}else{
			propListCount =5;
		}
		if(propTag==2){
			propListCount = listAdapter.getCount();
		}
		for(int i = 0; i < propListCount; i++){
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0,0);
			totalHeight+=listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params=listView.getLayoutParams();
		params.height = totalHeight+(listView.getDividerHeight() * (listAdapter.getCount() - 1));
		//listView.getDividerHeight()获取子项间分隔符占用的高度
		//params.height最后得到整个ListView完整显示需要的高度
		//无数据时高度为0
		if(listAdapter.getCount()==0){
			params.height=0;
		}
		listView.setLayoutParams(params);
	}

	/*
	 * 
	 * 
	 * ****************load历史详情
	 * 
	 * */
	
	public void func_load_history_data(){
		
		// Nothing happens until the first submit has set HExist.
		if(preferences.getBoolean("HExist", false)){
			JSONArray propNewCollArry;
			JSONObject odItems;

			propHisArry = JSONArray_Ext.fromString(preferences.getString("DataArryH", ""));
		    odItems = new JSONObject();
		    propNewCollArry = new JSONArray();
		    
		    Helper.funcLog(propTag+"**********propTag**************");
		    switch (this.propTag)
		    {
		      case 1:
		    	// Submit appends at the end, so in the four-row view these four are the oldest
		    	// stored entries.
		    	for(int i=0;i<propHisArry.length();i++){
	  			  odItems=propHisArry.optJSONObject(i);
	  			  if( i<4){
	  				propNewCollArry.put(odItems);
	  			  }
	  			}
		    	if (this.compListView_adapter != null){
		    		compListView_adapter.funcSetListData(propNewCollArry);
		          }
		        break;
		      case 2:
		    	if (this.compListView_adapter != null){
			     compListView_adapter.funcSetListData(propHisArry);
		    	}
		        break;
		    }
		    // The list is refreshed and resized after either branch, so the height matches the new
		    // row count.
		    compListView_adapter.notifyDataSetChanged();
		    this.setListViewHeightBasedOnChildren(cornerListView);
		}
	}
	
	//********list点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Saved entries are the submitted param objects. Common searches contain "d", while broker
		// searches store the district under "district", so that key decides which list opens.
		// "pname" is written into a copy, so the saved entry and its row stay as they were.
		JSONObject params = JSONObject_Ext.fromString(this.compListView_adapter.getItem(position).toString());
		JSONObject_Ext.put(params, "pname", "搜索列表");
		if (params.has("d")){
			AppHelper.func_vc_show(this, "VC__LIST_COMMON", params, null);
		}else{
			AppHelper.func_vc_show(this, "VC__LIST_BROKER", params, null);
		}
		
	}
	
	
	//*****************adapter
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>{

		/**
		 * The page size of 4 matches the four rows that propTag 1 passes in. The bottom cell holds
		 * the "more" button.
		 */
		public This_MyListAdapter(Context context) {
			super(context);
			this.propShowBottomCell = true;
			this.propPageSize = 4;
		}

		public int funcGetNormalCellLayoutID() {
			return R.layout.vc__list_history_items;
		}
		

		/**
		 * A fresh "more" cell is inflated on every call. It is fully hidden when there is no data
		 * or no more pages, shows a spinner while loading, and otherwise shows the inner "more"
		 * content.
		 */
		@Override
		public View funcSetupAndGetCellMore() {
			LayoutInflater inflater = this.propInflater;
			View compCellMore = inflater.inflate(R.layout.vc_search_more, null);

		    // The inflater's context must be a MyVC, because the loading flag is read from its
		    // propVCProp.
		    MyVC vc = (MyVC)inflater.getContext();
		    Model_VCProp vcProp = vc.propVCProp;
		    // The "more" cell is hidden entirely when the list is empty or has no more pages.
		    if ((this.propListData.size() < 1) || (!this.propHasMore))
		    {
		    	compCellMore.findViewById(R.id.compCellLoading_s).setVisibility(View.GONE);
		    	compCellMore.findViewById(R.id.compCellLoading_pbar_s).setVisibility(View.GONE);
		    	compCellMore.findViewById(R.id.compCellMore_inner_s).setVisibility(View.GONE);
		    }
		    else
		    {
		    	if (vcProp.propLoading)
		    	{
		    		compCellMore.findViewById(R.id.compCellLoading_s).setVisibility(View.VISIBLE);
		    		compCellMore.findViewById(R.id.compCellLoading_pbar_s).setVisibility(View.VISIBLE);
		    		compCellMore.findViewById(R.id.compCellMore_inner_s).setVisibility(View.GONE);
		    	}
		    	else
		    	{
		    		compCellMore.findViewById(R.id.compCellLoading_s).setVisibility(View.GONE);
		    		compCellMore.findViewById(R.id.compCellLoading_pbar_s).setVisibility(View.GONE);
		    		compCellMore.findViewById(R.id.compCellMore_inner_s).setVisibility(View.VISIBLE);
		    	}
		    }


			return compCellMore;
	    }
		
		/**
		 * Positions inside the data list render a history entry, and any later position renders
		 * the "more" cell.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View cell = this.funcGetNormalReusableCell(convertView);
			//普通数据行
			if (position < this.propListData.size()){
				JSONObject model;
				
				model = (JSONObject)this.getItem(position);
				
				cell.setTag(Helper.TAG_PARAM__MODEL, model);
				
				AQuery aq = new AQuery(VC__SEARCH.this.propThis);
				TextView title_view = ((TextView)cell.findViewById(R.id.comp_history_item));
				//切换支持历史搜索项
				StringBuffer sb = new StringBuffer();
				// The summary joins the non-empty values of every key except search, stype and the
				// four range bounds, each followed by "--". roomNumber gets a "房" suffix, and
				// roomNumberGt always reads "多房". Order follows the JSON key iteration.
				Iterator<String> iterator = model.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					Boolean isValue = true;
					isValue = isValue & !(model.optString(key).equals(""));
					
					isValue = isValue & !(key.equals("search")); 
					isValue = isValue & !(key.equals("stype")); 
					isValue = isValue & !(key.equals("sp"));
					isValue = isValue & !(key.equals("ep"));
					isValue = isValue & !(key.equals("sa"));
					isValue = isValue & !(key.equals("ea"));
					if(isValue){
						if(key.equals("roomNumber")){
							sb.append(model.optString(key)+"房--");
						}else if(key.equals("roomNumberGt")){
							sb.append("多房--");
						}else{
							sb.append(model.optString(key)+"--");
						}
					}
				}
				//缺省sp , ep拼接完整
				if(model.optString("stype").equals("r")){
					if(model.optString("sp").equals("")&&!model.optString("ep").equals("")){
						sb.append(model.optString("ep")+"元/月以下--");
					}else if(!model.optString("sp").equals("")&&model.optString("ep").equals("")){
						sb.append(model.optString("sp")+"元/月以上--");
					}else if(!model.optString("sp").equals("")&&!model.optString("ep").equals("")){
						sb.append(model.optString("sp")+"-"+model.optString("ep")+"元/月--");
					}
				}else{
					if(model.optString("sp").equals("")&&!model.optString("ep").equals("")){
						sb.append(model.optString("ep")+"万以下--");
					}else if(!model.optString("sp").equals("")&&model.optString("ep").equals("")){
						sb.append(model.optString("sp")+"万以上--");
					}else if(!model.optString("sp").equals("")&&!model.optString("ep").equals("")){
						sb.append(model.optString("sp")+"-"+model.optString("ep")+"万--");
					}
				}
				
				// The area band uses the same one-sided or two-sided rule, with "㎡" suffixes.
				if(model.optString("sa").equals("")&&!model.optString("ea").equals("")){
					sb.append(model.optString("ea")+"㎡以下--");
				}else if(!model.optString("sa").equals("")&&model.optString("ea").equals("")){
					sb.append(model.optString("sa")+"㎡以上--");
				}else if(!model.optString("sa").equals("")&&!model.optString("ea").equals("")){
					sb.append(model.optString("sa")+"-"+model.optString("ea")+"㎡--");
				}
				aq.id(title_view).text(sb.toString());
				
			} else{
				View compCellMore = this.funcSetupAndGetCellMore();
				ImageButton comp_search_his_more = ((ImageButton)compCellMore.findViewById(R.id.comp_search_his_more));
				// The more button's click reaches the activity's onClick, which handles
				// comp_search_his_more.
				comp_search_his_more.setOnClickListener((View.OnClickListener)VC__SEARCH.this.propThis);
				cell = compCellMore;
			}
			return cell;
		}
	}
	//*****************adapter
		
	@Override
	public void onResume() {
		super.onResume();
		// The two analytics agents are resumed and paused in step with the activity lifecycle.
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
