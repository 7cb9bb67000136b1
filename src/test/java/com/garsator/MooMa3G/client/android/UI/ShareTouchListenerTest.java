/*
 * Drives the share action from two screens through to submission: each test opens
 * ResultViewActivity or CreateResultActivity, taps its share control, and submitShare builds the
 * WeiboShareActivity that tap started and clicks its submit button. Before each test a
 * StandInServer is started from AppHost.DATA and the bind button of ShareAddSiteActivity is
 * clicked, and the server is stopped after each test. Both tests then compare the lastText and
 * lastPicture fields of com.e.a.a.a.a with the entered text and with the bytes of the file named
 * by the share intent's imagePath extra.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.share.ShareAddSiteActivity;
import com.garsator.MooMa3G.client.android.share.WeiboShareActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/** The share button of the result screen and of the created-code screen, through to the Sina stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTouchListenerTest {

	private StandInServer server;

	@Before
	public void bindSinaAndStartServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		ShareAddSiteActivity bind = Robolectric.buildActivity(ShareAddSiteActivity.class).setup().get();
		bind.findViewById(R.id.button_sinaweibo_bind).performClick();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Submits the share screen the tapped activity opened; returns the picture it was opened with. */
	private static File submitShare(Activity from) {
		// getNextStartedActivity takes the oldest start recorded for that activity, which is the
		// one the tap launched. If nothing was started it returns null, and the next line then
		// throws.
		Intent share = shadowOf(from).getNextStartedActivity();
		assertEquals(WeiboShareActivity.class.getName(), share.getComponent().getClassName());
		WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class, share).setup().get();
		weibo.findViewById(R.id.weibo_share_submit).performClick();
		// The picture is read from the imagePath extra of the same intent, so callers compare
		// against exactly the file the share screen was given.
		return new File(share.getStringExtra("imagePath"));
	}

	@Test
	public void scannedResultIsPostedAsCodeWithItsText() throws Exception {
		Intent open = new Intent().putExtra("tmp", "hello world").putExtra("resultFormat", "TEXT")
				.putExtra("camera", "scan").putExtra("ITEM_NUMBER", 0);
		ResultViewActivity result = Robolectric.buildActivity(ResultViewActivity.class, open).setup().get();
		// rightActionLayout is the share control on this screen. The tap must start
		// WeiboShareActivity, which submitShare asserts.
		TouchHelper.tap(result.findViewById(R.id.rightActionLayout));
		File picture = submitShare(result);
		assertEquals("hello world", com.e.a.a.a.a.lastText);
		assertArrayEquals(Files.readAllBytes(picture.toPath()), com.e.a.a.a.a.lastPicture);
	}

	@Test
	public void createdCodeIsPostedWithItsText() throws Exception {
		Intent open = new Intent(Intent.ACTION_VIEW).putExtra("type", 0).putExtra("text_share", "hello code");
		open.setClassName("com.garsator.MooMa3G", CreateResultActivity.class.getName());
		CreateResultActivity created = Robolectric.buildActivity(CreateResultActivity.class, open).setup().get();
		TouchHelper.tap(created.findViewById(R.id.shareFrameOne));
		File picture = submitShare(created);
		// savedImagePath is the file CreateResultActivity holds for its code, so this checks that
		// the share screen received that same path.
		assertEquals(created.savedImagePath, picture.getPath());
		assertEquals("hello code", com.e.a.a.a.a.lastText);
		assertArrayEquals(Files.readAllBytes(picture.toPath()), com.e.a.a.a.a.lastPicture);
	}
}
