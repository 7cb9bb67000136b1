/*
 * Checks the return code for activity.logUrl through ResultViewActivity.parseRetCode and reports
 * the outcome to activity.resultHandler as message 6 or 7.
 */
package com.garsator.MooMa3G.client.android.UI;

final class LocationUploadRunnable implements Runnable {

    final ResultViewActivity activity;

    LocationUploadRunnable(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            
            // Message 6 is sent only when isFavorite returns 0. Any other value, or any exception,
            // sends 7.
            if (ResultViewActivity.parseRetCode(activity.logUrl) == 0) {

                activity.resultHandler.sendEmptyMessage(6);

            } else {

                activity.resultHandler.sendEmptyMessage(7);

            }

        } catch (Exception e) {
            // Because any exception also sends 7, each run posts exactly one message.
            activity.resultHandler.sendEmptyMessage(7);
        }

    }

}
