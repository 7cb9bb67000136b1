/*
 * Closes the phone-number creation screen when its cancel view is clicked, without reading any
 * field.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class TelCancelListener
  implements View.OnClickListener
{
  final TelCreateActivity activity;

  TelCancelListener(TelCreateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
