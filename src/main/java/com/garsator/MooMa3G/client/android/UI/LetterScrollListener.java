package com.garsator.MooMa3G.client.android.UI;

import android.view.View;
import android.widget.AbsListView;

import java.util.HashMap;

final class LetterScrollListener implements AbsListView.OnScrollListener{
	final KuaiDiCompanyListActivity activity;

	LetterScrollListener(KuaiDiCompanyListActivity activity) {
		this.activity = activity;
	}
	/**
	 * Shows the topmost visible row's first_letter in letterPopup on every scroll callback. Nothing happens
	 * when companies is null or empty.
	 */
	public final void onScroll(AbsListView absListView, int firstvisibleitem, int visibleitemcount, int totalitemcount) {
		if(activity.companies != null && activity.companies.size() > 0){
			String letter = ((HashMap) activity.companies.get(firstvisibleitem)).get("first_letter").toString();
			activity.letterPopup.setText(letter);
			activity.letterPopup.setVisibility(View.VISIBLE);
			activity.letterPopup.postInvalidate();
		}
	}

	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}
}
