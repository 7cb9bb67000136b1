/*
 * Looks up product data for a code off the UI thread through activity.dataHelper, then stores the
 * result in activity.product and signals activity.uiHandler with message 0.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.AsyncTask;
import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.UI.query.BarcodeInfo;

/**
 * 通过条码查商品
 * 
 */
final class BarcodeInfoTask extends AsyncTask<String, Integer, Object> {
	final WebBiJiaActivity activity;
	private BarcodeInfoTask(WebBiJiaActivity a) {
		activity=a;
	}

	BarcodeInfoTask(WebBiJiaActivity a, byte ignored) {
		this(a);
	}

	protected Object doInBackground(String... params) {
		// Needs at least two strings, passed to getBarcodeInfo in order; fewer throws
		// ArrayIndexOutOfBoundsException.
		return activity.dataHelper.getBarcodeInfo(params[0], params[1]);
	}

	@Override
	protected void onPostExecute(Object result) {
		BarcodeInfo info = (BarcodeInfo) result;
		if(AppConfig.debug)Log.e("wop", "  商品 info   ：   "+info);
		activity.product = info;
		activity.uiHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onPreExecute() {
	}

	
	
}
