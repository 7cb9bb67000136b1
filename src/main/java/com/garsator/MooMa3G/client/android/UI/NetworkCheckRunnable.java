package com.garsator.MooMa3G.client.android.UI;

final class NetworkCheckRunnable implements Runnable {

    final ResultViewActivity activity;

    NetworkCheckRunnable(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            
            // Message 6 is sent only when isFavorite returns 0. Any other value, or any exception,
            // sends 7.
            if (ResultViewActivity.isFavorite(activity.recordIndex) == 0) {

                activity.statusHandler.sendEmptyMessage(6);

            } else {

                activity.statusHandler.sendEmptyMessage(7);

            }

        } catch (Exception e) {
            activity.statusHandler.sendEmptyMessage(7);
        }

    }

}
