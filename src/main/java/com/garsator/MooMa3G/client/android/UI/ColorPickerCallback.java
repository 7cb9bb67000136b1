/*
 * Takes the colour chosen in the foreground picker, stores it on the activity, then rebuilds and
 * redisplays the QR bitmap with the stored background.
 */
package com.garsator.MooMa3G.client.android.UI;

final class ColorPickerCallback implements OnColorPickedListener {

	final ColorPickerTouchListener owner;

	ColorPickerCallback(ColorPickerTouchListener colorPickerTouchListener) {
		this.owner = colorPickerTouchListener;
	}

	@Override
	public void onColorPicked(int color) {
		owner.activity.foregroundColor = color;
		// Foreground doubles as the finder colour, so createQrBitmap paints the corners in it too
		// and any point colour is lost.
		owner.activity.qrBitmap = owner.activity.qrGenerator.createQrBitmap(
				owner.activity.shareText, owner.activity.foregroundColor,
				owner.activity.backgroundColor, owner.activity.foregroundColor);
		owner.activity.qrImageView.setImageBitmap(owner.activity.qrBitmap);
		owner.activity.qrImageView.postInvalidate();
	}

}
