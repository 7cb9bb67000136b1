/*
 * Lists the Wi-Fi networks already configured on the device, each with its SSID and a key-type
 * label, so one can be picked for a QR code. onCreate reads the configured networks through
 * WifiConnector's WifiManager, builds wifiItems as maps with "SSID" and "TYPE", and binds them to
 * WifiListAdapter. When nothing is configured it shows a toast and finishes. WifiItemClickListener
 * and WifiPasswordClickListener read wifiItems and write password to return the choice as the
 * activity result.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.wifi.WifiConnector;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WifiActivity extends Activity {
	private static final String TAG = WifiActivity.class.getSimpleName();
	public ListView listView = null;
	/**
	 * Holds one HashMap per configured network, with the keys "SSID" and "TYPE". Item positions in
	 * the list view index it directly.
	 */
	List wifiItems;
	/**
	 * Set by WifiPasswordClickListener from the dialog input just before the result is returned.
	 */
	String password = "";
	private FrameLayout loadingLayout;
	private TextView tipView;
	private HashMap currentItem;
	private WifiConnector wifiScanner;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.encode_wifi_activity);
		listView = (ListView) findViewById(R.id.wifi_listview);
		loadingLayout = (FrameLayout) findViewById(R.id.loading_layout);
		tipView = (TextView) findViewById(R.id.loading_tip);
		// Math.random() is in [0,1), so the index falls in 1 to length-1 and entry 0 is never
		// picked. For example, 5 tips give indexes 1 to 4.
		int randomIndex = (int) (Math.random() * (AppConfig.tips.length - 1)) + 1;
		tipView.setText(AppConfig.tips[randomIndex]);
		loadingLayout.setVisibility(View.VISIBLE);
		wifiScanner = new WifiConnector(this);
		// startScan runs asynchronously, so getScanResults returns whatever results the system
		// already holds.
		wifiScanner.wifiManager.startScan();
		wifiScanner.scanResults = wifiScanner.wifiManager.getScanResults();
		wifiScanner.configuredNetworks = wifiScanner.wifiManager
				.getConfiguredNetworks();
		List configuration = wifiScanner.configuredNetworks;
		if (AppConfig.debug) {
			Log.e("wop", "wifi getConfiguration: " + configuration);
		}
		wifiItems = new ArrayList();

		// The null check in the loop condition skips the loop entirely when WifiManager returns no
		// configuration list.
		for (int i = 0; configuration != null && i < configuration.size(); i++) {
			currentItem = new HashMap();
			String SSID = ((WifiConfiguration) configuration.get(i)).SSID;
			currentItem.put("SSID", SSID.trim());
			// allowedKeyManagement is a BitSet, and its toString lists the set bits, such as
			// "{1}". Only a single set bit from 0 to 3 gets a label. An empty set "{}" or several
			// bits such as "{1, 2}" leave TYPE as an empty string.
			String type = ((WifiConfiguration) configuration.get(i)).allowedKeyManagement
					.toString();
			// 判断类型
			String keyType = "";
			if (type.equals("{0}")) {
				keyType = "WEP";
			} else if (type.equals("{1}")) {
				keyType = "WPA";
			} else if (type.equals("{2}")) {
				keyType = "NO_PASSWORD";
			} else if (type.equals("{3}")) {
				keyType = "NO_PASSWORD";
			}

			currentItem.put("TYPE", keyType);
			wifiItems.add(currentItem);
		}

		if (AppConfig.debug) {
			Log.e("wop", "wifi WifiListItems: " + wifiItems);
		}
		// finish() does not return early, so the rest of onCreate still runs and sets listeners on
		// the empty list.
		if (configuration == null || configuration.size() == 0) {
			if (AppConfig.debug) {
				Log.w(TAG, "没有已配置的wifi!");
			}
			ToastUtil.show(this, "没有已配置的wifi!");

			finish();
		} else {
			WifiListAdapter adapter = new WifiListAdapter(this, wifiItems);
			listView.setAdapter(adapter);
		}
		Button backButton = (Button) findViewById(R.id.share_back_btn);
		TextView titleView = (TextView) findViewById(R.id.share_type_text);
		if (backButton != null)
			backButton.setOnClickListener(new WifiBackClickListener(this));
		titleView.setText("WIFI二维码");
		listView.setOnItemClickListener(new WifiItemClickListener(this));
		// Everything above runs synchronously in onCreate, so the loading layout is hidden before
		// the first frame draws.
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected final void onPause() {
		// The analytics session calls pair up, with onPause before the superclass call and
		// onResume before its superclass call.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected final void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
