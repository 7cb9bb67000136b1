/*
 * Rebuilds the QR bitmap with the picked colour for the three finder corners, keeping the
 * activity's stored foreground and background.
 */
package com.garsator.MooMa3G.client.android.UI;

final class PointPickerCallback implements OnColorPickedListener {

	final PointPickerTouchListener owner;

	PointPickerCallback(PointPickerTouchListener pointPickerTouchListener) {
		this.owner = pointPickerTouchListener;
	}

	@Override
	public void onColorPicked(int color) {
		// The point colour is not stored on the activity, so the next foreground or background
		// pick repaints the corners in the foreground colour.
		owner.activity.qrBitmap = owner.activity.qrGenerator.createQrBitmap(
				owner.activity.shareText, owner.activity.foregroundColor,
				owner.activity.backgroundColor, color);
		owner.activity.qrImageView.setImageBitmap(owner.activity.qrBitmap);
		owner.activity.qrImageView.postInvalidate();
	}

}
