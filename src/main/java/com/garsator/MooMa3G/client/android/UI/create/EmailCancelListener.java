/*
 * Closes the e-mail creation screen when its cancel view is clicked, without reading or saving any
 * field.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class EmailCancelListener implements View.OnClickListener {
  final EmailCreateActivity activity;

  EmailCancelListener(EmailCreateActivity activity) {this.activity = activity;  }

  @Override
  public final void onClick(View view) {   this.activity.finish(); }
}
