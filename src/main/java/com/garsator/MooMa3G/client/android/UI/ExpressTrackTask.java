package com.garsator.MooMa3G.client.android.UI;

import android.os.AsyncTask;
import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.util.List;

/**
 * Runs queryClient2.getExpressTrack off the UI thread, then stores the list in activity.resultItems and
 * sends message 2.
 */
final class ExpressTrackTask extends AsyncTask<Object, Void, Object> {
    final ResultViewActivity activity;
    private ExpressTrackTask(ResultViewActivity activity){
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    ExpressTrackTask(ResultViewActivity activity, byte unused){
        this(activity);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The arguments must be a String[] with at least three entries. cons[0] is not used here;
        // cons[1] and cons[2] go to getExpressTrack.
        String[] cons = (String[]) params;
        List trackItems = activity.queryClient2.getExpressTrack(cons[1], cons[2]);
        return trackItems;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List ll = (List)obj;
        if(AppConfig.debug){

            Log.e("wop", "  \u5546\u54c1 info   \uff1a   "+ll);
        }
        activity.resultItems = ll;
        activity.uiHandler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        
    }
}
