package com.tencent.a;

/** Stand-in for the Tencent open SDK's "network unavailable" exception (obfuscated name kept). */
public class g extends Exception {

	public g(String message) {
		super(message);
	}
}
