package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.UI.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * THE HOST. The app is an Android app; here Robolectric runs it in place of a device. The README's
 * start command runs this class: it starts the stand-in server, launches the manifest's launcher
 * (WelcomeActivity), follows what the app does as a person who taps "Later" on an update offer
 * would, prints what each screen shows and writes a PNG of it to target/. Its static helpers
 * drive the app's looper for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppHost {

	public static final File DATA = new File("stubs/server/data");

	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer(DATA).start();
		try {
			Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
			show("splash", welcome.getWindow().getDecorView());
			Intent next = waitForScreen(welcome);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (next == null && dialog != null && dialog.isShowing()) {
				show("update dialog", dialog.getWindow().getDecorView());
				View later = dialog.findViewById(com.garsator.MooMa3G.client.android.R.id.dialogCancel);
				TouchHelper.tap(later);
				next = waitForScreen(welcome);
			}
			if (next != null) {
				Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
				idle();
				show("main screen", main.getWindow().getDecorView());
			}
			System.out.println("stand-in server saw: " + server.log);
		} finally {
			server.stop();
		}
	}

	private static Intent waitForScreen(Activity from) {
		// The checking-for-updates progress shows until the answer comes; wait past it.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null
				|| (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
						&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)), 15000);
		return shadowOf(from).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	public static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** Runs what is due on the main looper, delayed messages included. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
	}

	/** Runs the main looper until the condition holds (background work may be on its way). */
	public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return false;
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Prints the texts a screen shows and writes it as target/NAME.png. */
	public static void show(String name, View root) throws IOException {
		System.out.println("== " + name + " ==");
		describe(root, "  ");
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
			height = Math.max(1, root.getMeasuredHeight());
			root.layout(0, 0, width, height);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("host.out", "target"), name.replace(' ', '-') + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  (picture: " + png.getPath() + ")");
	}

	private static void describe(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			System.out.println(indent + "image " + view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), indent);
			}
		}
	}
}
