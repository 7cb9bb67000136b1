/*
 * Same press and release flow as the content-based URL listener, but opens the URL fixed at
 * construction: release shows the tip, checks Wi-Fi and mobile connectivity, then either opens url
 * through UriOpener.openUrl or shows a not-connected toast and hides the tip and overlay.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 打开网络链接侦听器
 * 
 */
final class NetworkUrlTouchListener implements View.OnTouchListener {

    /**
     * Opens the URL given at construction, not activity.content.
     */
    final ResultViewActivity activity;
    /**
     * Set once in the constructor; later changes to activity.content do not affect what is opened.
     */
    private final String url;

    NetworkUrlTouchListener(ResultViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_webed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_web);
            activity.showTip();

            ConnectivityManager cm = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiNetInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Treated as offline only when both network types are absent or not connected.
            if ((wifiNetInfo == null || !wifiNetInfo.isConnected())
                    && (mobileNetInfo == null || !mobileNetInfo.isConnected())) {
                // Here the short toast comes before the tip and overlay are hidden.
                Toast.makeText(activity, "网络未连接，无法打开网址！",
                        Toast.LENGTH_SHORT).show();
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
            } else {

                UriOpener.openUrl(activity, url);

            }
        }

        return true;
    }

}
