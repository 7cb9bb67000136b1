/*
 * Reacts to the favourite checkbox: it swaps the star drawable to match the new state, records the
 * state through HistoryDatabase.setFavorite and shows a success or failure string as a toast.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.CompoundButton;

import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

final class EncodeCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final CreateResultActivity activity;
	
	EncodeCheckedListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		HistoryDatabase db = new HistoryDatabase(activity);
		int id=-1;
		if(isChecked){
			activity.favoriteCheckBox.setButtonDrawable(R.drawable.stared);
			id=R.string.favorite_success;
		}else {
			activity.favoriteCheckBox.setButtonDrawable(R.drawable.star);
			id=R.string.favorite_fail;
		}
		// The record is always addressed by the fixed pair "encode" and 0, whichever result is on
		// screen.
		db.setFavorite("encode", 0, isChecked);
		ToastUtil.show(activity, activity.getString(id));
	
	}

}
