/*
 * Shows a full-screen pager over listing pictures passed in as a JSON array string under
 * PARENT__IMG_L. onCreate parses the string, inflates one cell per picture, gives the cells to the
 * inner MyPagerAdapter and sizes the page indicator. onPageSelected then keeps the indicator on
 * the swiped-to page. If the string does not parse, no pager or indicator is set up and only the
 * hint toast appears.
 */
package net.zentara.supersp.vc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import cn.belvazo.app.R;

import com.androidquery.AQuery;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zentara.app.AppApplication;
import net.zentara.common.Helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VC__IMAGEVIEW_TOUCH extends AppVC   implements View.OnClickListener, ViewPager.OnPageChangeListener
{
	//--------------------------------------------------------------------------------------
	//p1 properties
	//--------------------------------------------------------------------------------------
	private JSONArray image_array;
	/**
	 * Created only when the image list parses. onPageSelected can use it because the pager
	 * listener is attached only in that same case.
	 */
	AppCT_PageInd compPageInd; 
	
	//--- view pages ---
	public ViewPager propViewPager;
	
	//*************************************************************************
	//--- section markers ---
	//*************************************************************************
	static int ________MyPagerAdapter________;
	static int ________OnPageChangeListener________;
	
	//*************************************************************************
	//--- instance methods ---
	//*************************************************************************
	
	//------------------------------------------------------------------
	//--- constructors, etc. ------------------------------------------
	//------------------------------------------------------------------
	public VC__IMAGEVIEW_TOUCH()
	{
		//--- init props ---
		propVCProp.prop_res_layout = R.layout.vc__final_imageview_touch;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//--- image list passed in by the parent page ---
		String PARENT__IMG_L;
		PARENT__IMG_L = propVCProp.propParams.optString("PARENT__IMG_L");
		try 
		{
			// A malformed string throws here; the trace is printed and image_array stays null.
			image_array = new JSONArray(PARENT__IMG_L);
		} 
		catch (JSONException e1) 
		{
			e1.printStackTrace();
		}

		if(image_array != null)
		{
			AQuery aq = new AQuery(this);
			//--- proc ---
			//--- make use of compPageInd property ---
			
			compPageInd = new AppCT_PageInd(this, findViewById(R.id.compPageInd));
			// The indicator starts with a count of 1 and is reset to the real count once every
			// page exists.
			compPageInd.funcSetCount(1);
			
			MyPagerAdapter<View> myPagerAdapter = new MyPagerAdapter<View>();
			for (int i = 0; i < image_array.length(); i++)
			{
				//--- misc vars ---
				JSONObject data = image_array.optJSONObject(i);
				//--- proc ---
				View page = getLayoutInflater().inflate(R.layout.vc__final_imageview_touch_cell, null);
				View image_view = page.findViewById(R.id.page_image22);
				View progress_view = page.findViewById(R.id.page_progress22);
				Resources res = getResources();
				Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ihksecond_imgnone02loading);
				   
				// "on" loads ImageUrl with caching and a loading placeholder; any other value
				// hides the progress view and shows the no-image drawable.
				if(AppApplication.getIns().propImgLoad.equals("on"))
				{
					aq.id(image_view).progress(progress_view).image(data.optString("ImageUrl"), true, true, 0, 0, bmp, AQuery.FADE_IN);
				}
				else
				{
					aq.id(progress_view).gone();
					aq.id(image_view).image(R.drawable.ihksecond_imgnone03);
				}
				Helper.funcLog(data.optString("ImageUrl"));

				//--- add to list ---
				myPagerAdapter.compViewPager_list.add(page);
			}
			propViewPager = (ViewPager)findViewById(R.id.compViewPager);
			propViewPager.setAdapter(myPagerAdapter);
			propViewPager.setOnPageChangeListener(this);
				
			// Selects index 0 before the final count is set, and an empty array sets the count to
			// 0.
			compPageInd.funcSetSelectedIndex(0);
			compPageInd.funcSetCount(image_array.length());
				
			if(propViewPager.getAdapter().getCount() > 0)
				propViewPager.setCurrentItem(0, false);
		}
		  
		// Shown on every open, whether or not any image loaded, to tell the user to turn the
		// device sideways for the large picture.
		Toast.makeText(this.propThis, "横屏查看大图", Toast.LENGTH_SHORT).show();

	}

	//*************************************************************************
	//p1 handle: 事件处理
	//*************************************************************************
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{
		
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
		
	}
	
	//BEGIN 分页
	@Override
	public void onPageSelected(int position)
	{
		// position is the newly selected page index. Passing it on keeps the indicator in step with
		// swipes.
		compPageInd.funcSetSelectedIndex(position);
	}
	//END 分页
	
	//*************************************************************************
	//p1 override funcs
	//*************************************************************************
	@Override
	public void onResume()
	{
		super.onResume();
		// Each resume sent to the two analytics agents here is matched by a pause below.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}	
	
	//*************************************************************************
	//--- class ---------------------------------------------------
	//BEGIN SEC-1
	class MyPagerAdapter<T> extends PagerAdapter
	{
		/**
		 * Holds every page view for the adapter's lifetime. Views removed by destroyItem stay here
		 * and are re-added when their page comes back.
		 */
		public List<View> compViewPager_list = new ArrayList<View>();
		
		@Override
		public int getCount()
		{
			return compViewPager_list.size();
		}
		@Override  
		public boolean isViewFromObject(View view, Object object) 
		{  
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;  
		}
		@Override  
		public void destroyItem(View container, int position, Object object) 
		{  
			((ViewPager)container).removeView(compViewPager_list.get(position));  
		}  
		/**
		 * Adds the stored view for the position at the front of the pager's children and returns
		 * that view as the page key.
		 */
		@Override  
		public Object instantiateItem(View container, int position) 
		{  
			((ViewPager)container).addView(compViewPager_list.get(position), 0);  
			
			return compViewPager_list.get(position);  
		}  
		@Override  
		public void startUpdate(View container) 
		{
			
		}
		@Override  
		public void restoreState(Parcelable state, ClassLoader loader) 
		{
			
		}
		@Override  
		public Parcelable saveState() 
		{  
			// No adapter state is saved, so restoreState has nothing to read.
			return null;  
		}
	}
	//END SEC-1
}
