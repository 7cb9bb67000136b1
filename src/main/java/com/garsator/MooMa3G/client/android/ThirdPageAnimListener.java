/*
 * Swaps panels around the slide to the third page by using FristScanMainActivity's fields
 * directly. onAnimationStart builds the settings panel if it is missing and clears away the
 * weather, login and create panels. onAnimationEnd leaves only the right-hand menu panel visible
 * and updates the icons. The two callbacks must run in that order, because the end step assumes
 * every menu panel and icon already exists.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 三页动画监听
 */
final class ThirdPageAnimListener implements Animation.AnimationListener {
	final FristScanMainActivity activity;

	ThirdPageAnimListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * At the end only the right menu panel stays visible. The mid-right and right icons change to
	 * drawables that differ from the two slide listeners' ending.
	 */
	public final void onAnimationEnd(Animation paramAnimation) {
		if (activity.menuLeftPanel != null
				&& activity.menuLeftPanel.getVisibility() == View.VISIBLE)
			activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		if (activity.menuMidLeftPanel != null
				&& activity.menuMidLeftPanel.getVisibility() == View.VISIBLE)
			activity.menuMidLeftPanel.setVisibility(View.INVISIBLE);
		if (activity.menuMidRightPanel != null
				&& activity.menuMidRightPanel.getVisibility() == View.VISIBLE)
			activity.menuMidRightPanel.setVisibility(View.INVISIBLE);
		// These calls use the menu panels without null checks, so all four must exist by now.
		activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		activity.menuMidLeftPanel.setVisibility(View.INVISIBLE);
		activity.menuMidRightPanel.setVisibility(View.INVISIBLE);
		activity.menuRightPanel.setVisibility(View.VISIBLE);
		activity.menuLeftIcon
				.setImageResource(R.drawable.ic_menu_camera_bg_normal);
		activity.menuMidLeftIcon
				.setImageResource(R.drawable.ic_menu_scanhistory_bg_press);
		activity.menuMidRightIcon
				.setImageResource(R.drawable.ic_menu_bottom_line_more);
		activity.menuRightIcon
				.setImageResource(R.drawable.ic_menu_card_first_click);
	}

	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	/**
	 * Before the slide runs, the weather panel leaves to the left. The settings panel is built if
	 * it is absent and enters from the right, and the login and create panels leave to the left and
	 * are detached.
	 */
	public final void onAnimationStart(Animation paramAnimation) {
		// Requests a garbage collection before the settings panel may be built. The runtime may
		// ignore the request.
		System.gc();
		if (activity.weatherPanel != null) {
			// Each leaving panel moves from x=0 to x=-screenWidth. On a 720-pixel screen it
			// finishes 720 pixels past the left edge.
			activity.fadeOutAnimation = new TranslateAnimation(0, -activity.screenWidth, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.weatherPanel.startAnimation(activity.fadeOutAnimation);
			activity.weatherPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.weatherPanel);
			activity.weatherPanel = null;
		}
		if (activity.settingsPanel == null) {
			// The lines after initSettingsPanel use settingsPanel directly, so that call must leave it
			// non-null.
			activity.initSettingsPanel();
			// Starting at x=screenWidth places the new settings panel just past the right edge,
			// and it slides left to x=0.
			activity.fadeOutAnimation = new TranslateAnimation(activity.screenWidth, 0,
					0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.settingsPanel.startAnimation(activity.fadeOutAnimation);
			activity.settingsPanel.setVisibility(View.VISIBLE);
		}
		// Unlike the two slide listeners, this callback also removes the login panel. It leaves to
		// the left and its field is cleared.
		if (activity.loginPanel != null) {
			activity.fadeOutAnimation = new TranslateAnimation(0, -activity.screenWidth, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.loginPanel.startAnimation(activity.fadeOutAnimation);
			activity.loginPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.loginPanel);
			// With loginPanel null, the slide listeners' start callbacks will rebuild it with
			// initLoginPanel when they next run.
			activity.loginPanel = null;
		}
		if (activity.createPanel != null) {
			activity.fadeOutAnimation = new TranslateAnimation(0, -activity.screenWidth, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.createPanel.startAnimation(activity.fadeOutAnimation);
			activity.createPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.createPanel);
			activity.createPanel = null;
		}
	}
}
