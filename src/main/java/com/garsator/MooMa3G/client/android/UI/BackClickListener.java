/*
 * Finishes the owning WebBiJiaActivity whenever the attached view is clicked, closing that screen.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * 后退操作
 * 
 */

final class BackClickListener implements View.OnClickListener {
	final WebBiJiaActivity activity;
	BackClickListener(WebBiJiaActivity a){
		activity=a;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
