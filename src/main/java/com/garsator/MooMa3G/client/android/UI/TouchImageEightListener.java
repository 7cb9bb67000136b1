package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Eight of the cooperation screen (QhorseCreateServer.touchImageEight).
 */
final class TouchImageEightListener extends PressShadeTouchListener {

	TouchImageEightListener(QhorseCreateServer activity) {
	}
}
