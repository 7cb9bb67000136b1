package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Seven of the cooperation screen (QhorseCreateServer.touchImageSeven).
 */
final class TouchImageSevenListener extends PressShadeTouchListener {

	TouchImageSevenListener(QhorseCreateServer activity) {
	}
}
