// Stand-in for the Umeng social SDK (sign-in and share): nothing is sent anywhere.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
