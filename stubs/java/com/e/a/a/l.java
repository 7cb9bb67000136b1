package com.e.a.a;

/** Stand-in for the Sina Weibo SDK's exception type (obfuscated name kept). */
public class l extends Exception {

	public l(String message) {
		super(message);
	}
}
