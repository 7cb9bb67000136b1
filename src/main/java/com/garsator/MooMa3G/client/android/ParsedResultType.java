/*
 * Enumerates four constants that tag the kind of a parsed result.
 */
package com.garsator.MooMa3G.client.android;

/**
 * 解析遇到的四类结果类型
 */
enum ParsedResultType {
  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  ZXING_LINK,
  NONE;
}
