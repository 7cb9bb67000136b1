package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

/**
 * If not logged in, opens the login activity; otherwise starts a {@link CardUploadThread}.
 */
final class ShowLoginCheckListener implements View.OnClickListener {
    final PersonalMyCardShowActivity activity;

    ShowLoginCheckListener(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If not logged in, show the login activity, otherwise share the card on a background thread
        if (!LoginActivity.getLoggedIn()) {
            // After login the user taps again, because this click does not share. shareCard runs
            // on a new thread, not the UI thread, so it must not touch views directly.
            ToastUtil.openActivity(this.activity, LoginActivity.class);
        } else {
            new CardUploadThread(this).start();
        }
    }
}
