/*
 * Handles declining the download confirm dialog by only dismissing it; nothing has started yet, so
 * no flag is set.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.DialogInterface;

final class CancelListener
  implements DialogInterface.OnClickListener
{
  final DownloadDialog dialog;
  
  CancelListener(DownloadDialog paramDownloadDialog)
  {
    dialog = paramDownloadDialog;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
