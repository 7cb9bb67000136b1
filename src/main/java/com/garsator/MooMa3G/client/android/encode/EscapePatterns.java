package com.garsator.MooMa3G.client.android.encode;

import java.util.regex.Pattern;

/**
 * The characters a MECARD or WIFI field must escape (backslash, colon, semicolon, comma; one
 * capture group for EscapeFormatter's $1) and the line breaks it cannot hold.
 */
public final class EscapePatterns {

	static final Pattern escapePattern = Pattern.compile("([\\\\:;,])");
	static final Pattern removePattern = Pattern.compile("\\r?\\n");

}
