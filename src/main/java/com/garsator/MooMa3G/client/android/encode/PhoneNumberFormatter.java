/*
 * Formats a raw string as a phone number by passing it straight to Android's
 * PhoneNumberUtils.formatNumber, holding the EscapePatterns given at construction.
 */
package com.garsator.MooMa3G.client.android.encode;

import android.telephony.PhoneNumberUtils;

/**
 * Uses PhoneNumberUtils to format phone numbers
 * 
 */
public final class PhoneNumberFormatter implements ResultFormatter {

	final EscapePatterns patterns;

	public PhoneNumberFormatter(EscapePatterns patterns) {
		this.patterns = patterns;
	}

	public String format(String raw) {
		return PhoneNumberUtils.formatNumber(raw);
	}

}
