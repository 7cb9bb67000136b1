// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): a transit plan (its legs as routes).
package com.baidu.mapapi;

public class MKTransitRoutePlan extends MKRoutePlan {
}
