/*
 * Opens the express company list screen when its view is clicked.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 快递公司点击侦听器
 * 
 */
final class KuaiDiCompanyClickListener implements View.OnClickListener {

    final ResultViewActivity activity;

    KuaiDiCompanyClickListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, KuaiDiCompanyListActivity.class);
        // Request code 10001 marks this screen's reply in the activity's result callback.
        activity.startActivityForResult(intent, 10001);
    }

}
