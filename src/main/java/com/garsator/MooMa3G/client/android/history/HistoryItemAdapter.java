/*
 * Binds history rows to list item views. For each position it picks the item from
 * HistoryActivity's decode or encode history according to the shared static mode, then fills in
 * the text, date, icons and two checkboxes. Each row's selection mark lives in the static
 * checkedPositions set, which MarkCheckedListener updates and getView reads back when a view is
 * reused. The star checkbox gets a RowTouchListener that saves the favorite flag through
 * HistoryDatabase. mode and checkedPositions are static, so every adapter instance and both
 * listeners share them.
 */
package com.garsator.MooMa3G.client.android.history;

import com.garsator.MooMa3G.client.android.R;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.result.DecodeResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * getView takes its items from HistoryActivity's static lists, not from the list given to the
 * constructor.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
final class HistoryItemAdapter extends ArrayAdapter {
	final Activity activity;
	// Holds "decode" or "encode". getView uses it to pick the source list and RowTouchListener
	// passes it to setFavorite. The constructor resets it to "decode".
	public static String mode = null;
	public static String getMode() {
		return mode;
	}

	public static void setMode(String mode) {
		HistoryItemAdapter.mode = mode;
		return;
	}

	// Integer positions of marked rows, shared by all instances and kept across view recycling.
	public static Set checkedPositions = new HashSet();

	HistoryItemAdapter(Activity activity, List list) {
		super(activity, R.layout.history_list, list);
		this.activity = activity;
		this.mode = "decode";

	}

	// Returns the text unchanged alongside a drawable id in string form, chosen by
	// case-insensitive prefix. For example, "TEL:5551234" gives ic_menu_call, "mailto:" and
	// "matmsg:to:" keep result_barcode, and text matching no prefix gets type_text.
	private static String[] resolveIcon(String data) {
		String dataLowerCase = data.toLowerCase();
		int icon = R.drawable.result_barcode;
		if (dataLowerCase.startsWith("tel:")) {
			icon = R.drawable.ic_menu_call;
		} else if (dataLowerCase.startsWith("smsto:")) {
			icon = R.drawable.ic_menu_send;
		} else if (dataLowerCase.startsWith("mailto:")) {
			// keeps the default icon
		} else if (dataLowerCase.startsWith("geo:")) {
			icon = R.drawable.ic_menu_mapmode;
		} else if (dataLowerCase.startsWith("wifi:")) {
			icon = R.drawable.ic_menu_preferences;
		} else if (dataLowerCase.startsWith("begin:vcard")
				&& dataLowerCase.endsWith("end:vcard")) {
			// A vCard needs both the begin and end markers. Text with only one of them falls
			// through to the later checks.
			icon = R.drawable.ic_menu_add;
		} else if (dataLowerCase.startsWith("www.")
				|| dataLowerCase.startsWith("http://")
				|| dataLowerCase.startsWith("https://")
				|| dataLowerCase.startsWith("ftp://")) {
			icon = R.drawable.ic_menu_view;
		} else if (dataLowerCase.startsWith("market://")) {
			icon = R.drawable.ic_menu_market;
		} else if (dataLowerCase.startsWith("matmsg:to:")) {
			// keeps the default icon
		} else {
			icon = R.drawable.type_text;
		}

		return new String[] { data, String.valueOf(icon) };
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View v = view;
		// A recycled LinearLayout is reused as it is. Anything else, including null, causes a new
		// row to be inflated.
		if (view instanceof LinearLayout) {
			v = (LinearLayout) view;
		} else {
			LayoutInflater layoutInflater = LayoutInflater.from(activity);
			v = (LinearLayout) layoutInflater.inflate(R.layout.history_list_item, viewgroup, false);
		}
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.history_mark);
		// The new listener replaces the one left from the row's earlier position before setChecked
		// runs. Restoring the mark then fires the listener for position i only, which adds or
		// removes a position already in that state.
		checkbox.setOnCheckedChangeListener(new MarkCheckedListener(this,
				checkbox, i));
		if (checkedPositions.contains(i)) {
			checkbox.setChecked(true);
		} else {
			checkbox.setChecked(false);
		}
		// checkBox is overwritten on every call, so it always refers to the star of the row bound
		// last.
		this.checkBox = (CheckBox) v.findViewById(R.id.history_is_favorite);
		checkBox.setOnTouchListener(new RowTouchListener(this, i));

		TextView tvData = (TextView) v.findViewById(R.id.history_text_view);
		TextView tvDate = (TextView) v.findViewById(R.id.history_data_text_view);
		// Only the "HISTORY" view builds a row here. In any other view it logs and returns null.
		if (!HistoryActivity.getHistoryOrFavorite().equals("HISTORY")) {
			Log.e("HistoryItemAdapter", "####current not history");
		} else {
			HistoryItem item = null;
			if (mode.equals("decode")) {
				item = (HistoryItem) HistoryActivity.decodeHistory.get(i);
			} else {
				if (mode.equals("encode")) {
					item = (HistoryItem) HistoryActivity.encodeHistory.get(i);
				}
			}
			View result1 = null;
			ScanResult result = item.result;
			if(result != null) {
			String data = result.text == null ? "" : result.text;
			boolean isFav = Boolean.valueOf(result.favorite);
			checkBox.setChecked(isFav);

			String date = item.getFormattedDate();
			String icon = resolveIcon(data)[1];
			if(isFav) {				
				checkBox.setButtonDrawable(R.drawable.favorite_fullstar_normal);
			}else {
				checkBox.setButtonDrawable(R.drawable.favorite_star_normal);
			}
			ImageView barcodeiv = (ImageView) v.findViewById(R.id.barcode_iv);
			String format = result.format.name().toString();
			// CODE_128, ITF and CODE_39 share one picture, and the other listed one-dimensional
			// formats share another. Every other format uses the icon from resolveIcon, parsed
			// back from its string form.
			if(format.equals("CODE_128") || format.equals("ITF") || format.equals("CODE_39")) {
				barcodeiv.setBackgroundResource(R.drawable.ic_result_barcode1);
			}else if(format.equals("EAN_13") || format.equals("CODABAR") || format.equals("CODE_93")
					|| format.equals("EAN_8") || format.equals("UPC_A") || format.equals("UPC_E")) {
				barcodeiv.setBackgroundResource(R.drawable.ic_result_barcode2);
			}else {
				barcodeiv.setBackgroundResource(Integer.valueOf(icon));						
			}

			String stringData = resolveIcon(data)[0].toString();

//进行编码类型判定，转换
			if (stringData.contains("Ã") | stringData.contains("Â") | stringData.contains("£")
					| stringData.contains("ó") | stringData.contains("½") | stringData.contains("Ð")
					| stringData.contains("Å") | stringData.contains("\u001a")) {
						stringData = DecodeResult.redecodeGb2312(stringData);
					}
			String stringDataFurther = stringData.toLowerCase();
			// hide the wifi password
			if (stringDataFurther.startsWith("wifi:")){
				// Keeps the text through ";p:" and masks the rest, so
				// "WIFI:S:Home;T:WPA;P:secret;;" shows "WIFI:S:Home;T:WPA;P:******". Without
				// ";p:", indexOf gives -1 and only "WI******" shows.
				int endLocation = stringDataFurther.indexOf(";p:");
				tvData.setText(stringData.substring(0, endLocation+3) + "******");
			}else {
				tvData.setText(stringData);
			}
			tvDate.setText(date);
			result1 = v;
			}
			else {
				// A null result gets an empty RelativeLayout, which is not a LinearLayout, so this
				// method never reuses it.
				result1 = new RelativeLayout(activity);
			}
			return result1;		
		}
		return null;
	}

	public CheckBox checkBox;

}
