// Stand-in for the Umeng social SDK: an SSO handler keyed by its request code.
package com.umeng.socialize.controller;

import android.content.Intent;

public abstract class UMSsoHandler {

	public abstract int getRequestCode();

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
