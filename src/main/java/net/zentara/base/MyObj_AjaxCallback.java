/*
 * An AQuery AjaxCallback that also carries a public integer tag, which stays 1 unless the
 * constructor sets it.
 */
package net.zentara.base;

import com.androidquery.callback.AjaxCallback;

public class MyObj_AjaxCallback<T> extends AjaxCallback<T>
{
	public int propTag = 1;
	
	public MyObj_AjaxCallback()
	{
		
	}
	
	public MyObj_AjaxCallback(int tag)
	{
		propTag = tag;
	}
}
