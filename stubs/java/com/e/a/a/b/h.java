package com.e.a.a.b;

/** Stand-in for the Sina Weibo SDK's request listener (obfuscated names kept as the app uses them). */
public interface h {

	void a(String response);

	void a(com.e.a.a.l e);
}
