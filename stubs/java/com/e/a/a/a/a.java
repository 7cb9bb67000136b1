package com.e.a.a.a;

import com.e.a.a.b.h;
import com.taldador.lib.core.AccessToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the Sina Weibo SDK's posting API (obfuscated names kept as the app calls them).
 * Posting is an outside service: nothing leaves the machine; the post is accepted when the token
 * is valid, and the last post's token, text and picture are kept here so a run or test can see them.
 */
public final class a {

	public static String lastToken;
	public static String lastText;
	public static String lastPicturePath;
	public static byte[] lastPicture;

	private final AccessToken token;

	public a(AccessToken token) {
		this.token = token;
	}

	/** Posts text with a picture read from a file. */
	public void a(String text, String picturePath, String lat, String lon, h listener) {
		byte[] picture;
		try {
			picture = Files.readAllBytes(new File(picturePath).toPath());
		} catch (IOException e) {
			listener.a(new com.e.a.a.l("picture not readable: " + picturePath));
			return;
		}
		post(text, picturePath, picture, listener);
	}

	/** Posts text alone. */
	public void a(String text, String lat, String lon, h listener) {
		post(text, null, null, listener);
	}

	private void post(String text, String picturePath, byte[] picture, h listener) {
		if (token == null || !token.isSessionValid()) {
			listener.a(new com.e.a.a.l("invalid access token"));
			return;
		}
		lastToken = token.token;
		lastText = text;
		lastPicturePath = picturePath;
		lastPicture = picture;
		listener.a("{\"text\":\"posted\"}");
	}
}
