/*
 * Adapter for an icon list built from maps, each holding an image resource id under image and
 * strings under name and detail. One position can be marked as selected. getView draws that row
 * with a translucent gold background in the selected and pressed states, and resets every other
 * row. Views are reused through IconViewHolder tags.
 */
package com.garsator.MooMa3G.client.android.UI;

import com.garsator.MooMa3G.client.android.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public final class IconListAdapter extends BaseAdapter {
	private LayoutInflater inflater; 
	private List items;
	/**
	 * -1 matches no position, so no row is highlighted until a position is set.
	 */
	private int selectedPosition = -1;
	
	public IconListAdapter(Context context, List items){ 
		this.inflater = LayoutInflater.from(context); 
		this.items = items; 
	}
	
	/**
	 * Only stores the index; the new highlight shows only when getView next runs for the affected
	 * rows.
	 */
	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
	public final int getCount() {
		return items.size();
	}
	
	public final Object getItem(int position) {
		return null;
	}
	
	public final long getItemId(int position) {
		return 0; 
	} 
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new IconViewHolder(this);
			convertView = inflater.inflate(R.layout.iconlist_item, null);
			viewHolder.iconView = (ImageView)convertView.findViewById(R.id.iconItemIcon);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.iconItemTitle);
			viewHolder.detailView = (TextView)convertView.findViewById(R.id.iconItemDetail);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (IconViewHolder) convertView.getTag();
		}
		
		if(this.selectedPosition == position) {
			convertView.setSelected(true);
			convertView.setPressed(true);
			convertView.setBackgroundColor(Color.argb(130, 255, 215, 0));
		} else {
			// Clears state left behind on a reused view that was the highlighted row before.
			convertView.setSelected(false);
			convertView.setPressed(false);
			convertView.setBackgroundDrawable(null);
		}
		// The image value must be an Integer resource id, or the cast or unboxing fails.
		viewHolder.iconView.setBackgroundResource((Integer) ((Map) items.get(position)).get("image"));
		viewHolder.titleView.setText((String) ((Map) items.get(position)).get("name"));
		viewHolder.detailView.setText((String) ((Map) items.get(position)).get("detail"));
		
		return convertView; 
	}

}
