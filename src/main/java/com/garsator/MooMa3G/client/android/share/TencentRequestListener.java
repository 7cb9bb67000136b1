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
	public void a(com.tencent.a.c arg0) {
		Log.e("Tencent weibo share", "IRequestListener.HttpStatusException:"+arg0.getMessage());
	}

	@Override
	public void a(com.tencent.a.g arg0) {
		Log.e("Tencent weibo share", "IRequestListener.onNetworkUnavailableException:"+arg0.getMessage());
	}
	
	@Override
	public void a(MalformedURLException arg0) {
		Log.e("Tencent weibo share", "IRequestListener.onMalformedURLException"+arg0.toString());
	}

	@Override
	public void a(SocketTimeoutException arg0, Object arg1) {
		Log.e("Tencent weibo share", "IRequestListener.SocketTimeoutException:"+"arg0=" +arg0.getMessage()+ "arg1=" + arg1);

	}
	@Override
	public void a(ConnectTimeoutException arg0, Object arg1) {
		Log.e("Tencent weibo share", "IRequestListener.onConnectTimeoutException:"+"arg0=" +arg0.getMessage()+ "arg1=" + arg1);
	}

	@Override
	public void a(JSONException arg0) {
		Log.e("Tencent weibo share", "IRequestListener.onJSONException:"+arg0.getMessage());
		
	}

	@Override
	public void a(JSONObject json, Object arg1) {
		Log.e("Tencent weibo share", "IRequestListener.onComplete:"+json.toString());
		if (AppConfig.debug) 
		Log.e("Tencent weibo share", "BaseApiListener.doComplete():" + json.toString()+"state= " + arg1);
	}

	@Override
	public void a(IOException arg0) {
		Log.e("Tencent weibo share", "IRequestListener.onIOException:"+arg0.getMessage());
		
	}

	@Override
	public void a(Exception arg0) {
		Log.e("Tencent weibo share", "IRequestListener.onUnknowException:"+arg0.getMessage());
		
	}

}
