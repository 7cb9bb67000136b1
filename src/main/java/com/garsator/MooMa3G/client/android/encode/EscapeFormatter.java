package com.garsator.MooMa3G.client.android.encode;

import java.util.regex.Matcher;

/**
 * Puts a backslash before every character matched by the escape pattern,
 * then strips everything matched by the remove pattern.
 * 
 */
public final class EscapeFormatter implements ResultFormatter {

	public String format(String raw) {
		Matcher matcher = EscapePatterns.escapePattern.matcher(raw);
		// The $1 needs a capture group in escapePattern, and removal sees the added backslashes.
		raw = matcher.replaceAll("\\\\$1");
		matcher = EscapePatterns.removePattern.matcher(raw);
		return matcher.replaceAll("");
	}

}
