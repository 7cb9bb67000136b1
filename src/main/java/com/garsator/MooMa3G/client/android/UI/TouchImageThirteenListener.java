package com.garsator.MooMa3G.client.android.UI;

/**
 * Image Thirteen of the cooperation screen (QhorseCreateServer.touchImageThirteen).
 */
final class TouchImageThirteenListener extends PressShadeTouchListener {

	TouchImageThirteenListener(QhorseCreateServer activity) {
	}
}
