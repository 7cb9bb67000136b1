/*
 * On release of the submit button, builds an SMSTO text from the phone and message fields, records
 * it in history as an encoded QR scan, opens the result screen and closes the form. An empty phone
 * shows a toast and keeps the form open.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.UriOpener;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

final class SmsSubmitListener implements View.OnTouchListener {
  final SMSCreateActivity activity;
  private final Button button;

  SmsSubmitListener(SMSCreateActivity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.button.setBackgroundResource(R.drawable.create_scaned);
    else if (event.getAction() == MotionEvent.ACTION_UP) {
      this.button.setBackgroundResource(R.drawable.create_scan);
      String phone = this.activity.phoneField.getText().toString();
      // The phone is the only required field, and the message may be empty.
      if (phone.equals("")) {
        ToastUtil.showText(this.activity,"请输入电话号码！");
      }else{
        UriOpener.isAvailable();

        String str2 = "SMSTO:";
        String message = this.activity.messageField.getText().toString();
        if (!phone.equals(""))
          str2 = str2 + phone;

        // Phone 123 with message hi gives SMSTO:123:hi; while an empty message gives just
        // SMSTO:123, with no colon or semicolon. The message is inserted as typed, without
        // escaping.
        if (!message.equals(""))
          str2 = str2 + ":" + message + ";";


        com.b.a.ScanResult scanResult=new com.b.a.ScanResult(str2,null,null,
                BarcodeFormat.QR_CODE,System.currentTimeMillis(),"encode");
        DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
        activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);



        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        localIntent.setClassName(this.activity, CreateResultActivity.class.getName());
        Bundle mBundle = new Bundle();
        // Type 5 marks the SMS form, and text_share carries the built SMSTO string.
        mBundle.putInt("type", 5);
        mBundle.putString("text_share", str2);
        localIntent.putExtras(mBundle);
        this.activity.startActivity(localIntent);
        // Because the form is finished here, going back from the result screen skips it.
        this.activity.finish();
      }
    }
    return true;
  }
}
