/*
 * Receives the outcome of the photo upload started by TencentWeiboShare.uploadPhoto. Each callback
 * only writes to the log. Failures of every kind (HTTP status, network, URL, timeout, JSON, I/O
 * and unknown) are logged unconditionally with their message. A JSON result is logged always, and
 * again with its state in debug builds. No state changes and nothing reaches the user, so the
 * share screen gets no signal of success or failure.
 */
package com.garsator.MooMa3G.client.android.share;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import com.garsator.MooMa3G.client.android.AppConfig;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class TencentRequestListener implements com.tencent.tauth.b {
	final TencentWeiboShare weiboShare;
	TencentRequestListener(TencentWeiboShare weiboShare) {
		this.weiboShare = weiboShare;
	}


	@Override
	public void a(com.tencent.a.c exception) {
		// Messages go through Log.e whatever the value of AppConfig.debug, unlike the debug-only
		// logging in the Sina listeners.
		Log.e("Tencent weibo share", "IRequestListener.HttpStatusException:"+exception.getMessage());
	}

	@Override
	public void a(com.tencent.a.g exception) {
		Log.e("Tencent weibo share", "IRequestListener.onNetworkUnavailableException:"+exception.getMessage());
	}
	
	@Override
	public void a(MalformedURLException exception) {
		Log.e("Tencent weibo share", "IRequestListener.onMalformedURLException"+exception.toString());
	}

	@Override
	public void a(SocketTimeoutException exception, Object state) {
		// The timeout callbacks also log the state object that came with the request.
		Log.e("Tencent weibo share", "IRequestListener.SocketTimeoutException:"+"arg0=" +exception.getMessage()+ "arg1=" + state);

	}
	@Override
	public void a(ConnectTimeoutException exception, Object state) {
		Log.e("Tencent weibo share", "IRequestListener.onConnectTimeoutException:"+"arg0=" +exception.getMessage()+ "arg1=" + state);
	}

	@Override
	public void a(JSONException exception) {
		Log.e("Tencent weibo share", "IRequestListener.onJSONException:"+exception.getMessage());
		
	}

	@Override
	public void a(JSONObject json, Object state) {
		Log.e("Tencent weibo share", "IRequestListener.onComplete:"+json.toString());
		if (AppConfig.debug) 
		Log.e("Tencent weibo share", "BaseApiListener.doComplete():" + json.toString()+"state= " + state);
	}

	@Override
	public void a(IOException exception) {
		Log.e("Tencent weibo share", "IRequestListener.onIOException:"+exception.getMessage());
		
	}

	@Override
	public void a(Exception exception) {
		Log.e("Tencent weibo share", "IRequestListener.onUnknowException:"+exception.getMessage());
		
	}

}
