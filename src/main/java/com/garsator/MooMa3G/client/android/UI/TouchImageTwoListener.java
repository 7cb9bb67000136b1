package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Two of the cooperation screen (QhorseCreateServer.touchImageTwo).
 */
final class TouchImageTwoListener extends PressShadeTouchListener {

	TouchImageTwoListener(QhorseCreateServer activity) {
	}
}
