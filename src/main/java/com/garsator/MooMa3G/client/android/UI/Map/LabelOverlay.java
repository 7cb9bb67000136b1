/*
 * Places one marker at a given latitude and longitude on a Baidu map. On each non-shadow draw pass
 * it paints a translucent blue circle around the point, then a dark rounded box and the location
 * title below it. The superclass then draws the marker icon on top. The constructor converts
 * degrees to micro-degrees, adds the single item and calls populate(). The SDK then reads the
 * items back through size() and createItem().
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.Projection;

import java.util.ArrayList;
import java.util.List;

final class LabelOverlay extends ItemizedOverlay{
	 private Drawable icon = null;        //marker图标
	 public  List items = new ArrayList();
	 
	 // 用于绘制标注点的文字信息
	 private String title = "";           //个人位置名称              
	 private double latitude = 39.90923;  //纬度（以度为单位）
	 private double longitude = 116.357428; //经度（以度为单位）
	 
	 public LabelOverlay(Drawable defaultMarker, double latitude , double longitude, String locationName) {
		super(boundCenterBottom(defaultMarker));
		   this.icon = defaultMarker;
		   this.latitude = latitude;
		   this.longitude = longitude;
		   this.title = locationName;
		   
		   // Degrees are scaled by 1E6 and truncated to int, so 39.90923 becomes 39909230.
		   // GeoPoint takes latitude first.
		   GeoPoint point = new GeoPoint((int)(this.latitude*1E6),(int)(this.longitude*1E6));
		   items.add(new OverlayItem(point,locationName,"point1"));
		   // populate() must run after items are filled, since it is what makes the base class
		   // query size() and createItem(). Items added to the public list later are not shown
		   // until populate() runs again.
		   populate();

	}
	 
	 @Override
	 protected final OverlayItem createItem(int i){
		// The cast expects each element of items to be an OverlayItem, as the constructor adds.
		return  (OverlayItem)items.get(i);
	  }
	 
	 @Override
	 public final int size(){
		return items.size();
	}
   
	 @Override
	 public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
	 	// Projection接口用于屏幕像素点坐标系统和地球表面经纬度点坐标系统之间的变换)

		Projection projection = mapView.getProjection(); 
		
		// Drawn in the non-shadow pass only, so the translucent circle and label are painted once
		// a frame.
		for (int i= size() - 1; !shadow && i >= 0; i--){
			OverlayItem overLayItem = getItem(i); //得到给定索引的item
			
			GeoPoint geoPoint = overLayItem.getPoint(); //item的地理坐标
	
			Point point = projection.toPixels(geoPoint, null);
			
			Paint paintCircle = new Paint();        // 绘制定位点圆圈
			paintCircle.setColor(Color.BLUE);  //设置颜色
			paintCircle.setAlpha(60);          //半透明
			// The rectangle spans 280 by 280 px, from 160 above to 120 below the point. The filled
			// 360-degree arc is therefore a circle of radius 140 centred 20 px above the marker
			// point.
			RectF all = new RectF(point.x - 140, point.y - 160, point.x + 140, point.y + 120);//用设定点所定义的矩形
			canvas.drawArc(all, 0,      //从角度0开始
					360,                //扫过360度
					true, 		        // 绘制填充区域(包括中心点)
					paintCircle);       // 为circle设置画笔
			
			// 绘制标题文字前面的覆盖图
			Paint paintLabel = new Paint();
			paintLabel.setAntiAlias(true);            //抗锯齿
			paintLabel.setColor(Color.BLACK);         //设置颜色	
			paintLabel.setAlpha(85);                  //设置透明度
			paintLabel.setStrokeWidth(3);             //设置画笔宽度
			paintLabel.setStyle(Paint.Style.FILL);    //设置画笔风格为填充
			// 绘制矩形,前两个数字定义左上位置，后两个数字定义右下位置
			RectF rectangle1 = new RectF(point.x - 115, point.y + 14, point.x + 118,point.y + 54);
			canvas.drawRoundRect(rectangle1, 10, 10, paintLabel);
			
			// 把文字绘制在上面设计的widget上
			Paint paintText = new Paint();
			paintText.setTextSize(20);// 字号
			paintText.setColor(Color.WHITE);// 颜色
			paintText.setTextAlign(Paint.Align.CENTER);// 居中
			paintText.setTypeface(Typeface.DEFAULT_BOLD);// 加粗
			// 标题过长时截断
			if (title.length() > 10){
				title = title.substring(0, 10) + "...";
			}
			// 绘制文字，位置在定位点下方
			canvas.drawText(title, point.x, point.y + 40, paintText);
		}
		// Called after the loop, so the marker icon is painted over the circle and label.
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(icon);
	}
	
}
