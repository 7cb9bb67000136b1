package com.garsator.MooMa3G.client.android.UI;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * A tapped app is opened through UriOpener.showRecommend with its Android address, which checks
 * what the address serves (a package is offered for download, a page is shown).
 */
final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendListActivity activity;

	RecommendItemClickListener(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url = (String) ((HashMap) activity.items.get(position)).get("url_Android");
		if (url != null && !url.equals("")) {
			UriOpener.showRecommend(activity, url);
		}
	}
}
