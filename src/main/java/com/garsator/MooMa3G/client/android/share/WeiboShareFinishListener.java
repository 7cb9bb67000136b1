/*
 * Click handler that finishes the WeiboShareActivity it holds, closing the share screen without
 * submitting anything.
 */
package com.garsator.MooMa3G.client.android.share;

import android.view.View;

final class WeiboShareFinishListener implements View.OnClickListener {

  final WeiboShareActivity activity;

  WeiboShareFinishListener(WeiboShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }

}
