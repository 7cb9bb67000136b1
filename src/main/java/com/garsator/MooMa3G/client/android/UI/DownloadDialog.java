/*
 * Holds the shared state of a download offer and asks for confirmation. Confirming leads to
 * DownloadConfirmListener and declining to CancelListener. downloadUrl starts empty, so callers
 * set it before calling showConfirm.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

public final class DownloadDialog
{
  String downloadDir;
  int progress;
  ProgressBar progressBar;
  Dialog progressDialog;
  boolean cancelled = false;
  String downloadUrl = "";
  Handler progressHandler = new DownloadProgressHandler(this);
  Context context;
  
  public DownloadDialog(Context paramContext)
  {
    context = paramContext;
  }
  
  public final void showConfirm()
  {
    try
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
      localBuilder.setTitle("软件下载");
      localBuilder.setMessage("该链接是一个软件下载链接，请确认是否下载？");
      localBuilder.setPositiveButton("下载", new DownloadConfirmListener(this));
      localBuilder.setNegativeButton("取消", new CancelListener(this));
      localBuilder.create().show();
      return;
    }
    catch (Exception localException)
    {
      // Any failure while building or showing the dialog is printed, and no dialog appears.
      localException.printStackTrace();
    }
  }
}
