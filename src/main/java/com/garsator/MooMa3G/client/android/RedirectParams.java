/*
 * Reads the ret and raw query parameters from a URI. It also replaces a marker in a string with
 * the URL-encoded form of a value.
 */
package com.garsator.MooMa3G.client.android;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 从URL中解析出的参数列表
 * 
 */
final class RedirectParams {

  final String returnUrl;
  final boolean rawMode;

  RedirectParams(Uri uri) {
    returnUrl = uri.getQueryParameter("ret");
    // raw counts as on whenever the parameter is present, even when its value is empty, as in
    // "?raw".
    rawMode = uri.getQueryParameter("raw") != null;
  }

  boolean hasReturnUrl() {
    return returnUrl != null;
  }

  /**
   * A null replacement becomes empty, so the marker is simply removed. For example, marker "{X}",
   * value "a b" and base "q={X}" give "q=a+b".
   */
  static String replaceEncoded(CharSequence marker, CharSequence replacement, String base) {
    if (replacement == null) {
      replacement = "";
    }
    try {
      replacement = URLEncoder.encode(replacement.toString(), "UTF-8");
    } catch (UnsupportedEncodingException uee) {
      // Nevermind
    }
    // String.replace substitutes every occurrence of the marker, not only the first.
    return base.replace(marker, replacement);
  }
}
