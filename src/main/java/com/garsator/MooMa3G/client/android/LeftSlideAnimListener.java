/*
 * Runs the panel swap around a slide animation by reading and writing FristScanMainActivity's
 * panel, icon and animation fields directly. onAnimationStart animates out and detaches the panels
 * that must leave, builds the login panel if it is missing and resets the login header.
 * onAnimationEnd then sets which bottom-menu panel is visible and which drawable each of the four
 * menu icons shows. The class keeps no state besides the activity, so the activity must create its
 * menu panels, icons, rootLayout and login views before the animation runs.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 向左滑动动画监听
 */
final class LeftSlideAnimListener implements Animation.AnimationListener {
	final FristScanMainActivity activity;

	LeftSlideAnimListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * When the slide ends, only the mid-right menu panel is left visible, and each of the four
	 * menu icons is given a fixed drawable.
	 */
	public final void onAnimationEnd(Animation paramAnimation) {
		if (activity.menuLeftPanel != null
				&& activity.menuLeftPanel.getVisibility() == View.VISIBLE)
			activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		if (activity.menuMidLeftPanel != null
				&& activity.menuMidLeftPanel.getVisibility() == View.VISIBLE)
			activity.menuMidLeftPanel.setVisibility(View.INVISIBLE);
		if (activity.menuRightPanel != null
				&& activity.menuRightPanel.getVisibility() == View.VISIBLE)
			activity.menuRightPanel.setVisibility(View.INVISIBLE);
		// From here on the menu panels and icons are used without null checks, so each of them
		// must exist when the slide ends.
		activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		activity.menuMidLeftPanel.setVisibility(View.INVISIBLE);
		activity.menuMidRightPanel.setVisibility(View.VISIBLE);
		activity.menuRightPanel.setVisibility(View.INVISIBLE);
		activity.menuLeftIcon
				.setImageResource(R.drawable.ic_menu_camera_bg_normal);
		activity.menuMidLeftIcon
				.setImageResource(R.drawable.ic_menu_scanhistory_bg_press);
		activity.menuMidRightIcon
				.setImageResource(R.drawable.ic_menu_bottom_settings);
		activity.menuRightIcon
				.setImageResource(R.drawable.ic_menu_mycard_bg_normal);
	}

	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	/**
	 * Before the slide runs, the weather and create panels leave to the left. The login panel is
	 * built if it is absent and enters from the right, and the settings panel leaves to the right.
	 */
	public final void onAnimationStart(Animation paramAnimation) {
		// Asks the runtime for a garbage collection before panels are dropped and built. The
		// runtime is free to ignore the request.
		System.gc();
		if (activity.weatherPanel != null) {
			// Moving from x=0 to x=-screenWidth carries a panel one full width past the left edge.
			// On a 720-pixel screen it ends at -720.
			activity.fadeOutAnimation = new TranslateAnimation(0, -activity.screenWidth, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.weatherPanel.startAnimation(activity.fadeOutAnimation);
			// The panel is set GONE and removed from rootLayout right after its animation starts.
			// The field is then nulled so that later checks treat the panel as absent.
			activity.weatherPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.weatherPanel);
			activity.weatherPanel = null;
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
		if (activity.loginPanel == null) {
			// The lines after initLoginPanel use loginPanel directly, so that call must leave it
			// non-null.
			activity.initLoginPanel();
			// Starting at x=screenWidth and ending at 0 brings the new panel in from the right
			// edge to its resting place.
			activity.fadeOutAnimation = new TranslateAnimation(activity.screenWidth, 0, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.loginPanel.startAnimation(activity.fadeOutAnimation);
			activity.loginPanel.setVisibility(View.VISIBLE);
		}
		if (activity.settingsPanel != null) {
			activity.fadeOutAnimation = new TranslateAnimation(0, activity.screenWidth, 0, 0);
			activity.fadeOutAnimation
					.setDuration(activity. longSlideDuration);
			activity.settingsPanel.startAnimation(activity.fadeOutAnimation);
			activity.settingsPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.settingsPanel);
			activity.settingsPanel = null;
		}
		// Whatever panels were present, the login back button is hidden and the title is reset.
		activity.loginBackButton.setVisibility(View.GONE);
		activity.loginTitleText.setText(R.string.login_personal_card);
	}
}
