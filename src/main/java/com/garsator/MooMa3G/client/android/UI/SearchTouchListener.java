/*
 * Touch listener for the search button: pressing swaps its background colour, and releasing
 * restores it and opens WebViewActivity with a uriPath extra. The address is either storeUrl or a
 * search query built from barcodeText, chosen by the button label.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

final class SearchTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    SearchTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only down and up are acted on; every other action still returns true with no change.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            activity.searchButton.setBackgroundResource(R.color.chaxunssed);
        }else if(event.getAction() == MotionEvent.ACTION_UP){

            activity.searchButton.setBackgroundResource(R.color.chaxunss);
            // storeUrl is used only when the button label equals this exact text and storeUrl is
            // non-empty. Every other case falls back to a query URL built from barcodeText.
            if(activity.searchButton.getText().toString().equals("\u4e9a\u9a6c\u900a\u641c\u7d22")){
                // A null or empty storeUrl falls through to the same query URL used when the label
                // differs.
                if(activity.storeUrl != null && !activity.storeUrl.equals("")){

                    Intent intent = new Intent(activity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uriPath",activity.storeUrl);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else{

                    Intent intent = new Intent(activity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // Example: barcodeText 123 puts q=123 into the address.
                    bundle.putString("uriPath","http://www.google.com.hk/#newwindow=1&q="+activity.barcodeText+"&safe=strict");
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }else{
                Intent intent = new Intent(activity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // barcodeText is concatenated into the query as it is.
                bundle.putString("uriPath","http://www.google.com.hk/#newwindow=1&q="+activity.barcodeText+"&safe=strict");
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        // Returning true consumes the gesture, which keeps the later ACTION_UP coming to this
        // listener.
        return true;
    }
}
