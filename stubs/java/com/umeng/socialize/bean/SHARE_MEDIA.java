// Stand-in for the Umeng social SDK: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QZONE("QQ空间"), SINA("新浪微博"), RENREN("人人网"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

	public final String label;

	SHARE_MEDIA(String label) {
		this.label = label;
	}
}
