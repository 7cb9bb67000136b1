/*
 * Handles map search results but acts only on address results, so every other callback is left
 * empty. From a successful address it takes the city name, trims it, shows it and stores it in the
 * activity and its preferences. When the stored last-fetch time is four or more hours old, it
 * converts the city to pinyin, asks the activity to load weather XML for that name, and records
 * the new fetch time. defaultCity and defaultCityPinyin are shared activity fields that later code
 * reads.
 */
package com.garsator.MooMa3G.client.android;

import android.util.Log;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

/**
 *
 * 检索监听
 * 
 */
final class SearchResultListener implements MKSearchListener {
	final FristScanMainActivity activity;

	private SearchResultListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	SearchResultListener(FristScanMainActivity activity, byte marker) {
		this(activity);
	}

	/**
	 * Only error 0 with a non-null address counts as success. Anything else is just logged.
	 */
	public final void onGetAddrResult(MKAddrInfo addrInfo,
			int error) {
		if (error == 0 && addrInfo != null) {
			activity.defaultCity = addrInfo.addressComponents.city;
			if (AppConfig.debug)
				Log.e("wop", "MySearchListener cityName result= "
						+ activity.defaultCity);
			int length = activity.defaultCity.length();
			// A name containing 市 and longer than one character loses its last character, so "北京市"
			// becomes "北京". The result is saved only when locationText exists.
			if (activity.defaultCity.contains("市") && length > 1) {
				int lastIndex = length - 1;
				activity.defaultCity = activity.defaultCity.substring(0, lastIndex);
				if (activity.locationText != null) {
					activity.locationText.setText(activity.defaultCity);
					activity.prefs.edit()
							.putString(
									"frist_location_address",
									activity.defaultCity).commit();
				}
			}
			// The last-fetch time is stored as a string of epoch milliseconds. When none is saved,
			// the default "10" is parsed, so the elapsed hours are very large and the fetch runs.
			long now = System.currentTimeMillis();
			String last = activity.prefs.getString(
					"frist_location_time_last", "10");
			// Integer division truncates at each step. A gap of 14,340,000 ms becomes 14340 s,
			// then 239 min, then 3 h, so 3 h 59 min does not yet reach the threshold.
			long hoursSinceFetch = (now - Long.valueOf(last)) / 1000 / 60 / 60;
			if (AppConfig.debug)
				Log.e("wop", "cha = " + hoursSinceFetch);
			if (hoursSinceFetch >= 4) {
				CityPinyinConverter helper = CityPinyinConverter
						.getInstance();
				activity.defaultCityPinyin = helper
						.toPinyin(activity.defaultCity);
				if (AppConfig.debug)
					Log.e("wop", "MySearchListener  cityNamePinYin = "
							+ activity.defaultCityPinyin);
				// A null or empty pinyin skips the request and leaves the stored time unchanged,
				// so the next address result tries again.
				if (activity.defaultCityPinyin != null
						&& !activity.defaultCityPinyin.equals("")) {
					String getWeatherURL = "http://flash.weather.com.cn/wmaps/xml/"
							+ activity.defaultCityPinyin + ".xml";
					activity.loadWeatherAsync(getWeatherURL);
					// The time is saved after loadWeatherAsync is called, so the four-hour window
					// counts from the request and not from when the weather data arrives.
					long time = System.currentTimeMillis();
					activity.prefs
							.edit()
							.putString(
									"frist_location_time_last",
									new StringBuilder(String.valueOf(time))
											.toString()).commit();
				}
			}
		} else
			Log.e(FristScanMainActivity.TAG,
					"  获取地理信息失败" + "  ! ");
	}

	/**
	 * The remaining search callbacks are intentionally empty. Only address results matter to this
	 * listener.
	 */
	public final void onGetBusDetailResult(MKBusLineResult paramMKBusLineResult,
			int paramInt) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult paramMKDrivingRouteResult,
			int paramInt) {
	}

	public final void onGetPoiDetailSearchResult(int paramInt1, int paramInt2) {
	}

	public final void onGetPoiResult(MKPoiResult paramMKPoiResult, int paramInt1,
			int paramInt2) {
	}

	public final void onGetRGCShareUrlResult(String paramString, int paramInt) {
	}

	public final void onGetSuggestionResult(MKSuggestionResult paramMKSuggestionResult,
			int paramInt) {
	}

	public final void onGetTransitRouteResult(MKTransitRouteResult paramMKTransitRouteResult,
			int paramInt) {
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult paramMKWalkingRouteResult,
			int paramInt) {
	}
}
