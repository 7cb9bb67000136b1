/*
 * Form for a link code, with a URL field, a bookmark button, and back and submit buttons, each
 * wired to a listener class that is given this activity. onActivityResult accepts request code 0
 * and copies that result's url extra into the field.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.umeng.analytics.MobclickAgent;

public final class LinkCreateActivity extends Activity {

	Button bookmarkButton = null;
	EditText urlField = null;
	HistoryDatabase historyManager;

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.createlinkinput);
		
		historyManager = new HistoryDatabase(this);
		historyManager.trimHistory();
		
		bookmarkButton = (Button) findViewById(R.id.alertmainbrowser);
		urlField = (EditText) findViewById(R.id.etbrowser);
		// Puts the text cursor after any text the field already holds, so typing appends to it.
		urlField.setSelection(urlField.length());
		
		Button button = (Button) findViewById(R.id.TvBack);
		button.setOnClickListener(new LinkCancelListener(this));
		
		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (cancelName != null) {
			cancelName.setText(R.string.link_title);
		}
		
		Button ivSubmit = (Button) findViewById(R.id.TvSubmit);
		ivSubmit.setBackgroundResource(R.drawable.emailbtn_bg);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setOnTouchListener(new LinkSubmitListener(this, ivSubmit));
		
		// The bookmark button takes a touch listener. A result returned under request code 0 fills
		// the URL field.
		bookmarkButton.setOnTouchListener(new LinkBookmarkListener(this));
		
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only RESULT_OK with request code 0 is acted on, and any other result is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0: {
					String url = intent.getStringExtra("url");
					if (AppConfig.debug) {
						Log.e("wop", "Showing text as barcode: " + url);
					}
					// A missing url extra, or a field that was not found, leaves the field as it
					// was.
					if (url != null && urlField != null) {
						urlField.setText(url);
						// Schedules a redraw; postInvalidate may be called from any thread.
						urlField.postInvalidate();

					}
					break;
				}
				default:
					break;
			}
		}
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
