/*
 * Supplies list rows from the activity's companies list, where each entry is a HashMap. An entry
 * whose name is empty is drawn as a section header that shows its first_letter. Any other entry is
 * drawn as a company row with the default logo, its name and its phone. Row views are reused
 * through a CompanyViewHolder stored as each inflated view's tag.
 */
package com.garsator.MooMa3G.client.android.UI;

import com.garsator.MooMa3G.client.android.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

final class CompanyListAdapter extends BaseAdapter
{
	final KuaiDiCompanyListActivity activity;

	CompanyListAdapter(KuaiDiCompanyListActivity activity) {
		this.activity = activity;
	}

	public final int getCount()
	{
		// A null companies counts as zero rows, but getItem and getView still assume it is non-null.
		return activity.companies!=null?activity.companies.size():0;
	}

	public final Object getItem(int position) {
		return activity.companies.get(position);
	}

	public final long getItemId(int position) {
		// The id is the position itself, so it follows the row's place in the list rather than the
		// company.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder companyViewHolder;
		// A view is inflated only when there is none to reuse. Its child views are looked up once
		// and kept in the holder tag, so later calls skip findViewById.
		if (convertView == null) {
			companyViewHolder = new CompanyViewHolder(this);
			convertView = activity.inflater.inflate(R.layout.company_item, null);
			companyViewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.headerLayout);
			companyViewHolder.headerText = (TextView) convertView.findViewById(R.id.headerText);
			companyViewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
			companyViewHolder.logoImage = (ImageView) convertView.findViewById(R.id.companyLogo);
			companyViewHolder.nameText = (TextView) convertView.findViewById(R.id.companyName);
			companyViewHolder.phoneText = (TextView) convertView.findViewById(R.id.companyPhone);
			convertView.setTag(companyViewHolder);
		} else {
			companyViewHolder = (CompanyViewHolder) convertView.getTag();
		}

		// Both parts start hidden because a reused view may have shown either kind of row; exactly
		// one branch below makes one part visible.
		companyViewHolder.headerLayout.setVisibility(View.GONE);
		companyViewHolder.itemLayout.setVisibility(View.GONE);
		String name = ((HashMap) activity.companies.get(position)).get("name").toString();

		// For example, {name:"", first_letter:"B"} shows only the header "B". Header entries need
		// first_letter, and company entries need name and phone, or toString throws on the null
		// value.
		if(name.equals("")){
			String first_letter = ((HashMap) activity.companies.get(position)).get("first_letter").toString();
		
			companyViewHolder.headerLayout.setVisibility(View.VISIBLE);
			companyViewHolder.itemLayout.setVisibility(View.GONE);
			companyViewHolder.headerText.setText(first_letter);
		} else {
			companyViewHolder.headerLayout.setVisibility(View.GONE);
			companyViewHolder.itemLayout.setVisibility(View.VISIBLE);
			// Every company row gets the same default logo; no per-company image is set here.
			companyViewHolder.logoImage.setImageResource(R.drawable.logo_default);
			companyViewHolder.nameText.setText(((HashMap) activity.companies.get(position)).get("name").toString());
			companyViewHolder.phoneText.setText(((HashMap) activity.companies.get(position)).get("phone").toString());
		}
		return convertView;
	}
}
