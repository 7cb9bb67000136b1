/*
 * On finger release, marks the point icon as selected, resets the other three icons and opens a
 * colour picker dialog whose choice goes to a new PointPickerCallback.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

final class PointPickerTouchListener implements View.OnTouchListener {

	final CreateResultActivity activity;

	PointPickerTouchListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public final boolean onTouch(View view, final MotionEvent event) {
		// Pressing does nothing; returning true for every event, including ACTION_DOWN, keeps the
		// view delivering the ACTION_UP that opens the dialog.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.shareIconOne.setBackgroundResource(R.drawable.ic_fgcolor_color);
			activity.shareIconTwo.setBackgroundResource(R.drawable.ic_bgcolor_color);
			activity.shareIconThree.setBackgroundResource(R.drawable.ic_gdcolor_color);
			activity.shareIconFour.setBackgroundResource(R.drawable.ic_eyes_color_down);
			activity.colorPickerDialog = new ColorPickerDialog(activity,"定点拾色器",
					new PointPickerCallback(PointPickerTouchListener.this));
			activity.colorPickerDialog.show();
		}
		return true;
	}

}
