/*
 * Checks the help screen: its page loads as HTML data containing Scanning, Done finishes it, and
 * its web client keeps file: links in the WebView but hands http links to another screen.
 */
package com.garsator.MooMa3G.client.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	@Test
	public void helpShowsItsPageAndDoneCloses() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertTrue(shadowOf(help.webView).getLastLoadDataWithBaseURL().data.contains("Scanning"));
		// Back is disabled right after setup.
		assertFalse(help.backButton.isEnabled());
		help.findViewById(R.id.help_done).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void onlyFileLinksStayInsideHelp() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		HelpWebViewClient client = new HelpWebViewClient(help, (byte) 0);
		// false lets the WebView load the asset page itself; true means the client handled the
		// link, here by starting a screen with that URL.
		assertFalse(client.shouldOverrideUrlLoading(help.webView, "file:///android_asset/html/scan.html"));
		assertTrue(client.shouldOverrideUrlLoading(help.webView, "http://www.example.com/"));
		assertTrue(shadowOf(help).getNextStartedActivity().getDataString().startsWith("http://www.example.com"));
	}
}
