/*
 * Callback for the Tencent authorization flow. On a JSON result it first asks the SDK object in
 * TencentWeiboShare.tencent whether the session is valid. If it is, it writes open_id, an absolute
 * expiry and the token into the com_weibo_tencent preferences; if not, it clears that file.
 * TencentWeiboShare.isValid reads the same keys back, so the key names and the millisecond expiry
 * must stay in step with it. The error and cancel callbacks only log.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class TencentAuthListener implements com.tencent.tauth.c {
	final TencentWeiboShare weiboShare;
	TencentAuthListener(TencentWeiboShare weiboShare) {
		this.weiboShare = weiboShare;
	}


	@Override
	public void a(com.tencent.tauth.e error) {
		Log.e("Tencent weibo share", "onError:"+"code:" + error.a + ", msg:" +error.b+ ", detail:" + error.c);
		if (AppConfig.debug) Log.e("Tencent weibo share", error.toString());
	}

	@Override
	public void a() {
		Log.e("Tencent weibo share", "onCancel"+"");
		if (AppConfig.debug) Log.e("Tencent weibo share", "onCancel() ");
	}

	@Override
	public void a(JSONObject json) {
		if (AppConfig.debug) Log.e("Tencent weibo share", "resp received");
		if (TencentWeiboShare.tencent.c_3.a()) {
		ToastUtil.show(WeiboShareActivity.context, "腾讯微博认证成功");
		SharedPreferences pre = WeiboShareActivity.context.getSharedPreferences("com_weibo_tencent", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
	    String resp = null;
		long nExpired = 0;
		String openid = null;
		 String access_token = null;
		 String expires_in = null;
		try {
			
			resp = json.getString("");
			openid = json.getString("openid");
			access_token = json.getString("access_token");
			expires_in = json.getString("expires_in");
			long time = System.currentTimeMillis();
			// expires_in arrives in seconds and is stored as an absolute time in milliseconds:
			// with now at 1,000,000 ms and expires_in 7200, the stored value is 1,000,000 +
			// 7,200,000 = 8,200,000.
			nExpired = time + (Long.parseLong(expires_in) * 1000);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A result code of 0 stores the credentials with a success marker; any other code stores
		// only a failure marker.
		switch (Integer.valueOf(resp)) {
			case 0:
				editor.putString("open_id", openid);
				editor.putLong("expire_in", nExpired);
				editor.putString("token", access_token);
				editor.putString("auth_qq_result", "QQ auth success");
				editor.commit();// 提交数据
				break;
			default:
				editor.putString("auth_qq_result", "QQ auth failed");
				editor.commit();// 提交数据
				break;
		}
		if (AppConfig.debug) Log.e("Tencent weibo share", "doComplete(JSONObject values)");
		} else {
			ToastUtil.show(WeiboShareActivity.context, "");
			TencentWeiboShare.clearAuth();
			if (AppConfig.debug)
				Log.e("Tencent weibo share", "Session InValid");
		}
		
	}

}
