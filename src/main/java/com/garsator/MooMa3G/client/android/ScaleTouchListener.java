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
			// While menuOpen is true, further presses start nothing. CaptureStartAnimationListener
			// clears it when its animation ends.
			if (!activity.menuOpen) {
				activity.menuOpen = true;
				
				activity.fadeInAnimation = new ScaleAnimation(1, 0.7f, 1, 0.7f);
				// Scaling to 0.7 about the top-left corner frees 0.3 of the size. Shifting by
				// 0.146, about half of that, keeps the icon near centre, e.g. 14.6 px for a 100 px
				// icon.
				activity.fadeOutAnimation = new TranslateAnimation(0, activity.weatherIconImage.getWidth() * 0.146f, 0, activity.weatherIconImage.getHeight() * 0.146f);
				
				AnimationSet animSet = new AnimationSet(true);
			    animSet.addAnimation(activity.fadeInAnimation);
			    animSet.addAnimation(activity.fadeOutAnimation);
			    animSet.setAnimationListener(activity.slideStartListener);
			    animSet.setDuration(300);
			    
			    activity.weatherIconImage.startAnimation(animSet);
			} else {
				if (action == MotionEvent.ACTION_DOWN) {
				}
			}
		}
		
		// Consumes every event for this view.
		return true;
	}

}
