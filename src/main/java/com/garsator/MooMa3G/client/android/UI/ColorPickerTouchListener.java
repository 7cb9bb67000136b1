package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

final class ColorPickerTouchListener implements View.OnTouchListener {

	final CreateResultActivity activity;

	ColorPickerTouchListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public final boolean onTouch(View view, final MotionEvent event) {
		// Nothing happens on down, but returning true is what makes the up event arrive.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release, the icons show the foreground picker as selected and the picker dialog
			// opens.
			activity.shareIconOne.setBackgroundResource(2130837613);
			activity.shareIconTwo.setBackgroundResource(2130837607);
			activity.shareIconThree.setBackgroundResource(2130837614);
			activity.shareIconFour.setBackgroundResource(2130837610);
			activity.encoder = new ColorPickerDialog(activity,"拾色器",
					new ColorPickerCallback(ColorPickerTouchListener.this));
			activity.encoder.show();
		}
		return true;
	}

}
