// Stand-in for the Baidu map SDK's manager: the plain map here needs no key or engine.
package com.baidu.mapapi;

import android.app.Application;

public class BMapManager {

	private final Application application;

	public BMapManager(Application application) {
		this.application = application;
	}

	/** The application, for the stand-in's own use. */
	public Application getApplication() {
		return application;
	}

	public boolean init(String key, Object listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
	}
}
