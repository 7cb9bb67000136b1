/*
 * Runs when a download is confirmed. It dismisses the confirm dialog and builds a progress dialog
 * from softupdate_progress, with a cancel button wired to CancelDownloadListener. It stores that
 * dialog's ProgressBar and the dialog itself on the DownloadDialog. Both are assigned before
 * DownloadThread starts, so they exist by the time the download runs.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import com.garsator.MooMa3G.client.android.R;

final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  final DownloadDialog dialog;
  
  DownloadConfirmListener(DownloadDialog paramDownloadDialog)
  {
    dialog = paramDownloadDialog;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    AlertDialog.Builder builder = new AlertDialog.Builder(dialog.context);
    builder.setTitle("下载中...");
    View progressView = LayoutInflater.from(dialog.context).inflate(R.layout.softupdate_progress, null);
    dialog.progressBar = ((ProgressBar)progressView.findViewById(R.id.update_progress));
    builder.setView(progressView);
    builder.setNegativeButton("取消", new CancelDownloadListener(dialog));
    dialog.progressDialog = builder.create();
    dialog.progressDialog.show();
    new DownloadThread(dialog, (byte)0).start();
  }
}
