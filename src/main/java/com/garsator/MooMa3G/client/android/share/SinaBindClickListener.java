package com.garsator.MooMa3G.client.android.share;

import android.view.View;

/** Signs in to Sina Weibo; the auth listener keeps the token. */
final class SinaBindClickListener implements View.OnClickListener {

	final ShareAddSiteActivity activity;

	SinaBindClickListener(ShareAddSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.sinaShare.weibo.authorize(activity, activity.sinaShare.createAuthListener());
		activity.showBindings();
	}
}
