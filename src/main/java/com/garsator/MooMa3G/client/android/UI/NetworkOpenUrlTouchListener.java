/*
 * On release, opens activity.content as a URL through UriOpener.openUrl if a Wi-Fi or mobile
 * connection is up, and otherwise hides the loading tip and overlay and shows a not-connected
 * toast. Press and release swap the action bar between its pressed and normal web images.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 打开网络链接侦听器
 * 
 */
final class NetworkOpenUrlTouchListener implements View.OnTouchListener {

    /**
     * Unlike NetworkUrlTouchListener, this opens activity.content as it reads at release time.
     */
    final ResultViewActivity activity;

    NetworkOpenUrlTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_webed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_web);
            // The tip is shown before the connectivity check; the offline branch hides it and the
            // overlay again, while the online branch leaves them as they are.
            activity.showTip();
            // 处理网络URL事件
            ConnectivityManager cm = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiNetInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Offline only when neither network type reports connected; a null NetworkInfo counts
            // as not connected.
            if ((wifiNetInfo == null || !wifiNetInfo.isConnected())
                    && (mobileNetInfo == null || !mobileNetInfo.isConnected())) {
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
                ToastUtil.show(activity, "网络未连接，无法打开网址！");
            } else {
                if (activity.content.contains("market://")) {

                    UriOpener.openUrl(activity, activity.content);

                } else {

                    UriOpener.openUrl(activity, activity.content);

                }

            }

        }

        return true;
    }

}
