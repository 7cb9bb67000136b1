/*
 * Keeps the shared checkedPositions set in step with one row's mark checkbox. It swaps the
 * checkbox drawable and reports the new number of marked rows to HistoryActivity.setToggleState.
 */
package com.garsator.MooMa3G.client.android.history;

import com.garsator.MooMa3G.client.android.R;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garsator.MooMa3G.client.android.AppConfig;

final class MarkCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final HistoryItemAdapter adapter;
	private final CheckBox checkBox;

	private final int position;
	MarkCheckedListener(HistoryItemAdapter adapter, CheckBox checkBox, int position) {
		super();
		this.adapter = adapter;
		this.checkBox = checkBox;

		this.position = position;
	}

	/**
	 * Adding a position already in the set, or removing one not in it, changes nothing, so
	 * repeated events leave the count correct. adapter.activity must be a HistoryActivity, or the
	 * cast throws.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (AppConfig.debug) {
			Log.e("HistoryItemAdapter",
					(new StringBuilder())
					.append("history_mark.setOnCheckedChangeListener()\nbuttonView->")
					.append(buttonView).append("isChecked=")
					.append(isChecked).toString());
		}
		if (isChecked) {
			checkBox.setButtonDrawable(R.drawable.statusbar_checking);
			HistoryItemAdapter.checkedPositions.add(position);
		} else {
			checkBox.setButtonDrawable(R.drawable.statusbar_checking_unpressed);
			HistoryItemAdapter.checkedPositions.remove(position);
		}

		((HistoryActivity) adapter.activity)
		.setToggleState(HistoryItemAdapter.checkedPositions.size());
	}

}
