/*
 * Handler that runs on the looper it was created on and turns the upload outcome from
 * FavoriteItemAdapter.updateFavorite into a toast. On code 1 it also marks the adapter's most
 * recently bound checkbox as uploaded and checked. Code 0 shows a failure toast, and other codes
 * are ignored.
 */
package com.garsator.MooMa3G.client.android.history;

import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class FavoriteUploadHandler extends Handler {
	final FavoriteItemAdapter adapter;

	FavoriteUploadHandler(FavoriteItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message message){
		super.handleMessage(message);
		
		switch (message.what) {
		case 1:
			ToastUtil.show(adapter.activity, R.string.favorite_upload_success);
			adapter.checkBox.setButtonDrawable(R.drawable.favorite_already_selected);
			adapter.checkBox.setChecked(true);
			adapter.checkBox.postInvalidate();
			// Both notifications make the list rebind, so getView reloads the uploaded flags from
			// the store.
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
			break;

		case 0:
			ToastUtil.show(adapter.activity, R.string.favorite_upload_fail);
			break;

		default:
			break;
		}

	}
}
