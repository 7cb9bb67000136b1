// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only the members the app calls.
package com.baidu.mapapi;

/** A start or end node of a route search. */
public class MKPlanNode {
	public GeoPoint pt;
	public String name;
}
