// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): accepts any key; its location manager
// hands on Android's LocationManager fixes.
package com.baidu.mapapi;

import android.app.Application;

public class BMapManager {
	final Application app;
	private MKLocationManager locationManager;

	public BMapManager(Application app) {
		this.app = app;
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
		if (locationManager != null) {
			locationManager.removeAll();
		}
	}

	public MKLocationManager getLocationManager() {
		if (locationManager == null) {
			locationManager = new MKLocationManager(app);
		}
		return locationManager;
	}
}
