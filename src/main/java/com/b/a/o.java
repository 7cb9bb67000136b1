package com.b.a;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

/**
 * The scan record: a decoded or created code with the fields that history, favourites and the
 * result screen keep beside it.
 */
public final class o {
	/** Row id in the history table. */
	public int a;
	/** The code's text. */
	public final String b;
	public final byte[] c;
	public final ResultPoint[] d;
	public final BarcodeFormat e;
	/** When it was scanned or created, in milliseconds. */
	public final long g;
	/** Marked as favourite. */
	public boolean h;
	/** "decode" for a scan, "encode" for a created code. */
	public String i;
	public String j;
	/** The record's uuid, kept when it goes to the server and back. */
	public String k;
	/** The text shown for it. */
	public String l;
	/** Uploaded to the server. */
	public Boolean m = Boolean.FALSE;

	public o(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format, long time, String mode) {
		this.b = text;
		this.c = rawBytes;
		this.d = points;
		this.e = format;
		this.g = time;
		this.i = mode;
	}

	public o(String text, String display, BarcodeFormat format, long time, boolean favorite, String mode,
			String type, String user, String uuid) {
		this(text, null, null, format, time, mode);
		this.l = display;
		this.h = favorite;
		this.j = type;
		this.k = uuid;
	}

	@Override
	public String toString() {
		return b;
	}
}
