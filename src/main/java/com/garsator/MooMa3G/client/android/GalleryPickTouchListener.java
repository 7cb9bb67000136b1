/*
 * Makes galleryFrame behave like a button. Pressing swaps in a pressed background. Releasing
 * restores the normal background and opens a system image picker through ACTION_GET_CONTENT with
 * request code 1001, so the chosen image comes back to the activity's onActivityResult under that
 * code.
 */
package com.garsator.MooMa3G.client.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class GalleryPickTouchListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	GalleryPickTouchListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			activity.galleryFrame.setBackgroundResource(R.drawable.shape_corners_bg);
		} else if (action == MotionEvent.ACTION_UP) {
			activity.galleryFrame.setBackgroundResource(R.drawable.border_uibutton);
    		try {
                final Intent intent = new Intent();
        		intent.setAction(Intent.ACTION_GET_CONTENT);
        		intent.setType("image/*");
        		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		activity.startActivityForResult(intent, 1001);
        	} catch (ActivityNotFoundException ex) {
        		ex.printStackTrace();
        	}
		}
        
        // Returning true consumes the DOWN event, which keeps the later UP event coming to this
        // listener.
        return true;
	}

}
