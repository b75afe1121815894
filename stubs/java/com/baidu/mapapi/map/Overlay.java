// Stand-in for the Baidu map SDK: a layer of a MapView.
package com.baidu.mapapi.map;

public class Overlay {
}
