/*
 * Checks binding two sites in ShareAddSiteActivity and posting through WeiboShareActivity.
 * bindBoth clicks both bind buttons, which store a token for each site in the com_sina_weibo and
 * com_weibo_tencent preferences. openShare builds the share screen from the intent
 * WeiboShareActivity.share() starts, which carries an image path and a text. Tests pick accounts
 * with the cb_sinashare and cb_tencentshare boxes, submit, and read what was sent from static
 * lastText, lastPicture, lastToken, lastGraphPath and lastParams fields. Expiry is set in the
 * preferences before the share screen opens, because the screen chooses which accounts to show
 * when it starts.
 */
package com.garsator.MooMa3G.client.android.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.garsator.MooMa3G.client.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class WeiboShareActivityTest {

	/** Opens the share screen with the intent WeiboShareActivity.share() sends (as the share listeners do). */
	private static WeiboShareActivity openShare(String imagePath, String text) {
		// Any activity can be the sender; the intent share() starts from it is caught and used to
		// build the share screen.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		WeiboShareActivity.share(from, imagePath, text);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(WeiboShareActivity.class, intent).setup().get();
	}

	private static ShareAddSiteActivity bindBoth() {
		ShareAddSiteActivity bind = Robolectric.buildActivity(ShareAddSiteActivity.class).setup().get();
		// Each click binds its site at once, so a test that calls this starts with both accounts
		// bound.
		bind.findViewById(R.id.button_sinaweibo_bind).performClick();
		bind.findViewById(R.id.button_tweibo_bind).performClick();
		return bind;
	}

	private static File picture() throws Exception {
		// A real 20 by 20 PNG on disk, so the posted picture bytes can be compared with the file's
		// own bytes.
		File file = File.createTempFile("share", ".png");
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void bindingKeepsEachSitesToken() {
		ShareAddSiteActivity bind = bindBoth();
		// The token each site keeps under the key token must equal the matching lastToken field,
		// and both buttons change to the bound label.
		assertEquals(com.e.a.a.e.lastToken, bind.getSharedPreferences("com_sina_weibo", Context.MODE_PRIVATE)
				.getString("token", null));
		assertEquals(com.tencent.tauth.d.lastToken, bind.getSharedPreferences("com_weibo_tencent", Context.MODE_PRIVATE)
				.getString("token", null));
		assertEquals(bind.getString(R.string.share_bound), ((Button) bind.findViewById(R.id.button_sinaweibo_bind)).getText());
		assertEquals(bind.getString(R.string.share_bound), ((Button) bind.findViewById(R.id.button_tweibo_bind)).getText());
	}

	@Test
	public void boundAccountsGetThePictureAndTheTypedText() throws Exception {
		bindBoth();
		File picture = picture();
		WeiboShareActivity share = openShare(picture.getPath(), "http://example.com/code");
		// The text passed to share() prefills the input; it is replaced here so that typed text
		// can be told apart from the initial text.
		assertEquals("http://example.com/code", share.textInput.getText().toString());
		share.textInput.setText("Look at this code");
		share.findViewById(R.id.weibo_share_submit).performClick();

		// The file is read after the submit, and both posts must carry exactly these bytes.
		byte[] bytes = Files.readAllBytes(picture.toPath());
		assertEquals("Look at this code", com.e.a.a.a.a.lastText);
		assertArrayEquals(bytes, com.e.a.a.a.a.lastPicture);
		assertEquals(com.e.a.a.e.lastToken, com.e.a.a.a.a.lastToken);
		// The second site's post goes to the photo/upload_pic graph path, with the text as
		// photodesc and the bytes as picture.
		assertEquals("photo/upload_pic", TencentWeiboShare.tencent.a.lastGraphPath);
		assertEquals("Look at this code", TencentWeiboShare.tencent.a.lastParams.getString("photodesc"));
		assertArrayEquals(bytes, TencentWeiboShare.tencent.a.lastParams.getByteArray("picture"));
		assertTrue(share.isFinishing());
	}

	@Test
	public void onlyThePickedAccountGetsThePost() throws Exception {
		bindBoth();
		// lastText is static and may still hold an earlier test's post, so it is cleared to make
		// the null check below meaningful.
		com.e.a.a.a.a.lastText = null;
		WeiboShareActivity share = openShare(picture().getPath(), "text");
		((CheckBox) share.findViewById(R.id.cb_sinashare)).setChecked(false);
		share.findViewById(R.id.weibo_share_submit).performClick();
		// With its box unchecked, the first site receives nothing, while the other still gets the
		// text.
		assertNull(com.e.a.a.a.a.lastText);
		assertEquals("text", TencentWeiboShare.tencent.a.lastParams.getString("photodesc"));
	}

	@Test
	public void noAccountPickedWarnsAndStays() throws Exception {
		bindBoth();
		WeiboShareActivity share = openShare(picture().getPath(), "text");
		((CheckBox) share.findViewById(R.id.cb_sinashare)).setChecked(false);
		((CheckBox) share.findViewById(R.id.cb_tencentshare)).setChecked(false);
		share.findViewById(R.id.weibo_share_submit).performClick();
		// With both boxes unchecked, submit only shows a toast and the screen stays open.
		assertEquals(share.getString(R.string.woniu_select_sns_account_alert), ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());
	}

	@Test
	public void withoutBoundAccountTheBindScreenOpens() throws Exception {
		WeiboShareActivity share = openShare(picture().getPath(), "text");
		// Without bindBoth, no site has a token, so both account rows are hidden.
		assertEquals(View.GONE, share.sinaView.getVisibility());
		assertEquals(View.GONE, share.tencentView.getVisibility());
		share.findViewById(R.id.weibo_share_submit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Submitting with no bound account shows a dialog. Its positive button opens
		// ShareAddSiteActivity and finishes the share screen, and idle() lets that click's work
		// run before the checks.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertEquals(ShareAddSiteActivity.class.getName(),
				shadowOf(share).getNextStartedActivity().getComponent().getClassName());
		assertTrue(share.isFinishing());
	}

	@Test
	public void expiredSinaTokenHidesItsAccount() throws Exception {
		bindBoth();
		// An expiresTime one second in the past, in milliseconds, makes the first site's token
		// count as expired when the share screen opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("com_sina_weibo", Context.MODE_PRIVATE).edit()
				.putLong("expiresTime", System.currentTimeMillis() - 1000).commit();
		WeiboShareActivity share = openShare(picture().getPath(), "text");
		assertEquals(View.GONE, share.sinaView.getVisibility());
		assertEquals(View.VISIBLE, share.tencentView.getVisibility());
	}

	@Test
	public void expiredTencentTokenHidesItsAccount() throws Exception {
		bindBoth();
		// The second site keeps its expiry under expire_in; here too, one second ago hides only
		// that site's row.
		RuntimeEnvironment.getApplication().getSharedPreferences("com_weibo_tencent", Context.MODE_PRIVATE).edit()
				.putLong("expire_in", System.currentTimeMillis() - 1000).commit();
		WeiboShareActivity share = openShare(picture().getPath(), "text");
		assertEquals(View.VISIBLE, share.sinaView.getVisibility());
		assertEquals(View.GONE, share.tencentView.getVisibility());
	}

	@Test
	public void missingPictureSendsNothingToTencent() {
		bindBoth();
		// The path names a file in the cache folder that is never created.
		File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
		WeiboShareActivity share = openShare(gone.getPath(), "text");
		((CheckBox) share.findViewById(R.id.cb_sinashare)).setChecked(false);
		share.findViewById(R.id.weibo_share_submit).performClick();
		// With the first site unchecked and no picture to read, no upload path is recorded, yet
		// the screen still finishes.
		assertNull(TencentWeiboShare.tencent.a.lastGraphPath);
		assertTrue(share.isFinishing());
	}
}
