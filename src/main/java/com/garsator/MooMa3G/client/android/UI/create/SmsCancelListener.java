/*
 * Closes the SMS creation screen when its cancel view is clicked, leaving the typed fields unused.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class SmsCancelListener
  implements View.OnClickListener
{
  final SMSCreateActivity activity;

  SmsCancelListener(SMSCreateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
