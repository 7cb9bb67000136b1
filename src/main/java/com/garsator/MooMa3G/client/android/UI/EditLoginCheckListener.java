package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

/**
 * If not logged in, opens the login activity; otherwise starts a {@link CardDownloadThread}.
 */
final class EditLoginCheckListener implements View.OnClickListener {
    final PersonalMyCardEditActivity activity;

    EditLoginCheckListener(PersonalMyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If not logged in, show the login activity;
        if (!LoginActivity.getLoggedIn()) {
            // This click does not continue after login, so the user taps again once logged in.
            // uploadCard runs on a new thread, not the UI thread, so it must not touch views
            // directly.
            ToastUtil.openActivity(this.activity, LoginActivity.class);
        } else {
            // if logged in, upload the card on a background thread
            new CardDownloadThread(this).start();
        }
    }
}
