/*
 * Base Activity for the app's screens, driven by a Model_VCProp whose resource IDs must be set
 * before onCreate. The constructor creates the model and the processor. onCreate sets the layout
 * and can inflate a main layout into a panel. It then lets the processor merge intent parameters
 * into the model, binds the navbar views, shows the VC__title parameter and calls onCreate__done.
 * Screens open other screens by short class name with JSON parameters. onResume runs a
 * page_viewDidAppear script in the Cordova web view on each resume after the first.
 */
package net.zentara.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import net.zentara.common.Helper;
import net.zentara.ext.Activity_Ext;
import net.zentara.model.Model_VCProp;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

public class MyVC extends Activity implements IMyVC
{
	// props
	public final static String propClassPkgPrefix = "net.zentara.supersp.vc.";
	public Activity propThis;
	public Model_VCProp propVCProp;
	public CordovaWebView compPGWebView;
	public MyVC_Processor propVCProcessor;
	// funcs
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Helper.funcLog(this.toString(), "");

		super.onCreate(savedInstanceState);
		// prop_res_layout must already hold a valid layout ID when this runs.
		this.setContentView(propVCProp.prop_res_layout);
		
		propVCProp.funcDo_viewDidLoad();

		//加入引入界面布局
		if(propVCProp.prop_res__panel_main > 0 && propVCProp.prop_res_layout__main > 0)
		{
			ViewGroup panel_main = (ViewGroup)this.findViewById(propVCProp.prop_res__panel_main);
			if(panel_main != null)
			{
				View view_main = getLayoutInflater().inflate(propVCProp.prop_res_layout__main, null);
				if(view_main != null)
				{
					panel_main.addView(view_main, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
			}
		}

		// Runs after the layout exists and before the navbar is bound. That way the intent JSON is
		// already merged into propParams when VC__title is read below.
		propVCProcessor.onCreate(savedInstanceState);
        // navbar
        propVCProp.compNavbar = MyVC.this.findViewById(propVCProp.prop_res_compNavbar);
        propVCProp.compNavbar_title = (TextView)MyVC.this.findViewById(propVCProp.prop_res_compNavbar_title);
        propVCProp.compNavbar_bg = (ImageView)MyVC.this.findViewById(propVCProp.prop_res_compNavbar_bg);
        propVCProp.compNavbar_image = (ImageView)MyVC.this.findViewById(propVCProp.prop_res_compNavbar_image);
        propVCProp.compNavbar_left = (ViewGroup)MyVC.this.findViewById(propVCProp.prop_res_compNavbar_left);
        propVCProp.compNavbar_right = (ViewGroup)MyVC.this.findViewById(propVCProp.prop_res_compNavbar_right);
		// Only the navbar root is checked, so a navbar without a title view would fail on setText.
		if(propVCProp.compNavbar != null)
		{
			String VC__title = propVCProp.propParams.optString("VC__title");
			propVCProp.compNavbar_title.setText(VC__title);
		}

		onCreate__done(savedInstanceState);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// prop_did_viewDidAppear stays false until the first onResume ends, so the script runs
		// only on later resumes, for example when returning from a screen opened by
		// funcShowVC__class_name. It also needs a web view to be present.
		if(propVCProp.prop_did_viewDidAppear && this.compPGWebView != null)
		{
			// The typeof check keeps a page that has no page_viewDidAppear from raising a script
			// error.
			String script = "javascript: if(typeof(page_viewDidAppear) == 'function') page_viewDidAppear()";
			this.compPGWebView.loadUrl(script);
		}
		propVCProp.prop_did_viewDidAppear = true;
	}
	@Override
	protected void onDestroy()
	{
		propVCProp.funcDo_viewDidUnload();
		super.onDestroy();
	}
	public void onCreate__done(Bundle savedInstanceState)
	{
		Helper.funcLog(this.toString(), "");
		Activity_Ext.resetComps(MyVC.this, Activity_Ext.getRoot(MyVC.this));
        // comp
		(new AQuery(propThis)).id(propVCProp.prop_res_compLoading).clicked(
            new View.OnClickListener()
            {
                // The empty handler still makes the loading view clickable, so it takes taps meant
                // for views beneath it while it is shown.
                @Override
                public void onClick(View v)
                {

                }
            });
	}
	/**
	 * Starts propClassPkgPrefix + class_name, so "Home" becomes net.zentara.supersp.vc.Home.
	 * class_params travel as a JSON string under EXTRA_PARAM_JSON.
	 */
	public void funcShowVC__class_name(String class_name, JSONObject class_params, JSONObject show_params)
	{
        Helper.funcLog();
		Intent intent = null;
        try
        {
            String class_name_full = propClassPkgPrefix + class_name;
            Class c = Class.forName(class_name_full);
            intent = new Intent();
            intent.setClass(MyVC.this, c);
            if(class_params != null)
            {
                intent.putExtra(Helper.EXTRA_PARAM__JSON, class_params.toString());
            }
        }
        catch(Exception e)
        {
            // Any failure, such as an unknown class name, is logged and no activity is started.
            e.printStackTrace();
            return;
        }
        startActivity(intent);
	}
	public void funcShowVC__class_name(String class_name, JSONObject class_params)
	{
		funcShowVC__class_name(class_name, class_params, new JSONObject());
	}
	public void funcShowLoading()
	{
		Helper.funcLog(this.toString(), "");
		(new AQuery(propThis)).id(propVCProp.prop_res_compLoading).visible();
	}
	public void funcHideLoading()
	{
		Helper.funcLog(this.toString(), "");
		(new AQuery(propThis)).id(propVCProp.prop_res_compLoading).gone();
	}
	public void funcShowMsg(String msg)
	{
		Toast.makeText(MyVC.this, msg, Toast.LENGTH_SHORT).show();
	}
	// util
	public MyVC()
	{
		propThis = this;
		propVCProp = new Model_VCProp();
		propVCProp.compOwnerVC = this;

		// Called after propVCProp exists, because the processor reads the model in its own
		// constructor. An override runs here before the subclass's field initializers have run.
		propVCProcessor = funcCreateProcessor();
	}

	protected MyVC_Processor funcCreateProcessor()
	{
		return new MyVC_Processor(this);
	}
	
	@Override
	public Model_VCProp getModel_VCProp()
	{
		return propVCProp;
	}
}
