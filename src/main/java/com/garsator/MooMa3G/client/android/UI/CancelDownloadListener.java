/*
 * Handles cancel on the download progress dialog: it dismisses the dialog, then sets
 * DownloadDialog.cancelled so code reading that flag can stop the download.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.DialogInterface;

final class CancelDownloadListener
  implements DialogInterface.OnClickListener
{
  final DownloadDialog dialog;
  
  CancelDownloadListener(DownloadDialog paramDownloadDialog)
  {
    dialog = paramDownloadDialog;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    dialog.cancelled = true;
  }
}
