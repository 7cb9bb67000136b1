/*
 * Dispatches main-screen messages by their what code. Code 0 refreshes the weather widgets from
 * activity fields and caches each value it shows in preferences. Code 2 picks the title text and
 * city icon from a preference flag. Code 4 decodes a barcode from the picked image, can record it
 * in history and opens ResultViewActivity, or shows a failure toast. Other codes do nothing.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;

final class ScanResultHandler extends Handler {
	
	final FristScanMainActivity activity;

	ScanResultHandler(FristScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	
		switch (msg.what) {
		case 0:
			// realWeather receives the raw reply before the detail, temperature and state fields
			// are read below.
			activity.realWeather(activity.weatherReply);
			// Each widget changes only when its view and its value are both non-null and the value
			// is non-empty. Otherwise its current text and cached value stay as they were.
			if (activity.weatherDetailText != null && activity.weatherDetail != null
					&& !activity.weatherDetail.equals("")) {
				activity.weatherDetailText.setText(activity.weatherDetail);
				activity.prefs.edit().putString("frist_weather_detailed", activity.weatherDetail).commit();
			}
			if (activity.weatherTempText != null && activity.tempEnd != null && !activity.tempEnd.equals("") && activity.tempStart != null && !activity.tempStart.equals("")) {
				// With tempStart "5" and tempEnd "12", the text is "5℃～12℃"; if either end is
				// missing, nothing is shown.
				String lowToHigh = activity.tempStart + "℃～" + activity.tempEnd + "℃";
				
				activity.weatherTempText.setText(lowToHigh);
				activity.prefs.edit().putString("frist_weather_temp", lowToHigh).commit();
			}
			if (activity.weatherStateIcon != null && activity.weatherStateCode != null && !activity.weatherStateCode.equals("")) {
				// The state code is parsed as a decimal index, so "3" selects weatherIconIds[3]. A
				// non-numeric code or an index outside the array throws here, uncaught.
				int stateIndex = Integer.valueOf(activity.weatherStateCode);
				activity.weatherStateIcon.setBackgroundResource(activity.weatherIconIds[stateIndex]);
				activity.prefs.edit().putString("frist_weather_state", activity.weatherStateCode).commit();
			}
			break;
		case 2:
			// A missing preference reads as false, which gives the app name and hides the city
			// icon.
			if (!activity.prefs.getBoolean("personal_mycard_open_new_app", false)) {
				String title = activity.getResources().getString(R.string.app_name);
				activity.cityNameText.setText(title);
				activity.cityNameText.postInvalidate();
				activity.cityIconImage.setVisibility(View.GONE);
			} else {
				String title = activity.getResources().getString(R.string.title_mycard);
				activity.cityNameText.setText(title);
				activity.cityNameText.postInvalidate();
				activity.cityIconImage.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			ScanResult rawResult = activity.decodeFromImage();
			if (rawResult != null) {
				ScanResult scanResult = new ScanResult(
					    rawResult.text.toString(), 
					    null, 
				        null,
					    rawResult.format, 
					    System.currentTimeMillis(), 
					    "decode");
			    // The picked file is decoded to a bitmap. That bitmap decides whether history is
			    // written and is sent as PNG bytes to the result screen.
			    Bitmap bitmap = BitmapFactory.decodeFile(activity.mediaFilePath);
				DecodeResult decodeResult = EncodeHandlerFactory.create(activity, scanResult);
				// True whenever the file at mediaFilePath decodes to a bitmap. Only then is the
				// result stored in history and the history trimmed to its newest 50.
				boolean pictureRead = bitmap != null;
				if (pictureRead) {
				    activity.historyStore.saveScanIfEnabled(scanResult, decodeResult);
				    activity.historyStore.trimHistory();
				}
				String format = resultFormat(scanResult, decodeResult);
				CharSequence displayContents = decodeResult.getDisplayContents();
				String tmp = scanResult.toString();
				// An empty scanResult string falls back to the decode result's display text.
				String resultStr = (tmp.equals("")) ? displayContents.toString() : tmp;
				
				// GB2312 text read as ISO-8859-1 shows these characters; decode it again, but only
				// when it really is such a misreading (correct text with them stays as it is)
				if(resultStr.contains("Ã")| resultStr.contains("Â") | resultStr.contains("£") | resultStr.contains("ó") | resultStr.contains("½") | resultStr.contains("Ð") | resultStr.contains("Å") | resultStr.contains(String.valueOf((char)26))){
					resultStr = DecodeResult.redecodeGb2312(resultStr);
				}
				
			    Intent intent = new Intent(activity, ResultViewActivity.class);

		        Bundle bt = new Bundle();
		        bt.putString("tmp", resultStr);
		        bt.putString("resultFormat", format);
		        
		        // camera is "encode" only for an encode-mode result and "scan" for every other
		        // mode, while decodeOrencode passes the mode itself.
		        if(scanResult.mode.equals("encode")){
		        	bt.putString("camera", "encode");
		        } else{
		        	bt.putString("camera", "scan");
		        }
		        bt.putInt("ITEM_NUMBER", 0);
		        bt.putString("decodeOrencode", scanResult.mode);
		        bt.putByteArray("barcode", activity.bitmapToPngBytes(bitmap));
		        
		        intent.putExtras(bt);
		        activity.startActivity(intent);
			} else {
				// This branch is reached when decodeFromImage returns null.
				String message = activity.getResources().getString(R.string.msg_decode_faild);
				ToastUtil.show(activity,message);
			}
			break;
		default:
			break;
		}
	}

	/** The result screen's format: parcel numbers (text in CODE_128, ITF or CODE_39) as "KD", as History sends them. */
	static String resultFormat(ScanResult scanResult, DecodeResult decodeResult) {
		String format = decodeResult.getType().name();
		String barcode = scanResult.format.name();
		boolean parcel = barcode.equals("CODE_128") || barcode.equals("ITF") || barcode.equals("CODE_39");
		// A CODE_128 barcode whose decode type is TEXT gives "KD". The same type from any other
		// barcode format, or CODE_128 with another type, returns the type name unchanged.
		return parcel && format.equals("TEXT") ? "KD" : format;
	}

}
