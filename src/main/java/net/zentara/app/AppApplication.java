package net.zentara.app;

import android.app.Application;

/**
 * The application: holds the app-wide state the screens share. Fields are never null.
 */
public class AppApplication extends Application {

	private static AppApplication propIns;

	/** 当前城市代码 gz, fs, dg, sh */
	public String propCity = "gz";
	public String propCityName = "广州";
	/** 定位所得城市代码 */
	public String propLocCity = "gz";
	/** 定位所得纬度、经度（广州市中心） */
	public String propCityLat = "23.129163";
	public String propCityLon = "113.264435";
	/** 图片加载 on 或 off */
	public String propImgLoad = "on";
	/** 当前模块 s 二手, r 租房, b 商铺, h 豪宅, "" 新房 */
	public String propSType = "";

	public static AppApplication getIns() {
		return propIns;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		propIns = this;
	}
}
