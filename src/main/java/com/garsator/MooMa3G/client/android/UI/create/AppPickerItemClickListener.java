/*
 * Returns the tapped app to the calling screen and closes the picker. A valid position produces
 * RESULT_OK with a market details URL in the "url" extra. A position outside appList produces
 * RESULT_CANCELED with no data.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;

import java.util.Map;

final class AppPickerItemClickListener implements
		AdapterView.OnItemClickListener {
	final AppPickerActivity activity;

	AppPickerItemClickListener(AppPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		int resCode;
		// Bounds are checked against appList, not against the adapter, so both must hold the same
		// list.
		if ((position < 0)
				|| (position >= this.activity.appList.size())) {
			resCode = Activity.RESULT_CANCELED;
			this.activity.setResult(resCode);
		} else {
			resCode = Activity.RESULT_OK;
			String str;
			Map app = ((Map) this.activity.appList.get(position));
			Intent resIntent = new Intent(this.activity,
					CreateResultActivity.class);
			// The map's "desc" value becomes the id query parameter of the market URL, and it must
			// be non-null.
			str = "market://details?id="
					+ app.get("desc").toString();
			resIntent.putExtra("url", str);
			this.activity.setResult(resCode, resIntent);
		}

		this.activity.finish();
	}
}
