/*
 * Advances the navigation button through four states kept in activity.navigationState. State 0
 * computes the distance and starts a walking search, state 1 a transit search and state 2 a
 * driving search. State 3 clears the route and recentres on the destination. Each search shows the
 * progress bar; results arrive later in RouteSearchListener, which hides it. The start and end
 * nodes set in state 0 are reused by the transit and driving searches, so those states depend on
 * the first click having succeeded.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;

final  class RouteButtonListener implements View.OnClickListener {

	RouteButtonListener(GridMapViewActivity gridMapViewActivity) {
		activity = gridMapViewActivity;
	}


	@Override
	public final void onClick(View v) {
		if (this.activity.navigationState == 0) { // 点击前，开启步行路线
			activity.mapView.getOverlays().add(activity.myLocationOverlay);
			// Longitude is passed before latitude, destination first, then current position. When
			// the distance is 1 or less nothing else happens and the state stays 0, so the click
			// has no visible effect beyond adding the location overlay.
			activity.distance = GridMapViewActivity.haversineDistance(activity.longitude, activity.latitude, activity.currentLongitude, activity.currentLatitude);// 计算距离
			if (activity.distance > 1){ // 距离大于1时才查询路线
			try{
				// ResultHandler hides the bar when the route result or error arrives.
				activity.progressBar.setVisibility(View.VISIBLE);
				activity.startLongitudeE6 = (int)(activity.currentLongitude*1E6);
				activity.startLatitudeE6 = (int)(activity.currentLatitude*1E6);
				activity.endLongitudeE6 = (int)(activity.longitude*1E6);
				activity.endLatitudeE6 = (int)(activity.latitude*1E6);
				// GeoPoint takes latitude first, so startLatitudeE6/endLatitudeE6 hold latitudes.
				activity.startNode.pt = new GeoPoint(activity.startLatitudeE6,activity.startLongitudeE6);//构造步行起始节点
				activity.endNode.pt = new GeoPoint(activity.endLatitudeE6,activity.endLongitudeE6);//构造步行终点节点
				activity.setZoomForDistance(activity.distance);
		        //发起步行查询请求
		        activity.navigationState = 1;	
		        activity.navigateView.setText("步行");
				activity.search.walkingSearch("me",activity.startNode,activity.street,activity.endNode);
				}catch(Exception e){
					activity.progressBar.setVisibility(View.GONE);
					Toast.makeText(activity, "查询出错，请检查您输入的经纬度值！",Toast.LENGTH_LONG).show();
				}
			}
		}
		else if (activity.navigationState == 1) { // 点击后，开启公交路线
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.navigationState = 2;
			activity.navigateView.setText("公交");
	        // No activity.street argument is passed here, unlike the walking and driving searches.
	        activity.search.transitSearch("me",activity.startNode,activity.endNode);
		}
		else if (activity.navigationState == 2) { // 点击后，开启驾车路线
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.navigationState = 3;
			activity.navigateView.setText("驾车");
			activity.search.drivingSearch("me", activity.startNode, activity.street, activity.endNode);
		}
		else if (activity.navigationState == 3) { // 点击后，清除
			// Clearing also drops the route and location overlays. Only markerOverlay is re-added,
			// restoring the map as it was before the first click.
			this.activity.mapView.getOverlays().clear();
	        this.activity.mapView.getOverlays().add(activity.markerOverlay);
			activity.navigationState = 0;
	        activity.navigateView.setText("导航");
			activity.mapView.postInvalidate();
	        // Recentres on the destination. GeoPoint takes latitude first, scaled by 1E6.
	        activity.mapView.getController().setCenter(new GeoPoint((int)(activity.latitude*1E6),(int)(activity.longitude*1E6)));
	        activity.setZoomForDistance(activity.distance);
		}
	}

	final GridMapViewActivity activity;
}
