/*
 * Click handler that finishes the ShareAddSiteActivity it was built with, closing that screen.
 */
package com.garsator.MooMa3G.client.android.share;

import android.view.View;

final class ShareAddSiteFinishListener implements View.OnClickListener {

  final ShareAddSiteActivity activity;

  ShareAddSiteFinishListener(ShareAddSiteActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
