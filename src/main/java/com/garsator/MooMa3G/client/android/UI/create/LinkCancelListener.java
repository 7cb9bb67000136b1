/*
 * Closes the link creation screen when its cancel view is clicked, dropping whatever was typed
 * into the form.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class LinkCancelListener
  implements View.OnClickListener
{
  final LinkCreateActivity activity;

  LinkCancelListener(LinkCreateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
