/*
 * Form for an email code, with recipient, subject and body fields. The back and submit buttons are
 * handed to EmailCancelListener and EmailSubmitListener, each given this activity.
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

public final class EmailCreateActivity extends Activity {

	EditText toField = null;
	EditText subjectField = null;
	EditText bodyField = null;
	HistoryDatabase historyManager;

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.createemail);

		// The history database is opened and trimmed before any view is wired.
		historyManager = new HistoryDatabase(this);
		historyManager.trimHistory();

		Button button = (Button) findViewById(R.id.TvBack);
		button.setOnClickListener(new EmailCancelListener(this));

		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (cancelName != null) {
			cancelName.setText(R.string.email_title);
		}

		// The submit control is given the emailbtn_bg background and made visible. Its touch
		// listener receives the button as well as the activity.
		Button ivSubmit = (Button) findViewById(R.id.TvSubmit);
		ivSubmit.setBackgroundResource(R.drawable.emailbtn_bg);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setOnTouchListener(new EmailSubmitListener(this, ivSubmit));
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
