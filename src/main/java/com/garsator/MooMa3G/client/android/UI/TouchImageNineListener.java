package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Image Nine of the cooperation screen: shaded while pressed, plain again on release.
 */
final class TouchImageNineListener implements View.OnTouchListener {
	final QhorseCreateServer activity;

	TouchImageNineListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.touchImageNine.setColorFilter(Color.argb(100, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.touchImageNine.clearColorFilter();
		}
		return true;
	}
}
