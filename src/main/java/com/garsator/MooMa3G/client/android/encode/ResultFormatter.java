package com.garsator.MooMa3G.client.android.encode;

/**
 * Turns one raw field of a code's content into the form it is written in.
 */
public interface ResultFormatter {

	String format(String raw);

}
