/*
 * Shows the stored decode and encode history as a list with two tabs, backed by HistoryDatabase
 * and HistoryItemAdapter. onCreate loads both lists into separate adapters and shows decode first;
 * onResume and each deletion reload the current tab's adapter from the database and refresh the
 * count labels. Tapping a row reloads that item by position, classifies its text and opens
 * ResultViewActivity with the details. The tab mode and the checked rows live in
 * HistoryItemAdapter's static state, which deletion and reloading read. Export turns given text
 * into labelled lines and writes it as a UTF-8 file with a BOM on external storage.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HistoryActivity extends ListActivity {

	/**
	 * These static views are reassigned in each onCreate, so they refer to the most recently
	 * created instance.
	 */
	private  static  Button closeButton;
	/**
	 * Read from the HISTORY_OR_FAVORITE extra in onCreate and passed on to ResultViewActivity.
	 */
	static String historyOrFavorite;
	private static Button toggleButton;
	private static TextView titleView;
	private static final String logTag = HistoryActivity.class
			.getSimpleName();
	/**
	 * Public static; updateCounts reads their sizes, and the tab click handlers replace them with
	 * fresh loads.
	 */
	public static List decodeHistory = null;
	public static List encodeHistory = null;
	HistoryDatabase database;
	HistoryItemAdapter decodeAdapter;
	private HistoryItemAdapter encodeAdapter;
	private ListView listView;
	boolean isDecodeMode = true;
	/**
	 * False while the export button shows its selected image; changed through setToggleState and
	 * reset to true on tab changes.
	 */
	private boolean toggleOn = true;
	final int version = 3;

	/**
	 * Static access to the private exportToFile; returns the written file, or null when writing
	 * fails.
	 */
	static File exportHistory(HistoryActivity activity, String content) {
		return activity.exportToFile(content);
	}

	/**
	 * Deletes the checked rows of the current tab, then reloads and recounts. The positions are
	 * cleared only after deleteSelected has used them; clearing first would pass an empty set.
	 */
	static void deleteChecked(HistoryActivity activity) {
		HistoryDatabase database = activity.database;
		database.deleteSelected(HistoryItemAdapter.getMode(), HistoryItemAdapter.checkedPositions);
		activity.reloadList();
		activity.updateCounts();
		HistoryItemAdapter.checkedPositions.clear();
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		// The item id was set to the row position in onCreateContextMenu, so deleteItem gets the
		// row position within the current mode.
		int itemId = item.getItemId();
		database.deleteItem(HistoryItemAdapter.getMode(), itemId);
		reloadList();
		updateCounts();
		return true;
	}

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// requestWindowFeature must run before setContentView, and the custom title layout is
		// applied after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.history);
		isDecodeMode = true;

		database = new HistoryDatabase(this);

		// Both tabs are loaded up front so both counts can be shown before the user switches tabs.
		decodeHistory = database.loadHistory("decode");
		encodeHistory = database.loadHistory("encode");
		decodeAdapter = new HistoryItemAdapter(this, decodeHistory);
		encodeAdapter = new HistoryItemAdapter(this, encodeHistory);
		setListAdapter(decodeAdapter);
		getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		listView = getListView();
		registerForContextMenu(listView);

		Intent intent = getIntent();
		// Without an intent, the buttons, title and counts are never set up.
		if (intent == null) {
			Log.e(logTag, "intent is null");
			return;
		}
		closeButton = (Button) findViewById(R.id.import_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		toggleButton = (Button) findViewById(R.id.toggle_btn);
		toggleOn = true;
		// If the extra is absent or matches neither value, the title is left unchanged.
		historyOrFavorite = intent.getExtras().getString("HISTORY_OR_FAVORITE");
		if (AppConfig.debug) {
			Log.e(logTag, "history_or_favorite = " + historyOrFavorite);
		}
		if (historyOrFavorite != null && historyOrFavorite.equalsIgnoreCase("HISTORY")) {
			titleView.setText(R.string.history_title);
		} else if (historyOrFavorite != null
				&& historyOrFavorite.equalsIgnoreCase("FAVORITE")) {
			titleView.setText(R.string.favorite_title);
		}
		if (closeButton != null) {
			closeButton.setOnClickListener(new CloseListener(this));
		}

		if (toggleButton != null) {
			// toggleOn was just set to true, so the first branch runs here.
			if (toggleOn) {
				toggleButton.setBackgroundResource(R.drawable.share_btn);
			} else {
				toggleButton.setBackgroundResource(R.drawable.share_btn_yes);
			}
			toggleButton.setVisibility(View.VISIBLE);
			toggleButton.setOnClickListener(new ExportClickListener(this));
		}
		updateCounts();
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// Rows within the shown list's count get the delete entry only if they hold a result. Rows
		// beyond it always get it.
		if (adapterInfo.position < getListAdapter().getCount()) {
			HistoryItem item = ((HistoryItem) (getListAdapter()
					.getItem(adapterInfo.position)));
			if (item.result != null) {
				// The menu item id and order carry the row position for onContextItemSelected.
				menu.add(0, adapterInfo.position, adapterInfo.position,
						R.string.delete_selected_entry_menu);
			}
		} else {
			menu.add(0, adapterInfo.position, adapterInfo.position,
					R.string.delete_selected_entry_menu);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// With no entries, the history menu, and so the clear option, is not offered.
		if (database.hasEntries()) {
			getMenuInflater().inflate(R.menu.history_menu, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected final void onListItemClick(ListView listview, View view, int i,
			long l) {
		// Negative positions are ignored. The item is reloaded from the database by the current
		// mode and position, not taken from the adapter.
		if (i >= 0) {

			ScanResult scanResult = database.loadItem(HistoryItemAdapter.mode, i).result;
			String historyOrFavorite = HistoryActivity.getHistoryOrFavorite();
			String decodeOrencode = HistoryItemAdapter.mode;

			String contents = scanResult.toString();

			// If any listed character appears and the text is GB2312 bytes read as ISO-8859-1,
			// it is decoded again as GB2312; other text is left unchanged. Both branches convert
			// the same way.
			if (contents.contains("\u00c2") | contents.contains("\u00a3") | contents.contains("\u00f3")
					| contents.contains("\u00bd") | contents.contains("\u00d0") | contents.contains("\u00c5")
					| contents.contains("\u001a")) {
				contents = DecodeResult.redecodeGb2312(contents);
			} else if (contents.contains("\uff74") | contents.contains("\u00bf") | contents.contains("\uff78")
					| contents.contains("\uff7a") | contents.contains("\uff97") | contents.contains("\uff93")
					| contents.contains("\u00d1")) {
				contents = DecodeResult.redecodeGb2312(contents);
			}

			String displayContents = contents;

			String resultFormat = scanResult.format.toString();

			if (displayContents.contains("tel:")) {
				resultFormat = "TEL";
			} else if (displayContents.contains("TEL:")
					&& !displayContents.contains("N:")) {
				resultFormat = "TEL";
			} else if (displayContents.contains("N:")
					&& displayContents.contains("TEL:")) {
				resultFormat = "ADDRESSBOOK";
			} else if (displayContents.contains("MAILTO:")
					|| displayContents.contains("mailto:")) {
				resultFormat = "EMAIL_ADDRESS";
			} else if (displayContents.contains("SMSTO:")
					|| displayContents.contains("smsto:")) {
				resultFormat = "SMS";
			} else if (displayContents.contains("Http://")
					|| displayContents.contains("http://")
					|| displayContents.contains("ftp://")) {
				resultFormat = "URI";
			} else if (displayContents.contains("geo:")
					|| displayContents.contains("GEO:")) {
				resultFormat = "GEO";
			} else if (resultFormat.equals("EAN_13")
					|| resultFormat.equals("CODABAR")
					|| resultFormat.equals("CODE_93")
					|| resultFormat.equals("EAN_8")
					|| resultFormat.equals("UPC_A")
					|| resultFormat.equals("UPC_E")) {
				resultFormat = "PRODUCT";
			}else if(displayContents.contains("WIFI:") || displayContents.contains("wifi:")){
				resultFormat = "WIFI";
			} else if(displayContents.contains("market://") || displayContents.contains("MARKET://")){
				resultFormat = "URI";
			}else if (resultFormat.equals("CODE_128") || resultFormat.equals("ITF") || resultFormat.equals("CODE_39")) {
				resultFormat = "KD";
			}

			// tmp carries the possibly re-decoded text, camera is encode or scan from the stored
			// result's mode, and barcode is always null here.
			Intent intent = new Intent(this, ResultViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("tmp", displayContents);
			bundle.putString("resultFormat", resultFormat);
			bundle.putInt("ITEM_NUMBER", i);
			bundle.putString("HISTORY_OR_FAVORITE", historyOrFavorite);
			bundle.putString("decodeOrencode", decodeOrencode);
			bundle.putBoolean("IS_FAVORITE",scanResult.favorite);
			if(scanResult.mode.equals("encode")){
				bundle.putString("camera","encode");
			}else{
				bundle.putString("camera","scan");
			}

			bundle.putByteArray("barcode", null);
			intent.putExtras(bundle);
			startActivity(intent);
			// Must follow startActivity so that the slide animation applies to this transition.
			super.overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_clear_history:
		{
			// Clearing needs confirmation, and only OK runs ClearHistoryListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.msg_sure);
			builder.setCancelable(true);

			builder.setPositiveButton(R.string.button_ok, new ClearHistoryListener(this));
			builder.setNegativeButton(R.string.button_cancel, null);
			builder.show();
		}
		return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected final void onPause() {
		// Runs before super.onPause, mirroring MobclickAgent.onResume after super.onResume.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloading on every resume picks up database changes made while another screen was in
		// front.
		reloadList();
		updateCounts();
	}

	/**
	 * Refills the current mode's adapter from a fresh database load, clearing it first so rows are
	 * not doubled.
	 */
	final void reloadList() {
		String mode = HistoryItemAdapter.getMode();
		HistoryItemAdapter currentAdapter = null;
		if (mode.equals("decode")) {
			currentAdapter = decodeAdapter;
		} else if (mode.equals("encode")) {
			currentAdapter = encodeAdapter;
		}

		List history = database.loadHistory(mode);
		currentAdapter.clear();
		HistoryItem historyitem;
		// The add happens in the for loop's update clause, after each assignment.
		for (Iterator iterator = history.iterator(); iterator.hasNext(); currentAdapter
				.add(historyitem))
			historyitem = (HistoryItem) iterator.next();

	}

	/**
	 * Each label is the tab title plus the size of the matching static list, as in "title (4)".
	 */
	final void updateCounts() {
		RadioButton showDecode = (RadioButton) findViewById(R.id.history_decode_btn);
		RadioButton showEncode = (RadioButton) findViewById(R.id.history_encode_btn);
		int decode_history_length = decodeHistory.size();
		int encode_history_length = encodeHistory.size();
		String scanstr = (new StringBuilder(String.valueOf(
				getString(R.string.History_title_scan)).toString()))
				.append(" (").append(decode_history_length).append(")")
				.toString();
		String encodestr = (new StringBuilder(String.valueOf(
				getString(R.string.History_title_encode)).toString()))
				.append(" (").append(encode_history_length).append(")")
				.toString();
		showDecode.setText(scanstr);
		showEncode.setText(encodestr);
	}

	/**
	 * A positive index marks the export button selected, zero resets it, and a negative index
	 * leaves everything unchanged.
	 */
	public final void setToggleState(int index) {
			if (index > 0) {
				toggleOn = false;
				toggleButton.setBackgroundResource(R.drawable.share_btn_yes);
			} else if (index == 0) {
				toggleOn = true;
				toggleButton.setBackgroundResource(R.drawable.share_btn);
			}
	}
	public static String getHistoryOrFavorite() {
		return historyOrFavorite;
	}

	/**
	 * Rebuilds the decode tab from a fresh load and makes it the list, then clears the checks and
	 * the export toggle so selections from the other tab do not carry over.
	 */
	public final void history_decode_onclick(View paramView) {
		this.isDecodeMode = true;
		decodeHistory = this.database.loadHistory("decode");
		this.decodeAdapter = new HistoryItemAdapter(this, decodeHistory);
		this.decodeAdapter.setMode("decode");
		setListAdapter(this.decodeAdapter);
		HistoryItemAdapter.checkedPositions.clear();
		this.decodeAdapter.notifyDataSetChanged();
		this.toggleOn = true;
		this.toggleButton.setBackgroundResource(R.drawable.share_btn);
	}

	/**
	 * Same as the decode handler, for the encode tab.
	 */
	public final void history_encode_onclick(View paramView) {
		this.isDecodeMode = false;
		encodeHistory = this.database.loadHistory("encode");
		this.encodeAdapter = new HistoryItemAdapter(this, encodeHistory);
		this.encodeAdapter.setMode("encode");
		setListAdapter(this.encodeAdapter);
		HistoryItemAdapter.checkedPositions.clear();
		this.decodeAdapter.notifyDataSetChanged();
		this.toggleOn = true;
		this.toggleButton.setBackgroundResource(R.drawable.share_btn);
	}
	/**
	 * Confirm runs ExportTextListener and cancel runs DismissListener; errors while building the
	 * dialog are printed and no dialog is shown.
	 */
	public final void showExportDialog(Activity activity) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("导出历史记录");
			builder.setMessage("是否导出全部的历史记录？");
			builder.setPositiveButton("确定",new ExportTextListener(this));
			builder.setNegativeButton("取消", new DismissListener(this));
			builder.create().show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * OK runs DeleteCheckedListener; cancel just closes the dialog.
	 */
	final public void showMessageDialog(Activity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.button_ok, new DeleteCheckedListener(this));
		builder.setNegativeButton(R.string.button_cancel, null);
		builder.show();
	}
	private File exportToFile(String fileSavedContent) {
		// Replacements run in order, so earlier ones change what later ones see: original newlines
		// go first, and MECARD's "N:" becomes a name label before "MECARD:" is removed. For
		// example "WIFI:T:WPA;S:home;P:123;;" becomes "WPA;\r\n名称：home;\r\n密码：123;;".
		fileSavedContent = fileSavedContent.replace("\n", "").replace("geo:", "")
				.replace("?q=", "  ").replace("WIFI:T:", "")
				.replace("BEGIN:VCARD", "").replace("END:VCARD", "")
				.replace("MEARD:N:", "\r\n名称：").replace("TEL:", "\r\n电话：")
				.replace("EMAIL:", "\r\n邮箱：").replace("ADR:", "\r\n地址：")
				.replace("URL:", "\r\n网址：").replace("VERSION:1.0", "")
				.replace("N:", "\r\n姓名：").replace("S:", "\r\n名称：")
				.replace("P:", "\r\n密码：").replace("market://", "")
				.replace("SMSTO:", "").replace("tel:", "电话：")
				.replace("MECARD:", "").replace("MATMSG:TO:", "\n接收人：")
				.replace("SUB:", "\r\n标题：").replace("BODY:", "\r\n内容：")
				.replace("(", "\r\n(").replace("生码", "\r\n\r\n生码");

		// HH is a 24-hour field, so 14:05 and 02:05 produce different names.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
		Date curDate = new Date(System.currentTimeMillis());
		String oldfileName = formatter.format(curDate);
		// Files go under Qhouse on external storage with one name per minute; a file already there
		// with the same name is deleted and replaced.
		String FOLDER = Environment.getExternalStorageDirectory().getPath() + "/Qhouse/";
		String fileName = FOLDER + "历史记录" + oldfileName + ".txt";
		File pathfile = new File(FOLDER);
		if (!pathfile.exists()) {
			try {
				pathfile.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		File file = new File(fileName);
		if (file.exists())
			file.delete();
		// A failed createNewFile is only printed; the FileWriter in writeFile opens the path
		// itself.
		if (!file.exists()) {
			try {
				file.createNewFile(); // 创建
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		fileSavedContent = fileSavedContent + "\r\n";
		// A toast reports the outcome either way; callers get null on failure.
		if (!writeFile(fileSavedContent, fileName)) {
			ToastUtil.showText(HistoryActivity.this, "导出失败");
			return null;
		}
		ToastUtil.showText(HistoryActivity.this, "导出成功，保存在" + fileName);
		return new File(fileName);
	}
	/**
	 * Reads the stream to its end in 3-byte chunks, so an empty stream gives an empty array.
	 */
	private static byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[3];// 缓冲区
		int len = 0;
		while ((len = inputStream.read(buf, 0, 3)) != -1) {
			byteArrayOutputStream.write(buf, 0, len);
		}
		byte[] array = byteArrayOutputStream.toByteArray();
		return array;
	}

	/**
	 * Does the same chunked read as readBytes, then decodes the bytes with the given charset name.
	 */
	private static String readString(InputStream inputStream, String encode)
			throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[3];// 缓冲区
		int len = 0;
		while ((len = inputStream.read(buf, 0, 3)) != -1) {
			byteArrayOutputStream.write(buf, 0, len);
		}
		byte[] array = byteArrayOutputStream.toByteArray();
		String string = new String(array, encode);
		return string;
	}

	/**
	 * Encodes the text as UTF-8 and prepends the 3-byte BOM. For example, "ab" (2 bytes) becomes 5
	 * bytes: EF BB BF 61 62. The result is decoded again and written with append=false, so the
	 * file is overwritten and ends with "\r\n" plus a line separator. Returns false if writing
	 * fails.
	 */
	private static boolean writeFile(String s, String file) {
		FileWriter fw = null;
		BufferedWriter writer = null;
		try {
			InputStream is = new ByteArrayInputStream(s.getBytes("utf-8"));

			// 在内容前加上 UTF-8 的 BOM
			byte[] bom = new byte[] { (byte) 0x00EF, (byte) 0x00BB,
					(byte) 0x00BF };
			byte[] tmp = readBytes(is);
			byte[] content = new byte[tmp.length + bom.length];
			// Indexes 0 to 2 take the BOM bytes, and each later index i takes tmp[i - 3], shifting
			// the text by three.
			for (int i = 0; i < content.length; i++) {
				if (i < 0 || i > 2) {
					content[i] = tmp[i - 3];
				} else {
					content[i] = bom[i];
				}
			}
			is = new ByteArrayInputStream(content);
			boolean append = false;
			// append false truncates any existing file at this path.
			fw = new FileWriter(file, append);

			String line = readString(is, "utf-8");
			writer = new BufferedWriter(fw);
			line = line + "\r\n";
			writer.write(line);
			writer.newLine();
			writer.flush();
			writer.close();
			fw.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();

			// On failure, each writer that was opened is closed, close errors are ignored, and the
			// method falls through to return false.
			try {
				if (writer != null) {
					writer.close();
				}
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e1) {
			}
		} catch (Exception e) {
			e.printStackTrace();

			try {
				if (writer != null) {
					writer.close();
				}
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e1) {
			}
		}
		return false;
	}
}
