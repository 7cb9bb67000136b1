package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Four of the cooperation screen (QhorseCreateServer.touchImageFour).
 */
final class TouchImageFourListener extends PressShadeTouchListener {

	TouchImageFourListener(QhorseCreateServer activity) {
	}
}
