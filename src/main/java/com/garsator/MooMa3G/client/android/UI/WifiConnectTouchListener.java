/*
 * Joins the Wi-Fi network described by the activity's wifiSsid, wifiPassword and wifiType when the
 * button is released, switching Wi-Fi on first if needed, and reports the outcome to
 * activity.resultHandler.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.wifi.WifiConnector;
import com.garsator.MooMa3G.client.android.R;

final class WifiConnectTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    WifiConnectTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Unlike the release-based listeners, this one shows the loading tip already on press.
            activity.showTip();
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_webed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_web);

            WifiConnector connector = new WifiConnector(activity);
            if (!connector.wifiManager.isWifiEnabled()) {
                // connect is called in the same event right after this, with no wait for the radio
                // state to change.
                connector.wifiManager.setWifiEnabled(true);
            }
            boolean success = connector.connect(activity.wifiSsid,
                    activity.wifiPassword, activity.wifiType);
            // The outcome reaches resultHandler as message 4 on success and 5 on failure.
            if (success) {
                activity.resultHandler.sendEmptyMessage(4);
            } else {
                activity.resultHandler.sendEmptyMessage(5);
            }
        }

        return true;
    }

}
