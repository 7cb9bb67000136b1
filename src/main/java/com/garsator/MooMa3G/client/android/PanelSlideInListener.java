/*
 * Works the same way as AltPanelSlideInListener, but for the settings page. It shows the back
 * button, sets the title to the settings string and stores the new slide in the activity's
 * currentSlide, replacing any earlier one.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Runs when the outgoing panel's animation finishes. It hides moreListLayout and then slides
 * settingsPageLayout down from above the screen.
 */
final class PanelSlideInListener implements Animation.AnimationListener {

    final FristScanMainActivity activity;

    PanelSlideInListener(FristScanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The null check lets this run when moreListLayout was never created. Layouts that are
        // already hidden or gone are left as they are.
        if (activity.moreListLayout != null
                && activity.moreListLayout.getVisibility() == View.VISIBLE) {
            activity.moreListLayout.setVisibility(View.GONE);
        }
        activity.moreBackButton.setVisibility(View.VISIBLE);
        activity.settingsTitleText.setText(R.string.settings);
        // Only y changes, from -screenHeight to 0. With screenHeight 1280, the page starts 1280 px
        // above its final place and arrives after 600 ms.
        activity.currentSlide = new TranslateAnimation(0, 0, -activity.screenHeight, 0);
        activity.currentSlide.setDuration(600);
        activity.settingsPageLayout.startAnimation(activity.currentSlide);
        activity.settingsPageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Asks for a garbage collection as the outgoing animation starts; the runtime treats the
        // call only as a hint.
        System.gc();
    }
}
