/*
 * Screen for typing in a barcode by hand and querying it, with a product tab and an express tab.
 * onCreate sets the starting look of the tabs and gives the query button and both tabs touch
 * listeners built with this activity. barcodeType and format are package-private state that starts
 * as an empty string and PRODUCT.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.umeng.analytics.MobclickAgent;

public final class ManualTiaoActivity extends Activity{
	String barcodeType = "";
	String format = "PRODUCT";
	EditText codeField = null;
	Button queryButton = null;
	Button productTabButton = null;
	Button expressTabButton = null;
	HistoryDatabase historyManager;
	
	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual);
		
		// The layout's save, scan and clear ids serve as the query button, the product tab and the
		// express tab.
		codeField = (EditText) findViewById(R.id.editBarcode);
		queryButton = (Button) findViewById(R.id.save);
		productTabButton = (Button) findViewById(R.id.scan);
		expressTabButton = (Button) findViewById(R.id.clear);
		
		// Starting look of the two tabs: the product tab shows its background, the express tab a
		// plain white one.
		productTabButton.setBackgroundResource(R.drawable.tiaoxingma_bg);
		expressTabButton.setBackgroundColor(Color.WHITE);
		queryButton.setOnTouchListener(new ManualDecodeListener(this));
        
        productTabButton.setOnTouchListener(new ManualProductTabListener(this));
        
        expressTabButton.setOnTouchListener(new ManualExpressTabListener(this));
        
        // The history database is created and trimmed after the three touch listeners are
        // attached.
        historyManager =new HistoryDatabase(this);
        historyManager.trimHistory();
		
		Button button = (Button) findViewById(R.id.button_titlebar_back);
		TextView cancelName = (TextView) findViewById(R.id.button_titlebar_title);
		// The back listener and the title text are set only when both title-bar views exist; if
		// either one is missing, neither is set.
		if ( button != null && cancelName != null ) {
			button.setOnClickListener(new ManualCancelListener(this));
			cancelName.setText("条形码查询");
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
