/*
 * Holds the row views that CompanyListAdapter looks up once per inflated row, so reused rows can
 * switch between header and company parts and be refilled.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CompanyViewHolder {
	final CompanyListAdapter adapter;
	public LinearLayout headerLayout;
	public LinearLayout itemLayout;
	public TextView headerText;
	public ImageView logoImage;
	public TextView nameText;
	public TextView phoneText;

	public CompanyViewHolder(CompanyListAdapter companyListAdapter) {
		this.adapter = companyListAdapter;
	}
}
