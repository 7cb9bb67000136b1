/*
 * Confirm handler of the description dialog. It stores the typed text and checks the activity's
 * current latitude and longitude. On success it builds a geo URI, records it in history as an
 * encoded QR result, opens CreateResultActivity with it and closes the map screen. A failed check
 * only shows a toast and leaves the map open.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;

/**
 * 根据 经纬度 分享 地址
 */
final class GeoShareListener implements DialogInterface.OnClickListener {
	final GeoHandler handler;
	private final EditText addressInput;

	GeoShareListener(GeoHandler geoHandler, EditText input) {
		super();
		handler = geoHandler;
		addressInput = input;
	}

	public void onClick(DialogInterface dialog, int which) {
		handler.activity.description = addressInput.getText().toString();
        String longitude = String.valueOf(handler.activity.longitude);
        String latitude = String.valueOf(handler.activity.latitude);
        if("".equals(longitude) || "".equals(latitude)){
			ToastUtil.show(handler.activity, "请输入经纬度！");
        }else{
        	// Latitude is checked first, so when both values are out of range only the latitude
        	// message appears.
        	boolean error = GeoCreateActivity.isLatitudeInvalid(latitude);
			if(error){
				ToastUtil.show(handler.activity, R.string.str_latitude_error);
			}else{
				boolean longitudeError = GeoCreateActivity.isLongitudeInvalid(longitude);
				if(longitudeError){
					ToastUtil.show(handler.activity, R.string.str_longitude_error);
				}else{
					String description = handler.activity.description;
					StringBuilder sb = new StringBuilder(10);
					// The URI takes the form geo:lat,lon?q=description; for example, 34.2227,
					// 108.876 and "north gate" give geo:34.2227,108.876?q=north gate, with the
					// description appended as typed.
					sb.append("geo:");
					// 添加 经度 纬度 查询
					if (!"".equals(longitude)) {
						sb.append(latitude);
						sb.append(',');
					}
					if (!"".equals(latitude)) {
						sb.append(longitude);
					}
					if (!"".equals(description)) {
						sb.append("?q=");
						sb.append(description);
					}
					String gev = sb.toString();
					Intent in = new Intent(Intent.ACTION_VIEW);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					in.setClassName(handler.activity, CreateResultActivity.class.getName());
					Bundle bd = new Bundle();
					bd.putInt("type", 6);
					bd.putString("text_share", gev);
					in.putExtras(bd);
					// 存为历史
					ScanResult tempResult = new ScanResult(gev, null, null,
							BarcodeFormat.QR_CODE, System.currentTimeMillis(),
							"encode");
					DecodeResult tempHandler = EncodeHandlerFactory.create(handler.activity, tempResult);
					
					// History is written before the result screen starts and this screen finishes.
					handler.activity.historyRecorder.saveScanIfEnabled(tempResult, tempHandler);
					
					handler.activity.startActivity(in);
					handler.activity.finish();
				}
			}
		}
	}

}
