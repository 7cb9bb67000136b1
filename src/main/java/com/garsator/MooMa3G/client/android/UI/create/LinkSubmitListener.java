/*
 * On release of the submit button, turns the URL field into a link QR text, records it in history
 * as an encoded QR scan and opens the result screen, then closes the form. Input too short to hold
 * more than a scheme shows a toast instead.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

final class LinkSubmitListener
  implements View.OnTouchListener
{
  final LinkCreateActivity activity;
  private final Button button;

  LinkSubmitListener(LinkCreateActivity activity, Button button)
  {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.button.setBackgroundResource(R.drawable.create_scaned);
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.button.setBackgroundResource(R.drawable.create_scan);
      String str = this.activity.urlField.getText().toString();
      if ((!str.contains("http://")) && (!str.contains("https://")) && (!str.contains("ftp://")))
      {
        str = "http://" + str;
      }
      // nothing beyond the scheme prefix was entered
      if (str.length() <= 7) {
        ToastUtil.showResource(this.activity,R.string.create_save_url_invalid);
      }else{


        com.b.a.ScanResult scanResult=new com.b.a.ScanResult(str,null,null,
                BarcodeFormat.QR_CODE,System.currentTimeMillis(),"encode");
        DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
        activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);

        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        localIntent.setClassName(this.activity, CreateResultActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("text_share",this.activity.urlField.getText().toString());
        localIntent.putExtras(bundle);
        this.activity.startActivity(localIntent);
        this.activity.finish();
      }
    }
    return true;
  }
}
