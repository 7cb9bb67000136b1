package com.garsator.MooMa3G.client.android.share;

import android.view.View;

/** Signs in to Tencent Weibo; the auth listener keeps the token. */
final class TencentBindClickListener implements View.OnClickListener {

	final ShareAddSiteActivity activity;

	TencentBindClickListener(ShareAddSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		TencentWeiboShare.tencent.login(activity, "all", new TencentAuthListener(activity.tencentShare));
		activity.showBindings();
	}
}
