/*
 * Receives the outcome of SinaWeiboShare.shareText requests. The response is only logged in debug
 * builds and exceptions are stack-printed, so the user is never told whether a share succeeded.
 */
package com.garsator.MooMa3G.client.android.share;

import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

final class SinaRequestListener implements com.e.a.a.b.h {
	final SinaWeiboShare sinaShare;

	SinaRequestListener(SinaWeiboShare sinaShare) {
		this.sinaShare = sinaShare;
	}

	@Override
	public void a(String response) {
		if (AppConfig.debug){
			Log.e("sina_weibo share", "sinaRequestListener.onComplete()");
			Log.e("sina_weibo share",	"callback after share text " + response);
		}
	}

	@Override
	public void a(com.e.a.a.l e) {
		if (AppConfig.debug)
		Log.e("sina_weibo share", "sinaRequestListener.onError()");
		e.printStackTrace();
	}

}
