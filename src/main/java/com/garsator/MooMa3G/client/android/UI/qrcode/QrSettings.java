package com.garsator.MooMa3G.client.android.UI.qrcode;

import com.google.zxing.qrcode.decoder.Version;

/**
 * What the last QR encode chose: QrCodeHelper reads the version to size the finder corners.
 */
public final class QrSettings {

	/** The QR version of the code QrEncoder made last. */
	public static Version version;
}
