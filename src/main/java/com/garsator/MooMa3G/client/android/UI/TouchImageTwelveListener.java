package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Twelve of the cooperation screen (QhorseCreateServer.touchImageTwelve).
 */
final class TouchImageTwelveListener extends PressShadeTouchListener {

	TouchImageTwelveListener(QhorseCreateServer activity) {
	}
}
