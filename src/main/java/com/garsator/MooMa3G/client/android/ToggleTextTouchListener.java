/*
 * Flips the lunar display between two states. The icon swaps between two drawables, lunarText
 * swaps between the two strings given at construction, and activity.lunarMode records which state
 * is showing.
 */
package com.garsator.MooMa3G.client.android;

import android.view.MotionEvent;
import android.view.View;

final class ToggleTextTouchListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;
	
	private final String textDefault;
	private final String textAlt;

    ToggleTextTouchListener(FristScanMainActivity activity, String textDefault, String textAlt) {
		this.activity = activity;
		this.textDefault = textDefault;
		this.textAlt = textAlt;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
    	if (activity.lunarMode) {
    		activity.lunarIconImage.setImageResource(R.drawable.slt_10);
    		activity.lunarText.setText(textDefault);
    		activity.lunarMode = false;
    	} else {
    		activity.lunarIconImage.setImageResource(R.drawable.slt_10_2);
    		activity.lunarText.setText(textAlt);
    		activity.lunarMode = true;
    	}
    	
        // Returning false leaves the event to the view's own handling. The toggle runs on every
        // touch event delivered here, not once per tap.
        return false;
	}

}
