/*
 * Worker thread that downloads owner.downloadUrl into a folder on external storage while reporting
 * progress to the owning DownloadDialog. It writes downloadDir, the file name and progress into
 * the dialog, posts 1 to progressHandler on each read and 2 at the end, stops early once cancelled
 * becomes true, and dismisses progressDialog after success, failure or cancellation.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件下载线程
 * 
 */
final class DownloadThread extends Thread {

	final DownloadDialog owner;
	private DownloadThread(DownloadDialog dialog){
		owner = dialog;
	}

	/**
	 * Package-visible constructor; the byte argument is not read.
	 */
	DownloadThread(DownloadDialog dialog, byte ignored) {
		this(dialog);
	}
	
	public final void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// Nothing is downloaded when external storage is not mounted, but the dialog is still
			// dismissed.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				owner.downloadDir = Environment.getExternalStorageDirectory().toString() + File.separator + "garsator";
				File file = new File(owner.downloadDir);
				if (!file.exists())
					file.mkdir();
				// 创建目录【按自己的项目路径来】
				owner.downloadDir = Environment.getExternalStorageDirectory().toString() + File.separator + "Qhouse/download";
				File file1 = new File(owner.downloadDir);
				if (!file1.exists()) {
					file1.mkdirs();
				}

				URL url = new URL(owner.downloadUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int lengthOfFile = conn.getContentLength();
				is = conn.getInputStream();
				// Split pieces never contain "/", so each one overwrites downloadUrl and the last
				// segment wins: ".../files/app.apk" gives "app.apk". After this, owner.downloadUrl
				// holds the file name, not the URL.
				String[] nameStr = owner.downloadUrl.split("/");
				for (int i = 0; i < nameStr.length; i++) {
					String temp = nameStr[i].toString().trim();
					if (!temp.contains("/")) {
						owner.downloadUrl = temp;
					}
				}
				File apkFile = new File(owner.downloadDir, owner.downloadUrl);
				fos = new FileOutputStream(apkFile);
				int count = 0;
				byte buf[] = new byte[1024];
				do {
					int numread = is.read(buf);
					count += numread;
					// Percent of the reported content length, e.g. 512 of 2048 bytes gives 25.
					owner.progress = (int) (((float) count / lengthOfFile) * 100);
					// 更新进度
					owner.progressHandler.sendEmptyMessage(1);
					if (numread <= 0) {
						// 下载完成
						owner.progressHandler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!owner.cancelled);// 点击取消就停止下载.
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null)
					fos.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null)
				conn.disconnect();
		}
		// 取消下载对话框显示
		owner.progressDialog.dismiss();
	}
}
