/*
 * Click handler that copies the clipboard's current text into the ShareActivity through setText;
 * when the clipboard holds no text the click changes nothing.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class ClipboardPasteClickListener implements View.OnClickListener {

  final ShareActivity activity;

  ClipboardPasteClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // This is the older android.text.ClipboardManager, whose hasText and getText deal only in
    // plain text.
    ClipboardManager clipboardManager = (ClipboardManager)
        activity.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboardManager.hasText()) {
      activity.setText(clipboardManager.getText().toString());
    }
  }
}
