/*
 * Base list adapter that keeps its rows in one list and synchronizes on that list for every
 * access. The set methods replace the rows and the add methods append a page, from either a List
 * or a JSONArray. Each of them resets propHasMore from the size of that one page. getCount adds an
 * extra bottom row while more pages may exist. funcGetLastID_str reads propLastID_key from the
 * last JSON row. Subclasses supply the row layout and getView.
 */
package net.zentara.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.zentara.common.Helper;

import org.json.JSONArray;
import org.json.JSONObject;

abstract public class MyObj_ListAdapter<T> extends BaseAdapter
{
	// props
	protected LayoutInflater propInflater;
	protected List<T> propListData = new ArrayList<T>();
	protected boolean propHasMore = false;
	public int propPageSize = 10;
	public String propLastID_key;
	public boolean propShowBottomCell = false;
	// funcs
	public void funcSetListData(List<T> items)
	{
		synchronized (propListData) {
			propListData.clear();
			propListData.addAll(items);
			// A page counts as full when it holds at least propPageSize items. With a size of 10,
			// a page of 10 sets propHasMore and a page of 7 clears it.
			propHasMore = (items.size() >= propPageSize);
		}
	}
	public void funcAddListData(List<T> items)
	{
		synchronized (propListData) {
			propListData.addAll(items);
			propHasMore = (items.size() >= propPageSize);
		}
	}
	public void funcSetListData(JSONArray array)
	{
		synchronized (propListData) {
			propListData.clear();
			for (int i = 0; i < array.length(); i++) {
				// Each element is cast to T without a check, so this overload fits adapters whose
				// T is JSONObject. An entry that is not an object is added as a null row.
				propListData.add((T) array.optJSONObject(i));
			}
			propHasMore = (array.length() >= propPageSize);
		}
	}
	public void funcAddListData(JSONArray array)
	{
		synchronized (propListData) {
			for (int i = 0; i < array.length(); i++) {
				propListData.add((T) array.optJSONObject(i));
			}
			propHasMore = (array.length() >= propPageSize);
		}
	}
	public void funcClearData()
	{
		synchronized (propListData)
		{
			propListData.clear();
		}
	}

	public void funcDeleteDataById(int position) {

		Helper.funcLog(position + "********position××××××");
		synchronized (propListData) {
			// position is taken as one-based, so position 3 removes the element at index 2.
			propListData.remove((position - 1));
		}
		notifyDataSetChanged();
	}

	public String funcGetLastID_str()
	{
		// Stays empty when there are no rows or when the last row is not a JSONObject.
		String rv = "";
		synchronized (propListData)
		{
			if(propListData.size() > 0)
			{
				T last = propListData.get(propListData.size()-1);
				if(last instanceof JSONObject)
				{
					JSONObject json_last = (JSONObject)last;
					rv = json_last.optString(propLastID_key);
				}
			}
		}
		return rv;
	}
	
	public int funcGetPageSize()
	{
		return propPageSize;
	}
	public String funcGetPageSize_str()
	{
		return String.valueOf(propPageSize);
	}
	public boolean funcGetHasMore()
	{
		return propHasMore;
	}
	public int funcGetNormalCellLayoutID()
	{
		return 0;
	}
	public String funcGetNormalCellCheckTag()
	{
		return Helper.CELL_ID_NORMAL;
	}
	public View funcGetNormalReusableCell(View convertView)
	{
		if(convertView == null)
		{
			convertView = propInflater.inflate(funcGetNormalCellLayoutID(), null);
		}
		else
		{
			// A recycled view is reused only when its tag equals funcGetNormalCellCheckTag().
			// Nothing here sets that tag on inflated views, so reuse depends on the subclass
			// tagging them.
			if( ! funcGetNormalCellCheckTag().equals(convertView.getTag()))
			{
				convertView = propInflater.inflate(funcGetNormalCellLayoutID(), null);
			}
		}
		return convertView;
	}
	
	// from baseadapter
	@Override
	public int getCount()
	{
		// The extra row sits at a position equal to the list size, so no data item exists for it.
		if(propShowBottomCell && propHasMore)
		{
			synchronized (propListData)
			{
				return propListData.size() + 1;
			}
		}
		else
		{
			synchronized (propListData)
			{
				return propListData.size();
			}
		}
	}
	@Override
	public Object getItem(int position)
	{
		synchronized (propListData)
		{
			T item = propListData.get(position);
			return item;
		}
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	// util
	public MyObj_ListAdapter(Context context)
	{
		propInflater = LayoutInflater.from(context);
	}
}
