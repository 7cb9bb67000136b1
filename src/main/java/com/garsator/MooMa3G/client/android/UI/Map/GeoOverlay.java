/*
 * Map overlay that turns a tap into the chosen location: it writes the tapped coordinates into the
 * activity and posts message 1, so GeoHandler asks for a description. When point is set, draw also
 * writes a red label at that spot.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;

/**
 * 自定义 overlay 地址选择
 * 
 */
final class GeoOverlay extends Overlay {
	GeoPoint point;
	final GeoCreateActivity activity;
	
	GeoOverlay(GeoCreateActivity geoCreateActivity){
		super();
		activity=geoCreateActivity;
	}
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		// 将经纬度转换为屏幕像素
		if (point != null) {
            // toPixels maps the geographic point to screen pixels for the current pan and zoom.
            Point screenPoint = mapView.getProjection().toPixels(point, null);

            // 在标注位置绘制文字
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setTextSize(35);
            canvas.drawText("dd", screenPoint.x -9, screenPoint.y + 13, paint);
        }
	}

	public boolean onTap(GeoPoint tapPoint, MapView tapMapView) {
		// E6 values are microdegrees; for example, 108876000 becomes 108.876.
		activity.longitude = tapPoint.getLongitudeE6() / 1E6;
		activity.latitude = tapPoint.getLatitudeE6() / 1E6;
		Log.d("wop", activity.longitude + "   " + activity.latitude
				+ "");
		if (activity.handler != null) {
			activity.handler.sendEmptyMessage(1);
		}
		return super.onTap(tapPoint, tapMapView);
	}
}
