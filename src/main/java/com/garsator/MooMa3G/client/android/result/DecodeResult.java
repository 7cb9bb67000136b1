package com.garsator.MooMa3G.client.android.result;

import com.b.a.o;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

/**
 * What a scanned or created code holds, as ZXing's parsers read it: its kind and the text to show.
 */
public final class DecodeResult {

	private final ParsedResult parsed;

	DecodeResult(o scanResult) {
		this.parsed = ResultParser.parseResult(new Result(scanResult.b, scanResult.c, scanResult.d, scanResult.e));
	}

	public ParsedResultType getType() {
		return parsed.getType();
	}

	/** The parsed contents, one field a line. */
	public CharSequence getDisplayContents() {
		return parsed.getDisplayResult().replace("\r", "");
	}

	public CharSequence getDisplayText() {
		return getDisplayContents();
	}

	/** No kind of result is left out of history. */
	public boolean isSkipped() {
		return false;
	}
}
