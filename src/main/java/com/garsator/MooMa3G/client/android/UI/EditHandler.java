package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * Shows the result message of the background work and refreshes the fields when needed.
 */
final class EditHandler extends Handler {
    final PersonalMyCardEditActivity activity;

    EditHandler(PersonalMyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 0 is handled. The toast shows messageResId, and the fields are reloaded only
        // when that id is the download success message.
        switch (msg.what) {
        case 0:
            ToastUtil.showToast(this.activity, this.activity.messageResId);
            if (this.activity.messageResId == R.string.download_success) {
                this.activity.populateFields();
            }
            break;
        }
    }
}
