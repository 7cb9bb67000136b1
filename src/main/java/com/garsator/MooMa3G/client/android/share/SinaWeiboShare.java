/*
 * Holds Sina Weibo sharing state: an SDK object built in the constructor and a static AccessToken
 * shared with the auth and submit listeners. Credentials live in the com_sina_weibo preferences
 * file. saveAccessToken writes them, readAccessToken loads them into the static field and reports
 * whether they are valid, and clearAccessToken wipes them. shareText uses whatever token the
 * static field holds, so readAccessToken or a completed authorization must run first.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.taldador.lib.core.AccessToken;
import com.garsator.MooMa3G.client.android.AppConfig;

public final class SinaWeiboShare {
	
	public static final String authKey = null;
	/**
	 * This field is static so every listener and instance sees one token; each readAccessToken
	 * call replaces it.
	 */
	public static AccessToken accessToken;
	public com.e.a.a.e weibo;

	public SinaWeiboShare(){
		weibo = com.e.a.a.e.a("", "https://api.weibo.com/oauth2/default.html");	
		if(weibo == null && AppConfig.debug)
			Log.e("sina_weibo share", "mWeibo = " + weibo);
	}
	
	public final SinaAuthListener createAuthListener(){
		return new SinaAuthListener(this);
	}

	// 异步分享文本，有图片路径时调用带图片的接口
	public final void shareText(String text, String imagePath) {
		// A new API object is built on each call from the current static token; a non-null
		// imagePath selects the overload that takes the path, otherwise the text-only overload is
		// used.
		com.e.a.a.a.a weiboApi = new com.e.a.a.a.a(accessToken);
		if(imagePath != null)
			weiboApi.a(text, imagePath, "", "", new SinaRequestListener(this));
		else
			weiboApi.a(text, "", "", new SinaRequestListener(this));	
	}

	public static void clearAccessToken(Context context){
		// clear removes every key in the file, so the next readAccessToken gets only default
		// values.
		SharedPreferences pre = context.getSharedPreferences("com_sina_weibo", Context.MODE_APPEND );
		SharedPreferences.Editor editor = pre.edit();
		editor.clear();
		editor.commit();
		
	}

	/**
	 * 保存 AccessToken 对象到本地持久存储，之后可以使用 readAccessToken()取出
	 * 
	 * @param context
	 *          应用程序上下文环境
	 * @param token
	 *          要保存的对象
	 */
	static void saveAccessToken(Context context, AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com_sina_weibo", Context.MODE_APPEND ).edit();
		editor.putString("token", token.token);
		editor.putLong("expiresTime", token.expiresAt);
		editor.putString(authKey, "SINA auth success");
		editor.commit();
	}
	
	public static boolean readAccessToken(Context context) {

		AccessToken token = new AccessToken();
		SharedPreferences pre = context.getSharedPreferences("com_sina_weibo", Context.MODE_APPEND );
		token.token= (pre.getString("token", ""));
		// Missing keys fall back to defaults, and the new token replaces the static one whether or
		// not it turns out valid.
		token.expiresAt= (pre.getLong("expiresTime", 0));
		if (AppConfig.debug)
			Log.e("TAG", "readAccessToken():expire="+token.expiresAt);
		accessToken = (token);
		if (accessToken.isSessionValid()) {
			if (AppConfig.debug)
			Log.e("sina_weibo share", "accessToken_sina.Session.isValid");
			return true;
		}
		if (AppConfig.debug)
		Log.e("sina_weibo share", "accessToken_sina.Session.is notValid");
		return false;
	}
}
