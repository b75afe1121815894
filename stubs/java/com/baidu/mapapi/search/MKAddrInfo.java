// Stand-in for the Baidu map SDK: a geocoding answer (type 0: an address turned into a point).
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
	public int type;
	public GeoPoint geoPt;
	public String strAddr;
}
