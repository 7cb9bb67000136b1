package com.garsator.MooMa3G.client.android.result;

import com.b.a.ScanResult;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

/**
 * What a scanned or created code holds, as ZXing's parsers read it: its kind and the text to show.
 */
public final class DecodeResult {

	private final ParsedResult parsed;

	DecodeResult(ScanResult scanResult) {
		this.parsed = ResultParser.parseResult(new Result(scanResult.text, scanResult.rawBytes, scanResult.resultPoints, scanResult.format));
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

	/**
	 * Text whose GB2312 bytes were read as ISO-8859-1, decoded again. Text that is no such
	 * reading (a char above U+00FF, or bytes that are not GB2312) is returned as it is.
	 */
	public static String redecodeGb2312(String text) {
		Charset latin1 = Charset.forName("ISO-8859-1");
		if (!latin1.newEncoder().canEncode(text)) {
			return text;
		}
		try {
			return Charset.forName("GB2312").newDecoder().decode(ByteBuffer.wrap(text.getBytes(latin1))).toString();
		} catch (CharacterCodingException e) {
			return text;
		}
	}
}
