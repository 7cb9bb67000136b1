/*
 * Flips a row's favorite star when the finger lifts. It swaps the drawable, shows a toast, and
 * saves the new flag with HistoryDatabase.setFavorite at the row's position in the current mode's
 * list.
 */
package com.garsator.MooMa3G.client.android.history;

import com.garsator.MooMa3G.client.android.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class RowTouchListener implements android.view.View.OnTouchListener {
	final HistoryItemAdapter adapter;
	private final int position;

	RowTouchListener(HistoryItemAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (view != null && event.getAction() == MotionEvent.ACTION_UP) {
		CheckBox checkbox = (CheckBox) view;
		// onTouch runs before the view's own click handling, so isChecked() still holds the state
		// before this tap, and !isChecked() is the new flag.
		if (checkbox.isChecked()) {
			checkbox.setButtonDrawable(R.drawable.favorite_star_normal);
			ToastUtil.show(adapter.activity,
					R.string.history_entry_unfavorited_toast);
		}else {
			checkbox.setButtonDrawable(R.drawable.favorite_fullstar_normal);
			ToastUtil.show(adapter.activity,
					R.string.history_entry_favorited_toast);
		}
			
		
		HistoryDatabase dbHelper = new HistoryDatabase(adapter.activity);
		dbHelper.setFavorite(HistoryItemAdapter.mode, position,
				!checkbox.isChecked());
		}
		// Returning false lets the CheckBox handle the touch as well, so it still toggles its own
		// checked state.
		return false;
	}
}
