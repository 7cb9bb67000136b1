/*
 * Holds the seven views of one row, which CityShopAdapter looks up once per inflated row and then
 * reuses through the row's tag, along with the adapter that created it.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Class for caching the view elements of one list row.
 */
public final class ViewHolder {
	public ImageView shopIconView;
	public TextView shopNameView;
	public TextView shopPriceView;
	public LinearLayout cityLayout;
	public TextView cityNameView;
	public TextView cityRangeView;
	public FrameLayout infoFrame;
	final CityShopAdapter adapter;

	public ViewHolder(CityShopAdapter adapter) {
		this.adapter = adapter;
	}
}
