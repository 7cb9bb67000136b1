/*
 * Shows a map on which the user picks a location to share. Location fixes and map taps write
 * latitude and longitude into this activity's fields and post messages to handler. Message 0
 * recenters the map, and message 1 opens a dialog for a description; its confirm button validates
 * the coordinates, saves a history entry and opens the share screen. Location updates are
 * requested in onResume and removed in onPause and onDestroy.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.umeng.analytics.MobclickAgent;

/**
 * 百度 地图API使用
 */
public final class GeoCreateActivity extends MapActivity {
	private static final String TAG = GeoCreateActivity.class.getSimpleName();
	
	private BMapManager mapManager = null;  //baidu Mapmanager
	LocationListener locationListener = null;    //定位监听
	/**
	 * GeoHandler recenters it through the activity.
	 */
	MapView mapView = null;
	/**
	 * Starting centre in degrees; location fixes and taps overwrite both values.
	 */
	double latitude = 34.2227, longitude = 108.876;   // 西安 
	String description = "";
	/**
	 * Created while the activity is built, so its messages are handled on the main thread.
	 */
	Handler handler=new GeoHandler(this);  // 自定义Handler
	HistoryDatabase historyRecorder;
	
	// 纬度 格式或范围 错误时返回 true
	static boolean isLatitudeInvalid(String s)
	{
		// Format checks come first: a '.' may not come first or appear twice, and a '-' may appear
		// only once and only as the first character; for example, "-34.5" goes on to the range
		// check and "3-4" is rejected. Double.valueOf then parses the rest and throws
		// NumberFormatException on text it cannot read; values in [-90, 90] are valid.
		boolean invalid = true;
		if (s.contains(".")) {
			int index = s.indexOf('.');
			if (index == 0) {
				return invalid;
			}
			index++;
			if (s.substring(index, s.length()).contains(".")) {
				return invalid;
			}
		}
		if (s.contains("-")) {
			int index = s.indexOf('-');
			if (index != 0) {
				return invalid;
			}
			index++;
			if (s.substring(index, s.length()).contains("-")) {
				return invalid;
			}
		}
		double value = Double.valueOf(s);
		if (!(value < -90.0) && !(value > 90.0)) {
			invalid = false;
		}
		return invalid;
	}
	
	// 经度 格式或范围 错误时返回 true
	static boolean isLongitudeInvalid(String s)
	{
		// Same checks as isLatitudeInvalid, with the range [-180, 180]; for example, "108.876" is
		// valid and "181" is invalid.
		boolean invalid = true;
		if (s.contains(".")) {
			int index = s.indexOf('.');
			if (index == 0) {
				return invalid;
			}
			index++;
			if (s.substring(index, s.length()).contains(".")) {
				return invalid;
			}
		}
		if (s.contains("-")) {
			int index = s.indexOf('-');
			if (index != 0) {
				return invalid;
			}
			index++;
			if (s.substring(index, s.length()).contains("-")) {
				return invalid;
			}
		}
		double value = Double.valueOf(s);
		if (!(value < -180.0) && !(value > 180.0)) {
			invalid = false;
		}
		return invalid;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// baidu Mapmanager
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		setContentView(R.layout.activity_geo);
		mapManager.start();
		super.initMapActivity(mapManager);
		
		historyRecorder = new HistoryDatabase(this);
		
		historyRecorder.trimHistory();
		
		// 获取地图对象
		mapView = (MapView) findViewById(R.id.activity_geo_mapview);
		mapView.setBuiltInZoomControls(true);
		mapView.setDrawOverlayWhenZooming(true);
		// 地图中心
		GeoPoint point = new GeoPoint((int) (latitude * 1E6),  
                (int) (longitude * 1E6));
		// GeoPoint takes microdegrees, so the start latitude becomes about 34222700.
		MapController controller = mapView.getController();
		controller.setCenter(point);
		controller.setZoom(14);
		
		// Only created here; onResume registers it with the location manager.
		locationListener = new GeoLocationListener(this);
		
		Button finishButton = (Button) findViewById(R.id.activity_geo_final_button);
		TextView title = (TextView) findViewById(R.id.activity_geo_text_view);
		finishButton.setOnClickListener(new GeoFinishListener(this));
		title.setText(R.string.dialog_geo_address);
		// 覆盖物
		mapView.getOverlays().add(new GeoOverlay(this));
		
	}

	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}

	@Override
	protected void onDestroy()
	{
		if(mapManager!= null){
			mapManager.getLocationManager().removeUpdates(locationListener);
			mapManager.destroy();
			mapManager=null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		if (mapManager != null) {
			mapManager.getLocationManager().removeUpdates(locationListener);
			mapManager.stop();
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mapManager != null) {
			mapManager.getLocationManager().requestLocationUpdates(locationListener);
			mapManager.start();
		}
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
