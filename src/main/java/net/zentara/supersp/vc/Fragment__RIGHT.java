/*
 * Provides the city picker in VC__HOME's sliding menu. onCreateView binds four city buttons and
 * their check icons from the container and hides every icon. It keeps the buttons in
 * compCityItemList so that only one is selected at a time. A click stores the city code and name
 * in AppApplication, shows the matching icon, closes the menu, reloads the home data with
 * do_reload true, and relabels the home city bar and two shortcut entries. onAttach requires the
 * host activity to implement OnCitySelectedListener.
 */
package net.zentara.supersp.vc;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.belvazo.app.R;

import java.util.ArrayList;

import net.zentara.app.AppApplication;

public class Fragment__RIGHT extends AppFragment {
	public Button posi_gz;
	public Button posi_fs;
	public Button posi_dg;
	public Button posi_sh;

	public ImageView posi_gz_i;
	public ImageView posi_fs_i;
	public ImageView posi_dg_i;
	public ImageView posi_sh_i;
	public ArrayList<View> compCheckItemList = new ArrayList<View>();
	public ArrayList<View> compCityItemList = new ArrayList<View>();

	public OnCitySelectedListener cListener;
	// 分段标记
	static int ________func_city__select_by_tag________;
	//VC__HOME
	public VC__HOME vc__home;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		// The host is cast to VC__HOME, so this fragment works only inside that activity; onClick
		// drives its menu, its loader and its views.
		vc__home=(VC__HOME)getActivity();

		posi_gz = (Button)container.findViewById(R.id.posi_gz);
		posi_fs = (Button)container.findViewById(R.id.posi_fs);
		posi_dg = (Button)container.findViewById(R.id.posi_dg);
		posi_sh = (Button)container.findViewById(R.id.posi_sh);
		posi_gz.setOnClickListener(this);
		posi_fs.setOnClickListener(this);
		posi_dg.setOnClickListener(this);
		posi_sh.setOnClickListener(this);
		
		posi_gz_i = (ImageView)container.findViewById(R.id.posi_gz_icon);
		posi_fs_i = (ImageView)container.findViewById(R.id.posi_fs_icon);
		posi_dg_i = (ImageView)container.findViewById(R.id.posi_dg_icon);
		posi_sh_i = (ImageView)container.findViewById(R.id.posi_sh_icon);

		// Clearing before adding keeps each list at exactly four entries if onCreateView runs
		// again.
		compCheckItemList.clear();
		compCheckItemList.add(posi_gz_i);
		compCheckItemList.add(posi_fs_i);
		compCheckItemList.add(posi_dg_i);
		compCheckItemList.add(posi_sh_i);
		for (View view : compCheckItemList) {
			view.setVisibility(View.GONE);
		}
	
		compCityItemList.clear();
		compCityItemList.add(posi_gz);
		compCityItemList.add(posi_fs);
		compCityItemList.add(posi_dg);
		compCityItemList.add(posi_sh);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public interface OnCitySelectedListener {
		public void func_city__select_by_tag(ImageView v);
	}

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			// The cast in onAttach fails as soon as the fragment is attached to a host that does
			// not implement the interface.
			cListener = (OnCitySelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement OnbtnSendClickListener");
		}
	}

	/*
	 * 选择城市
	 */
	@Override
	public void onClick(View v) {
		// Only city buttons change the selection; tapping the city that is already selected
		// returns early, so it neither reloads nor relabels.
		if (compCityItemList.contains(v)) {
			if (v.isSelected()) {
				return;
			}
			for (View view_one : compCityItemList) {
				view_one.setSelected(false);
			}
			v.setSelected(true);
		}

		// 隐藏所有选中标记
		for (View view : compCheckItemList) {
			// Every check icon is hidden first, so after the switch only the chosen city's icon is
			// visible.
			view.setVisibility(View.GONE);
		}

		switch (v.getId()) {
		case R.id.posi_gz:
			AppApplication.getIns().propCity="gz";
			AppApplication.getIns().propCityName="广州";
			posi_gz_i.setVisibility(View.VISIBLE);
			break;
		case R.id.posi_fs:
			AppApplication.getIns().propCity="fs";
			AppApplication.getIns().propCityName="佛山";
			posi_fs_i.setVisibility(View.VISIBLE);
			break;
		case R.id.posi_dg:
			AppApplication.getIns().propCity="dg";
			AppApplication.getIns().propCityName="东莞";
			posi_dg_i.setVisibility(View.VISIBLE);
			break;
		case R.id.posi_sh:
			AppApplication.getIns().propCity="sh";
			AppApplication.getIns().propCityName="上海";
			posi_sh_i.setVisibility(View.VISIBLE);
			break;
		}
		vc__home.getSlidingMenu().showContent();
		// The menu closes first, then the home list reloads with do_reload true so the previous
		// city's rows are replaced rather than appended to.
		vc__home.func_load_data(true);
		vc__home.bar_city.setText(AppApplication.getIns().propCityName);
		//设置更新房源控件文字以及图片
		if(AppApplication.getIns().propCity.equals("sh"))		{
			vc__home.propZufang_i.setImageResource(R.drawable.ihksecond_newfree);
			vc__home.propMian_i.setImageResource(R.drawable.ihksecond_renting);
			vc__home.propZufang_t.setText("豪宅");
			vc__home.propMian_t.setText("租房");
		}else{
			vc__home.propZufang_i.setImageResource(R.drawable.ihksecond_renting);
			vc__home.propMian_i.setImageResource(R.drawable.ihksecond_newfree);
			vc__home.propZufang_t.setText("租房");
			vc__home.propMian_t.setText("免佣新房");
		}
	}
	
	/**
	 * 触发指定选择按钮。
	 * @param the_tag
	 */
	public void func_city__select_by_tag(int the_tag){
		// As with the menu tags, matching is on the String form of the_tag, and each matching
		// button goes through onClick.
		String tag=String.valueOf(the_tag);
		for(View btn_one : compCityItemList){
			if(tag.equals(btn_one.getTag())){
				this.onClick(btn_one);
			}
		}
	}

}
