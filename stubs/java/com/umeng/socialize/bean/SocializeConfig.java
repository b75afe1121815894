// Stand-in for the Umeng social SDK: keeps the SSO handlers by request code and the platforms set.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class SocializeConfig {

	private final HashMap<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private final LinkedHashSet<SHARE_MEDIA> platforms = new LinkedHashSet<SHARE_MEDIA>();

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public void setSinaSsoHandler(SinaSsoHandler handler) {
		setSsoHandler(handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void setPlatforms(SHARE_MEDIA... medias) {
		platforms.clear();
		for (SHARE_MEDIA media : medias) {
			platforms.add(media);
		}
	}

	/**
	 * The app id and url are ignored in this stub, while the Umeng SDK uses them to set up WeChat
	 * sharing.
	 */
	public void supportWXPlatform(Context context, String appId, String url) {
		platforms.add(SHARE_MEDIA.WEIXIN);
	}

	public void supportWXCirclePlatform(Context context, String appId, String url) {
		platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	public String getPlatformNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (SHARE_MEDIA media : platforms) {
			names.add(media.label);
		}
		return String.join("、", names);
	}
}
