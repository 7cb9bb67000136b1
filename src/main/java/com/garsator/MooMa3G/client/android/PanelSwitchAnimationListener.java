/*
 * Animation callbacks for a panel switch that brings in the create panel. At start, each of the
 * weather, login and settings panels that exists is slid off, hidden, removed from the root layout
 * and handed to its init method. The create panel is initialized only if its field is null. At the
 * end, the mid-left menu panel is the only one left visible, and the four menu icons get their a0
 * drawables.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 
 * @description 
 * 面板切换的动画监听器
 */
final class PanelSwitchAnimationListener implements
		Animation.AnimationListener {
	final FristScanMainActivity activity;
	

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		if ((this.activity.menuLeftPanel != null)
				&& (this.activity.menuLeftPanel.getVisibility() == View.VISIBLE)) {
			this.activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		}
		if ((this.activity.menuMidRightPanel != null)
				&& (this.activity.menuMidRightPanel.getVisibility() == View.VISIBLE)) {
			this.activity.menuMidRightPanel.setVisibility(View.INVISIBLE);
		}
		if ((this.activity.menuRightPanel != null)
				&& (this.activity.menuRightPanel.getVisibility() == View.VISIBLE)) {
			this.activity.menuRightPanel.setVisibility(View.INVISIBLE);
		}
		// Null panels are skipped; otherwise the end state is the same whatever was visible
		// before: mid-left visible, the other three invisible.
		if (this.activity.menuLeftPanel != null) this.activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		if (this.activity.menuMidLeftPanel != null) this.activity.menuMidLeftPanel.setVisibility(View.VISIBLE);
		if (this.activity.menuMidRightPanel != null) this.activity.menuMidRightPanel.setVisibility(View.INVISIBLE);
		if (this.activity.menuRightPanel != null) this.activity.menuRightPanel.setVisibility(View.INVISIBLE);
		// The a0 icon set here differs from the icons ViewSwitchAnimationListener sets at the end
		// of its switch.
		this.activity.menuLeftIcon.setImageResource(R.drawable.menu_left_icon_a0);
		this.activity.menuMidLeftIcon.setImageResource(R.drawable.menu_mid_left_icon_a0);
		this.activity.menuMidRightIcon.setImageResource(R.drawable.menu_mid_right_icon_a0);
		this.activity.menuRightIcon.setImageResource(R.drawable.menu_right_icon_a0);
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		// Only a hint for the VM to collect garbage before panels are rebuilt; it may be ignored.
		System.gc();
		if (this.activity.weatherPanel != null) {
			// Each outgoing panel gets a fresh TranslateAnimation stored in the shared
			// fadeOutAnimation field, replacing the previous one; on a 1080-pixel-wide screen the
			// weather panel moves from x 0 to -1080.
			this.activity.fadeOutAnimation = new TranslateAnimation(
					0.0F, -this.activity.screenWidth, 0.0F, 0.0F);
			this.activity.fadeOutAnimation
					.setDuration(this.activity.longSlideDuration);
			this.activity.weatherPanel
					.startAnimation(this.activity.fadeOutAnimation);
			this.activity.weatherPanel.setVisibility(View.GONE);
			// The old view leaves rootLayout before initWeatherPanel runs, so it is out of the
			// layout when its replacement is set up.
			this.activity.rootLayout.removeView(this.activity.weatherPanel);

			this.activity.initWeatherPanel();
		}
		// Here the create panel enters from the left (-screenWidth to 0), the side opposite to
		// ViewSwitchAnimationListener.
		if (this.activity.createPanel == null) {
			this.activity.initCreatePanel();
			this.activity.fadeOutAnimation = new TranslateAnimation(
					-this.activity.screenWidth, 0.0F, 0.0F, 0.0F);
			this.activity.fadeOutAnimation
					.setDuration(this.activity.longSlideDuration);
			this.activity.createPanel
					.startAnimation(this.activity.fadeOutAnimation);
			this.activity.createPanel.setVisibility(View.VISIBLE);
		}
		// Login and settings slide out to the right, by +screenWidth, the opposite direction from
		// the weather panel.
		if (activity.loginPanel != null) {
			activity.fadeOutAnimation = new TranslateAnimation(
					0.0F, activity.screenWidth, 0.0F, 0.0F);
			activity.fadeOutAnimation
					.setDuration(activity.longSlideDuration);
			activity.loginPanel
					.startAnimation(activity.fadeOutAnimation);
			activity.loginPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.loginPanel);
			activity.initLoginPanel();
		}
		if (this.activity.settingsPanel != null) {
			this.activity.fadeOutAnimation = new TranslateAnimation(
					0.0F, this.activity.screenWidth, 0.0F, 0.0F);

			this.activity.fadeOutAnimation
					.setDuration(this.activity.longSlideDuration);
			this.activity.settingsPanel
					.startAnimation(this.activity.fadeOutAnimation);
			this.activity.settingsPanel.setVisibility(View.GONE);
			this.activity.rootLayout
					.removeView(this.activity.settingsPanel);

			this.activity.initSettingsPanel();
		}

	}

	PanelSwitchAnimationListener(
			FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}
}
