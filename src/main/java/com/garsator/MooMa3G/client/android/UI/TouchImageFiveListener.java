package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Five of the cooperation screen (QhorseCreateServer.touchImageFive).
 */
final class TouchImageFiveListener extends PressShadeTouchListener {

	TouchImageFiveListener(QhorseCreateServer activity) {
	}
}
