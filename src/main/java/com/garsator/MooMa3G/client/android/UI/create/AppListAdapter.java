/*
 * Shows installed apps in the picker list, one row per map in the shared list. Each map supplies a
 * display name under "name", an icon Drawable under "img" and a value under "targetSdkVersion"
 * shown in the version slot. AppPickerHandler swaps in a new list through setApps and then asks
 * the list to redraw.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import java.util.ArrayList;
import java.util.Map;

final class AppListAdapter extends BaseAdapter {
	final AppPickerActivity activity;
	/**
	 * Raw list of Maps. It may be replaced after construction, so getCount, getItem and getView
	 * always read the current reference.
	 */
	private ArrayList apps;

	public AppListAdapter(AppPickerActivity activity, ArrayList apps) {
		this.activity = activity;
		this.apps = apps;
	}

	public final void setApps(ArrayList apps) {
		this.apps = apps;
	}

	@Override
	public final int getCount() {
		return this.apps.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the id, because the maps carry no stable key.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		AppViewHolder localViewHolder;
		// Only a fresh row is inflated and has its children looked up. A recycled row brings its
		// holder back through the view tag.
		if (view == null) {
			localViewHolder = new AppViewHolder(this);
			view = this.activity.getLayoutInflater().inflate(
					R.layout.app_picker_item, null);
			localViewHolder.icon = (ImageView) view
					.findViewById(R.id.app_picker_item_icon);
			localViewHolder.name = (TextView) view
					.findViewById(R.id.app_picker_item_name);
			localViewHolder.version = (TextView) view
					.findViewById(R.id.app_picker_item_version);
			view.setTag(localViewHolder);
		} else {
			localViewHolder = (AppViewHolder) view.getTag();
		}
		// The "name" and "targetSdkVersion" values must be non-null, because toString is called on
		// them directly.
		localViewHolder.name
				.setText(((Map) this.apps.get(position)).get("name")
						.toString());
		localViewHolder.icon.setImageDrawable((Drawable) ((Map) this.apps
				.get(position)).get("img"));
		localViewHolder.version.setText(((Map) this.apps.get(position)).get(
				"targetSdkVersion").toString());
		return view;
	}
}
