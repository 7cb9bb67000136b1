package com.garsator.MooMa3G.client.android.result;

import android.app.Activity;

import com.b.a.ScanResult;

/**
 * Makes the DecodeResult for a scan record.
 */
public final class EncodeHandlerFactory {

	public static DecodeResult create(Activity activity, ScanResult scanResult) {
		return new DecodeResult(scanResult);
	}
}
