package com.garsator.MooMa3G.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

/**
 * The help pages, shown in a WebView: back steps through the pages read, done closes.
 */
public final class HelpActivity extends Activity {

	/** Links between the help pages resolve against this base (HelpWebViewClient keeps file links). */
	private static final String BASE_URL = "file:///android_asset/html/";

	WebView webView;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		webView = (WebView) findViewById(R.id.help_contents);
		backButton = (Button) findViewById(R.id.help_back);
		webView.setWebViewClient(new HelpWebViewClient(this, (byte) 0));
		backButton.setOnClickListener(new BackClickListener(this));
		backButton.setEnabled(false);
		findViewById(R.id.help_done).setOnClickListener(new FinishClickListener(this));
		webView.loadDataWithBaseURL(BASE_URL, getString(R.string.help_page), "text/html", "utf-8", null);
	}
}
