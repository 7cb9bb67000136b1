/*
 * Background thread that, when started, calls PersonalMyCardEditActivity.downloadCard with the
 * edit activity held by the EditLoginCheckListener it was built from.
 */
package com.garsator.MooMa3G.client.android.UI;

final class CardDownloadThread extends Thread {
    final EditLoginCheckListener listener;

    CardDownloadThread(EditLoginCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PersonalMyCardEditActivity.downloadCard(this.listener.activity);
    }
}
