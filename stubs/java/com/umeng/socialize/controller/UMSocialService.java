// Stand-in for the Umeng social SDK (sign-in and share): openShare and openUserCenter show a plain
// dialog naming the platforms (and the share text); nothing is sent anywhere.
package com.umeng.socialize.controller;

import android.app.AlertDialog;
import android.content.Context;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

	private final SocializeConfig config = new SocializeConfig();
	private String shareContent = "";
	private UMImage shareMedia;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage media) {
		shareMedia = media;
	}

	public void openShare(Context context, boolean forceLogin) {
		String text = shareContent + (shareMedia == null ? "" : "\n" + shareMedia.getUrl());
		show(context, "分享到 " + config.getPlatformNames(), text);
	}

	public void openUserCenter(Context context, int options) {
		show(context, "登录", config.getPlatformNames());
	}

	private void show(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
