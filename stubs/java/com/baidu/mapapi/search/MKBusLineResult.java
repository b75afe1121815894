// Stand-in for the Baidu map SDK: a search result that the app does not read.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
