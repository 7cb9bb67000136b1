package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Messages of DownloadThread: 1 moves the progress bar to dialog.progress, 2 (download done) opens
 * the installer for the file, whose folder is dialog.downloadDir and whose name is dialog.downloadUrl.
 */
final class DownloadProgressHandler extends Handler {

	final DownloadDialog dialog;

	DownloadProgressHandler(DownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			dialog.progressBar.setProgress(dialog.progress);
			break;
		case 2:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(dialog.downloadDir, dialog.downloadUrl)),
					"application/vnd.android.package-archive");
			dialog.context.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
