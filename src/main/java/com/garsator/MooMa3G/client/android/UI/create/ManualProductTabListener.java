/*
 * Switches manual entry to the product tab by highlighting it, blanking the express tab and the
 * code, and setting format to PRODUCT.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class ManualProductTabListener
  implements View.OnTouchListener
{
  final ManualTiaoActivity activity;

  ManualProductTabListener(ManualTiaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.productTabButton.setBackgroundResource(R.drawable.kuaidi_shoudong);
    this.activity.expressTabButton.setBackgroundColor(Color.WHITE);
    this.activity.codeField.setText("");
    this.activity.format = "PRODUCT";
    // Returning false, unlike the express tab, leaves the event unconsumed, so the view's own
    // touch handling still runs.
    return false;
  }
}
