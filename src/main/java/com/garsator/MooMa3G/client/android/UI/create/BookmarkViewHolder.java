/*
 * Caches the icon, title and URL views of one bookmark row for BookmarkListAdapter.getView.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.widget.ImageView;
import android.widget.TextView;

public final class BookmarkViewHolder {
	final BookmarkListAdapter adapter;
	public ImageView icon;
	public TextView title;
	public TextView url;

	public BookmarkViewHolder(BookmarkListAdapter adapter) {
		this.adapter = adapter;
	}
}
