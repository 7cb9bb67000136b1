package com.e.a.a;

import android.os.Bundle;

/** Stand-in for the Sina Weibo SDK's sign-in listener (obfuscated names kept as the app uses them). */
public interface g {

	void a();

	void a(Bundle values);

	void a(l e);

	void a(k e);
}
