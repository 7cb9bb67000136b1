/*
 * Background thread that performs one favorite upload for a row position, keeping the network
 * request off the UI thread; the boolean result is not used.
 */
package com.garsator.MooMa3G.client.android.history;

final class FavoriteUploadThread extends Thread {
	final ItemTouchListener listener;
	private final int position;

	FavoriteUploadThread(ItemTouchListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		this.listener.adapter.updateFavorite(position);
	}
}
