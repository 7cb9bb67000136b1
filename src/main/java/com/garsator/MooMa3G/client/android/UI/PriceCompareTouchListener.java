package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * On release, opens WebBiJiaActivity for codeNo, but only when barcodeText is non-empty.
 */
final class PriceCompareTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    PriceCompareTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            activity.priceCompareButton.setBackgroundResource(R.color.chaxunssed);
        }else if(event.getAction() == MotionEvent.ACTION_UP){

            activity.priceCompareButton.setBackgroundResource(R.color.chaxunss);
            if(activity.barcodeText != null && !activity.barcodeText.equals("")){

                Intent intent = new Intent(activity, WebBiJiaActivity.class);
                Bundle bundle = new Bundle();
                // format must be non-null. resultFormat is set only for PRODUCT (as EAN-13) and
                // ISBN; other types send codeNo with no format.
                if(activity.format.equals("PRODUCT")){
                    bundle.putString("resultFormat","EAN-13");
                }else if(activity.format.equals("ISBN")){
                    bundle.putString("resultFormat","ISBN");
                }
                bundle.putString("codeNo",activity.barcodeText);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        // Consumes every event, so no click callbacks reach the view.
        return true;
    }
}
