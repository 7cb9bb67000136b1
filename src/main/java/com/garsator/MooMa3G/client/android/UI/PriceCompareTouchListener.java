package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, opens WebBiJiaActivity for codeNo, but only when keyword is non-empty.
 */
final class PriceCompareTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    PriceCompareTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            activity.priceButton.setBackgroundResource(2131230736);
        }else if(event.getAction() == MotionEvent.ACTION_UP){

            activity.priceButton.setBackgroundResource(2131230735);
            if(activity.keyword != null && !activity.keyword.equals("")){

                Intent intent = new Intent(activity, WebBiJiaActivity.class);
                Bundle bundle = new Bundle();
                // codeType must be non-null. resultFormat is set only for PRODUCT (as EAN-13) and
                // ISBN; other types send codeNo with no format.
                if(activity.codeType.equals("PRODUCT")){
                    bundle.putString("resultFormat","EAN-13");
                }else if(activity.codeType.equals("ISBN")){
                    bundle.putString("resultFormat","ISBN");
                }
                bundle.putString("codeNo",activity.codeNo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        // Consumes every event, so no click callbacks reach the view.
        return true;
    }
}
