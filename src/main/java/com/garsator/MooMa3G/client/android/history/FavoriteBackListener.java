/*
 * Closes the favorites screen on click by finishing the FavoriteActivity it was given.
 */
package com.garsator.MooMa3G.client.android.history;

import android.view.View;

final class FavoriteBackListener implements View.OnClickListener{
	final FavoriteActivity activity;
	FavoriteBackListener(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view){
		activity.finish();
	}
}
