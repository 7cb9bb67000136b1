/*
 * Shows a place passed in through the intent on a map. onCreate reads the latitude, longitude and
 * street extras, centres the map there and adds a marker labelled with the street. It also
 * prepares a route search and a click listener on the navigate view. GridLocationListener writes
 * location fixes into currentLatitude and currentLongitude. Location updates, the my-location
 * overlay and the compass run only between onResume and onPause.
 */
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

public class GridMapViewActivity extends MapActivity
{
  // baidu Mapmanager
  private BMapManager mapManager = null;
  MapView mapView = null;
  ProgressBar progressBar = null;
  /**
   * Target position in degrees, parsed from the intent in onCreate.
   */
  double latitude = 0.0D;
  double longitude = 0.0D;

  LocationListener locationListener = null;
  /**
   * The user's own position, written by GridLocationListener.
   */
  double currentLatitude = 0.0D;
  double currentLongitude = 0.0D;
  MKSearch search = null;
  /**
   * Stays 0 through onCreate, so the initial zoom is 16.
   */
  double distance = 0.0D;

  int startLatitudeE6 = 0;
  int startLongitudeE6 = 0; int endLatitudeE6 = 0; int endLongitudeE6 = 0;

  MKPlanNode startNode = new MKPlanNode();
  MKPlanNode endNode = new MKPlanNode();

  TextView navigateView = null;
  /**
   * GridLocationListener resets this to 0 on every fix.
   */
  int navigationState = 0;
  String street = "";
  MyLocationOverlay myLocationOverlay = null;
  LabelOverlay markerOverlay = null;

  /**
   * All arguments are in degrees. It uses the haversine formula on a 6378137 m sphere. The long
   * division drops the fraction, so one degree of latitude along a meridian gives 111319 metres.
   */
  public static double haversineDistance(double longitude1, double latitude1, double longitude2, double latitude2)
  {
    double radLatitude1 = toRadians(latitude1);
    double radLatitude2 = toRadians(latitude2);
    // The sign of this difference does not matter, because only the square of its half-angle sine
    // is used.
    double longitudeDifference = toRadians(longitude1) - toRadians(longitude2);
    double latitudeTerm = Math.pow(Math.sin((radLatitude1 - radLatitude2) / 2.0D), 2.0D);
    // centralAngle is the angle at the sphere's centre between the two points, in radians.
    double centralAngle = 2.0D * Math.asin(Math.sqrt(latitudeTerm + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(longitudeDifference / 2.0D), 2.0D)));
    return Math.round(10000.0D * (centralAngle * 6378137.0D)) / 10000L;
  }

  void setZoomForDistance(double metres)
  {
    // Larger distances get lower zoom levels; for example, 750 m gives 12 and 1500 m gives 11.
    // Below 100 m, negatives included, the zoom is 16. NaN matches no branch, so the zoom stays
    // unchanged.
    if (metres < 30.0D)
      mapView.getController().setZoom(16);
    else if ((metres >= 30.0D) && (metres < 100.0D))
      mapView.getController().setZoom(16);
    else if ((metres >= 100.0D) && (metres < 500.0D))
      mapView.getController().setZoom(14);
    else if ((metres >= 500.0D) && (metres < 1000.0D))
      mapView.getController().setZoom(12);
    else if ((metres >= 1000.0D) && (metres < 2000.0D))
      mapView.getController().setZoom(11);
    else if (metres >= 2000.0D)
      mapView.getController().setZoom(10);
  }

  private static double toRadians(double degrees)
  {
    // Converts degrees to radians; for example, 90 gives about 1.5708.
    return 3.141592653589793D * degrees / 180.0D;
  }

  protected boolean isRouteDisplayed()
  {
    return false;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mapManager = new BMapManager(getApplication());
    this.mapManager.init("YOUR_BAIDU_MAP_KEY", null);
    setContentView(R.layout.mapview);
    this.mapManager.start();
    super.initMapActivity(this.mapManager);
    Intent localIntent = getIntent();
    // getExtras() and each of the three strings must be present, because the values are trimmed
    // with no null check.
    String latitudeText = localIntent.getExtras().getString("latitude").trim();
    String longitudeText = localIntent.getExtras().getString("longitude").trim();
    this.street = localIntent.getExtras().getString("street").trim();
    Button localButton = (Button)findViewById(R.id.button_customized_left);
    TextView localTextView = (TextView)findViewById(R.id.button_customized_title);
    // If the title-bar views are missing, setup stops here, before the map, overlays and listeners
    // are set up.
    if ((localButton == null) || (localTextView == null))
      return;
    localButton.setOnClickListener(new GridFinishListener(this));
    localTextView.setText(R.string.opengeo);
    mapView = (MapView)findViewById(R.id.bmapsView);
    this.progressBar = ((ProgressBar)findViewById(R.id.map_progressBar1));
    this.navigateView = ((TextView)findViewById(R.id.mapview_fangshi));

    mapView.setBuiltInZoomControls(true);

    // An empty extra falls back to fixed default coordinates.
    if (latitudeText.equals(""))
      latitudeText = "34.2227";
    if (longitudeText.equals(""))
      longitudeText = "108.876";

    this.latitude = Double.valueOf(latitudeText).doubleValue();
    this.longitude = Double.valueOf(longitudeText).doubleValue();

    // Out-of-range values only show a toast; the map is still centred on them below.
    if ((this.latitude > 90.0D) || (this.latitude < -90.0D))
    {
      ToastUtil.show(this, " 纬度 错误！ ");
    }
    else if ((this.longitude > 180.0D) || (this.longitude < -180.0D))
    {
      ToastUtil.show(this, " 经度 错误！ ");
    }
    mapView.setDrawOverlayWhenZooming(true);

    // Degrees become microdegrees for GeoPoint; for example, 108.876 becomes about 108876000.
    GeoPoint localGeoPoint = new GeoPoint((int)(this.latitude * 1000000.0D), (int)(this.longitude * 1000000.0D));
    MapController localMapController = mapView.getController();
    localMapController.setCenter(localGeoPoint);

    setZoomForDistance(this.distance);

    this.myLocationOverlay = new MyLocationOverlay(this, mapView);
    Drawable localDrawable = getResources().getDrawable(R.drawable.map_icon);
    localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
    this.markerOverlay = new LabelOverlay(localDrawable, this.latitude, this.longitude, this.street);
    mapView.getOverlays().add(this.markerOverlay);
    this.progressBar.setVisibility(View.GONE);
    this.search = new MKSearch();
    // RouteSearchListener, which is given this activity, receives the search results.
    this.search.init(this.mapManager, new RouteSearchListener(this));
    this.locationListener = new GridLocationListener(this);
    this.navigateView.setOnClickListener(new RouteButtonListener(this));
  }

  protected void onDestroy()
  {
    if (this.mapManager != null)
    {
      // Location updates are removed before the manager is destroyed. The field is then nulled, so
      // the null checks in onPause and onResume skip it.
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
      // The my-location overlay and the compass are switched off while paused and switched back on
      // in onResume.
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
      this.mapManager.getLocationManager().requestLocationUpdates(this.locationListener);
      this.myLocationOverlay.enableMyLocation();
      this.myLocationOverlay.enableCompass();
      this.mapManager.start();
    }
    super.onResume();
  }
}
