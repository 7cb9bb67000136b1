/*
 * Closes the map screen without sharing when its finish button is clicked.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.view.View;

final class GeoFinishListener implements View.OnClickListener {
	final GeoCreateActivity activity;
	
	GeoFinishListener(GeoCreateActivity geoCreateActivity){
		super();
		activity=geoCreateActivity;
	}
	
	public void onClick(View view) {
		activity.finish();		
	}

}
