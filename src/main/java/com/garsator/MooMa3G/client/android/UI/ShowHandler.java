/*
 * Handler for the card show screen: a message whose what is 0 toasts the activity's
 * resultMessageId, and any other what is ignored.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class ShowHandler extends Handler {
    final PersonalMyCardShowActivity activity;

    ShowHandler(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            ToastUtil.showToast(this.activity, this.activity.resultMessageId);
            break;
        }
    }
}
