/*
 * On release of the submit button, builds an e-mail QR text from the recipient, subject and body
 * fields, records it in history as an encoded QR scan, and opens the result screen before closing
 * the form. A recipient that fails the e-mail check shows a toast instead, and the form stays
 * open.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.UriOpener;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

final class EmailSubmitListener implements View.OnTouchListener {
  final EmailCreateActivity activity;
  private final Button button;

  EmailSubmitListener(EmailCreateActivity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.button.setBackgroundResource(R.drawable.create_scaned);
    else if (event.getAction() == MotionEvent.ACTION_UP) {
      this.button.setBackgroundResource(R.drawable.create_scan);
      // The three fields are looked up again on every release and stored back on the activity, so
      // they match the current layout.
      this.activity.toField = ((EditText)this.activity.findViewById(R.id.editText_type_email_to));
      this.activity.subjectField = ((EditText)this.activity.findViewById(R.id.editText_type_email_subject));
      this.activity.bodyField = ((EditText)this.activity.findViewById(R.id.editText_type_email_text));
      String recipient = this.activity.toField.getText().toString();
      // Only the recipient is validated, and the subject and body may be empty.
      if (UriOpener.isValidEmail(recipient)) {
        String subject = this.activity.subjectField.getText().toString();
        String body = this.activity.bodyField.getText().toString();
        // Subject and body are always included, even when empty; recipient T, subject S and body B
        // give "MATMSG:TO:T; SUB:S; BODY:B;". A backslash, ':' or ';' in S or B gets a backslash
        // before it, so a;b is written a\;b.
        String textUpToRecipient = "MATMSG:" + "TO:" + recipient + ";";
        // In the Java replacement string, \\\\$1 is a literal backslash followed by the matched
        // character. The recipient is inserted without this escaping.
        String textUpToSubject = textUpToRecipient + " SUB:" + subject.replaceAll("([\\\\:;])", "\\\\$1") + ";";
        String str6 = textUpToSubject + " BODY:" + body.replaceAll("([\\\\:;])", "\\\\$1") + ";";


        com.b.a.ScanResult scanResult=new com.b.a.ScanResult(str6,null,null,
                BarcodeFormat.QR_CODE,System.currentTimeMillis(),"encode");
        DecodeResult decodeResult= EncodeHandlerFactory.create(activity,scanResult);
        // History is saved before the result screen starts, using the same scan object.
        activity.historyManager.saveScanIfEnabled(scanResult,decodeResult);

        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        localIntent.setClassName(this.activity, CreateResultActivity.class.getName());
        Bundle bundle = new Bundle();
        // Type 4 marks this e-mail form, and text_share holds the full MATMSG string.
        bundle.putInt("type", 4);
        bundle.putString("text_share", str6);
        localIntent.putExtras(bundle);
        this.activity.startActivity(localIntent);
        // The form is finished so that it does not stay under the result screen.
        this.activity.finish();
      }
      else{
        ToastUtil.showResource(this.activity,R.string.create_type_email_invalid);
      }
    }
    return true;
  }
}
