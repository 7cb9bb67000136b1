/*
 * Starts an express tracking query for the scanned number when the query button is released, after
 * checking that a courier company has been picked. The pressed image and the loading tip appear on
 * press; release restores the button image.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 查询快递点击侦听器
 * 
 */
final class QueryTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    QueryTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.queryButton
                    .setBackgroundResource(R.drawable.login1);
            // The tip is shown already on ACTION_DOWN, so the failing branch below has to hide it
            // and the overlay again.
            activity.showTip();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.queryButton.setBackgroundResource(R.drawable.login);

            // A null or empty pickedCode stops the query; both cases show the same prompt.
            if (activity.pickedCode == null || activity.pickedCode.equals("")) {
                ToastUtil.show(activity, "请先选择快递公司！");
                ResultViewActivity.tipLayout.setVisibility(View.GONE);
                ResultViewActivity.overlayLayout.setVisibility(View.GONE);
            } else {
                // ExpressTrackTask receives format, content and pickedCode in this order.
                new ExpressTrackTask(activity, (byte) 0).execute(new String[]{activity.format, activity.content, activity.pickedCode});
            }

        }

        return true;
    }

}
