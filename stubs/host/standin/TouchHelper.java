package standin;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a view: down then up, as the app's touch listeners expect. */
public final class TouchHelper {

	public static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}
}
