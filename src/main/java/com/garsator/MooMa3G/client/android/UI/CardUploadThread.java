/*
 * Background thread that, when started, calls PersonalMyCardShowActivity.uploadCard with the show
 * activity held by the ShowLoginCheckListener it was built from.
 */
package com.garsator.MooMa3G.client.android.UI;

final class CardUploadThread extends Thread {
    final ShowLoginCheckListener listener;

    CardUploadThread(ShowLoginCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PersonalMyCardShowActivity.uploadCard(this.listener.activity);
    }
}
