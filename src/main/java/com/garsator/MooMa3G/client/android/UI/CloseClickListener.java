/*
 * Click listener that closes the company list screen by finishing the activity it was given.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

final class CloseClickListener implements View.OnClickListener{
	final KuaiDiCompanyListActivity activity;
	CloseClickListener(KuaiDiCompanyListActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		(this.activity).finish();
	}
}
