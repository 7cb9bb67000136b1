package com.e.a.a;

/** Stand-in for an error type of the Sina Weibo SDK's sign-in (obfuscated name kept). */
public class k extends Exception {

	public k(String message) {
		super(message);
	}
}
