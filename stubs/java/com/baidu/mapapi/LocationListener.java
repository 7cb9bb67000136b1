// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only the members the app calls.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
