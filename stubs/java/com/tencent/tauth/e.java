package com.tencent.tauth;

/** Stand-in for the Tencent open SDK's error (obfuscated names kept): code, message, detail. */
public final class e {

	public final int a;
	public final String b;
	public final String c;

	public e(int code, String message, String detail) {
		a = code;
		b = message;
		c = detail;
	}

	@Override
	public String toString() {
		return "code:" + a + ", msg:" + b + ", detail:" + c;
	}
}
