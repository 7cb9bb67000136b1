/*
 * Animation listener that, once a panel's outgoing animation ends, swaps the more-list view for
 * the about page on FristScanMainActivity. It shows the back button, sets the title to the about
 * string and slides aboutLayout down from one screen height above into place over 600 ms. That
 * slide is kept in the activity's shared currentSlide field, which replaces any earlier one.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class AltPanelSlideInListener implements Animation.AnimationListener {

    final FristScanMainActivity activity;

    AltPanelSlideInListener(FristScanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // moreListLayout is hidden only while shown. A null layout is
        // skipped.
        if (activity.moreListLayout != null
                && activity.moreListLayout.getVisibility() == View.VISIBLE) {
            activity.moreListLayout.setVisibility(View.GONE);
        }
        activity.moreBackButton.setVisibility(View.VISIBLE);
        activity.settingsTitleText.setText(R.string.about);
        // The slide runs from y = -screenHeight to 0. With screenHeight 800, the page starts 800
        // px above its final place and comes down to it.
        activity.currentSlide = new TranslateAnimation(0, 0, -activity.screenHeight, 0);
        activity.currentSlide.setDuration(600);
        activity.aboutLayout.startAnimation(activity.currentSlide);
        activity.aboutLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        System.gc();
    }
}
