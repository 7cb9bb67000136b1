/*
 * Turns the card form into a vCard text when the submit button is released, once a name and a
 * phone are present and any e-mail passes the check. The text becomes a QR scan result tagged
 * encode, which goes to the history manager and then to the result screen, after which the form
 * closes. A failed check shows a toast and leaves the form open.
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

/**
 * Touch handler for the card form's submit button. On press it swaps the background; on release it
 * validates and encodes.
 */
final class CardSubmitListener implements View.OnTouchListener {
  final CardCreateActivity activity;
  private final Button button;

  CardSubmitListener(CardCreateActivity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.button.setBackgroundResource(R.drawable.create_scaned);
    else if (event.getAction() == MotionEvent.ACTION_UP) {
      this.button.setBackgroundResource(R.drawable.create_scan);
      this.button.setClickable(false);
      String phone = this.activity.phoneField.getText().toString();
      String str2 = this.activity.nameField.getText().toString();
      String email = this.activity.emailField.getText().toString();
      // The checks run name, then phone, then e-mail, so when both name and phone are empty only
      // the name toast appears.
      if (!str2.equals("")) {
        if (!phone.equals("")) {
          UriOpener.isAvailable();
          // an empty e-mail is allowed, a filled one must be valid
          if (email.equals("")
                  || UriOpener.isValidEmail(email)) {
            // Lines follow a fixed order and empty fields are left out; name A and phone 1 give
            // "BEGIN:VCARD\nVERSION:1.0\nN:A\nTEL:1\nEND:VCARD".
            String card = "BEGIN:VCARD\nVERSION:1.0\n";
            // Company, title and note are optional and are read only after the required fields
            // pass.
            String company = this.activity.companyField.getText().toString();
            String title = this.activity.titleField.getText().toString();
            String note = this.activity.noteField.getText().toString();
            if (!str2.equals(""))
              card = card + "N:" + str2 + "\n";
            if (!email.equals(""))
              card = card + "EMAIL:" + email + "\n";
            if (!phone.equals(""))
              card = card + "TEL:" + phone + "\n";
            if (!company.equals(""))
              card = card + "ORG:" + company + "\n";
            if (!title.equals(""))
              card = card + "TITLE:" + title + "\n";
            if (!note.equals(""))
              card = card + "NOTE:" + note + "\n";

            // The finished vCard replaces the name held in str2, and that string is what gets
            // encoded, stored and shared below.
            str2 = card + "END:VCARD";

            com.b.a.ScanResult scanResult=new com.b.a.ScanResult(str2,null,null,
                    BarcodeFormat.QR_CODE,System.currentTimeMillis(),"encode");
            DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
            // The history entry is written before the result screen starts, from the same scan
            // object that the decode result was built from.
            activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);

            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            localIntent.setClassName(this.activity, CreateResultActivity.class.getName());
            Bundle layou = new Bundle();
            // Type 1 is the value this form passes, while the other forms in this package use 2, 4
            // and 5. text_share carries the full vCard string.
            layou.putInt("type", 1);
            layou.putString("text_share", str2);
            localIntent.putExtras(layou);
            this.activity.startActivity(localIntent);
            // Finishing the form means that going back from the result screen does not return to
            // it.
            this.activity.finish();

          }
          else {
            ToastUtil.showText(this.activity,"请输入有效的邮箱地址！");
          }
        }
        else{
          ToastUtil.showText(this.activity,"请输入电话！");
        }
      }
      else{
        ToastUtil.showText(this.activity,"请输入姓名！");
      }
    }
    return true;
  }
}
