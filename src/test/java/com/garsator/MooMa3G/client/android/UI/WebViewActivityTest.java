/*
 * Exercises WebViewActivity on Robolectric's ShadowWebView, which records loads, reloads and
 * history rather than rendering pages. open() starts a StandInServer, launches the activity with
 * PAGE in the uriPath extra, and seeds the shadow history with PAGE. follow() then mimics a link
 * tap by calling the page's WebViewClient, waiting until zoom_seekbar is INVISIBLE, and pushing
 * the new URL, so the back and forward buttons and the back key have two entries to move between.
 * Further tests cover refresh, closing, video and tel: links, and a page whose body arrives
 * through loadDataWithBaseURL.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.garsator.MooMa3G.client.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/** The in-app browser, opened as the result screen opens it (extra uriPath). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private static final String PAGE = "http://www.example.com/news.html";
	private static final String SECOND = "http://www.example.com/sport.html";
	private StandInServer server;
	private WebViewActivity activity;
	private WebView web;

	@Before
	public void open() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		Bundle extras = new Bundle();
		extras.putString("uriPath", PAGE);
		activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtras(extras)).setup().get();
		web = activity.findViewById(R.id.custom_webkit);
		// The shadow only knows entries added with pushEntryToHistory. Without this one, going
		// back after follow() would have no PAGE entry to return to.
		page().pushEntryToHistory(PAGE); // the engine's history of the pages it loaded
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ShadowWebView page() {
		return shadowOf(web);
	}

	@Test
	public void opensThePageWithItsTitleBar() {
		assertEquals(PAGE, page().getLastLoadedUrl());
		assertEquals(activity.getString(R.string.custom_web_title),
				((android.widget.TextView) activity.findViewById(R.id.title_txt)).getText().toString());
	}

	/** Follows a link on the page, as the user taps it. */
	private void follow(String url) {
		page().getWebViewClient().shouldOverrideUrlLoading(web, url);
		// The wait is bounded at 10000 ms, and the seekbar turning INVISIBLE is taken as the sign
		// that the activity has handled the link. The boolean result is not checked here, so a
		// timeout only shows up in later assertions.
		AppHost.idleUntil(() -> activity.findViewById(R.id.zoom_seekbar).getVisibility() == View.INVISIBLE, 10000);
		// Pushing after the wait makes url the current entry with PAGE one step behind it, which
		// is what the back and forward tests rely on.
		page().pushEntryToHistory(url);
	}

	@Test
	public void backGoesBackToTheFirstPage() {
		follow(SECOND);
		assertEquals(SECOND, web.getOriginalUrl());
		TouchHelper.tap(activity.findViewById(R.id.web_page_back_btn));
		assertEquals(PAGE, web.getOriginalUrl());
	}

	@Test
	public void forwardReturnsToTheFollowedPage() {
		follow(SECOND);
		TouchHelper.tap(activity.findViewById(R.id.web_page_back_btn));
		TouchHelper.tap(activity.findViewById(R.id.web_page_forward_btn));
		assertEquals(SECOND, web.getOriginalUrl());
	}

	@Test
	public void refreshReloads() {
		TouchHelper.tap(activity.findViewById(R.id.web_page_refresh_btn));
		// The shadow counts reload() calls, so one tap must give exactly 1. Reloading through
		// loadUrl would leave this count at 0.
		assertEquals(1, page().getReloadInvocations());
	}

	@Test
	public void closeFinishes() {
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void followedVideoLinkPlaysAndHidesProgress() {
		String video = "http://www.example.com/video/clip.mp4";
		follow(video);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals("video/*", play.getType());
		assertEquals(video, play.getDataString());
		assertEquals(video, page().getLastLoadedUrl());
	}

	@Test
	public void backKeyGoesBackOnePage() {
		follow(SECOND);
		// the key listener onCreate set on the page (the engine hands keys to it)
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// The listener must return true, meaning it consumed BACK, and the activity must step back
		// one page rather than finish.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(PAGE, web.getOriginalUrl());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void phoneLinkOpensTheDialer() {
		// A tel: link is checked only for the ACTION_DIAL intent carrying the same data string. No
		// history is pushed.
		page().getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	@Test
	public void priceComparisonPageIsShownFromItsBody() {
		Bundle extras = new Bundle();
		extras.putString("uriPath", "http://android.wochacha.com/Qrsearch.html");
		// This test builds its own activity for this URL rather than using the one from open(),
		// because its content is checked through loadDataWithBaseURL instead of loadUrl.
		WebViewActivity search = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtras(extras)).setup().get();
		ShadowWebView view = shadowOf((WebView) search.findViewById(R.id.custom_webkit));
		// Waits up to 10000 ms for loadDataWithBaseURL to be called, then looks for a fragment of
		// the expected body in the data that was passed.
		assertTrue(AppHost.idleUntil(() -> view.getLastLoadDataWithBaseURL() != null, 10000));
		assertTrue(view.getLastLoadDataWithBaseURL().data.contains("<div>平均价:12.50</div>"));
	}
}
