/*
 * Renders bookmark rows from a list of maps with the keys "biticon", "title" and "url". Rows are
 * recycled through BookmarkViewHolder. Missing values fall back to an empty string or a default
 * icon, so a partial map still draws.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import java.util.List;
import java.util.Map;

final class BookmarkListAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;

	BookmarkListAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows, so getView is never called for it.
		int i = 0;
		if (items != null)
			i = items.size();
		return i;
	}

	@Override
	public final Object getItem(int position) {
		// Always returns null, so callers must not rely on getItem. BookmarkItemClickListener
		// reads the cursor instead.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		BookmarkViewHolder localViewHolder;
		// A fresh row is inflated and its holder stored as the tag, while a recycled row reuses
		// the holder from its tag.
		if (view == null) {
			localViewHolder = new BookmarkViewHolder(this);
			view = inflater.inflate(R.layout.bookmark_item, null);
			localViewHolder.icon = (ImageView) view
					.findViewById(R.id.bookmark_picker_item_icon);
			localViewHolder.title = (TextView) view
					.findViewById(R.id.bookmark_picker_item_title);
			localViewHolder.url = (TextView) view
					.findViewById(R.id.bookmark_picker_item_url);
			view.setTag(localViewHolder);
		} else {
			localViewHolder = (BookmarkViewHolder) view.getTag();
		}
		Object iconObject = ((Map) this.items.get(position)).get("biticon");
		Object titleObject = ((Map) this.items.get(position)).get("title");
		Object urlObject = ((Map) this.items.get(position)).get("url");
		// Null values are replaced with an empty string. Otherwise a recycled row would keep the
		// previous bookmark's text.
		if (titleObject != null) {
			localViewHolder.title.setText(titleObject.toString());
		} else {
			localViewHolder.title.setText("");
		}
		if (urlObject != null) {
			localViewHolder.url.setText(urlObject.toString());
		} else {
			localViewHolder.url.setText("");
		}
		// A non-null "biticon" must be a Bitmap. When it is absent the bookmark_button drawable is
		// set, which also clears a recycled row's old icon.
		if (iconObject != null) {
			localViewHolder.icon.setImageBitmap((Bitmap) iconObject);
		} else {
			localViewHolder.icon.setImageResource(R.drawable.bookmark_button);
		}
		return view;
	}
}
