package com.garsator.MooMa3G.client.android.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Joins a Wi-Fi network by its SSID, password and security type ("WEP", "WPA"/"WPA2", or
 * "nopass"/empty for an open network), and holds the lists WifiActivity reads.
 */
public final class WifiConnector {

	public WifiManager wifiManager;
	public List scanResults;
	public List configuredNetworks;

	public WifiConnector(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/** Adds the network (replacing a saved one of the same SSID) and enables it; false on failure. */
	public boolean connect(String ssid, String password, String type) {
		if (ssid == null || ssid.equals("")) {
			return false;
		}
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + ssid + "\"";
		String kind = type == null ? "" : type.trim().toUpperCase();
		if (kind.startsWith("WEP")) {
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
		} else if (kind.startsWith("WPA")) {
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		} else {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
		if (saved != null) {
			for (WifiConfiguration old : saved) {
				if (config.SSID.equals(old.SSID)) {
					wifiManager.removeNetwork(old.networkId);
				}
			}
		}
		int id = wifiManager.addNetwork(config);
		if (id < 0) {
			return false;
		}
		return wifiManager.enableNetwork(id, true);
	}
}
