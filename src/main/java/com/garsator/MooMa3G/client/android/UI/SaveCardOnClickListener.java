package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * This listener validates the card fields, encodes them as a vCard QR code and shows the saved image
 */
final class SaveCardOnClickListener implements View.OnClickListener {
    final PersonalMyCardEditActivity activity;

    SaveCardOnClickListener(PersonalMyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This code is used to hide the input method soft keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before validation, so the toasts below are not covered by it.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Validate the input fields.
        PersonalMyCardEditActivity.saveCardFields(this.activity);
        // Checks run in this order and stop at the first failure, so one message shows per click.
        // Telephone is never required, and the email must pass isValidEmail.
        if (this.activity.userName.equals("")) {
            ToastUtil.showToast(this.activity, "姓名不能为空！");
        } else if (!UriOpener.isValidEmail(this.activity.userEmail)) {
            ToastUtil.showToast(this.activity, "请输入有效的邮箱！");
        } else if (this.activity.userPosition.equals("")) {
            ToastUtil.showToast(this.activity, "职位不能为空！");
        } else if (this.activity.userCompany.equals("")) {
            ToastUtil.showToast(this.activity, "公司不能为空！");
        } else if (this.activity.userAddress.equals("")) {
            ToastUtil.showToast(this.activity, "地址不能为空！");
        } else if (this.activity.userQq.equals("")) {
            ToastUtil.showToast(this.activity, "QQ不能为空！");
        } else {
            // Field order is N, EMAIL, TEL, ADR, ORG. Position and QQ are required above but never
            // written into this text.
            String keyValue = "BEGIN:VCARD\nVERSION:1.0\n";
            // Only non-empty fields are added: name, email, tel, address, company
            if (!this.activity.userName.equals("")) {
                keyValue = keyValue + "N:" + this.activity.userName + "\n";
            }
            if (!this.activity.userEmail.equals("")) {
                keyValue = keyValue + "EMAIL:" + this.activity.userEmail + "\n";
            }
            if (!this.activity.userTel.equals("")) {
                keyValue = keyValue + "TEL:" + this.activity.userTel + "\n";
            }
            if (!this.activity.userAddress.equals("")) {
                keyValue = keyValue + "ADR:" + this.activity.userAddress + "\n";
            }

            if (!this.activity.userCompany.equals("")) {
                keyValue = keyValue + "ORG:" + this.activity.userCompany + "\n";
            }
            keyValue = keyValue + "END:VCARD";

            // The toast shows the path that comes back, or a failure for an empty one. Only a
            // non-empty path is stored and opens the show screen; otherwise this screen stays open.
            String savedPath = QrCodeHelper.encodeQrCode(keyValue);
            ToastUtil.showToast(this.activity,
                    savedPath.equals("") ? "二维码保存失败！" : "二维码保存成功！" + savedPath);
            if (!savedPath.equals("")) {
                // The flag and the path are committed as two separate synchronous writes.
                this.activity.preferences.edit().putBoolean("personal_mycard_edit", true).commit();
                // save the value of path
                this.activity.preferences.edit().putString("personal_mycard_path", savedPath)
                        .commit();
                // show the generated QR code image in PersonalMyCardShowActivity
                Intent myCardShowIntent = new Intent(this.activity,
                        PersonalMyCardShowActivity.class);
                Bundle b = new Bundle();
                b.putString("imagepath", savedPath); // pass savedPath to PersonalMyCardShowActivity,
                                                     // so that it can show the image
                myCardShowIntent.putExtras(b);
                this.activity.startActivity(myCardShowIntent);
                // finish follows startActivity so the show screen replaces this one.
                // overridePendingTransition has to come right after these calls for the animation
                // to apply.
                this.activity.finish();
                // use animation
                this.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
    }
}
