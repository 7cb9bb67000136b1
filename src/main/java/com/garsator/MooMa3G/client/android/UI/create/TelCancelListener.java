package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

/**
 * Closes the phone form without encoding or saving anything.
 */
final class TelCancelListener
  implements View.OnClickListener
{
  final TelCreateActivity activity;

  TelCancelListener(TelCreateActivity paramTelCreateActivity)
  {
    this.activity = paramTelCreateActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
