/*
 * Fetches the recommended app list from activity.recommendHelper on a background thread, stores it
 * in activity.items on the UI thread, and then sends message 0 to activity.uiHandler so the screen
 * can use the new list.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.AsyncTask;
import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.util.List;

/**
 * 商品查询任务线程类
 * 
 */
final class RecommendListTask extends AsyncTask<Object, Object, Object> {

    final RecommendListActivity activity;
    
    private RecommendListTask(RecommendListActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is not used; it only selects this constructor, which forwards to the
     * private one.
     */
    RecommendListTask(RecommendListActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final Object doInBackground(Object... params) {
        List items = activity.recommendHelper.getRecommendApps();
        
        
        return items;
    }

    @Override
    protected final void onPostExecute(Object result) {
        
        
        List items = (List) result;
        
        if (AppConfig.debug) {
            Log.e("wop", "  商品 info   ：   " + items);
        }
        
        activity.items = items;

        activity.uiHandler.sendEmptyMessage(0);

    }

}
