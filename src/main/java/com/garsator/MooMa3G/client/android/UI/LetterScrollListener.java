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
	 * Shows the topmost visible row's first_letter in d on every scroll callback. Nothing happens
	 * when c is null or empty.
	 */
	public final void onScroll(AbsListView absListView, int firstvisibleitem, int visibleitemcount, int totalitemcount) {
		if(activity.c != null && activity.c.size() > 0){
			String s = ((HashMap) activity.c.get(firstvisibleitem)).get("first_letter").toString();
			activity.d.setText(s);
			activity.d.setVisibility(View.VISIBLE);
			activity.d.postInvalidate();
		}
	}

	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}
}
