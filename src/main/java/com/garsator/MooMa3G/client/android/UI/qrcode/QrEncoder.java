/*
 * Only QR_CODE is accepted. encode reads the error correction level and margin from the hints,
 * encodes the contents and records the version, then render places the modules in a matrix at
 * least as large as asked.
 */
package com.garsator.MooMa3G.client.android.UI.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * Encodes QR codes with ZXing's Encoder, scales the modules to the requested size (as ZXing's
 * QRCodeWriter does) and keeps the chosen version in QrSettings.version.
 */
public final class QrEncoder {

	private static final int QUIET_ZONE_SIZE = 4;

	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
			Map<EncodeHintType, ?> hints) throws WriterException {
		if (format != BarcodeFormat.QR_CODE) {
			throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
		}
		// These defaults apply when the hints are null or leave a key out.
		ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
		int quietZone = QUIET_ZONE_SIZE;
		if (hints != null) {
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
				// The hint is matched by its string form, so a level or its name such as "H" both
				// work. An unknown name throws IllegalArgumentException.
				level = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHintType.MARGIN)) {
				quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
			}
		}
		QRCode code = Encoder.encode(contents, level, hints);
		// Each call overwrites the version, so a reader sees the version of the latest encode.
		QrSettings.version = code.getVersion();
		return render(code.getMatrix(), width, height, quietZone);
	}

	/** Centres the modules, each scaled by the same whole factor, in a width x height matrix. */
	private static BitMatrix render(ByteMatrix input, int width, int height, int quietZone) {
		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		int qrWidth = inputWidth + quietZone * 2;
		int qrHeight = inputHeight + quietZone * 2;
		int outputWidth = Math.max(width, qrWidth);
		int outputHeight = Math.max(height, qrHeight);
		// Worked example: a 21-module code with margin 4 gives qrWidth 29. At 200x200, multiple is
		// 200/29 = 6, so the code spans 126 pixels and leftPadding is (200-126)/2 = 37.
		int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
		// The padding is taken from the code alone. Because the output holds at least
		// qrWidth*multiple, each side keeps at least quietZone*multiple blank pixels.
		int leftPadding = (outputWidth - inputWidth * multiple) / 2;
		int topPadding = (outputHeight - inputHeight * multiple) / 2;
		BitMatrix output = new BitMatrix(outputWidth, outputHeight);
		for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
			for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
				if (input.get(inputX, inputY) == 1) {
					output.setRegion(outputX, outputY, multiple, multiple);
				}
			}
		}
		return output;
	}
}
