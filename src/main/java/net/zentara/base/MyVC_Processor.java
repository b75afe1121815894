/*
 * Per-screen helper that MyVC creates in its constructor and runs from onCreate. It reads a JSON
 * string stored in the launching intent under Helper.EXTRA_PARAM__JSON and merges its keys into
 * propParams of the shared Model_VCProp. It then calls onCreate__init_comp, which is empty here
 * and can be overridden.
 */
package net.zentara.base;

import android.app.Activity;
import android.os.Bundle;

import net.zentara.common.Helper;
import net.zentara.ext.JSONObject_Ext;
import net.zentara.model.Model_VCProp;

import org.json.JSONObject;

public class MyVC_Processor
{
    // props
    protected IMyVC compMyVC;
    protected Activity compActivity;
    protected Model_VCProp propVCProp;
    // funcs
    public void onCreate(Bundle savedInstanceState)
    {
        onCreate__init_extra(savedInstanceState);
		onCreate__init_comp(savedInstanceState);
    }
    protected void onCreate__init_extra(Bundle savedInstanceState)
    {
        String json__str = compActivity.getIntent().getStringExtra(Helper.EXTRA_PARAM__JSON);
        try
        {
            // A missing or blank extra is skipped. Malformed JSON throws before the merge, so it
            // is logged and propParams stays as it was.
            if(Helper.TTIsStringWithAnyText(json__str))
            {
                JSONObject json = new JSONObject(json__str);
                JSONObject_Ext.putAll(propVCProp.propParams, json);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    protected void onCreate__init_comp(Bundle savedInstanceState)
    {

    }
    // util
    public MyVC_Processor(IMyVC myVC)
    {
        compMyVC = myVC;
        // The cast requires the IMyVC passed in to be an Activity.
        compActivity = (Activity)myVC;
        propVCProp = myVC.getModel_VCProp();
    }
}
