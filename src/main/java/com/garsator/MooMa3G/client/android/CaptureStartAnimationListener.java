/*
 * Animation listener that finishes the camera-button press. When the animation it is attached to
 * ends, it clears the activity's cameraAnimating flag and opens CaptureActivity with camera_type
 * set to "camera" in the extras.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

final class CaptureStartAnimationListener implements Animation.AnimationListener {
	
	final FristScanMainActivity activity;

	CaptureStartAnimationListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Clearing cameraAnimating lets the next press in ScaleTouchListener start the animation again.
		activity.cameraAnimating = false;
        final Intent captureIntent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the capture screen for removal from the task
        // when the task is reset, such as on a relaunch from the home screen.
        captureIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        captureIntent.setClassName(activity, CaptureActivity.class.getName());
        
        Bundle bt = new Bundle();
        bt.putString("camera_type", "camera");
        captureIntent.putExtras(bt);
        
        activity.startActivity(captureIntent);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
