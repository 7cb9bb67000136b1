/*
 * Click handler that explicitly launches AppPickerActivity with ACTION_PICK under request code 2,
 * so the hosting ShareActivity must handle code 2 when the picked result comes back.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.garsator.MooMa3G.client.android.UI.create.AppPickerActivity;

final class AppPickClickListener implements View.OnClickListener {

	final ShareActivity activity;

	AppPickClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setClassName(activity, AppPickerActivity.class.getName());
		try {
			// If the picker cannot be started, the exception is only printed and the click has no
			// effect.
			activity.startActivityForResult(intent, 2); 
			
		} catch (ActivityNotFoundException anfe) {
			// Continue
			anfe.printStackTrace();
		}
	}
}
