/*
 * Keeps the icon, title and detail views of one IconListAdapter row, so reused rows skip the
 * lookups.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconViewHolder {
	final IconListAdapter adapter;
	public ImageView iconView;
	public TextView titleView;
	public TextView detailView;

	public IconViewHolder(IconListAdapter iconListAdapter) {
		this.adapter = iconListAdapter;
	}
}
