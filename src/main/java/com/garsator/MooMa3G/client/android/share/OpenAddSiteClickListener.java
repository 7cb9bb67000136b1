/*
 * Dialog button handler that opens ShareAddSiteActivity, then dismisses the dialog and finishes
 * the WeiboShareActivity, so the share screen is closed rather than left beneath the add-site
 * screen.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenAddSiteClickListener implements DialogInterface.OnClickListener {

  final WeiboShareActivity activity;

  OpenAddSiteClickListener(WeiboShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent openAddSiteIntent = new Intent();
    openAddSiteIntent.setClass(activity, ShareAddSiteActivity.class);
    activity.startActivity(openAddSiteIntent);
    dialog.dismiss();
    activity.finish();
  }

}
