package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Image Two of the cooperation screen: shaded while pressed, plain again on release.
 */
final class TouchImageTwoListener implements View.OnTouchListener {
	final QhorseCreateServer activity;

	TouchImageTwoListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.touchImageTwo.setColorFilter(Color.argb(100, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.touchImageTwo.clearColorFilter();
		}
		return true;
	}
}
