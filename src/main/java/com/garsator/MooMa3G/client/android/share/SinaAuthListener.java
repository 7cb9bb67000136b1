/*
 * Callback for the Sina Weibo authorization flow, created by SinaWeiboShare.createAuthListener. On
 * a result bundle it builds a new AccessToken into the static SinaWeiboShare.accessToken, then
 * persists it when the session is valid or wipes the stored credentials when it is not. The other
 * callbacks only log. Toasts go through the static WeiboShareActivity.context, so that activity
 * must have set it before authorization finishes.
 */
package com.garsator.MooMa3G.client.android.share;

import android.os.Bundle;
import android.util.Log;

import com.taldador.lib.core.AccessToken;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class SinaAuthListener implements com.e.a.a.g {
	final SinaWeiboShare sinaShare;

	SinaAuthListener(SinaWeiboShare sinaShare) {
		this.sinaShare = sinaShare;
		
	}

	@Override
	public final void a() {
		if (AppConfig.debug)
		Log.e("sina_weibo share", "AuthDialogListener.onCancel()");
	}

	@Override
	public final void a(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		if (AppConfig.debug)
		Log.e("sina_weibo share", "onComplete():expire=" + expires_in);
		SinaWeiboShare.accessToken = new AccessToken(token, expires_in);
		// Clearing on an invalid session means a later readAccessToken falls back to its defaults
		// instead of reusing stale values.
		if (SinaWeiboShare.accessToken.isSessionValid()) {
			ToastUtil.show(WeiboShareActivity.context,"新浪微博认证成功");
			SinaWeiboShare.saveAccessToken(WeiboShareActivity.context, SinaWeiboShare.accessToken);
		} else {
			ToastUtil.show(WeiboShareActivity.context,"");
			SinaWeiboShare.clearAccessToken(WeiboShareActivity.context);
		}
	}
	


	@Override
	public final void a(com.e.a.a.l e) {
		if (AppConfig.debug)
		Log.e("sina_weibo share", "AuthDialogListener.onWeiboException()");
		e.printStackTrace();
	}

	@Override
	public final void a(com.e.a.a.k e) {
		if (AppConfig.debug)
		Log.e("sina_weibo share", "AuthDialogListener.onError()");
		e.printStackTrace();
	}
}
