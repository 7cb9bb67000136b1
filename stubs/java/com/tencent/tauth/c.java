package com.tencent.tauth;

import org.json.JSONObject;

/** Stand-in for the Tencent open SDK's sign-in listener (obfuscated names kept as the app uses them). */
public interface c {

	void a(e error);

	void a();

	void a(JSONObject reply);
}
