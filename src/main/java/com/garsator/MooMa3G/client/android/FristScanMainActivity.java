package com.garsator.MooMa3G.client.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The main screen that the splash hands over to.
 */
public final class FristScanMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
