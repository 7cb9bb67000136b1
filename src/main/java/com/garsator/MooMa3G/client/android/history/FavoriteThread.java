package com.garsator.MooMa3G.client.android.history;

/**
 * Runs updateFavorite off the UI thread, because it makes a blocking network request.
 */
final class FavoriteThread extends Thread {
	final ItemTouchListener listener;
	private final int position;

	FavoriteThread(ItemTouchListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		this.listener.adapter.updateFavorite(position);
	}
}
