// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only the members the app calls.
package com.baidu.mapapi;

public class MKWalkingRouteResult extends RouteResult<MKRoutePlan> {
}
