package com.garsator.MooMa3G.client.android.UI;

import android.os.AsyncTask;
import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.UI.query.ProductInfo;

/**
 * Runs queryClient.getProductInfo off the UI thread. The result is stored in activity.productInfo and
 * message 0 is sent from the UI thread.
 */
final class ProductInfoTask extends AsyncTask<Object, Void, Object> {
    final ResultViewActivity activity;
    private ProductInfoTask(ResultViewActivity activity){
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    ProductInfoTask(ResultViewActivity activity, byte unused){
        this(activity);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The arguments must arrive as a String[] with at least two entries; cons[0] and cons[1]
        // go to getProductInfo.
        String[] cons = (String[]) params;
        ProductInfo productInfo = activity.queryClient.getProductInfo(cons[0], cons[1]);
        return productInfo;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ProductInfo productInfo = (ProductInfo) obj;
        
        if(AppConfig.debug){
            Log.e("wop", "  \u5546\u54c1 info   \uff1a   "+productInfo);
        }
        // The result is stored unchecked before message 0 is sent.
        activity.productInfo = productInfo;
        activity.uiHandler.sendEmptyMessage(0);
    }

    @Override
    protected final void onPreExecute() {
        
    }
}
