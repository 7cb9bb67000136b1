package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Nine of the cooperation screen (QhorseCreateServer.touchImageNine).
 */
final class TouchImageNineListener extends PressShadeTouchListener {

	TouchImageNineListener(QhorseCreateServer activity) {
	}
}
