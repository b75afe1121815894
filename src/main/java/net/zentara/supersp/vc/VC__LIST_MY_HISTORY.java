/*
 * Lists saved searches read from one JSON array string in a private preferences file, and lets the
 * user reopen, delete or clear them. func_load_data parses DataArryH into propHisArry and gives it
 * to the nested adapter, whose getView turns each saved search object into one line of text. A tap
 * copies the object and opens a result list. A long press removes one entry by index, writes the
 * shorter array back and reloads. The clear button overwrites the stored array with an empty one.
 */
package net.zentara.supersp.vc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

import net.zentara.app.AppApplication;
import net.zentara.app.AppHelper;
import net.zentara.common.Helper;
import net.zentara.ext.JSONObject_Ext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VC__LIST_MY_HISTORY extends AppVC {
	static int ________OnClickListener________;
	static int ________OnItemClickListener________;
	static int ________This_MyListAdapter________;
	static int ________func_load_data________;
	static int ________onItemLongClick________;
	
	/**
	 * Holds the DataArryH string and the HExist flag; editor writes to it.
	 */
	private SharedPreferences preferences;
	/**
	 * The array last parsed; the delete handler filters it by index, so it must match the rows
	 * shown.
	 */
	public JSONArray propHisArry=null;
	private int tag;
	private SharedPreferences.Editor editor;
	public VC__LIST_MY_HISTORY(){
		this.propVCProp.prop_res_layout=R.layout.app_main;
		this.propVCProp.prop_res__panel_main=R.id.panel_main;
		this.propVCProp.prop_res_layout__main=R.layout.vc__list_history;
		this.tag=0;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AQuery aq=new AQuery(this);
		aq.id(R.id.compNavbar_left_back).visible();
		// The clear button is made visible on this screen's navbar; its click is handled in
		// onClick.
		aq.id(R.id.compNavbar_right_clear).visible();
		aq.id(R.id.compNavbar_left_back__sub).clicked(this);
		aq.id(R.id.compNavbar_right_clear__sub).clicked(this);

		this.compListView_pull=(PullToRefreshListView)findViewById(R.id.compListView_pull_li);
		this.compListView_adapter=new This_MyListAdapter<JSONObject>(this);
		this.compListView_pull.setShowIndicator(false);
		this.compListView_pull.setPullToRefreshEnabled(false);
		this.compListView=this.compListView_pull.getRefreshableView();
		this.compListView.setAdapter(this.compListView_adapter);
		this.compListView.setOnItemClickListener(this);
		this.compListView.setOnItemLongClickListener(this);
		preferences=this.getSharedPreferences("android_jm_ihk_history", Context.MODE_PRIVATE); 
		editor = preferences.edit();
		// Data is loaded here and again after each delete; onResume does not reload it.
		this.func_load_data();
	}
	
	public void func_load_data(){
		// When the flag is false nothing is touched, so the list keeps whatever it already held.
		if (preferences.getBoolean("HExist", false)) {// 判断SharedPreferences里有无存数据
			try {
				// If the string fails to parse, propHisArry keeps its earlier value (null before
				// the first load), and that value is still passed to the adapter.
				this.propHisArry=new JSONArray(preferences.getString("DataArryH",""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (this.compListView_adapter!=null) {
				this.compListView_adapter.funcSetListData(this.propHisArry);
			}
			this.compListView_adapter.notifyDataSetChanged();
		}
	}

	public void onClick(View v) {
		switch (v.getId()){
		case R.id.compNavbar_left_back__sub:		
			this.finish();			
			break;
			
		case R.id.compNavbar_right_clear__sub:
			// Writes an empty array and leaves HExist as it is, so later loads parse "[]" and show
			// nothing.
			editor.putString("DataArryH", "[]");
			editor.commit();
			this.compListView_adapter.funcClearData();
			this.compListView_adapter.notifyDataSetChanged();
			break;			
		}	
			
	}
	
		
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>
	{
		public This_MyListAdapter(Context context)
		{
			super(context);
		}

		/****************************************************************************************
		* Override
		****************************************************************************************/
		public int funcGetNormalCellLayoutID()
		{
			return R.layout.vc__list_history_items;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			
			//New a cell
			View cell = this.funcGetNormalReusableCell(convertView);
			JSONObject model= (JSONObject) this.getItem(position);
			cell.setTag(Helper.TAG_PARAM__MODEL, model);
			AQuery aq=new AQuery(propThis);	
			TextView title_view=(TextView)cell.findViewById(R.id.comp_history_item);
			StringBuffer sb=new StringBuffer();
			// Each key with a non-empty value becomes a segment ending in "--"; search, stype and
			// the four range bounds are skipped here and formatted after the loop.
			Iterator<String> iterator = model.keys();
			while(iterator.hasNext( )) {  
		        String key = iterator.next(); 
				Helper.funcLog(key+"->"+model.optString(key)+"||");
				if(!model.optString(key).equals("")){
					if(!key.equals("search")&&!key.equals("stype")&&!key.equals("sp")&&!key.equals("ep")&&!key.equals("sa")&&!key.equals("ea")){
						// roomNumber keeps its value with 房 appended, while roomNumberGt shows the
						// fixed label 多房 whatever its value is.
						if(key.equals("roomNumber")){
							sb.append(model.optString(key)+"房--");							
						}else if(key.equals("roomNumberGt")){
							sb.append("多房--");
						}else{
							sb.append(model.optString(key)+"--");
						}
					}
				}
			   
		    }
			// For the price range, stype "r" uses 元/月 and any other stype uses 万. Only ep gives an
			// "…以下" segment, only sp gives "…以上", and both give "sp-ep". For example, stype "s",
			// sp "100" and ep "" append "100万以上--"; when both are empty nothing is added.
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
			// Area follows the same three cases with ㎡; for example, sa "50" and ea "90" append
			// "50-90㎡--".
			if(model.optString("sa").equals("")&&!model.optString("ea").equals("")){
				sb.append(model.optString("ea")+"㎡以下--");
			}else if(!model.optString("sa").equals("")&&model.optString("ea").equals("")){
				sb.append(model.optString("sa")+"㎡以上--");
			}else if(!model.optString("sa").equals("")&&!model.optString("ea").equals("")){
				sb.append(model.optString("sa")+"-"+model.optString("ea")+"㎡--");
			}
			// The text is shown with its trailing "--" left in place.
			aq.id(title_view).text(sb.toString());
			
			return cell;
		}
	}
	/**
	 * position-1 skips the list header. "pname" is written into a copy of the adapter's object,
	 * which is passed on. Entries with a "d" key open VC__LIST_COMMON; all others open VC__LIST_BROKER.
	 */
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		JSONObject params=JSONObject_Ext.fromString(this.compListView_adapter.getItem(position-1).toString());
		JSONObject_Ext.put(params, "pname", "搜索列表");
		if(params.has("d")){
			AppHelper.func_vc_show(this, "VC__LIST_COMMON", params, null);
		}else{
			AppHelper.func_vc_show(this, "VC__LIST_BROKER", params, null);
		}
	}
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Captured for the dialog callback, which runs after this method has returned.
		final long itemId = id;
		 new AlertDialog.Builder(VC__LIST_MY_HISTORY.this)   
		  .setTitle("删除")
		  .setMessage("是否要删除此项收藏") 
		  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				JSONObject odItems;
				JSONArray propNewCollArry=new JSONArray();
				// Keeps every entry whose index differs from itemId; for example, with four
				// entries and itemId 2, entries 0, 1 and 3 remain.
				for (int i = 0; i < propHisArry.length(); i++) {
					odItems=propHisArry.optJSONObject(i);
					if(i!=itemId){
						propNewCollArry.put(odItems);
					}
			
				}
				// Committed synchronously, so func_load_data reads the shortened array; HExist is
				// left unchanged.
				editor.putString("DataArryH", String.valueOf(propNewCollArry));
				editor.commit();
				func_load_data();
				
			}
		}).setNegativeButton("取消", null) 
		                         .show(); 
		// Returning true consumes the long press, so no item click fires after it.
		return true;
}

	public void onPause(){
		super.onPause();
		// Pauses both analytics agents here and resumes them in onResume.
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	@Override
	public void onResume(){
		super.onResume();
		 MobclickAgent.onResume(this);
		 StatService.onResume(this);	
	}
	
}
