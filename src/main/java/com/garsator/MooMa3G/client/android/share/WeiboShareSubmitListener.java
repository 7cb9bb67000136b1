package com.garsator.MooMa3G.client.android.share;

import android.view.View;
import android.widget.CheckBox;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class WeiboShareSubmitListener implements View.OnClickListener {

  final WeiboShareActivity activity;

  WeiboShareSubmitListener(WeiboShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CheckBox sinaChecked = (CheckBox) activity.findViewById(R.id.cb_sinashare);
    CheckBox tencentChecked = (CheckBox) activity
        .findViewById(R.id.cb_tencentshare);

    activity.text = activity.textInput.getText().toString();

    // if neither account view is visible then show the add site dialog
    if (activity.sinaView.getVisibility() != View.VISIBLE
        && activity.tencentView.getVisibility() != View.VISIBLE) {
      activity.addSiteDialog();
    } else if ((activity.sinaView.getVisibility() != View.VISIBLE && activity.tencentView
        .getVisibility() == View.VISIBLE && tencentChecked.isChecked() == false)
        || (activity.sinaView.getVisibility() == View.VISIBLE && activity.tencentView
            .getVisibility() != View.VISIBLE && sinaChecked.isChecked() == false)) {
      // if only one account is visible and it is not checked, then show
      // warning toast
      activity.displayInfo(activity.getString(R.string.woniu_select_sns_account_alert));
    } else if (activity.sinaView.getVisibility() == View.VISIBLE
        && sinaChecked.isChecked() == false
        && activity.tencentView.getVisibility() == View.VISIBLE
        && tencentChecked.isChecked() == false) {
      // if both Sina and Tencent account are visible but not checked any one of
      // them, then show warning toast
      activity.displayInfo(activity.getString(R.string.woniu_select_sns_account_alert));
    } else {
      // handle Sina weibo share content
      if (activity.checkIfSinaLogin()) {
        if (ShareAddSiteActivity.getSinaAuth() != null
            && activity.sinaShare.readAccessToken(activity)) {
          activity.sinaShare.shareText(activity.text, activity.imagePath);
        } else {
          ToastUtil.show(activity,
              R.string.woniu_share_auth_failed_please_refresh);
        }
      }
      if (activity.checkIfTencentLogin()) {
        // handle Tencent weibo share content

        if (activity.tencentShare != null && activity.tencentShare.isValid()) {
          activity.tencentShare.uploadPhoto(activity.text, activity.imagePath);
        } else {
          ToastUtil.show(activity,
              R.string.woniu_share_auth_failed_please_refresh);
        }
      }
      // 提交完毕finish
      activity.finish();
    }
  }
}
