/*
 * Shares the current result on release: it builds an image file, a QR code of activity.content for
 * most formats or a composed share image for PRODUCT, and passes its path with the content to
 * WeiboShareActivity.share. Press and release swap shareLayout's background.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.share.WeiboShareActivity;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 分享侦听器
 * 
 */
final class ShareTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    ShareTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The pressed state is shown on shareLayout, not actionLayout.
            activity.shareLayout.setBackgroundResource(R.drawable.create_result_shared);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareLayout.setBackgroundResource(R.drawable.create_result_share);
            String imagePath = "";
            // PRODUCT content shares an image built by createShareImage; any other type shares a
            // QR code encoded from activity.content.
            if (!activity.format.equals("PRODUCT")) {
                imagePath = QrCodeHelper.encodeQrCode(activity.content);
            } else {
                imagePath = QrCodeHelper.createShareImage(activity, activity.content);
            }

            // Sharing is skipped when image creation gave a null or empty path, so a failed image
            // shows nothing to the user.
            if (activity.content != null && imagePath != null && !imagePath.equals("")) {
                WeiboShareActivity.share(activity, imagePath, activity.content);
            }

        }

        return true;
    }

}
