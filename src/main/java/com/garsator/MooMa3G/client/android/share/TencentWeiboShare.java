/*
 * Wraps the Tencent SDK for photo sharing. isValid restores the open id, token and expiry that
 * TencentAuthListener saved in the com_weibo_tencent preferences, then asks the SDK whether the
 * session holds. uploadPhoto reads the whole image into memory and posts it with a description.
 * isValid or a completed authorization should come before uploadPhoto, which does nothing when the
 * session is not valid.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class TencentWeiboShare {

	/** 腾讯 SDK 实例 */
	static com.tencent.tauth.d tencent;
	private Handler handler = null;

	
	/**
	 * Each construction replaces the static SDK object read by TencentAuthListener, so the most
	 * recently created instance is the one in use.
	 */
	public TencentWeiboShare(Context context) {
		 tencent = com.tencent.tauth.d.a(
						"", context.getApplicationContext());		
		if (AppConfig.debug)
			Log.e("Tencent weibo share",
					"Tencent.createInstance(APP_ID, context)");
	}

	static void clearAuth() {
		// Relies on WeiboShareActivity.context being set; clearing removes exactly the keys that
		// isValid reads.
		SharedPreferences pre = WeiboShareActivity.context.getSharedPreferences("com_weibo_tencent", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.clear();
		editor.commit();
		
	}

	// 从本地存储恢复授权信息后检查会话是否有效
	public final boolean isValid() {
		if (tencent == null) {
			if (AppConfig.debug)
				Log.e("Tencent weibo share", "mTencent.isValid():mTencent=null");
			return false;
		}
		if (AppConfig.debug)
			Log.e("Tencent weibo share",
					"WeiboShareActivity.context_share=" + WeiboShareActivity.context.toString());
		SharedPreferences pre = WeiboShareActivity.context.getSharedPreferences("com_weibo_tencent", Context.MODE_PRIVATE);
		String openId = pre.getString("open_id", null);
		String token = pre.getString("token", null);
		Long expiresIn = pre.getLong("expire_in", 0L);
		tencent.a(openId);
		// The SDK takes the seconds left; expire_in keeps the time it runs out (ms).
		tencent.a(token, String.valueOf((expiresIn - System.currentTimeMillis()) / 1000));
		return tencent.c_3.a();
	}

	public final void uploadPhoto(String title, String photoFilePath) {

		if (tencent.c_3.a() && tencent.c_3.c != null) {
			Bundle params = new Bundle();
			File photo = new File(photoFilePath);
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(photo);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}

			byte[] b = null; // 接收字节流的数组
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] temp = new byte[1024]; // 临时存放数据

				int size = 0; // 读取的数据会填入这个变量
				// 读取文件并将读出的数据存入temp字节数组中，再写入内存块中
				while ((size = fis.read(temp)) != -1) {
					bos.write(temp, 0, size);
				}
				bos.close();
				fis.close();
				b = bos.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}

			params.putByteArray("picture", b);
			params.putString("photodesc", title);
			tencent.a.a(tencent.c_3.e, "photo/upload_pic", params,
					"POST", new TencentRequestListener(this), null);
		}
	}
}
