/*
 * Draws one row per configured network from maps holding "SSID" and "TYPE". It uses the
 * encode_wifi_item layout, whose views carry the app picker item ids.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import java.util.List;
import java.util.Map;

final class WifiListAdapter extends BaseAdapter {
	private final Context context;
	private List items;

	WifiListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// items must be non-null here, even though getView checks for null.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout localFrameLayout;
		if ((convertView instanceof LinearLayout)) {
			localFrameLayout = (FrameLayout) convertView;
		} else {
			// Inflating with parent and false applies the parent's layout params without attaching
			// the row.
			localFrameLayout = (FrameLayout) LayoutInflater.from(context)
					.inflate(R.layout.encode_wifi_item, parent, false);
		}

		// With no items the row is returned blank, before any child lookup or position access.
		if ((items == null) || (items.isEmpty())) {
			return localFrameLayout;
		}

		ImageView localImageView = (ImageView) localFrameLayout
				.findViewById(R.id.app_picker_item_icon);
		// Every row gets the same wifi icon. The SSID goes in the name slot and the key type in
		// the version slot.
		localImageView.setImageResource(R.drawable.wifi);

		String wifiNickName = ((Map) items.get(position)).get("SSID")
				.toString();
		((TextView) localFrameLayout.findViewById(R.id.app_picker_item_name))
				.setText(wifiNickName);
		String wifiKeyType = ((Map) items.get(position)).get("TYPE")
				.toString();
		((TextView) localFrameLayout
				.findViewById(R.id.app_picker_item_version))
				.setText(wifiKeyType);
		return localFrameLayout;
	}
}
