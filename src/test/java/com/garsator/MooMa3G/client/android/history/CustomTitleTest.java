/*
 * Checks that four custom title bars are tall enough for their contents: history, favourites,
 * login and registration. For each screen, titleFits climbs from a view inside the custom title to
 * the title layout and then to the bar that holds it. It measures the title at the bar's exact
 * width with unbounded height, then compares the result with the bar's height minus its vertical
 * padding. The registration screen is built from the intent that login starts when its register
 * button is tapped.
 */
package com.garsator.MooMa3G.client.android.history;

import static com.garsator.MooMa3G.client.android.history.HistoryActivityTest.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.garsator.MooMa3G.client.android.login.PersonalRegistryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomTitleTest {

	/** The window's title bar leaves room for all of the custom title layout that holds the view. */
	private static void titleFits(Activity activity, int id) {
		View title = (View) activity.findViewById(id).getParent();
		View bar = (View) title.getParent();
		// An exact width makes the title wrap as it does in the bar, and an unspecified height
		// yields its full natural height.
		title.measure(View.MeasureSpec.makeMeasureSpec(bar.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int room = bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom();
		assertTrue(activity.getLocalClassName() + ": " + room + " < " + title.getMeasuredHeight(),
				room >= title.getMeasuredHeight());
	}

	@Test
	public void theFourCustomTitleBarsAreTallEnoughForTheirContents() {
		titleFits(open(HistoryActivity.class, "HISTORY"), R.id.import_btn);
		titleFits(open(FavoriteActivity.class, "FAVORITE"), R.id.btn_title_back);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		titleFits(login, R.id.head_image);
		TouchHelper.tap(login.findViewById(R.id.register_button));
		titleFits(Robolectric.buildActivity(PersonalRegistryActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get(), R.id.head_image);
	}
}
