/*
 * Takes the colour chosen in the background picker dialog, stores it on the activity, then
 * rebuilds and redisplays the QR bitmap from the activity's text and colours.
 */
package com.garsator.MooMa3G.client.android.UI;

final class BackgroundColorPickerCallback implements OnColorPickedListener {

	final BackgroundColorPickerTouchListener owner;

	BackgroundColorPickerCallback(BackgroundColorPickerTouchListener backgroundColorPickerTouchListener) {
		this.owner = backgroundColorPickerTouchListener;
	}

	@Override
	public void onColorPicked(int color) {
		owner.activity.backgroundColor = color;
		// Foreground is passed again as the finder colour, so corners set earlier by the point
		// picker return to the foreground colour.
		owner.activity.qrBitmap = owner.activity.qrGenerator.createQrBitmap(
				owner.activity.shareText, owner.activity.foregroundColor,
				owner.activity.backgroundColor, owner.activity.foregroundColor);
		owner.activity.qrImageView.setImageBitmap(owner.activity.qrBitmap);
		owner.activity.qrImageView.postInvalidate();
	}

}
