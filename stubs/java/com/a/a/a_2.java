package com.a.a;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON binder that the app was built with: hands on to Gson, which binds an
 * object's fields to JSON and back.
 */
public final class a_2 {

	private static final Gson GSON = new Gson();

	/** The object as JSON text. */
	public static String a(Object object) {
		return GSON.toJson(object);
	}

	/** The JSON text bound to a new object of the class. */
	public static <T> T a(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}
}
