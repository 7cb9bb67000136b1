/*
 * Switches manual entry to the express tab by highlighting it, blanking the product tab and the
 * code, and setting format to KD.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class ManualExpressTabListener
  implements View.OnTouchListener
{
  final ManualTiaoActivity activity;

  ManualExpressTabListener(ManualTiaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.expressTabButton.setBackgroundResource(R.drawable.kuaidi_shoudong);
    this.activity.productTabButton.setBackgroundColor(Color.WHITE);
    this.activity.codeField.setText("");
    this.activity.format = "KD";
    // This runs on every touch event, not only on release, and consumes them all.
    return true;
  }
}
