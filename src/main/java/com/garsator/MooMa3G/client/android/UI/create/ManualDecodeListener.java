/*
 * On release of the query button, takes the typed code and, if it is not empty, opens the result
 * view with the code and the selected tab's format. Before that, it stores the code in history as
 * a decode scan whose barcode format follows the tab. This screen is not finished, so going back
 * returns to it.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.R;

final class ManualDecodeListener
  implements View.OnTouchListener
{
  final ManualTiaoActivity activity;

  ManualDecodeListener(ManualTiaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.activity.queryButton.setBackgroundResource(R.drawable.manual_oked);
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.queryButton.setBackgroundResource(R.drawable.manual_ok);
      // The code is kept in the activity's barcodeType field, and the rest of this method reads it
      // from there.
      this.activity.barcodeType = this.activity.codeField.getText().toString();
      // Empty input does nothing: no toast, no history entry and no new screen.
      if (!this.activity.barcodeType.equals(""))
      {
        Intent localIntent = new Intent(this.activity, ResultViewActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("tmp", this.activity.barcodeType);
        // The two tab listeners set format to PRODUCT or KD.
        localBundle.putString("resultFormat", this.activity.format);
        localIntent.putExtras(localBundle);


        // record the entered code in the history with the format of the selected tab
        if(this.activity.format.equals("PRODUCT")) {

          com.b.a.ScanResult scanResult=new com.b.a.ScanResult(this.activity.barcodeType,null,null, BarcodeFormat.EAN_13,System.currentTimeMillis(),"decode");
          DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
          activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);

        }else if(this.activity.format.equals("KD")){
          com.b.a.ScanResult scanResult=new com.b.a.ScanResult(this.activity.barcodeType,null,null, BarcodeFormat.CODE_128,System.currentTimeMillis(),"decode");
          DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
          activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);

        }

        // A format other than PRODUCT or KD skips the history entry but still opens the result
        // view.
        this.activity.startActivity(localIntent);
      }
    }
    return true;
  }
}
