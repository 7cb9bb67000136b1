package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

final class BackgroundColorPickerTouchListener implements View.OnTouchListener {

	final CreateResultActivity activity;

	BackgroundColorPickerTouchListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public final boolean onTouch(View view, final MotionEvent event) {
		// Down is ignored, but returning true keeps the gesture so that the up event is delivered.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release, the icons show the background picker as selected and the background
			// picker dialog opens.
			activity.shareIconOne.setBackgroundResource(2130837612);
			activity.shareIconTwo.setBackgroundResource(2130837608);
			activity.shareIconThree.setBackgroundResource(2130837614);
			activity.shareIconFour.setBackgroundResource(2130837610);
			activity.encoder = new ColorPickerDialog(activity,"背景拾色器",
					new BackgroundColorPickerCallback(BackgroundColorPickerTouchListener.this));
			activity.encoder.show();
		}
		return true;
	}

}
