package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Ten of the cooperation screen (QhorseCreateServer.touchImageTen).
 */
final class TouchImageTenListener extends PressShadeTouchListener {

	TouchImageTenListener(QhorseCreateServer activity) {
	}
}
