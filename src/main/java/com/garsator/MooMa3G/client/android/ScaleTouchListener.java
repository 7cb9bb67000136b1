/*
 * Runs the camera icon's press animation. On a finger down it shrinks cameraIcon to 70% while
 * shifting it, over 300 ms, and hands the end of the animation to the activity's
 * captureStartListener. The shared cameraAnimating flag stops a second run from starting while one
 * is still going.
 */
package com.garsator.MooMa3G.client.android;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

final class ScaleTouchListener implements View.OnTouchListener {

	final FristScanMainActivity activity;

	ScaleTouchListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// While cameraAnimating is true, further presses start nothing. CaptureStartAnimationListener
			// clears it when its animation ends.
			if (!activity.cameraAnimating) {
				activity.cameraAnimating = true;
				
				// Without pivot arguments, ScaleAnimation scales about the view's top-left corner.
				// The translation, taken from the icon's current size, moves the icon right and
				// down; a 200 px wide icon shifts 29.2 px.
				activity.scaleAnimation = new ScaleAnimation(1, 0.7f, 1, 0.7f);
				activity.fadeOutAnimation = new TranslateAnimation(0, activity.cameraIcon.getWidth() * 0.146f, 0, activity.cameraIcon.getHeight() * 0.146f);
				
				// Passing true makes both child animations share the set's interpolator, and
				// setDuration on the set gives each child 300 ms.
				AnimationSet animSet = new AnimationSet(true);
			    animSet.addAnimation(activity.scaleAnimation);
			    animSet.addAnimation(activity.fadeOutAnimation);
			    animSet.setAnimationListener(activity.captureStartListener);
			    animSet.setDuration(300);
			    
			    activity.cameraIcon.startAnimation(animSet);
			} else {
				if (action == MotionEvent.ACTION_DOWN) {
				}
			}
		}
		
		// Every event is consumed, including MOVE and UP, which do nothing here.
		return true;
	}

}
