package com.garsator.MooMa3G.client.android;

/**
 * App-wide settings: the debug log switch and the texts shown while something loads.
 */
public final class AppConfig {

	public static boolean debug = false;

	/** Tips shown while a page loads; index 0 is never picked. */
	public static final String[] tips = { "", "Tip: a long press on a history row deletes it.",
			"Tip: star a result to keep it in your favourites.",
			"Tip: log in to keep your favourites on the server." };

	/** Texts shown while a list loads; index 0 is never picked. */
	public static final String[] loadingTips = { "", "Loading…", "Just a moment…" };

	/** How many phone numbers of a contact are read. */
	public static final String[] phoneKeys = { "TEL", "TEL", "TEL" };

	/** How many e-mail addresses of a contact are read. */
	public static final String[] emailKeys = { "EMAIL", "EMAIL" };
}
