/*
 * Caches the three child views of one app row, so AppListAdapter looks them up only when a row is
 * first inflated.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
	final AppListAdapter adapter;
	public ImageView icon;
	public TextView name;
	public TextView version;

	public AppViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
