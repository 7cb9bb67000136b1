package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Six of the cooperation screen (QhorseCreateServer.touchImageSix).
 */
final class TouchImageSixListener extends PressShadeTouchListener {

	TouchImageSixListener(QhorseCreateServer activity) {
	}
}
