/*
 * Fragment that declares the same load-data hooks, listeners and list-adapter type as the screen
 * activities, so fragments can plug into the same structure. Here every hook is a no-op or returns
 * null. The only exception is func_load_data__err_msg, which returns a fixed network-error
 * message. onCreateView returns null, so the fragment supplies no view of its own. The adapter and
 * callback inner classes are likewise empty shells for subclasses to fill in.
 */
package net.zentara.supersp.vc;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;

import net.zentara.base.MyObj_AjaxCallback;

public class AppFragment extends Fragment implements
View.OnClickListener,
PullToRefreshBase.OnRefreshListener<ListView>,
AdapterView.OnItemClickListener
{

	static int ________data________;

	public String func_load_data__get_url() {
		return null;
	}

	public HashMap<String, Object> func_load_data__get_params(boolean do_reload) {
		return null;
	}

	public void func_load_data__done() {
	}

	public void func_load_data(boolean do_reload) {
	}

	public <T> void func_load_data__success(MyObj_AjaxCallback<T> ajax_callback) {

	}

	public <T> void func_load_data__complete__done(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok) {

	}

	public <T> void func_load_data__complete(MyObj_AjaxCallback<T> ajax_callback, boolean is_ok) {
	
	}

	/**
	 * Unlike the activity version, this does not hide any loading image; it only supplies the
	 * message text.
	 */
	public <T> String func_load_data__err_msg(MyObj_AjaxCallback<T> ajax_callback) {
		return "网络访问错误";
	}

	public void func_load_data__clear() {
		
	}

	static int ________OnRefreshListener________;
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	static int ________This_MyListAdapter________;
	@SuppressWarnings("hiding")
	public class This_MyListAdapter<T> extends AppObj_ListAdapter<T>
	{

		public This_MyListAdapter(Context context) {
			super(context);
			// Turns on the extra bottom cell, which in AppObj_ListAdapter is the "more" or loading
			// row.
			this.propShowBottomCell = true;
		}
		@Override
		public int funcGetNormalCellLayoutID() {
			// Returning 0 means no layout resource id is given for a normal cell.
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return null;
		}
		
	}

	static int ________OnItemClickListener________;
	public void onItemClick(AdapterView<?> listview, View view, int position, long id) {

	}

	static int ________OnClickListener________;
	public void onClick(View view) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null return means the fragment adds no view hierarchy to its container.
		return null;
	}
	
	static int ________This_AjaxCallback________;
	public class This_AjaxCallback<T> extends MyObj_AjaxCallback<T> {
		@Override
		public void callback(String url, T json, AjaxStatus status) {
		}
	}

}
