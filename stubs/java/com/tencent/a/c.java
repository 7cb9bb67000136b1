package com.tencent.a;

/** Stand-in for an HTTP status exception of the Tencent open SDK (obfuscated name kept). */
public class c extends Exception {

	public c(String message) {
		super(message);
	}
}
