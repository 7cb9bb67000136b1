/*
 * Closes the manual code entry screen when its cancel view is clicked, without reading the entered
 * code.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class ManualCancelListener
  implements View.OnClickListener
{
  final ManualTiaoActivity activity;

  ManualCancelListener(ManualTiaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
