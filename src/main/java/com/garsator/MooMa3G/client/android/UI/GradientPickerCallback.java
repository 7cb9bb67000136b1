/*
 * Answers the gradient picker by fading the activity's current QR bitmap with applyFade and
 * showing it; the result depends only on that bitmap, not on the picked colour.
 */
package com.garsator.MooMa3G.client.android.UI;

final class GradientPickerCallback implements OnColorPickedListener {

	final GradientPickerTouchListener owner;

	GradientPickerCallback(GradientPickerTouchListener gradientPickerTouchListener) {
		this.owner = gradientPickerTouchListener;
	}

	@Override
	public void onColorPicked(int color) {
		// Each pick fades the bitmap already shown, so repeated picks compound until another
		// picker rebuilds it.
		owner.activity.qrBitmap = owner.activity.qrGenerator
				.applyFade(owner.activity.qrBitmap);
		owner.activity.qrImageView.setImageBitmap(owner.activity.qrBitmap);
		owner.activity.qrImageView.postInvalidate();
	}

}
