/*
 * Animation callbacks for a panel switch that brings in the create panel. At start it slides the
 * weather panel off to the left and calls initWeatherPanel, and it builds and slides in the create
 * panel only when that field is null. The settings and login panels are removed and re-initialized
 * without any slide. At the end, only the mid-left menu panel is visible, and the four menu icons
 * get a fixed set different from PanelSwitchAnimationListener's.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class ViewSwitchAnimationListener implements Animation.AnimationListener {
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
		// Null panels are skipped; otherwise the end state is mid-left visible and the other three
		// invisible, whatever was visible before.
		if (this.activity.menuLeftPanel != null) this.activity.menuLeftPanel.setVisibility(View.INVISIBLE);
		if (this.activity.menuMidLeftPanel != null) this.activity.menuMidLeftPanel.setVisibility(View.VISIBLE);
		if (this.activity.menuMidRightPanel != null) this.activity.menuMidRightPanel.setVisibility(View.INVISIBLE);
		if (this.activity.menuRightPanel != null) this.activity.menuRightPanel.setVisibility(View.INVISIBLE);
		this.activity.menuLeftIcon
				.setImageResource(R.drawable.sweeptheyard);
		this.activity.menuMidLeftIcon
				.setImageResource(R.drawable.createyarded);
		this.activity.menuMidRightIcon
				.setImageResource(R.drawable.personal);
		this.activity.menuRightIcon
				.setImageResource(R.drawable.more);
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		// Only a hint for the VM to collect garbage before panels are rebuilt.
		System.gc();
		if (this.activity.weatherPanel != null) {
			// On a 720-pixel-wide screen this moves the weather panel from x 0 to -720 over
			// longSlideDuration, kept in the shared fadeOutAnimation field.
			this.activity.fadeOutAnimation = new TranslateAnimation(
					0.0F, -this.activity.screenWidth, 0.0F, 0.0F);
			this.activity.fadeOutAnimation
					.setDuration(this.activity.longSlideDuration);
			this.activity.weatherPanel
					.startAnimation(this.activity.fadeOutAnimation);
			this.activity.weatherPanel.setVisibility(View.GONE);
			this.activity.rootLayout.removeView(this.activity.weatherPanel);

			this.activity.initWeatherPanel();
		}
		// The create panel is built only when missing, and it slides in from the right edge,
		// screenWidth to 0.
		if (this.activity.createPanel == null) {
			this.activity.initCreatePanel();
			this.activity.fadeOutAnimation = new TranslateAnimation(
					this.activity.screenWidth, 0.0F, 0.0F, 0.0F);
			this.activity.fadeOutAnimation
					.setDuration(this.activity.longSlideDuration);
			this.activity.createPanel
					.startAnimation(this.activity.fadeOutAnimation);
			this.activity.createPanel.setVisibility(View.VISIBLE);
		}
		if (this.activity.settingsPanel != null) {
			// Unlike PanelSwitchAnimationListener, settings and login are dropped here with no
			// slide-out, then re-initialized by their init methods.
			this.activity.settingsPanel.setVisibility(View.GONE);
			this.activity.rootLayout
					.removeView(this.activity.settingsPanel);

			this.activity.initSettingsPanel();
		}
		if (activity.loginPanel != null) {
			activity.loginPanel.setVisibility(View.GONE);
			activity.rootLayout.removeView(activity.loginPanel);
			activity.initLoginPanel();
		}

	}

	ViewSwitchAnimationListener(
			FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}
}
