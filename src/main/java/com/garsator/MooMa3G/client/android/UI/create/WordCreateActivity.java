/*
 * Shows the form for encoding free text as a QR code. onCreate opens the history database and
 * trims it, finds the text input and wires the back button. It shows the confirm button and
 * attaches WordCreateTouchListener, which does the encoding on release.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.umeng.analytics.MobclickAgent;

public final class WordCreateActivity extends Activity {

	/**
	 * Shared with WordCreateTouchListener, which saves each encode through it.
	 */
	HistoryDatabase historyStore;
	EditText textInput = null;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.encode_word_activity);
		historyStore = new HistoryDatabase(this);
		// Runs on every onCreate, before the user can save a new entry.
		historyStore.trimHistory();
		textInput = (EditText) findViewById(R.id.shareTextInput);
		Button backButton = (Button) findViewById(R.id.share_back_btn);
		TextView titleView = (TextView) findViewById(R.id.share_type_text);
		backButton.setOnClickListener(new WordBackClickListener(this));
		// Only the title view is null-checked, while the back button is used directly.
		if (titleView != null)
			titleView.setText(R.string.create_word);
		// The confirm button is driven by a touch listener rather than a click listener, so the
		// listener controls both the pressed and released styles.
		final Button createCode = (Button) findViewById(R.id.share_enter_btn);
		createCode.setBackgroundResource(R.drawable.button_confirm_style);
		createCode.setVisibility(View.VISIBLE);
		createCode.setOnTouchListener(new WordCreateTouchListener(this,
				createCode));
	}

	@Override
	protected final void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected final void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
