package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Image Four of the cooperation screen: shaded while pressed, plain again on release.
 */
final class TouchImageFourListener implements View.OnTouchListener {
	final QhorseCreateServer activity;

	TouchImageFourListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.touchImageFour.setColorFilter(Color.argb(100, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.touchImageFour.clearColorFilter();
		}
		return true;
	}
}
