package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Three of the cooperation screen (QhorseCreateServer.touchImageThree).
 */
final class TouchImageThreeListener extends PressShadeTouchListener {

	TouchImageThreeListener(QhorseCreateServer activity) {
	}
}
