package com.garsator.MooMa3G.client.android.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import com.garsator.MooMa3G.client.android.R;

/**
 * Download button of the confirm prompt: dismisses it, shows the progress dialog, and starts the
 * download thread.
 */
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
    DownloadDialog localDownloadDialog = dialog;
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(localDownloadDialog.context);
    localBuilder.setTitle("下载中...");
    View localView = LayoutInflater.from(localDownloadDialog.context).inflate(R.layout.softupdate_progress, null);
    // progressBar and progressDialog are set before the thread starts, so the thread finds them in
    // place.
    localDownloadDialog.progressBar = ((ProgressBar)localView.findViewById(R.id.update_progress));
    localBuilder.setView(localView);
    localBuilder.setNegativeButton("取消", new CancelDownloadListener(localDownloadDialog));
    localDownloadDialog.progressDialog = localBuilder.create();
    localDownloadDialog.progressDialog.show();
    new DownloadThread(localDownloadDialog, (byte)0).start();
  }
}
