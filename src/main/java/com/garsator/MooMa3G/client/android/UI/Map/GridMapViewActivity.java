package com.garsator.MooMa3G.client.android.UI.Map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.umeng.analytics.MobclickAgent;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

/**
 * Shows one labelled point taken from the latitude, longitude and street extras, and tracks the
 * device location through GridLocationListener.
 */
public class GridMapViewActivity extends MapActivity
{
  // baidu Mapmanager
  private BMapManager mapManager = null;
  MapView mapView = null;
  ProgressBar progressBar = null;
  double latitude = 0.0D;
  double longitude = 0.0D;

  LocationListener locationListener = null;
  double currentLatitude = 0.0D;
  double currentLongitude = 0.0D;
  MKSearch search = null;
  double distance = 0.0D;

  int startLatitudeE6 = 0;
  int startLongitudeE6 = 0; int endLatitudeE6 = 0; int endLongitudeE6 = 0;

  MKPlanNode startNode = new MKPlanNode();
  MKPlanNode endNode = new MKPlanNode();

  TextView navigateView = null;
  int navigationState = 0;
  String street = "";
  MyLocationOverlay myLocationOverlay = null;
  LabelOverlay markerOverlay = null;

  /**
   * The second and fourth arguments are latitudes and the first and third are longitudes, all in
   * degrees. It uses the haversine formula on a 6378137 m sphere. The long division drops the
   * fraction, so one degree of latitude along a meridian gives 111319 metres.
   */
  public static double haversineDistance(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4)
  {
    double d1 = toRadians(paramDouble2);
    double d2 = toRadians(paramDouble4);
    double d3 = toRadians(paramDouble1) - toRadians(paramDouble3);
    double d4 = Math.pow(Math.sin((d1 - d2) / 2.0D), 2.0D);
    double d5 = 2.0D * Math.asin(Math.sqrt(d4 + Math.cos(d1) * Math.cos(d2) * Math.pow(Math.sin(d3 / 2.0D), 2.0D)));
    double d6 = Math.round(10000.0D * (d5 * 6378137.0D)) / 10000L;
    return d6;
  }

  /**
   * Maps a distance in metres to a map zoom level.
   */
  void setZoomForDistance(double paramDouble)
  {
    if (paramDouble < 30.0D)
      mapView.getController().setZoom(16);
    else if ((paramDouble >= 30.0D) && (paramDouble < 100.0D))
      mapView.getController().setZoom(16);
    else if ((paramDouble >= 100.0D) && (paramDouble < 500.0D))
      mapView.getController().setZoom(14);
    else if ((paramDouble >= 500.0D) && (paramDouble < 1000.0D))
      mapView.getController().setZoom(12);
    else if ((paramDouble >= 1000.0D) && (paramDouble < 2000.0D))
      mapView.getController().setZoom(11);
    else if (paramDouble >= 2000.0D)
      mapView.getController().setZoom(10);
  }

  private static double toRadians(double paramDouble)
  {
    return 3.141592653589793D * paramDouble / 180.0D;
  }

  protected boolean isRouteDisplayed()
  {
    return false;
  }

  protected void onCreate(Bundle savebundle)
  {
    super.onCreate(savebundle);
    this.mapManager = new BMapManager(getApplication());
    this.mapManager.init("YOUR_BAIDU_MAP_KEY", null);
    setContentView(R.layout.mapview);
    this.mapManager.start();
    super.initMapActivity(this.mapManager);
    Intent localIntent = getIntent();
    // All three extras must be present; a missing bundle or key throws on getExtras or trim.
    String str1 = localIntent.getExtras().getString("latitude").trim();
    String str2 = localIntent.getExtras().getString("longitude").trim();
    this.street = localIntent.getExtras().getString("street").trim();
    Button localButton = (Button)findViewById(R.id.button_customized_left);
    TextView localTextView = (TextView)findViewById(R.id.button_customized_title);
    // If either view is missing, setup stops here and mapView is not assigned by this activity.
    if ((localButton == null) || (localTextView == null))
      return;
    localButton.setOnClickListener(new GridFinishListener(this));
    localTextView.setText(R.string.opengeo);
    mapView = (MapView)findViewById(R.id.bmapsView);
    this.progressBar = ((ProgressBar)findViewById(R.id.map_progressBar1));
    this.navigateView = ((TextView)findViewById(R.id.mapview_fangshi));

    mapView.setBuiltInZoomControls(true);

    // Empty coordinates fall back to the same default centre that GeoCreateActivity uses.
    if (str1.equals(""))
      str1 = "34.2227";
    if (str2.equals(""))
      str2 = "108.876";

    this.latitude = Double.valueOf(str1).doubleValue();
    this.longitude = Double.valueOf(str2).doubleValue();

    // An out-of-range value only shows a toast; the map is still centred on it.
    if ((this.latitude > 90.0D) || (this.latitude < -90.0D))
    {
      ToastUtil.show(this, " 纬度 错误！ ");
    }
    else if ((this.longitude > 180.0D) || (this.longitude < -180.0D))
    {
      ToastUtil.show(this, " 经度 错误！ ");
    }
    mapView.setDrawOverlayWhenZooming(true);

    GeoPoint localGeoPoint = new GeoPoint((int)(this.latitude * 1000000.0D), (int)(this.longitude * 1000000.0D));
    MapController localMapController = mapView.getController();
    localMapController.setCenter(localGeoPoint);

    // distance is still 0 here, so this sets zoom 16.
    setZoomForDistance(this.distance);

    this.myLocationOverlay = new MyLocationOverlay(this, mapView);
    Drawable localDrawable = getResources().getDrawable(R.drawable.map_icon);
    localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
    this.markerOverlay = new LabelOverlay(localDrawable, this.latitude, this.longitude, this.street);
    mapView.getOverlays().add(this.markerOverlay);
    this.progressBar.setVisibility(View.GONE);
    this.search = new MKSearch();
    this.search.init(this.mapManager, new RouteSearchListener(this));
    this.locationListener = new GridLocationListener(this);
    this.navigateView.setOnClickListener(new RouteButtonListener(this));
  }

  protected void onDestroy()
  {
    if (this.mapManager != null)
    {
      this.mapManager.getLocationManager().removeUpdates(this.locationListener);
      this.mapManager.destroy();
      this.mapManager = null;
    }
    super.onDestroy();
  }

  protected void onPause()
  {
    MobclickAgent.onPause(this);
    if (this.mapManager != null)
    {
      this.mapManager.getLocationManager().removeUpdates(this.locationListener);
      this.myLocationOverlay.disableMyLocation();
      this.myLocationOverlay.disableCompass();
      this.mapManager.stop();
    }
    super.onPause();
  }

  protected void onResume()
  {
    MobclickAgent.onResume(this);
    if (this.mapManager != null)
    {
      // Re-enables the location updates and the my-location overlay, and restarts the manager that
      // onPause stopped.
      this.mapManager.getLocationManager().requestLocationUpdates(this.locationListener);
      this.myLocationOverlay.enableMyLocation();
      this.myLocationOverlay.enableCompass();
      this.mapManager.start();
    }
    super.onResume();
  }
}
