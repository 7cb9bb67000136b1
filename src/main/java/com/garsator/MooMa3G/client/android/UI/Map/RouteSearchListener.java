/*
 * Handles asynchronous Baidu search callbacks for the routes requested by RouteButtonListener.
 * Walking and driving results show the first route of the first plan, and transit results show the
 * whole first plan. Address results are only logged, and the bus, POI, suggestion and share-URL
 * callbacks do nothing. The ResultHandler built in the constructor is the only channel that hides
 * the progress bar after a route result.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;

/**
 * Receives asynchronous search results. Each successful route result replaces all overlays with
 * the route plus the location overlay, then posts message 0; a failed one shows a toast and posts
 * message 0 too.
 */
public final class RouteSearchListener implements MKSearchListener {

	public RouteSearchListener(GridMapViewActivity activity) {
		this.activity = activity;
		// A Handler created with no looper argument binds to the constructing thread's looper, so
		// message 0 is handled on that thread. Passing this lets the handler reach
		// activity.progressBar through its owner field.
		this.handler = new ResultHandler (this);
	}

	
	@Override
	public final void onGetAddrResult(MKAddrInfo result, int iError)// 根据地图坐标点获取到地址信息，或者发生错误时，此函数会被调用
	{
	  Log.e("wop", "   result  =   " + result);
	}

	
	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int iError) {}

	
	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError)  // 驾乘路线详细查询结果
	{
		// Only error code 0 together with a non-null result counts as success. Any other
		// combination takes the toast branch.
		if (iError == 0 && result != null){ // 找到结果
			RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
			// Takes route 0 of plan 0 without checking counts, so the result must contain at least
			// one plan and route.
			routeOverlay.setData(result.getPlan(0).getRoute(0)); // 路线只显示第一条线路
			// Clearing first means only one route is ever shown and the destination marker
			// disappears. myLocationOverlay is added after the route so it draws on top.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(routeOverlay);
			activity.mapView.getOverlays().add(activity.myLocationOverlay);
			activity.mapView.invalidate();
			// Pans the map to the route's start point, the user's current position set in
			// RouteButtonListener.
			activity.mapView.getController().animateTo(result.getStart().pt);
			// Both branches send message 0, so the progress bar shown at search start is hidden
			// whether or not a route was found.
			this.handler.sendEmptyMessage(0);
		}
		else{
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			this.handler.sendEmptyMessage(0);
		}
	}

	
	@Override
	public final void onGetPoiDetailSearchResult(int type, int iError) {}

	
	@Override
	public final void onGetPoiResult(MKPoiResult result, int type, int iError) {}

	
	@Override
	public final void onGetRGCShareUrlResult(String str, int result){}

	
	@Override
	public final void onGetSuggestionResult(MKSuggestionResult res, int iError) {}

	
	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult result, int iError)  // 交通方案查询结果
	{
		if ((iError == 0) && (result != null)){ // 找到结果
			// 建立交通换乘结果并给地图显示
			TransitOverlay transitOverlay = new TransitOverlay(activity, activity.mapView);
			// TransitOverlay takes a whole plan, with all its transfer lines, rather than a single
			// route.
			transitOverlay.setData(result.getPlan(0));
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(transitOverlay);
			activity.mapView.getOverlays().add(activity.myLocationOverlay);
			activity.mapView.invalidate();
			activity.mapView.getController().animateTo(result.getStart().pt);
			this.handler.sendEmptyMessage(0);
		}
		else{
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			this.handler.sendEmptyMessage(0);
		}
	}

	
	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) { // 步行路线详细查询结果
		// 步行路线结果
		if (iError == 0 && result != null) {
			//如果路线是步行默认显示第一条线路
			RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
			routeOverlay.setData(result.getPlan(0).getRoute(0));//路线只显示第一条线路
			activity.mapView.getOverlays().remove(activity.markerOverlay);
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(routeOverlay);
			activity.mapView.getOverlays().add(activity.myLocationOverlay);
			activity.mapView.invalidate();
			// Pans the map to the walking route's start point.
			activity.mapView.getController().animateTo(result.getStart().pt);
			this.handler.sendEmptyMessage(0);
		}
		else{
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			this.handler.sendEmptyMessage(0);
		}
	}
	
    Handler handler; // 查询完成后更新UI的Handler
    final GridMapViewActivity activity;// 所属的activity

}
