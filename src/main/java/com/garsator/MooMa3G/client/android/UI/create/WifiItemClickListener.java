/*
 * Asks for a password when a network row is tapped. It passes the input field and the tapped
 * position on to WifiPasswordClickListener.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import com.garsator.MooMa3G.client.android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

final class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final WifiActivity activity;

	WifiItemClickListener(WifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// With no networks listed, the screen closes with RESULT_CANCELED.
		if ((activity.wifiItems == null) || (activity.wifiItems.isEmpty())) {
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		} else {
			// A new EditText is made for each tap. The dialog has only a positive button, so
			// dismissing it leaves the screen open.
			EditText localEditText = new EditText(activity);
			new AlertDialog.Builder(activity)
					.setTitle("请输入wifi密码")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setView(localEditText)
					.setPositiveButton("确定", new WifiPasswordClickListener(this, localEditText, position))
					.show();
		}
	}
}
