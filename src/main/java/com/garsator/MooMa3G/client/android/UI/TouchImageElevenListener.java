package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Eleven of the cooperation screen (QhorseCreateServer.touchImageEleven).
 */
final class TouchImageElevenListener extends PressShadeTouchListener {

	TouchImageElevenListener(QhorseCreateServer activity) {
	}
}
