package com.garsator.MooMa3G.client.android.UI;

/**
 * Image One of the cooperation screen (QhorseCreateServer.touchImageOne).
 */
final class TouchImageOneListener extends PressShadeTouchListener {

	TouchImageOneListener(QhorseCreateServer activity) {
	}
}
