/*
 * Checks the screen's panel switch, the pressed look of a touch image and the back button in one
 * pass.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class QhorseCreateServerTest {

	@Test
	public void buttonsSwitchPanelsImagesShowPressAndBackCloses() {
		QhorseCreateServer screen = Robolectric.buildActivity(QhorseCreateServer.class).setup().get();
		// shownPanel starts visible and hiddenPanel gone; rightButton swaps them and leftButton
		// swaps them back.
		assertEquals(View.VISIBLE, screen.shownPanel.getVisibility());
		assertEquals(View.GONE, screen.hiddenPanel.getVisibility());
		screen.rightButton.performClick();
		assertEquals(View.GONE, screen.shownPanel.getVisibility());
		assertEquals(View.VISIBLE, screen.hiddenPanel.getVisibility());
		screen.leftButton.performClick();
		assertEquals(View.VISIBLE, screen.shownPanel.getVisibility());

		long now = SystemClock.uptimeMillis();
		// A lone ACTION_DOWN at (1, 1) with no matching UP must leave a color filter on the image;
		// the full tap that follows must clear it.
		screen.touchImageFive.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotNull(screen.touchImageFive.getColorFilter());
		TouchHelper.tap(screen.touchImageFive);
		assertNull(screen.touchImageFive.getColorFilter());

		screen.findViewById(R.id.back_btn).performClick();
		assertTrue(screen.isFinishing());
	}
}
