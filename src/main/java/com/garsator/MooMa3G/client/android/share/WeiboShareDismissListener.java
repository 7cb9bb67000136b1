/*
 * Dialog button handler that only dismisses the dialog, leaving the WeiboShareActivity and its
 * share form open.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.DialogInterface;

final class WeiboShareDismissListener implements DialogInterface.OnClickListener {

  final WeiboShareActivity activity;

  WeiboShareDismissListener(WeiboShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
