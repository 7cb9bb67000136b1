/*
 * Lists favorite records from the local HistoryDatabase, with one adapter for decoded results and
 * one for encoded ones. The tab handlers swap the list adapter and set the static mode in
 * FavoriteItemAdapter, which onListItemClick, onResume and downloadFavorites read to decide which
 * set to work on. Tapping a row reloads that record by position, re-decodes garbled text, picks a
 * result type from its content and barcode format, and opens ResultViewActivity with those extras.
 * downloadFavorites posts to a server and saves the returned records locally. onResume refills the
 * current adapter and writes item counts onto the tab buttons.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.garsator.MooMa3G.client.android.result.DecodeResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 收藏夹列表界面
 * 
 */
public final class FavoriteActivity extends ListActivity {

	final private static String TAG = FavoriteActivity.class.getSimpleName();
	
	private HistoryDatabase historyManager;

	private static Button downloadButton;
	private FavoriteItemAdapter decodeAdapter;
	private FavoriteItemAdapter encodeAdapter;
	
	/**
	 * Filled once in onCreate and read by onResume for the tab counts; being static, they are
	 * shared by every instance of this activity.
	 */
	public static List decodeItems = null;
	public static List encodeItems = null;

	private Button backButton;

	
	/**
	 * Shows the decode favorites and records "decode" as the shared mode, which the click, resume
	 * and download code read to pick their set.
	 */
	public final void history_decode_onclick(View view) {
		this.setListAdapter(decodeAdapter);
		FavoriteItemAdapter.setMode("decode");
		decodeAdapter.notifyDataSetChanged();
	}

	/**
	 * Same as the decode handler, for the encode set.
	 */
	public final void history_encode_onclick(View view) {
		this.setListAdapter(encodeAdapter);
		FavoriteItemAdapter.setMode("encode");
		encodeAdapter.notifyDataSetChanged();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Both favorite lists are loaded before the window is set up, and each adapter is handed
		// its list.
		historyManager = new HistoryDatabase(this);
		
		decodeItems = historyManager.loadFavorites("decode");
		encodeItems = historyManager.loadFavorites("encode");
		this.decodeAdapter = new FavoriteItemAdapter(this, decodeItems);
		this.encodeAdapter = new FavoriteItemAdapter(this, encodeItems);

		// Full screen and the custom title must be requested before setContentView, because
		// requestWindowFeature throws once content is set; setFeatureInt then fills that title
		// with the history title layout.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.history_container);
		this.setListAdapter(decodeAdapter);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_layout_history);

		Intent intent = this.getIntent();

		if (intent == null) {

			Log.e(TAG, "intent is null");
		} else {

			backButton = (Button) findViewById(R.id.btn_title_back);

			TextView title = (TextView) findViewById(R.id.txt_title);

			title.setText(R.string.resultFavorites);
			// The button is hidden here, yet it still gets a background and
			// FavoriteDownloadClickListener, so making it visible is enough to expose downloading.
			downloadButton = (Button) findViewById(R.id.btn_title_history_favorite);

			downloadButton.setVisibility(View.GONE);

			if (backButton != null) {
				backButton.setOnClickListener(new FavoriteBackListener(this));
			}
			if (downloadButton != null) {

				downloadButton.setBackgroundResource(R.drawable.history_favorite_clear);
				downloadButton.setOnClickListener(new FavoriteDownloadClickListener(this));

			}
		}
		registerForContextMenu(getListView());

		// Starts in decode mode to match the decode adapter set above.
		FavoriteItemAdapter.setMode("decode");

	}

	/**
	 * The runnable and the handler both receive this activity; downloadThread starts unset.
	 */
	Thread downloadThread = null;

	Handler handler = new FavoriteDownloadHandler(this);

	Runnable downloadRunnable = new FavoriteDownloadTask(this);

	/**
	 * Shows a confirmation dialog; the positive button is handled by
	 * LoginRedirectListener.
	 */
	static void showLoginDialog(FavoriteActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.prompt_login);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.button_ok, new LoginRedirectListener(activity));
		builder.setNegativeButton(R.string.button_cancel, null);
		builder.show();
	}

	@Override
	protected final void onListItemClick(ListView l, View v, int position,
			long id) {

		// Guards against a negative position before it is used as a database index.
		if (position < 0)
			return;

		String mode = FavoriteItemAdapter.mode;

		// The record is reloaded from the database by shared mode and row position, not taken from
		// the adapter, so row order must match the order loadFavoriteItem uses.
		HistoryItem historyItem = historyManager
				.loadFavoriteItem(mode, position);
		ScanResult scanResult = historyItem.result;
		String tmp = scanResult.toString();
		// If any marker character appears and the text is GB2312 bytes read as ISO-8859-1, it is
		// decoded again as GB2312. The single | makes every check run.
		if ((tmp.contains("Ã") | tmp.contains("Â") | tmp.contains("£")
				| tmp.contains("ó") | tmp.contains("½") | tmp.contains("Ð")
				| tmp.contains("Å") | tmp.contains("\u001A"))) {
			tmp = DecodeResult.redecodeGb2312(tmp);
		}

		String resultFormat = scanResult.format.toString();
		if (tmp.contains("tel:")) {
			resultFormat = "TEL";
		} else if (tmp.contains("TEL:")) {
			if (!tmp.contains("N:")) {
				resultFormat = "TEL";
			} else {
				resultFormat = "ADDRESSBOOK";
			}
		}

		else if (tmp.contains("MAILTO:") || tmp.contains("mailto:")) {
			resultFormat = "EMAIL_ADDRESS";
		} else if (tmp.contains("SMSTO:") || tmp.contains("smsto:")) {
			resultFormat = "SMS";
		} else if (tmp.contains("Http://") || tmp.contains("http://")) {
			resultFormat = "URI";
		}

		else if (tmp.contains("geo:") || tmp.contains("GEO:")) {
			resultFormat = "GEO";
		}

		else {

			// Product formats are checked before WIFI and market content, so an EAN_13 holding
			// "wifi:" stays PRODUCT.
			if (resultFormat.equals("EAN_13") | resultFormat.equals("CODABAR") | resultFormat.equals("CODE_93") | resultFormat.equals("EAN_8") | resultFormat.equals("UPC_A") | resultFormat.equals("UPC_E")) {
				resultFormat = "PRODUCT";
			} else if (tmp.contains("WIFI:") || tmp.contains("wifi:")) {
				resultFormat = "WIFI";
			} else if (tmp.contains("market://") || tmp.contains("MARKET://")) {
				resultFormat = "URI";
			} else if (resultFormat.equals("CODE_128") | resultFormat.equals("ITF") | resultFormat.equals("CODE_39")) {
				resultFormat = "KD";
			}
		}

		// Passes the repaired text, chosen type, row position and origin FAVORITE; camera is
		// "encode" for encoded records and "scan" for any other mode.
		Intent intent = new Intent(this, ResultViewActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("tmp", tmp);
		bundle.putString("resultFormat", resultFormat);
		bundle.putInt("ITEM_NUMBER", position);
		bundle.putString("HISTORY_OR_FAVORITE", "FAVORITE");
		bundle.putBoolean("IS_FAVORITE", scanResult.favorite);

		if (scanResult.mode.equals("encode")) {
			bundle.putString("camera", "encode");
		} else {
			bundle.putString("camera", "scan");
		}

		// No image bytes are passed; the barcode extra is null.
		byte[] barcodeContent = null;
		bundle.putByteArray("barcode", barcodeContent);
		intent.putExtras(bundle);

		startActivity(intent);

		// Slide animation for this transition; it must come right after startActivity to apply.
		overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);

	}

	/**
	 * Blocking network call that posts favorite_download for the current user and tab, saves each
	 * returned record locally, and returns true only when the response parses with retCode 0; it
	 * does not refresh the adapters.
	 */
	final boolean downloadFavorites() {
		String path = this.getString(R.string.favorite_update);

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Stored user name, empty if none; it becomes the last constructor argument of each saved
		// result.
		String str = this.getSharedPreferences("current_user", Context.MODE_PRIVATE).getString(
				LoginActivity.KEY_CURRENT_NAME, "");
		String currentTab = FavoriteItemAdapter.getMode();
		String mode = "";
		// Case-insensitive tab match; any other mode sends an empty de parameter.
		if (currentTab.equalsIgnoreCase("encode")) {
			mode = "encode";
		} else if (currentTab.equalsIgnoreCase("decode")) {
			mode = "decode";
		} else {
			mode = "";
		}
		Log.e(TAG, "download from server, current tab is:" + mode);
		params.add(new BasicNameValuePair("action", "favorite_download"));
		params.add(new BasicNameValuePair("userId", LoginActivity.getCurrentUserId()));
		params.add(new BasicNameValuePair("count", "60"));
		params.add(new BasicNameValuePair("de", mode));
		params.add(new BasicNameValuePair("favorite", "true"));

		boolean success = false;
		String response = "";
		try {
			// Any exception from the post is treated as no response, giving false.
			response = ApiClient.post(path, params);

		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		Integer retCode = null;
		if (response == null) {
			success = false;
		} else {
			JSONObject jsonObject = null;
			try {
				jsonObject = (JSONObject) new JSONTokener(response).nextValue();
				// A missing retCode throws JSONException, which leaves retCode null and the result
				// false.
				retCode = Integer.valueOf(jsonObject.getString("retCode"));
			} catch (JSONException e) {
				retCode = null;
				e.printStackTrace();
			}

			if (retCode != null && retCode == 0) {

				// The same response is parsed again by Gson into HistoryData; each ScanRecord's
				// position goes through Boolean.valueOf to become the favorite flag.
				HistoryData favorites = new Gson().fromJson(response,
						HistoryData.class);
				HistoryDatabase historyDatabase = new HistoryDatabase(this);
				for (ScanRecord item : favorites.getItems()) {

					ScanResult result = new ScanResult(item.content,
							item.label, item.format, item.date,
							Boolean.valueOf(item.position).booleanValue(),
							item.type, item.remark, str.toString(), item.extra);
					// The server record id, the label as display text and uploaded=true are set
					// before saving, so the stored copy carries the server id and the uploaded
					// flag.
					result.id = item.recordId;
					result.displayText = item.label;
					result.uploaded = true;
					historyDatabase.saveResult(result);

				}

				success = true;
			} else {
				success = false;
			}
		}
		return success;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The shown set follows the shared mode and is re-read from the database each time the
		// activity resumes.
		String mode = FavoriteItemAdapter.mode;
		if (mode == null) {
			Log.e(TAG, "currentList == null");
		}

		FavoriteItemAdapter adapter = null;

		if (mode.equals("decode")) {
			adapter = decodeAdapter;
		} else if (mode.equals("encode")) {
			adapter = encodeAdapter;
		}

		List<HistoryItem> items = historyManager.loadFavorites(mode);

		// Both branches clear first, so the rows mirror the database; an empty load leaves an
		// empty list.
		if (!items.isEmpty()) {
			adapter.clear();
			for (HistoryItem item : items) {
				adapter.add(item);
			}
		} else {
			adapter.clear();
		}

		RadioButton decodeTabButton = (RadioButton) findViewById(R.id.rbtn_decode);
		RadioButton encodeTabButton = (RadioButton) findViewById(R.id.rbtn_encode);

		// Counts come from the static lists loaded in onCreate, not from the items just loaded.
		// Example: with 3 decode favorites the decode tab reads the resultDecode text followed by
		// " (3)".
		int decodeCount = decodeItems.size();
		int encodeCount = encodeItems.size();

		String decodeCountText = "(" + decodeCount + ")";
		String encodeCountText = "(" + encodeCount + ")";

		
		String decode = this.getString(R.string.resultDecode);
		String encode = this.getString(R.string.resultEncode);
		
		decode += " " + decodeCountText;
		encode += " " + encodeCountText;

		decodeTabButton.setText(decode);
		encodeTabButton.setText(encode);

	}



	@Override
	protected final void onPause() {
		// The analytics pause is reported before the superclass call.
		MobclickAgent.onPause(this);
		super.onPause();

	}


}
