/*
 * Handles the map screen's messages: 0 recenters the map on the activity's coordinates, and 1 asks
 * for an address description. GeoLocationListener posts 0 and GeoOverlay posts 1.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import com.garsator.MooMa3G.client.android.R;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapController;

final class GeoHandler extends Handler {
	final GeoCreateActivity activity;
	
	GeoHandler(GeoCreateActivity geoCreateActivity){
		super();
		activity=geoCreateActivity;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:

			// Skips recentering only when both coordinates are exactly zero.
			if (activity.longitude != 0.0  || activity.latitude != 0.0) {
				// 获取地图对象
				activity.mapView.setBuiltInZoomControls(true);
				activity.mapView.setDrawOverlayWhenZooming(true);
				// 地图中心
				GeoPoint point = new GeoPoint((int) (activity.latitude * 1E6),
						(int) (activity.longitude * 1E6));
				MapController controller = activity.mapView
						.getController();
				controller.setCenter(point);
				controller.setZoom(14);

			}
			break;

		// 自定义overlay 后 显示 标注对话框
		case 1:
			// GeoShareListener reads the typed text when the confirm button is pressed.
			EditText et = new EditText(activity);
			new AlertDialog.Builder(activity).setTitle("地址描述" ).setIcon(
					android.R.drawable.ic_dialog_info).setView(et).setPositiveButton("确定",
					new GeoShareListener(this, et)).show();
			break;

		default:
			break;

		}
	}
	
}
