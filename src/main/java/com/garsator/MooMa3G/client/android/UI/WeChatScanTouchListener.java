/*
 * On release, hands activity.content as a URI to a QR-code screen of another installed app through
 * an explicit ACTION_VIEW intent; a press only swaps the action bar background.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 微信扫码按钮侦听器
 * 
 */
final class WeChatScanTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    WeChatScanTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_rened);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_ren);

            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.content));
                // setClassName fixes the target component, so no other app can take the intent and
                // no chooser appears.
                intent.setClassName("com.tencent.mm",
                        "com.tencent.mm.ui.qrcode.GetQRCodeInfoUI");

                activity.startActivity(intent);

            } catch (Exception e) {
                // If the target app is missing, startActivity throws; the trace is printed and the
                // screen stays as it is.
                e.printStackTrace();
            }

        }

        return true;
    }

}
