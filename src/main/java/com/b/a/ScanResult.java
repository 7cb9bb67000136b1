package com.b.a;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

/**
 * The scan record: a decoded or created code with the fields that history, favourites and the
 * result screen keep beside it.
 */
public final class ScanResult {
	/** Row id in the history table. */
	public int id;
	/** The code's text. */
	public final String text;
	public final byte[] rawBytes;
	public final ResultPoint[] resultPoints;
	public final BarcodeFormat format;
	/** When it was scanned or created, in milliseconds. */
	public final long timestamp;
	/** Marked as favourite. */
	public boolean favorite;
	/** "decode" for a scan, "encode" for a created code. */
	public String mode;
	public String type;
	/** The record's uuid, kept when it goes to the server and back. */
	public String uuid;
	/** The text shown for it. */
	public String displayText;
	/** Uploaded to the server. */
	public Boolean uploaded = Boolean.FALSE;

	public ScanResult(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format, long time, String mode) {
		this.text = text;
		this.rawBytes = rawBytes;
		this.resultPoints = points;
		this.format = format;
		this.timestamp = time;
		this.mode = mode;
	}

	public ScanResult(String text, String display, BarcodeFormat format, long time, boolean favorite, String mode,
			String type, String user, String uuid) {
		this(text, null, null, format, time, mode);
		this.displayText = display;
		this.favorite = favorite;
		this.type = type;
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return text;
	}
}
