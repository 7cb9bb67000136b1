/*
 * Supplies the rows of the recommended list to its ListView. The count and the items come straight
 * from the list passed in. getView reuses or inflates a row, fills in the name and description,
 * and then sets the icon.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the recommended apps list. Each item is a HashMap from QueryClient.getRecommendApps
 * (appName, describe, image, url_Android, url_Market); the icon comes through ImageLoader.
 */
final class RecommendAdapter extends BaseAdapter {
	final RecommendListActivity activity;
	private List items;
	/**
	 * A single loader is shared by every row of this adapter.
	 */
	private ImageLoader imageLoader = new ImageLoader();

	RecommendAdapter(RecommendListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows, so the ListView shows nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled row is filled again as it is; only a fresh row is inflated.
			view = activity.inflater.inflate(R.layout.recommend_item, null);
		}
		HashMap item = (HashMap) items.get(position);
		((TextView) view.findViewById(R.id.recommend_name)).setText((String) item.get("appName"));
		((TextView) view.findViewById(R.id.recommend_describe)).setText((String) item.get("describe"));
		ImageView icon = (ImageView) view.findViewById(R.id.recommend_icon);
		// Resetting to the default first matters because a recycled row may still show the icon of
		// the item it held before.
		icon.setImageResource(R.drawable.logo_default);
		String image = (String) item.get("image");
		if (image != null && !image.equals("")) {
			// A bitmap handed back at once is shown here. Otherwise the default icon stays, and
			// RecommendImageCallback only ever replaces it with a non-null bitmap.
			Bitmap bitmap = imageLoader.loadImage(image, icon, new RecommendImageCallback());
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			}
		}
		return view;
	}
}
