/*
 * Restores the settings screen's top list once the animation it listens to ends. It hides the
 * settings-page and about layouts if they are showing, hides the more-back button, resets the
 * settings title and drops the more-list layout in from above.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** 动画监听 从一个界面切换到另一个界面 */
final class LoadingAnimListener implements Animation.AnimationListener {
	final FristScanMainActivity activity;

	LoadingAnimListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationEnd(Animation paramAnimation) {
		if (activity.settingsPageLayout != null
				&& activity.settingsPageLayout.getVisibility() == View.VISIBLE)
			activity.settingsPageLayout.setVisibility(View.GONE);
		if (activity.aboutLayout != null
				&& activity.aboutLayout.getVisibility() == View.VISIBLE)
			activity.aboutLayout.setVisibility(View.GONE);
		activity.moreBackButton.setVisibility(View.GONE);
		activity.settingsTitleText.setText(R.string.menu_settings);
		// Moving from y=-screenHeight to 0 starts the list a full screen above its place. On an
		// 800-pixel-high screen it travels 800 pixels down over 600 ms.
		activity.currentSlide = new TranslateAnimation(0, 0, -activity.screenHeight, 0);
		activity.currentSlide.setDuration(600L);
		activity.moreListLayout.startAnimation(activity.currentSlide);
		activity.moreListLayout.setVisibility(View.VISIBLE);
	}

	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	public final void onAnimationStart(Animation paramAnimation) {
		// Only requests a garbage collection. All the visible changes wait for the animation to
		// end.
		System.gc();
	}
}
